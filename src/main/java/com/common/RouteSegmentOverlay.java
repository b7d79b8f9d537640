/*
 * Draws the route as a blue, 4-pixel, anti-aliased polyline: on each draw pass it projects each
 * pair of neighbouring points to screen pixels and joins them.
 */
package com.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * Draws a line through the route's points.
 */
public class RouteSegmentOverlay extends Overlay {

	private GeoPoint[] routePoints;
	private Paint paint = new Paint();

	public RouteSegmentOverlay(GeoPoint[] routePoints) {
		this.routePoints = routePoints;
		paint.setColor(0xFF0000FF);
		paint.setStrokeWidth(4);
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Point from = new Point();
		Point to = new Point();
		// Starting at 1 joins point i-1 to point i, so n points give n-1 segments and fewer than
		// two points draw nothing; projecting on every pass keeps the lines on the map as it pans
		// and zooms.
		for (int i = 1; i < routePoints.length; i++) {
			mapView.getProjection().toPixels(routePoints[i - 1], from);
			mapView.getProjection().toPixels(routePoints[i], to);
			canvas.drawLine(from.x, from.y, to.x, to.y, paint);
		}
	}
}
