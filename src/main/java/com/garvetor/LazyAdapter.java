/*
 * Adds a thumbnail to LazyProje's title-only rows: getView lets the parent set the title, then
 * looks up the row's part2 URL in a map shared with the download tasks. A URL seen for the first
 * time starts a download on the thread pool; a task that gets a bitmap stores it and asks the list
 * to redraw, so the next getView finds it.
 */
package com.garvetor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldetec.R;
import com.syvavik.LazyProje;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * List rows with part1 as the title and the image at the part2 URL as the thumbnail. Each
 * thumbnail is downloaded once, off the main thread; a failed download leaves it empty.
 */
public class LazyAdapter extends LazyProje {

	/**
	 * Keyed by URL; a null value marks a download that is running or has failed, and such a URL is
	 * never fetched again. Only getView and onPostExecute touch the map, and both run on the main
	 * thread.
	 */
	private HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, d);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = super.getView(position, convertView, parent);
		String url = data.get(position).get("part2");
		if (!thumbnails.containsKey(url)) {
			// The URL is recorded before the task starts, so further getView calls for the same
			// row start no duplicate download.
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
			// The URL is kept on the task because onPostExecute only receives the bitmap and needs
			// it to find the map entry.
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
