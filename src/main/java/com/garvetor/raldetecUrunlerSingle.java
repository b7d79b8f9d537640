package com.garvetor;

import com.cynotia.raldetecReferansSingle;

/**
 * Shows the tapped product's detail text (its part3).
 */
public class raldetecUrunlerSingle extends raldetecReferansSingle {

	@Override
	protected String text() {
		return raldetecUrunler.indexofwebpageinfo;
	}
}
