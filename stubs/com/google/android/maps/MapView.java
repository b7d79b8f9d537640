/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves and
 * which renders maps: it holds only what this app calls and draws no map.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Keeps its overlays, zoom and centre, and lets the overlays draw over a blank view. */
public class MapView extends View {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	int zoomLevel = 1;
	GeoPoint mapCenter = new GeoPoint(0, 0);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSatellite(boolean on) {
	}

	public void setTraffic(boolean on) {
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public int getMaxZoomLevel() {
		return 21;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public GeoPoint getMapCenter() {
		return mapCenter;
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** Web Mercator: 256 pixels span the world at zoom 0, and the centre lies mid-view. */
	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint in, Point out) {
				double scale = 256 * Math.pow(2, zoomLevel);
				out.set((int) ((x(in) - x(mapCenter)) * scale) + getWidth() / 2,
						(int) ((y(in) - y(mapCenter)) * scale) + getHeight() / 2);
				return out;
			}
		};
	}

	private static double x(GeoPoint p) {
		return p.getLongitudeE6() / 360E6;
	}

	private static double y(GeoPoint p) {
		double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
		return -Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, false);
		}
	}
}
