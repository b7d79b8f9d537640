/*
 * Shows one project's image grid. The "link" extra from the project list is split on "#" into
 * image names, which become the grid's adapter data. Loading then runs as a chain: DownloadTask's
 * completion sends a message to myHandler2, whose handler starts a DownloadTask2 for index l. Each
 * DownloadTask2 fetches the image into an external-storage folder if it is absent, decodes it into
 * grid cell l, and sends the next message. Grid clicks and the gallery button store a position in
 * the static currentItemPos before starting the gallery activity by its action name.
 */
package com.syvavik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.common.AlertDialogManager;
import com.common.Utils;
import com.library.ExpandableHeightGridView;
import com.raldetec.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

public class raldetecProjelerSingle extends Activity {

	private ProgressDialog pd = null;
	private ListView data1 = null;
	AlertDialogManager alert = new AlertDialogManager();
	AlertDialog alertDialog2;
	Animation animation;
	private String url;
	static int occ;
	static int indexofcurrentimage;
	Button btn_proje;
	Button btn_galery;
	/**
	 * Static array of image names; DownloadTask2 overwrites each entry in place with a shortened
	 * name as loading reaches it.
	 */
	public static String[] imagegalary;


	// XML node keys
	public static String KEY_basindatitle = "part1";

	// XML node keys
	static String KEY_URL = "url";
	public static String indexofwebpageinfo;
	String value;

	static String KEY_PART1 = "url";
	// çağırdığımız REST API servisi
	public static final String URL = "http://webservice.example/webservices/loccatest/images.php";
	public static final String KEY_ROW = "row"; // parent node

	ExpandableHeightGridView gridView;
	
	/**
	 * Static position handed to the gallery activity: 0 from the gallery button, or the clicked
	 * grid position.
	 */
	public static int currentItemPos=0;
	
	
	//k and l var for img load indexes
	int l=0;
	int k=0;
	
	Bitmap bm=null;
	

	String image_names;

	public static String url_site = "http://webservice.example/webservices/ahsapev/";

	private Button btn_back;
	private AsyncTask<String, Void, String> mTask;
	private Handler myHandler2;
	private Handler myHandler3;
	static int startIndex;
	static int lastIndex;
	protected Handler mHandler;
	protected boolean fail;
	protected Runnable mUpdateResults;
	protected Timer timer;
	static private File folder;
	static private File file;
	
	@Override
	public void onPause()
	{
		super.onPause();

	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proje_single);

		btn_proje = (Button) findViewById(R.id.btn_proje);
		btn_proje.setText(raldetecProjeler.proje_name);
		btn_back = (Button) findViewById(R.id.btn_geri);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_galery = (Button) findViewById(R.id.btn_galeri);
		btn_galery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentItemPos = 0;
				
				Toast.makeText(getApplicationContext(),
						"lütfen bekleyin", Toast.LENGTH_SHORT).show();
				
