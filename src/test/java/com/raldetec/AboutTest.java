package com.raldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsTheTextAndFlipsTheSixImages() throws Exception {
		Activity about = Screens.open(Screens.home(), R.id.btn_firma);
		assertTrue(about instanceof raldetecHakkimizda);
		ViewFlipper flipper = (ViewFlipper) about.findViewById(R.id.imageFrames);
		Screens.waitFor(() -> flipper.getChildCount() == 6);
		WebView web = (WebView) about.findViewById(R.id.webview);
		assertTrue(shadowOf(web).getLastLoadData().data.contains("Örnek Ağaç Dekor"));
		assertEquals(0, flipper.getDisplayedChild());
		Screens.waitFor(() -> flipper.getDisplayedChild() == 1);
	}

	@Test
	public void galeriShowsTheSixImages() throws Exception {
		Activity galery = Screens.open(Screens.open(Screens.home(), R.id.btn_firma), R.id.btn_galeri);
		Gallery gallery = (Gallery) galery.findViewById(R.id.gallery);
		assertEquals(6, gallery.getCount());
		assertEquals(0, gallery.getSelectedItemPosition());
	}
}
