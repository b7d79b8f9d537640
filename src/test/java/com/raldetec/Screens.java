package com.raldetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import webservice.WebServiceStub;

/** The app's screens, opened the way the app opens them. */
final class Screens {

	private Screens() {
	}

	static RaldetecMain home() throws Exception {
		WebServiceStub.start();
		return Robolectric.buildActivity(RaldetecMain.class).setup().get();
	}

	/** Clicks the button and opens the screen that the manifest resolves for the started intent. */
	static Activity open(Activity from, int buttonId) throws Exception {
		from.findViewById(buttonId).performClick();
		return follow(from);
	}

	static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		String name = from.getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Runs the main looper, with its clock, until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/** The latest alert's title and message, or null before any alert. */
	static String alert() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
	}

	static String alertTitle() {
		String alert = alert();
		return alert == null ? null : alert.substring(0, alert.indexOf(" / "));
	}
}
