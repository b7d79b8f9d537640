/*
 * Activity that downloads an XML feed from a fixed web service, turns each row element into a map
 * of three text values and lists the maps through LazyAdapter. onCreate shows a progress dialog
 * and starts DownloadTask, whose background step fills basindaList; onPostExecute then closes the
 * dialog and binds the adapter. A list tap stores that row's part3 value in the static
 * indexofwebpageinfo and only then starts the detail screen by intent action.
 */
package com.cynotia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.common.AlertDialogManager;
import com.common.ConnectionDetector;
import com.common.XMLParser;
import com.raldetec.R;
import com.garvetor.LazyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class raldetecReferans extends Activity {

	public String[] title;
	public String[] data;
	public String[] image;

	/**
	 * These tag names are also the map keys, so values are read back with these constants, as the
	 * click handler does with KEY_basindadata.
	 */
	public static final String KEY_basindatitle = "part1";
	public static final String KEY_basindadata = "part3";
	public static final String KEY_THUMB_URL = "part2";

	// URL of the XML web service
	static final String URL = "http://webservice.example/webservices/ahsapev/referans.php";

	/**
	 * Each element with this name in the parsed document becomes one list entry.
	 */
	static final String KEY_ROW = "row";

	/**
	 * Overwritten on each list tap just before the detail screen starts; being static, it keeps
	 * the last tapped row's part3 value across activities.
	 */
	public static String indexofwebpageinfo;
	public static String sayfa;

	Animation animation;
	LazyAdapter adapter;
	/**
	 * Rows in document order; list position i is index i here, which the click handler relies on.
	 */
	ArrayList<HashMap<String, String>> basindaList;
	AlertDialog alertDialog2;
	// flag for Internet connection status
	Boolean isInternetPresent = false;
	// Connection detector class

	ConnectionDetector cd;
	// LIST, BUTONS ETC
	ListView list;
	private ProgressDialog pd = null;
	Button btn_back;
	Button btn_galeri;
	ImageButton projeGaleri;

	// RESULT OF XML
	private ListView data1 = null;
	// alert dialogue
	AlertDialogManager alert = new AlertDialogManager();

	/**
	 * Adds the closing slide to every finish, including the call from the back button handler.
	 */
	public void finish() {

		super.finish();
		overridePendingTransition(R.anim.slide_bottom2top,
				R.anim.slide_bottom2top_out);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.referans_list);

		btn_back = (Button) findViewById(R.id.btn_geri);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				raldetecReferans.this.finish();
			}
		});

		// Created before DownloadTask starts, since the task adds rows to it from the background
		// thread.
		basindaList = new ArrayList<HashMap<String, String>>();
		list = (ListView) findViewById(R.id.list);

		// The last argument makes the dialog not cancelable, so it stays until onPostExecute
		// dismisses it.
		pd = ProgressDialog
				.show(this, "Hazırlanıyor..", "Lütfen bekleyiniz...",
						false, false);
		// The "list" argument is not read by doInBackground.
		new DownloadTask().execute("list");

		// Each row fades in from full transparency while sliding down from one row height above
		// its place, both over 500 ms.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// A delay of 0.5 starts each row half an animation (250 ms) after the previous one, e.g.
		// the third row begins at 500 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		list.setLayoutAnimation(controller);

		// List item listener

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				HashMap<String, String> txtInTheList = basindaList.get(position);
				indexofwebpageinfo = txtInTheList.get(KEY_basindadata);
				// Implicit intent by custom action string; the screen that opens is the one
				// declaring this action.
				Intent in = new Intent(
						"android.intent.action.raldetecReferansSingle");
				startActivity(in);
				raldetecReferans.this.overridePendingTransition(
						R.anim.slide_in_left, R.anim.slide_out_left);
			}
		});

	}// END OF ON CREATE




	// AsyncTASK To get the XML FROM URL
	private class DownloadTask extends AsyncTask<String, Void, ListView> {

		@Override
		protected ListView doInBackground(String... args) {
			Log.i("MyApp", "Background thread starting");
			XMLParser parser = new XMLParser();
			// When offline, no request is made and basindaList stays empty.
			boolean InternetAccess = parser.isOnline();
			if (InternetAccess) {

				// Reading XML from Server
				String response = parser.getXmlFromUrl(URL);
				if (response != null) {
					// XML alt kısmını ayrıştırıyor
					String temp = response.substring(response.indexOf('>') + 1);
					Document doc = parser.getDomElement(temp);
					// > getting row nodes
					NodeList nl = doc.getElementsByTagName(KEY_ROW);

					// > looping through all row nodes <row>
					for (int i = 0; i < nl.getLength(); i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl.item(i);
						// adding each child node to HashMap key ~ value
						map.put(KEY_basindatitle,
								parser.getValue(e, KEY_basindatitle));
						// part3 is the value later handed to the detail screen on a tap.
						map.put(KEY_basindadata,
								parser.getValue(e, KEY_basindadata));
						map.put(KEY_THUMB_URL,
								parser.getValue(e, KEY_THUMB_URL));

						// adding HashList to ArrayList
						basindaList.add(map);

					}
				} else {
					alert.showAlertDialog(raldetecReferans.this, "UYARI",
							"Verileri Listelenemedi, Lütfen Internet Ayarlarınızı Kontrol Ediniz!", false);
				}
			} else {
				alert.showAlertDialog(raldetecReferans.this,
						"İnternet Bağlantı Hatası",
						"Lütfen İnternet Bağlantı Ayarlarınızı Kontrol Ediniz...",
						false);

			}
			// Returns the list field itself; onPostExecute assigns it back, so the adapter goes on
			// the view found in onCreate.
			return list;
		}

		@Override
		protected void onPostExecute(ListView result) {
			list = result;
			if (pd != null) {
				pd.dismiss();
			}
			// Built only after the background loop ends, so it sees every parsed row, or an empty
			// list when offline or the response was null.
			adapter = new LazyAdapter(raldetecReferans.this, basindaList);
			list.setAdapter(adapter);

			adapter.notifyDataSetChanged();

		}
	}
}
