/*
 * Robolectric test that shows an alert through AlertDialogManager three times, with the status
 * true, false and then null. Each time it checks the title, the message, the status icon and an
 * "OK" button. Clicking that button must dismiss the dialog.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import com.Bom.Dia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {

	@Test
	public void showsTitleMessageAndStatusIconUntilOk() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Statuses and expected icons are paired by index: true gives success, false gives fail,
		// and null gives no icon, compared as 0.
		Boolean[] statuses = { true, false, null };
		int[] icons = { R.drawable.success, R.drawable.fail, 0 };
		for (int i = 0; i < statuses.length; i++) {
			new AlertDialogManager().showAlertDialog(activity, "Bom Dia", "No connection", statuses[i]);
			// Robolectric's latest dialog is the one this iteration has just shown.
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Bom Dia", shadowOf(dialog).getTitle().toString());
			assertEquals("No connection", shadowOf(dialog).getMessage().toString());
			ImageView icon = (ImageView) dialog.findViewById(android.R.id.icon);
			// The icon is compared by the resource id it was created from, and a missing drawable
			// counts as 0.
			assertEquals(icons[i], icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Runs the dismissal queued on the main looper before the dialog is checked as hidden.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}
}
