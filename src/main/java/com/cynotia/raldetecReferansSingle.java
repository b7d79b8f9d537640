package com.cynotia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.raldetec.R;

/**
 * Shows the tapped reference's detail text (its part3) the way the about screen shows its text.
 */
public class raldetecReferansSingle extends Activity {

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detay);

		findViewById(R.id.btn_geri).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		WebView w = (WebView) findViewById(R.id.webview);
		w.setBackgroundColor(Color.TRANSPARENT);
		w.loadData("<font color='#FFF'>" + text() + "</font>", "text/html; charset=UTF-8", null);
	}

	/**
	 * The list screen leaves the tapped row's part3 in its static field.
	 */
	protected String text() {
		return raldetecReferans.indexofwebpageinfo;
	}
}
