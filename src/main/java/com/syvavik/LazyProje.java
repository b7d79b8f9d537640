/*
 * Adapts a list of string maps to list rows, one row per map, with each map's part1 value as the
 * row title; subclasses reuse data and getView.
 */
package com.syvavik;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldetec.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List rows with part1 (a project's name) as the title.
 */
public class LazyProje extends BaseAdapter {

	private Activity activity;
	/**
	 * Protected so subclasses can read other keys of the same row, such as part2. The caller's
	 * list is kept as is, not copied, so changes to it show after notifyDataSetChanged.
	 */
	protected ArrayList<HashMap<String, String>> data;

	public LazyProje(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// list_row is inflated only when no recycled row is given; a recycled row keeps its views
		// and only its title is set again.
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
		}
		((TextView) vi.findViewById(R.id.title)).setText(data.get(position).get("part1"));
		return vi;
	}
}
