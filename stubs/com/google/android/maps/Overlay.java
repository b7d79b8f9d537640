/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves and
 * which renders maps: it holds only what this app calls and draws no map.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
