package com.garvetor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldetec.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * List rows with part1 as the title and the image at the part2 URL as the thumbnail. Each
 * thumbnail is downloaded once, off the main thread; a failed download leaves it empty.
 */
public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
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
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
		}
		HashMap<String, String> row = data.get(position);
		((TextView) vi.findViewById(R.id.title)).setText(row.get("part1"));
		String url = row.get("part2");
		if (!thumbnails.containsKey(url)) {
			thumbnails.put(url, null);
			new ThumbnailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		}
		((ImageView) vi.findViewById(R.id.thumbnail)).setImageBitmap(thumbnails.get(url));
		return vi;
	}

	private class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {

		private String url;

		@Override
		protected Bitmap doInBackground(String... urls) {
			url = urls[0];
			try {
				InputStream is = new URL(url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				return bitmap;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				thumbnails.put(url, bitmap);
				notifyDataSetChanged();
			}
		}
	}
}
