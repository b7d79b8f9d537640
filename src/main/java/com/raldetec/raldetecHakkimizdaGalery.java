/*
 * Shows a fixed set of six drawables in a Gallery and closes with a slide animation when its back
 * button is pressed. onCreate asks images() for the pictures and firstImage() for the opening
 * position. A subclass can override those two to show other images from another position while
 * keeping the layout, adapter and back button.
 */
package com.raldetec;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * A swipeable gallery of the about screen's six images.
 */
public class raldetecHakkimizdaGalery extends Activity {

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that every close through finish() uses the
		// slide-out-right animation.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galeri);

		findViewById(R.id.btn_geri).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// Loaded once and captured as final, so the adapter's count and each position read the
		// same array.
		final Drawable[] images = images();
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return images.length;
			}

			public Object getItem(int position) {
				return images[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A new ImageView is made on each call and convertView is ignored; it fills the
				// gallery cell and scales its image to fit without cropping.
				ImageView view = new ImageView(raldetecHakkimizdaGalery.this);
				view.setImageDrawable(images[position]);
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
				view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				return view;
			}
		});
		// Set after the adapter is attached so that the position refers to loaded items; the
		// default of 0 opens at the first image.
		gallery.setSelection(firstImage());
	}

	protected Drawable[] images() {
		int[] ids = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
				R.drawable.f };
		Drawable[] images = new Drawable[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// Each resource is decoded into a Drawable once, here, and not on each getView.
			images[i] = getResources().getDrawable(ids[i]);
		}
		return images;
	}

	protected int firstImage() {
		return 0;
	}
}
