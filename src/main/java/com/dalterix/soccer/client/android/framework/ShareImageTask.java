/*
 * Copies a stored image into the activity's external files directory on a background thread, then
 * offers the copy through an ACTION_SEND chooser with the image name as subject. Progress message
 * 1 is added in onPreExecute and removed when the task finishes. The fragment's activity is used
 * both to find the source file and as the copy's destination, so the fragment must stay attached
 * while the task runs.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
	
	/**
	 * The image to share
	 */
	private TFVImages image; 
	
	private File sourceFile;
	private File shareFile;
	
	private ImageStorage imageStorage;

	final ImageDetailFragment imageDetailFragment;

	/**
	 * Constructor
	 */
	public ShareImageTask(ImageDetailFragment imageDetailFragment, TFVImages image) {
		this.imageDetailFragment = imageDetailFragment;
		this.image = image;
	}

	/**
	 * Copy the image into the app's external files directory
	 */
	@Override
	protected Void doInBackground(Void... params) {
		shareFile = null;
		imageStorage = new ImageStorage(imageDetailFragment.getActivity());
				
		sourceFile = imageStorage.getImageFile(image.getImageName(), image.getImageType());
		
		int read = 0;
		FileOutputStream outputStream = null;
		FileInputStream inputStream = null;
		
		try {
			shareFile = new File(imageDetailFragment.getActivity().getExternalFilesDir(null) + "\\"
	    			+ ImageStorage.getFileName(image.getImageName()));
			
			inputStream = new FileInputStream(sourceFile);
	    	outputStream = new FileOutputStream(shareFile);
	    	
	    	// Copies one byte per read call until read returns -1 at the end of the stream.
	    	while ((read = inputStream.read()) != -1) {
	    		outputStream.write(read);
	    	}
	    	outputStream.flush();
	    	
		} 
		catch (Exception e) {
			sourceFile = null;
			Notifier.showMessage(imageDetailFragment.getActivity(), e.getMessage(), 
	    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
		} 
		finally {
			// Both streams are closed whether or not the copy succeeded; a failure to close is
			// reported with the exception only and no message text.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				Notifier.showMessage(imageDetailFragment.getActivity(), null, 
		    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
			}
		}  
	    	
		return null;
	}

	protected void shareImage(Void params) {
		super.onPostExecute(params);
		
		// The check is on sourceFile, which is cleared when the copy fails, so the chooser opens
		// only after a complete copy.
		if (sourceFile != null) {
			// The shared stream points at the copy in the external files directory, not at the
			// source file.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);		

			shareIntent.putExtra(Intent.EXTRA_SUBJECT, image.getImageName());
			shareIntent.setType("plain/text");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
			
			imageDetailFragment.startActivity(Intent.createChooser(shareIntent, 
	    				imageDetailFragment.getActivity().getResources().getString(StringResourceIds.MISC_SendToMail)));
		}
		shareFile.deleteOnExit();

		// Removes message 1, the one added in onPreExecute.
		if (imageDetailFragment.resumeCallback.isShowing()) {	        	
        	imageDetailFragment.resumeCallback.removeMessage(1);
        }
	}

	@Override
	protected void onPostExecute(Void result) {
		shareImage(result);
	}
	
	@Override
	protected void onPreExecute() {
		
		imageDetailFragment.resumeCallback.addMessage(1, 
				imageDetailFragment.getString(StringResourceIds.MISC_SendToMail));
		
		super.onPreExecute();
	}	
}
