/*
 * Robolectric tests of the contact screen. They cover calling a number through a confirm dialog
 * and the directions map with its pins, centre and route link. They also cover the alerts shown
 * with no location fix or no network, with location and network set through Robolectric shadows
 * before the screen under test opens.
 */
package com.raldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.common.MyItemizedOverlay;
import com.google.android.maps.MapView;
import com.syrarel.raldetecYol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	private static Activity contact() throws Exception {
		return Screens.open(Screens.home(), R.id.btn_iletisim);
	}

	/**
	 * Opens the call list and picks the first cell number; the dialog shown after that is the
	 * confirmation, and it is returned.
	 */
	private static Dialog chooseCell1(Activity contact) {
		contact.findViewById(R.id.btn_arama).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cell1).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void callCell1AsksThenDialsAndNoGoesBack() throws Exception {
		Activity contact = contact();
		Dialog confirm = chooseCell1(contact);
		assertEquals("ARAMA CELL-1", ((TextView) confirm.findViewById(R.id.txt_soz)).getText().toString());
		assertEquals("[+905550000001]", ((TextView) confirm.findViewById(R.id.txt_no)).getText().toString());
		// Yes must start an ACTION_CALL intent that carries the number as a tel: URI.
		confirm.findViewById(R.id.btn_evet).performClick();
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+905550000001", call.getDataString());

		// A second run answers No: the number list must be showing again and no activity may have
		// started.
		chooseCell1(contact).findViewById(R.id.btn_hayir).performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		assertTrue(list.isShowing());
		assertNotNull(list.findViewById(R.id.btn_cell1));
		assertNull(shadowOf(contact).getNextStartedActivity());
	}

	/** Enables GPS, with the given last fix, and opens the directions screen. */
	private static Activity directions(Location fix) throws Exception {
		Activity contact = contact();
		LocationManager lm = (LocationManager) contact.getSystemService(Context.LOCATION_SERVICE);
		// GPS is enabled and given this fix, so a lookup on the GPS provider returns it; passing
		// null leaves that provider with no fix.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Activity yol = Screens.open(contact, R.id.btn_yol);
		assertTrue(yol instanceof raldetecYol);
		return yol;
	}

	private static String route(Activity yol) {
		yol.findViewById(R.id.showpath).performClick();
		Intent route = shadowOf(yol).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		return route.getDataString();
	}

	@Test
	public void directionsPinBothPlacesAndRouteFromTheFix() throws Exception {
		// 37.5 degrees becomes 37500000 in the E6 integer units of GeoPoint, as the second pin's
		// check shows.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(37.5);
		fix.setLongitude(37.25);
		Activity yol = directions(fix);
		MapView map = (MapView) yol.findViewById(R.id.mv);
		MyItemizedOverlay pins = (MyItemizedOverlay) map.getOverlays().get(0);
		// Two pins: index 0 is the company and index 1 is the device's position from the fix.
		assertEquals(2, pins.size());
		assertEquals("Company Location", pins.getItem(0).getTitle());
		assertEquals(37500000, pins.getItem(1).getPoint().getLatitudeE6());
		assertEquals(16, map.getZoomLevel());
		// In E6 units, 37086816 and 37429206 are 37.086816 and 37.429206, the same place that the
		// route link uses as its destination.
		assertEquals(37086816, map.getMapCenter().getLatitudeE6());
		assertEquals(37429206, map.getMapCenter().getLongitudeE6());
		// saddr is the fix and daddr is the company, both written in degrees.
		assertEquals("http://maps.google.com/maps?saddr=37.5,37.25&daddr=37.086816,37.429206", route(yol));
	}

	@Test
	public void directionsWithoutAFixAlertAndRouteFromTheCompany() throws Exception {
		Activity yol = directions(null);
		// With no fix an alert is expected, and the route starts from the company itself, so saddr
		// and daddr are equal.
		assertEquals("GPS hatası", Screens.alertTitle());
		assertEquals("http://maps.google.com/maps?saddr=37.086816,37.429206&daddr=37.086816,37.429206", route(yol));
	}

	@Test
	public void directionsWithoutNetworkAlert() throws Exception {
		Activity contact = contact();
		// A null active network is the case that ConnectionDetector reports as not connected.
		shadowOf((ConnectivityManager) contact.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Screens.open(contact, R.id.btn_yol);
		assertEquals("İnternet Bağlantı Hatası", Screens.alertTitle());
	}
}
