package com.raldetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, with the stand-in web service up, and prints the home
 * screen's buttons: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		RaldetecMain home = Screens.home();
		StringBuilder buttons = new StringBuilder();
		addButtons(home.getWindow().getDecorView(), buttons);
		System.out.println("RaldetecMain started:" + buttons);
	}

	private static void addButtons(View view, StringBuilder buttons) {
		if (view instanceof Button) {
			buttons.append(" [").append(((Button) view).getText()).append(']');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				addButtons(((ViewGroup) view).getChildAt(i), buttons);
			}
		}
	}
}
