/*
 * Opens one picture from the gallery before every test; each test then picks a share option from
 * the menu's extra button and checks what the app hands out: a chooser with a mail intent, a toast
 * after saving, a toast after posting.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The gallery (menu 150) of the followed coach's pictures, a picture's detail screen and
 * sharing it by mail, to the camera roll and to Facebook (through its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {
	TFVDalteRixClientActivity main;

	@Before
	public void start() throws Exception {
		main = K4App.start();
		K4App.menu(main, 150);
		GridView grid = (GridView) main.findViewById(ViewIds.gv_n4c_images_gallery);
		// The gallery syncs the coach's pictures, then shows them
		AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 30000);
		// The sample data holds one picture for this coach.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		// The detail screen must be on top and show its caption before sharing.
		AppRun.waitFor(() -> K4App.top(main) instanceof ImageDetailFragment, 15000);
		K4App.waitText(main, "Team photo");
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	private void share(int option) {
		// Drains intents started earlier, so the next one read is the share's.
		while (shadowOf(main).getNextStartedActivity() != null)
			;
		K4App.click(main, ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button);
		// Share options use the hashCode of their label as view id.
		ShadowDialog.getLatestDialog().findViewById(main.getString(option).hashCode()).performClick();
	}

	@Test
	public void pictureIsSentByMailAsAnAttachment() throws Exception {
		share(StringResourceIds.MISC_SendToMail);
		Intent[] chooser = new Intent[1];
		AppRun.waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null, 15000);
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent mail = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		File attached = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// A non-empty file shows the picture was written before being attached.
		assertTrue(attached + "", attached.length() > 0);
	}

	@Test
	public void pictureIsSavedToTheCameraRoll() throws Exception {
		share(StringResourceIds.MISC_ExportToCameraRoll);
		// Saving reports by toast, so the wait is for any toast, then its text is compared.
		AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
		assertEquals(main.getString(StringResourceIds.TFVPicturesThumbnailVC_ALERT_ImageSaved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pictureIsPostedToFacebook() throws Exception {
		share(StringResourceIds.MISC_SendToFaceBook);
		// The Facebook option opens a dialog whose share button posts.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_n4c_fs_share).performClick();
		AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
		assertEquals(main.getString(StringResourceIds.MISC_SuccessfullyPostedOnFacebook_V2), ShadowToast.getTextOfLatestToast());
	}
}
