/*
 * Holds map pins in a list and hands them to the ItemizedOverlay base class, which draws each one
 * with the marker given to the constructor.
 */
package com.common;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Pins drawn with one marker.
 */
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	public MyItemizedOverlay(Drawable defaultMarker) {
		super(defaultMarker);
	}

	public void addOverlay(OverlayItem overlay) {
		overlayItems.add(overlay);
		// populate() makes the base class read size() and createItem() again, so a pin added after
		// construction is picked up and drawn.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlayItems.get(i);
	}

	@Override
	public int size() {
		return overlayItems.size();
	}
}
