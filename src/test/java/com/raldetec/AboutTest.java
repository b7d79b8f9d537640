/*
 * Robolectric tests of the about screen and its gallery. They check the page text and a
 * ViewFlipper that fills with six images and advances on its own. They also check that the
 * screen's timer thread ends once the screen is destroyed, and that the gallery holds six images
 * and opens at the first.
 */
package com.raldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ViewFlipper;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsTheTextAndFlipsTheSixImages() throws Exception {
		Activity about = Screens.open(Screens.home(), R.id.btn_firma);
		assertTrue(about instanceof raldetecHakkimizda);
		ViewFlipper flipper = (ViewFlipper) about.findViewById(R.id.imageFrames);
		// The flipper's images arrive later, so the test waits for all six before reading
		// anything.
		Screens.waitFor(() -> flipper.getChildCount() == 6);
		WebView web = (WebView) about.findViewById(R.id.webview);
		// A data URL ends at its first '#', and its %xx escapes are decoded.
		String page = Uri.decode(shadowOf(web).getLastLoadData().data.split("#")[0]);
		assertTrue(page.startsWith("<font color='#FFF'>Ahşap mobilya") && page.endsWith("devam etmektedir.</font>"));
		assertEquals(0, flipper.getDisplayedChild());
		// It starts at child 0 and reaches child 1 without any input, which shows that the flipper
		// advances by itself.
		Screens.waitFor(() -> flipper.getDisplayedChild() == 1);
	}

	@Test
	public void closingAboutStopsItsTimer() throws Exception {
		// Threads alive before the screen opens are noted, so that only a Timer thread started by
		// this screen counts.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<raldetecHakkimizda> about = Robolectric.buildActivity(raldetecHakkimizda.class).setup();
		ViewFlipper flipper = (ViewFlipper) about.get().findViewById(R.id.imageFrames);
		Screens.waitFor(() -> flipper.getChildCount() == 6);
		about.pause().stop().destroy();
		// Passes once no Timer- thread that is missing from the snapshot is still alive, meaning
		// that destroying the screen ended it.
		Screens.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t)));
	}

	@Test
	public void galeriShowsTheSixImages() throws Exception {
		Activity galery = Screens.open(Screens.open(Screens.home(), R.id.btn_firma), R.id.btn_galeri);
		Gallery gallery = (Gallery) galery.findViewById(R.id.gallery);
		assertEquals(6, gallery.getCount());
		assertEquals(0, gallery.getSelectedItemPosition());
	}
}
