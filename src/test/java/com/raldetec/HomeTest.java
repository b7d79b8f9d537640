/*
 * Robolectric tests of the home screen. The six menu buttons must refuse clicks while they slide
 * in and accept them afterwards, and an info dialog must open and close. The project button must
 * open the mail form, and without a network the list buttons must show an alert and start nothing.
 */
package com.raldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import com.syrarel.raldetecMail;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The six buttons that slide in when the screen starts; btn_picosoft is checked separately.
	 */
	private static final int[] SLIDING = { R.id.btn_firma, R.id.btn_calisma, R.id.btn_proje,
			R.id.btn_urun, R.id.btn_referans, R.id.btn_iletisim };

	/**
	 * Each step moves the main looper on by 16 ms, about one frame at 60 Hz, so count steps play
	 * count frames of the animation.
	 */
	private static void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void buttonsAreLockedWhileSlidingInAndPicosoftDialogCloses() throws Exception {
		// One animation frame each time the clock moves on.
		ShadowChoreographer.setPaused(true);
		RaldetecMain home = Screens.home();
		assertTrue(home.findViewById(R.id.btn_picosoft) instanceof Button);
		for (int id : SLIDING) {
			assertTrue(home.findViewById(id) instanceof Button);
		}
		// After one frame the slide is still running, so every button must still refuse clicks.
		frames(1);
		for (int id : SLIDING) {
			assertFalse(home.findViewById(id).isClickable());
		}
		// 100 more frames, 1.6 s of looper time, must be enough for the slide to end and unlock
		// each button.
		frames(100);
		for (int id : SLIDING) {
			assertTrue(home.findViewById(id).isClickable());
		}

		home.findViewById(R.id.btn_picosoft).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void projeTalepOpensTheMailForm() throws Exception {
		assertTrue(Screens.open(Screens.home(), R.id.btn_proje) instanceof raldetecMail);
	}

	@Test
	public void listButtonsWithoutNetworkAlertAndStartNothing() throws Exception {
		// A null active network on the application's connectivity service is what
		// ConnectionDetector reads as no connection.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		RaldetecMain home = Screens.home();
		for (int id : new int[] { R.id.btn_urun, R.id.btn_referans, R.id.btn_calisma }) {
			// Cleared before each click, so the alert title that is checked belongs to the dialog
			// this button raised.
			ShadowDialog.reset();
			home.findViewById(id).performClick();
			assertEquals("Internet Bağlantı Hatası", Screens.alertTitle());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}
}
