package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a one-button alert with a title and message; status picks the success or failure icon.
 */
public class AlertDialogManager {

	/**
	 * context must be an Activity. Callers on a background thread (the list screens' tasks) get
	 * the dialog on that activity's UI thread.
	 */
	public void showAlertDialog(final Context context, final String title,
			final String message, final Boolean status) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.setTitle(title);
				alertDialog.setMessage(message);
				alertDialog.setIcon(status ? android.R.drawable.ic_dialog_info
						: android.R.drawable.ic_dialog_alert);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Tamam",
						(DialogInterface.OnClickListener) null);
				alertDialog.show();
			}
		});
	}
}
