/*
 * Runs a contact form that sends name, e-mail, subject and message to a web endpoint by HTTP POST.
 * A send click reads the fields, checks connectivity and basic validity, then starts a worker
 * thread. The worker fills the shared parameter list, posts it, reads the reply into str and sets
 * LOGIN_BOOL. It then sends a Handler message, and the Handler shows a success or error dialog on
 * the UI thread. The parameter list, str and the static LOGIN_BOOL are shared by every send, and
 * the worker's lock on the list keeps two sends from interleaving.
 */
package com.syrarel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.AlertDialogManager;
import com.common.ConnectionDetector;
import com.raldetec.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class raldetecMail extends Activity implements View.OnClickListener {
	private Button geri;
	private TextView baslik;
	Animation animation;
	ConnectionDetector cd;

	AlertDialogManager alert = new AlertDialogManager();
	Boolean isInternetPresent = false;
	

	/**
	 * Base address only; call_Http appends the script path to it.
	 */
	private String Url_s = "http://mail-service.example/webservices/app"; 

	Button send;

	EditText EditText_Adiniz;
	EditText EditText_Epostaniz;
	EditText EditText_Mesajiniz;
	EditText EditText_Konu;
	String str;

	/**
	 * Reused for every send: the worker clears and refills it under its own lock before each
	 * request.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	/**
	 * Static, so it is shared by every instance of this screen; it holds "failed" until a reply
	 * containing "sent" arrives.
	 */
	static String LOGIN_BOOL = "failed";

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.iletisim_form);

	
		geri = (Button) findViewById(R.id.btn_geri);
		geri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		send = (Button) findViewById(R.id.btn_gonder);
		// The activity is its own listener; onClick tells the send button apart by its view id.
		send.setOnClickListener(this);
		EditText_Adiniz = (EditText) findViewById(R.id.et_name);
		EditText_Epostaniz = (EditText) findViewById(R.id.et_mail);
		EditText_Konu = (EditText) findViewById(R.id.et_konu);

		EditText_Mesajiniz = (EditText) findViewById(R.id.et_mesaj);

	}

	@Override
	public void onClick(View src) {

		switch (src.getId()) { 
		case R.id.btn_gonder:			
		
			final String konu = EditText_Konu.getText().toString();
			final String USER = EditText_Adiniz.getText().toString();
			final String Epostaniz = EditText_Epostaniz.getText().toString();
			final String Mesajiniz = EditText_Mesajiniz.getText().toString();
			// Connectivity is checked on each click rather than once at start, so a connection
			// lost after opening the screen is caught.
			cd = new ConnectionDetector(getApplicationContext());
			isInternetPresent = cd.isConnectingToInternet();
			// check for Internet status
			if (isInternetPresent) {
			
				
				if (USER.length() > 0 && Epostaniz.contains("@")
						&& Epostaniz.contains(".") && Mesajiniz.length() > 0) {
					// Created on the UI thread, so it is bound to the main looper and
					// handleMessage runs there, where dialogs may be shown; the worker thread must
					// not touch views itself.
					final Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							// what is 1 when this send's answer contained "sent".
							if (msg.what == 1) {

								alert.showAlertDialog(raldetecMail.this,
										"E-postanız Alındı.",
										"İlginiz için teşekkür ederiz", false);
							} else {
								alert.showAlertDialog(raldetecMail.this,
										"Hata Oluştu...",
										"Lütfen tekrar deneyin...", false);
							}
						}
					};
					// The request runs off the main thread, since network I/O there blocks the UI
					// and newer Android rejects it with NetworkOnMainThreadException.
					new Thread() {
						public void run() {
							// One send at a time, as they share the request list and LOGIN_BOOL.
							synchronized (nameValuePairs) {
							try {
								// start each send with a fresh request and result
								nameValuePairs.clear();
								LOGIN_BOOL = "failed";
								nameValuePairs.add(new BasicNameValuePair(
										"name", "" + USER)); 
								nameValuePairs
										.add(new BasicNameValuePair("email", ""
												+ Epostaniz));
								nameValuePairs.add(new BasicNameValuePair(
										"message", "" + Mesajiniz));
								nameValuePairs.add(new BasicNameValuePair(
										"konu", "" + konu));
								// call_Http returns null on any failure; getResult then fails on
								// the null stream and returns null, so LOGIN_BOOL stays "failed".
								InputStream is1 = call_Http();
								
								str = getResult(is1);
								
								// A reply counts as success if "sent" appears anywhere in it, on
								// any line.
								if ((str != null) && (str.contains("sent"))) {
									LOGIN_BOOL = "sent";

								}
							} catch (Exception e) {
							}
							// This is outside the try, so the UI hears back after every send, even
							// one that threw.
							handler.sendEmptyMessage(LOGIN_BOOL == "sent" ? 1 : 0);
							}
						}

					}.start();
				} else {
					alert.showAlertDialog(raldetecMail.this, "Hata Oluştu...",
							"Lütfen tüm alanları doldurunuz...", false);
				}
			} else {
				alert.showAlertDialog(raldetecMail.this,
						"Internet Bağlantı Hatası",
						"Lütfen bağlantı ayarlarınızı kontrol ediniz...", false);
			}
			break;
		}
	}

	/**
	 * Builds a POST whose body is nameValuePairs encoded as a UTF-8 form, then returns the
	 * response body stream, or null if any step throws; the caller must close the stream.
	 */
	private InputStream call_Http() {
		InputStream is = null;
		try {
			// create a HttpClient object
			HttpClient httpclient = new DefaultHttpClient();

			// create a HttpPost request
			HttpPost httppost = new HttpPost(Url_s + "/send_mail.php");
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			// execute
			HttpResponse responce = httpclient.execute(httppost);
			HttpEntity entity = responce.getEntity();
			is = entity.getContent();

		} catch (Exception e) {
		}
		return is;
	}

	/**
	 * Reads every line, decoded as ISO-8859-1 with an 8-character buffer, and ends each with "\n";
	 * it returns null only when an exception occurs.
	 */
	private String getResult(InputStream is1) {
		String result = null;
		try {
			BufferedReader bufr = new BufferedReader(new InputStreamReader(
					is1, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			sb.append(bufr.readLine() + "\n");
			String inputLines;
			while ((inputLines = bufr.readLine()) != null) {
				sb.append(inputLines + "\n");
			}
			result = sb.toString();
		} catch (Exception e) {
		} finally {
			try {
				// Closing in finally releases the response stream even when reading failed part
				// way; the nested catch also absorbs the exception from a null stream.
				is1.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

}
