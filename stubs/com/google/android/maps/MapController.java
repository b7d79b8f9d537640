/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves and
 * which renders maps: it holds only what this app calls and draws no map.
 */
package com.google.android.maps;

/** Moves its map view's centre and zoom. */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoomLevel) {
		mapView.zoomLevel = zoomLevel;
		return zoomLevel;
	}

	public void animateTo(GeoPoint point) {
		mapView.mapCenter = point;
	}
}
