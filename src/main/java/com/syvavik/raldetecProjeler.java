package com.syvavik;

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
import android.widget.ListView;

import com.common.AlertDialogManager;
import com.common.XMLParser;
import com.raldetec.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lists projects read as XML row elements from URL. part1 is shown as the title and part2 is
 * passed on when a row is tapped.
 */
public class raldetecProjeler extends Activity {

	public static String proje_name;

	// XML node keys
	public static final String KEY_basindatitle = "part1"; // child node
	public static final String KEY_basindadata = "part2"; // child node
	// çağırdığımız REST API servisi
	public static final String URL = "http://webservice.example/webservices/ahsapev/project.php";
	public static final String KEY_ROW = "row"; // parent node

	public static String indexofwebpageinfo;
	ArrayList<HashMap<String, String>> basindaList;
	private ProgressDialog pd = null;
	private ListView data1 = null;
	AlertDialogManager alert = new AlertDialogManager();
	AlertDialog alertDialog2;
	ListView list;
	LazyProje adapter;
	Animation animation;

	private Button btn_back;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_bottom2top,
				R.anim.slide_bottom2top_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proje_list);

		btn_back = (Button) findViewById(R.id.btn_geri);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		basindaList = new ArrayList<HashMap<String, String>>();

		pd = ProgressDialog.show(this, "Hazırlanıyor..",
				"Lütfen bekleyiniz...", true, true);

		list = (ListView) findViewById(R.id.list);

		new DownloadTask().execute("list");
		
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Each row slides down from one of its own heights above while fading in.
		animation = new TranslateAnimation(
		    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
		    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
		);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Delay 0.5 is a fraction of the 500 ms animation, so each row starts 250 ms after the
		// previous one.
		LayoutAnimationController controller =
		    new LayoutAnimationController(set, 0.5f);
		list.setLayoutAnimation(controller);
		
		// An empty list of its own: the task fills basindaList off the UI thread, and
		// onPostExecute binds it.
		adapter = new LazyProje(this, new ArrayList<HashMap<String, String>>());
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				/*
				 * If click on row , then go to second activity
				 */
				HashMap<String, String> map = basindaList.get(position);
				// These are static so raldetecProjelerSingle can use them: proje_name becomes its
				// title button text, and the part2 value goes over as the "link" extra.
				indexofwebpageinfo = map.get(KEY_basindadata);
				proje_name = map.get(KEY_basindatitle);
				Intent in = new Intent(getApplicationContext(),
						raldetecProjelerSingle.class);

				in.putExtra("link", indexofwebpageinfo);

				startActivity(in);
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);

			}
		});
	}

	/**
	 * Bu AsyncTask ile arka planda proje listesini alıyoruz
	 */
	private class DownloadTask extends AsyncTask<String, Void, ListView> {

		@Override
		protected ListView doInBackground(String... args) {
			Log.i("MyApp", "Background thread starting");

			XMLParser parser = new XMLParser();

			boolean InternetAccess = parser.isOnline();

			if (InternetAccess) {
				String xml = parser.getXmlFromUrl(URL); // getting XML

				if (xml != null) {

					/*
					 * xml'in ilk '>' karakterine kadar olan kısmını atıyoruz
					 */
					String headResponse = ">";
					// Drops everything up to and including the first '>', such as a leading "<?xml
					// ...?>" header, so the parser starts at the root tag. With no '>', j is -1,
					// so substring(0) keeps the whole string.
					int j = xml.indexOf(headResponse);
					String actualresponse = xml
							.substring(j + headResponse.length());

					org.w3c.dom.Document doc = parser.getDomElement(actualresponse); // getting
																			// DOM
																			// element
					NodeList nl = doc.getElementsByTagName(KEY_ROW);
					// looping through all row nodes <row>
					for (int i = 0; i < nl.getLength(); i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl.item(i);
						// adding each child node to HashMap key => value

						map.put(KEY_basindatitle,
								parser.getValue(e, KEY_basindatitle));
						map.put(KEY_basindadata,
								parser.getValue(e, KEY_basindadata));

						// adding HashList to ArrayList
						basindaList.add(map);
					}

				} else
					alert.showAlertDialog(raldetecProjeler.this, "UYARI",
							"Verileri Listelenemedi, Lütfen Internet Ayarlarınızı Kontrol Ediniz!",false);
			} else
				alert.showAlertDialog(raldetecProjeler.this, "İnternet Bağlantı Hatası",
						"Lütfen İnternet Bağlantı Ayarlarınızı Kontrol Ediniz...",false);

			// Hands back the activity's own list field, so onPostExecute reassigns list to the
			// same view.
			return list;
		}

		protected void onPostExecute(ListView result) {
			list = result;
			if (pd != null) {
				pd.dismiss();

			}
			// A fresh adapter is built here on the main thread, after doInBackground has filled
			// basindaList. On either alert path the list stays empty.
			adapter = new LazyProje(raldetecProjeler.this, basindaList);
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}

	}

}
