/*
 * Builds and immediately shows a one-button alert dialog with a title, a message and an optional
 * status icon, in the given context.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.Bom.Dia.R;

public class AlertDialogManager {

	
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		// A null status leaves the dialog without an icon. True shows the success drawable, and
		// false shows the fail one.
		if (status != null)

			alertDialog
					.setIcon((status) ? R.drawable.success : R.drawable.fail);
		// Setting OK Button
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

}
