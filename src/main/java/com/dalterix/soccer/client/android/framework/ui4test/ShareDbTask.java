/*
 * Copies the app's per-user database file to a folder on external storage on a background thread,
 * then offers the copy through a share chooser on the UI thread. params[0] picks the database by
 * suffix and is also put into the copy's name. copyDatabase sets copyFile and folder, and
 * shareDatabaseCopy reads them afterwards.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareDbTask extends AsyncTask<String, Void, Void> {

	final TestActivity activity;
	private File copyFile;
	private File folder;

	ShareDbTask(TestActivity aContext) {
		activity = aContext;
	}

	protected Void copyDatabase(String... params) {
		int length;
		FileInputStream fileCopyDBStream = null;
		FileOutputStream fileTempCopyStream = null;
		File existingDb = activity.getBaseContext().getDatabasePath(
				"dalterix_client_db_" + params[0] + ".db");
		try {
			String extra = Environment.getExternalStorageDirectory()
					.toString();
			folder = new File(extra + "/temp_dalterix_copy_db");
			if (!folder.exists())
				folder.mkdirs();

			long thisDate = System.currentTimeMillis();

			// The name joins params[0] and the current millisecond time with no separator; for
			// example "42" and 123 give db_temp_copy_42123.db, so repeated shares do not overwrite
			// each other.
			copyFile = new File(folder, "db_temp_copy_" + params[0]
					+ String.valueOf(thisDate) + ".db");

			fileCopyDBStream = new FileInputStream(existingDb);
			fileTempCopyStream = new FileOutputStream(copyFile);

			// Copies one byte per read call: read returns the byte as 0 to 255 and returns -1 only
			// at end of file.
			while ((length = fileCopyDBStream.read()) != -1) {
				fileTempCopyStream.write(length);
			}
			fileTempCopyStream.flush();

		} catch (IOException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			try {
				if (fileTempCopyStream != null)
					fileTempCopyStream.close();
				if (fileCopyDBStream != null)
					fileCopyDBStream.close();
			} catch (IOException e) {
				// close failures are ignored
			}
		}

		return null;
	}

	protected void shareDatabaseCopy(Void result) {
		super.onPostExecute(result);

		// copyFile is assigned as soon as its name is built, before any bytes are written, and the
		// send intent points at that file.
		if (copyFile != null) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(copyFile));
			sendIntent.setType("text/plain");
			activity.startActivity(Intent.createChooser(sendIntent, "Share Db"));
		}

		// Removal waits for the VM to exit, so the copy stays on storage while the chooser and the
		// target app read it.
		copyFile.deleteOnExit();
		folder.deleteOnExit();
	}

	@Override
	protected Void doInBackground(String... params) {
		return copyDatabase(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		shareDatabaseCopy(result);
	}
}
