/*
 * Shows the progress dialog on a bare activity and checks that calls to setMessage, the progress
 * setters and setCacelButton reach its views.
 */
package com.ixnevio.gamecenter.utl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltanex.xywdbt.cyqq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IxnevioCustomProgressDialogTest {

	@Test
	public void dialogShowsMessageProgressPercentAndCancelButton() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IxnevioCustomProgressDialog dialog = IxnevioCustomProgressDialog.createDialog(activity);
		dialog.show();
		TextView percent = dialog.findViewById(R.id.ixnevio_progress_percent);
		ProgressBar bar = dialog.findViewById(R.id.ixnevio_progress);
		Button cancel = dialog.findViewById(R.id.ixnevio_progress_closeBt);

		dialog.setMessage("下载中");
		assertEquals("下载中", ((TextView) dialog.findViewById(R.id.ixnevio_id_tv_loadingmsg)).getText().toString());
		dialog.setProgressMax(300);
		dialog.setProgress(100);
		// A max of 300 and progress of 100 give 33%, and both views are read only after the main
		// looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, bar.getProgress());
		assertEquals("33%", percent.getText().toString());
		// Zero progress still has to write 0% rather than leave 33% in place.
		dialog.setProgress(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0%", percent.getText().toString());

		// The cancel button starts hidden, and only setCacelButton shows it, with its label and
		// click listener.
		assertEquals(View.GONE, cancel.getVisibility());
		boolean[] clicked = new boolean[1];
		dialog.setCacelButton("取消", v -> clicked[0] = true);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertEquals("取消", cancel.getText().toString());
		cancel.performClick();
		assertTrue(clicked[0]);
	}
}
