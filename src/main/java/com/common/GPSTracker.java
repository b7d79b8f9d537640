package com.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the last known position from the GPS or the network provider.
 */
public class GPSTracker {

	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER };

	private final LocationManager locationManager;

	public GPSTracker(Context context) {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean canGetLocation() {
		for (String provider : PROVIDERS) {
			if (locationManager.isProviderEnabled(provider)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first enabled provider's last fix, in the order of PROVIDERS; null without one.
	 */
	private Location getLocation() {
		for (String provider : PROVIDERS) {
			if (locationManager.isProviderEnabled(provider)) {
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			}
		}
		return null;
	}

	/** 0 without a fix. */
	public double getLatitude() {
		Location location = getLocation();
		return location == null ? 0 : location.getLatitude();
	}

	/** 0 without a fix. */
	public double getLongitude() {
		Location location = getLocation();
		return location == null ? 0 : location.getLongitude();
	}
}
