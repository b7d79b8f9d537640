/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves and
 * which renders maps: it holds only what this app calls and draws no map.
 */
package com.google.android.maps;

public class OverlayItem {

	private final GeoPoint point;
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}
}
