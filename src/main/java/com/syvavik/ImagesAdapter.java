package com.syvavik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldetec.R;

/**
 * One grid cell per image name; each cell's grid_item_image shows a placeholder until the
 * project screen's download sets its bitmap.
 */
public class ImagesAdapter extends BaseAdapter {

	private Context context;
	private String[] names;

	public ImagesAdapter(Context context, String[] names) {
		this.context = context;
		this.names = names;
	}

	public int getCount() {
		return names.length;
	}

	public Object getItem(int position) {
		return names[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView, so a downloaded bitmap stays in its cell when the grid lays out again.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			return convertView;
		}
		return LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
	}
}
