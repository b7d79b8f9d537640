/*
 * Runs a contact screen with three actions: phoning through two chained dialogs, and opening the
 * mail form and directions screens by custom intent actions. The phone flow uses the Activity's
 * managed dialogs. Dialog 1 lists the numbers, and a choice writes the shared name and phone
 * fields, then shows dialog 2. Dialog 2 shows those values and either dials or goes back to dialog
 * 1. Each dialog is built once per id in onCreateDialog and rebound in onPrepareDialog before
 * every show, so name and phone must be set before showDialog(2) is called.
 */
package com.syrarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.AlertDialogManager;
import com.common.ConnectionDetector;
import com.raldetec.R;

public class raldetecIletisim extends Activity {
	private View btn_back;
	Button btn_arama, btn_mail, btn_yol;
	Button btn_vazgec, btn_ofis, btn_cell1, btn_cell2, btn_evet, btn_hayir;
	TextView txt_soz, txt_no;
	ConnectionDetector cd;
	AlertDialogManager alert = new AlertDialogManager();
	Boolean isInternetPresent = false;
	String name, phone;

	@Override
	public void finish() { //Animasyon olayi
		super.finish();
		overridePendingTransition(R.anim.slide_bottom2top,
				R.anim.slide_bottom2top_out);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iletisim);

		// The field is typed View but the result is cast to Button, so the layout element with
		// this id must be a Button or the cast throws.
		btn_back = (Button) findViewById(R.id.btn_geri); //Find the Back button
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	

		btn_arama = (Button) findViewById(R.id.btn_arama);
		btn_arama.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				// Id 1 is the number picker; its buttons are wired in onPrepareDialog, not here.
				showDialog(1);
			}
		});


		btn_mail = (Button) findViewById(R.id.btn_mail);
		btn_mail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The implicit intent resolves only if some activity declares this action in the
				// manifest; otherwise startActivity throws ActivityNotFoundException.
				Intent in = new Intent("android.intent.action.raldetecMail");
				startActivity(in);
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);

			}
		});

		btn_yol = (Button) findViewById(R.id.btn_yol);
		btn_yol.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent("android.intent.action.raldetecYol");
				startActivity(in);
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);

			}
		});

	}
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		View dialogview;
		AlertDialog.Builder dialogbuilder;
		AlertDialog dialogDetails = null;

		switch (id) {
		case 1:
			// The null parent is enough because the view is handed to the builder as the dialog's
			// whole content.
			dialogview = LayoutInflater.from(raldetecIletisim.this) //arama numaralari
					.inflate(R.layout.dialog_tel, null);
			dialogbuilder = new AlertDialog.Builder(this);
			dialogbuilder.setView(dialogview);
			dialogDetails = dialogbuilder.create();
			break;

		case 2:
			dialogview = LayoutInflater.from(raldetecIletisim.this) //arama onayi
					.inflate(R.layout.dialog_call, null);
			dialogbuilder = new AlertDialog.Builder(this);
			dialogbuilder.setView(dialogview);
			dialogDetails = dialogbuilder.create();
			break;
		}
		return dialogDetails;
	}

	@Override  //butonlarin onclick olayi
	protected void onPrepareDialog(int id, final Dialog dialog) { // Her bir pencereye karsilik gelen deger atamasini yapiyoruz
		switch (id) {
		case 1:
			final AlertDialog alertDialog = (AlertDialog) dialog;
			// The animation style is written into the window attributes before the dialog appears,
			// so it applies to this showing.
			dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
			btn_vazgec = (Button) alertDialog.findViewById(R.id.btn_vazgec);
			btn_vazgec.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();

				}
			});

			btn_ofis = (Button) alertDialog.findViewById(R.id.btn_ofis);
			btn_ofis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Name and phone must be written before showDialog(2), because preparing
					// dialog 2 reads them into its texts and into the call button's tel URI.
					name = "OFİS";
					phone = "+903120000000";
					showDialog(2);
					// Dialog 2 is already shown when the picker is dismissed, so the user sees the
					// confirm dialog replace the picker; the picker stays managed and can be
					// reshown.
					alertDialog.dismiss();

				}
			});

			btn_cell1 = (Button) alertDialog.findViewById(R.id.btn_cell1);
			btn_cell1.setOnClickListener(new View.OnClickListener() {

				@Override
				public 	void onClick(View v) {
					name = "CELL-1";
					phone = "+905550000001";
					showDialog(2);
					alertDialog.dismiss();

				}
			});

			btn_cell2 = (Button) alertDialog.findViewById(R.id.btn_cell2);
			btn_cell2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					name = "CELL-2";
					phone = "+905550000002";
					showDialog(2);
					alertDialog.dismiss();

				}
			});

			break;

		case 2:
			final AlertDialog alertDialog2 = (AlertDialog) dialog;
			dialog.getWindow().getAttributes().windowAnimations = R.style.Animations2_SmileWindow;
			btn_hayir = (Button) alertDialog2.findViewById(R.id.btn_hayir);
			btn_hayir.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog2.dismiss();
					// "No" reopens the picker instead of ending the flow, so another number can be
					// chosen.
					showDialog(1);

				}
			});

			btn_evet = (Button) alertDialog2.findViewById(R.id.btn_evet);
			btn_evet.setOnClickListener(new View.OnClickListener() {

				
				@Override
				public void onClick(View v) {
					// ACTION_CALL dials at once with no dialer screen in between and needs the
					// CALL_PHONE permission, or startActivity throws SecurityException; for OFİS
					// the URI is "tel:+903120000000".
					Intent i = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + phone));
					startActivity(i);
					alertDialog2.dismiss();

				}
			});

			txt_soz = (TextView) alertDialog2.findViewById(R.id.txt_soz);
			// For CELL-1 this shows "ARAMA CELL-1" and, below it, "[+905550000001]".
			txt_soz.setText("ARAMA " + name);
			txt_no = (TextView) alertDialog2.findViewById(R.id.txt_no);
			txt_no.setText("[" + phone + "]");

			break;

		}
	}

}
