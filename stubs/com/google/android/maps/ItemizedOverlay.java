/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves and
 * which renders maps: it holds only what this app calls and draws no map.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/** Items that share one marker, which this stand-in never draws; subclasses hold the items. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	public ItemizedOverlay(Drawable defaultMarker) {
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
	}

	public Item getItem(int position) {
		return createItem(position);
	}
}
