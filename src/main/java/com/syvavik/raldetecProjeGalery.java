package com.syvavik;

import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.raldetec.raldetecHakkimizdaGalery;

import java.io.File;

/**
 * A swipeable gallery of the open project's images, opening at the one that was tapped.
 */
public class raldetecProjeGalery extends raldetecHakkimizdaGalery {

	/**
	 * Decoded from the folder where raldetecProjelerSingle's download writes them; an image not
	 * downloaded yet stays blank.
	 */
	@Override
	protected Drawable[] images() {
		String[] names = raldetecProjelerSingle.imagegalary;
		Drawable[] images = new Drawable[names.length];
		for (int i = 0; i < names.length; i++) {
			images[i] = Drawable.createFromPath(Environment.getExternalStorageDirectory()
					+ File.separator + "Öz Çatı" + File.separator + names[i]);
		}
		return images;
	}

	@Override
	protected int firstImage() {
		return raldetecProjelerSingle.currentItemPos;
	}
}
