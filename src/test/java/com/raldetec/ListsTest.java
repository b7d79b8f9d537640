/*
 * Robolectric tests of the product, reference and project list screens, run against a local web
 * service stub. They check row titles, product thumbnails and the detail text behind a tapped row.
 * They also check a project's image grid, saved to external storage, its gallery, and the alert
 * shown when the stub is stopped. Lists fill from background tasks, so most checks wait for a
 * condition instead of asserting at once.
 */
package com.raldetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** Waits until the list screen's task has filled the list with count rows. */
	private static ListView rows(Activity screen, int count) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.list);
		Screens.waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
		return list;
	}

	/**
	 * Reads only the rows that the ListView has laid out as children, not every item of its
	 * adapter.
	 */
	private static String[] titles(ListView list) {
		String[] titles = new String[list.getChildCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
		}
		return titles;
	}

	/** Taps the row and returns the text that the opened detail screen loads. */
	private static String detail(int button, int count, int row) throws Exception {
		// count must equal the number of laid-out rows, or rows() keeps waiting; row is a position
		// among them.
		Activity list = Screens.open(Screens.home(), button);
		shadowOf(rows(list, count)).performItemClick(row);
		WebView web = (WebView) Screens.follow(list).findViewById(R.id.webview);
		return shadowOf(web).getLastLoadData().data;
	}

	@Test
	public void productsListEveryRowWithItsThumbnail() throws Exception {
		ListView list = rows(Screens.open(Screens.home(), R.id.btn_urun), 4);
		assertArrayEquals(new String[] { "Ahşap Bungalov", "Ahşap Çatı", "Sauna", "Kamelya" }, titles(list));
		// setImageBitmap(null) still leaves a BitmapDrawable, so an empty thumbnail shows as a
		// null bitmap. The wait ends only when all four rows have one, so a failed download keeps
		// it waiting.
		Screens.waitFor(() -> {
			for (int i = 0; i < 4; i++) {
				if (((BitmapDrawable) ((ImageView) list.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable())
						.getBitmap() == null) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void referencesListEveryRow() throws Exception {
		ListView list = rows(Screens.open(Screens.home(), R.id.btn_referans), 3);
		assertArrayEquals(new String[] { "Gaziantep Villa Projesi", "Kilis Tatil Köyü",
				"Şahinbey Belediyesi Kamelyaları" }, titles(list));
	}

	@Test
	public void rowTapsOpenTheDetailText() throws Exception {
		// Row 1 of the references and row 2 of the products are tapped; each detail screen must
		// load that row's own text.
		assertTrue(detail(R.id.btn_referans, 3, 1).contains("On iki bungalov"));
		assertTrue(detail(R.id.btn_urun, 4, 2).contains("Ladin iç kaplamalı"));
	}

	@Test
	public void projectOpensWithItsImagesAndGallery() throws Exception {
		RaldetecMain home = Screens.home();
		List<Runnable> held = new ArrayList<Runnable>();
		// The AsyncTask runnable started while the projects screen opens is held here instead of
		// run, so the test can run it on a thread of its own.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		Activity projects = Screens.open(home, R.id.btn_calisma);
		// Restoring the executor lets later tasks, such as the image downloads, run as usual.
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The rows come in off the UI thread; until onPostExecute the bound adapter keeps the
		// count that the list knows.
		Thread download = new Thread(held.get(0));
		download.start();
		download.join();
		ListView shown = (ListView) projects.findViewById(R.id.list);
		assertEquals(shown.getCount(), shown.getAdapter().getCount());
		ListView list = rows(projects, 3);
		assertArrayEquals(new String[] { "Dülük Bungalovları", "Örnek Villa Çatısı",
				"Şehir Parkı Kamelyası" }, titles(list));
		shadowOf(list).performItemClick(0);
		Intent started = shadowOf(projects).peekNextStartedActivity();
		// The tapped project's image names travel in one link extra, joined by '#'.
		assertEquals("p1.png#p2.png#p3.png", started.getStringExtra("link"));
		Activity project = Screens.follow(projects);
		assertEquals("Dülük Bungalovları", ((Button) project.findViewById(R.id.btn_proje)).getText().toString());

		GridView grid = (GridView) project.findViewById(R.id.myId);
		// The wait ends on the last cell's image; the loop then checks each cell, and that each
		// file was written non-empty to the Öz Çatı folder that raldetecProjeGalery reads from.
		Screens.waitFor(() -> grid.getChildCount() == 3
				&& ((ImageView) grid.getChildAt(2).findViewById(R.id.grid_item_image)).getDrawable() != null);
		for (int i = 0; i < 3; i++) {
			assertTrue(((ImageView) grid.getChildAt(i).findViewById(R.id.grid_item_image)).getDrawable() != null);
			assertTrue(new File(Environment.getExternalStorageDirectory(), "Öz Çatı/p" + (i + 1) + ".png").length() > 0);
		}

		// Tapping cell 2 must open the gallery at position 2, while the gallery button must open
		// it at 0 with all three images.
		shadowOf(grid).performItemClick(2);
		assertEquals(2, ((Gallery) Screens.follow(project).findViewById(R.id.gallery)).getSelectedItemPosition());
		Gallery gallery = (Gallery) Screens.open(project, R.id.btn_galeri).findViewById(R.id.gallery);
		assertEquals(0, gallery.getSelectedItemPosition());
		assertEquals(3, gallery.getCount());
	}

	@Test
	public void listWithTheServerStoppedAlertsAndStaysEmpty() throws Exception {
		RaldetecMain home = Screens.home();
		// The device still has a network here, so the failure comes from the request itself; the
		// list must stay at zero rows and an alert must appear.
		WebServiceStub.stop();
		ListView list = rows(Screens.open(home, R.id.btn_urun), 0);
		Screens.waitFor(() -> Screens.alertTitle() != null);
		assertEquals("İnternet Bağlantı Hatası", Screens.alertTitle());
		assertEquals(0, list.getAdapter().getCount());
	}
}