				startActivity(new Intent("android.intent.action.raldetecProjeGalery"));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

			}
		});

		// Expects the "link" extra set by raldetecProjeler.
		value = getIntent().getExtras().getString("link");

		// Not indeterminate and cancelable by back; DownloadTask.onPostExecute dismisses it once
		// the names are split.
		pd = ProgressDialog.show(this, "Hazırlanıyor..",
				"Lütfen bekleyiniz...", false, true);

		// Each message downloads and shows image l.
		myHandler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				new DownloadTask2().execute();
			}
		};

		new DownloadTask().execute("list");

		gridView = (ExpandableHeightGridView) findViewById(R.id.myId);
		gridView.setExpanded(true);

        
		Toast.makeText(getApplicationContext(),
				"lütfen bekleyin", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Counts non-overlapping matches by jumping past each hit, so "aaaa" with "aa" gives 2, not 3.
	 */
	public int occurences(String str, String findStr) {
	    int lastIndex = 0;
	    int count = 0;
	    
	    while(lastIndex != -1){
	     
	        lastIndex = str.indexOf(findStr,lastIndex);
	        
	        if(lastIndex != -1){
	            count ++;
	            lastIndex += findStr.length();
	        }
	    }
	    return count;
	}

	/**
	 * The separator is appended so a sibling such as ".../Öz Çatı2/x" does not pass the prefix
	 * test; on an IOException from canonicalisation the target counts as outside.
	 */
	private static boolean isInsideFolder(File base, File target) {
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}


	/**
	 * Bu AsyncTask ile linkteki görsel adlarını bir listeye ayırıyoruz
	 */
	private class DownloadTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... args) {

			/* split link string into image names */

			KEY_PART1 = value;

			// For example "a.png#b.png" gives two names, and a link with no "#" gives a single
			// name.
			imagegalary = KEY_PART1.split("#");

			return "";
		}

		protected void onPostExecute(String result) {

			if (pd != null) {
				pd.dismiss();

			}

			// The adapter holds the names before any bitmap exists; DownloadTask2 later fills each
			// cell's image view.
			gridView.setAdapter(new ImagesAdapter(raldetecProjelerSingle.this, imagegalary));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			    
			    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

					currentItemPos = position;
					
					Toast.makeText(getApplicationContext(),
							"lütfen bekleyin", Toast.LENGTH_SHORT).show();
					
					startActivity(new Intent("android.intent.action.raldetecProjeGalery"));
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			        
			    }
			});
			// Starts the load chain at the current l, only after the adapter and click listener
			// are in place.
			myHandler2.sendEmptyMessage(0);

	
		}

	}
	
	/**
	 * Bu AsyncTask ile arka planda sıradaki görseli indirip gösteriyoruz
	 */

	private class DownloadTask2 extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... args) {

			// l only moves forward after a successful decode, so a failed pass reruns the same
			// index.
			url = imagegalary[l];
			
		    folder = new File(Environment.getExternalStorageDirectory()
					+ "/Öz Çatı/");
		
			// have the object build the directory structure, if needed.
			if (!folder.exists()) {
				folder.mkdirs();
			}

			// Keeps the two characters before ".png", e.g. "img/ab12.png" gives index 10 - 2 = 8
			// and the name "12.png"; onPostExecute decodes this shortened name.
			imagegalary[l] = url.substring(url.indexOf(".png")-2);
			
			// The file name here is the full entry read above, not the shortened one, resolved
			// under folder.
			file = new File(folder, url);

			// Existing files are not fetched again, and names resolving outside folder are
			// skipped.
			if (!file.exists() && isInsideFolder(folder, file)) {

				try {

					URL imageUrl = new URL(url_site + url);
					HttpURLConnection conn = (HttpURLConnection) imageUrl
							.openConnection();
					// Connect timeout 30 seconds, read timeout 300 seconds (five minutes).
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(300000);
					conn.setInstanceFollowRedirects(true);
					InputStream is = conn.getInputStream();
					OutputStream os = new FileOutputStream(file);
					Utils.CopyStream(is, os);
					os.close();

				} catch (Exception ex) {
					// Failures are only printed; onPostExecute still runs and tries to decode.
					ex.printStackTrace();
				}

			}

			return "";
		}

		protected void onPostExecute(String result) {
			
			// Path is built from the shortened name stored at imagegalary[l].
			String imageName = Environment.getExternalStorageDirectory()
					+ File.separator + "Öz Çatı" + File.separator
					+ imagegalary[l];

			String fname = new File(imageName).getAbsolutePath();

			
			BitmapFactory.Options bmpBuffer = new BitmapFactory.Options();
			// Sample size 4 divides each side by 4, so an 800x600 image decodes to 200x150.
			bmpBuffer.inSampleSize = 4;
			bm = BitmapFactory.decodeFile(fname, bmpBuffer);
			// On success the bitmap goes into grid child l; on a null decode the same l is
			// requested again, and imagegalary[l] then holds the shortened name from this pass.
			if(bm!=null)
			{
				ImageView img=(ImageView) gridView.getChildAt(l).findViewById(R.id.grid_item_image);
				img.setImageBitmap(bm);
				// Advances and sends the next message only below the last index; after the last
				// image decodes no message is sent and the chain ends.
				if(l<imagegalary.length-1)
				{l++;
					myHandler2.sendEmptyMessage(0);
				}
			}
			else
				myHandler2.sendEmptyMessage(0);		
		}

	}



}
