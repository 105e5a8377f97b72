package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.io.File;
import java.io.FileInputStream;

/**
 * Asynchronous Task class that decodes the image
 * and saves it through the image storage.
 */
class SaveImageTask extends AsyncTask<Void, Void, Void> {
	
	/**
	 * The image to save
	 */
	private TFVImages image;
	
	private File imageFile;
	
	private ImageStorage imageStorage;
	
	private Context context;
	
	private Bitmap bitmap;
	
	private boolean saved;
	
	final ImageDetailFragment imageDetailFragment;

	/**
	 * Constructor
	 */
	public SaveImageTask(ImageDetailFragment imageDetailFragment, Context context, TFVImages image) {
		this.imageDetailFragment = imageDetailFragment;
		this.context = context;
		this.image = image;
	}

	/**
	 * Decode the image and save it
	 */
	@SuppressLint("NewApi")
	@Override
	protected Void doInBackground(Void... params) {
		// The storage helper is built on the background thread from the fragment's activity, so
		// nothing is done when the fragment is no longer attached when the task runs.
		Activity activity = imageDetailFragment.getActivity();
		if (activity == null) {
			return null;
		}
		imageStorage = new ImageStorage(activity);
		
		/**
		 * Get the file
		 */
		imageFile = imageStorage.getImageFile(image.getImageName(), image.getImageType());
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode reads only the image header and returns no
		// bitmap, so the stream has to be opened again for the real decode.
		options.inJustDecodeBounds = true;
		
		try{
			// Get the file input stream
			FileInputStream inputStream = new FileInputStream(imageFile);
			BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();
			
			// Open the file again
			inputStream = new FileInputStream(imageFile);
			// Decode the original image
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();		
				
		}
		catch (Exception e){
			Notifier.showMessage(activity, e.getMessage(), 
	    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
		}
		
		// The bitmap stays null when the file is missing or cannot be decoded; in that case
		// nothing is written and saved stays false.
		if (bitmap != null) {
			try{
				ImageStorage.saveBitmap(activity, 
						 bitmap, 
						 ImageStorage.getFileName(image.getImageName()));
				// This flag is read on the UI thread in onSaveFinished to decide whether to show
				// the success toast.
				saved = true;
			}
			catch (Exception e){
				Notifier.showMessage(activity, e.getMessage(), 
		    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
			}    			
		}
		
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		
		// Progress type 3 is opened here and the same type is updated in onSaveFinished, so the
		// two values must match.
		imageDetailFragment.resumeCallback.addMessage(3, 
				imageDetailFragment.getString(StringResourceIds.MISC_ExportToCameraRoll));
		
		super.onPreExecute();
	}	

	@SuppressLint("NewApi")
	protected void onSaveFinished(Void params) {
		// This calls the base onPostExecute directly, because the overridden onPostExecute calls
		// this method, so calling it through the override would loop.
		super.onPostExecute(params);
		
		if (saved) {
			Toast.makeText(context, context.getString(StringResourceIds.TFVPicturesThumbnailVC_ALERT_ImageSaved), Toast.LENGTH_SHORT).show();
		}
		
		if (imageDetailFragment.resumeCallback.isShowing()) {	        	
        	imageDetailFragment.resumeCallback.removeMessage(3);
        }
	}

	@Override
	protected void onPostExecute(Void result) {
		// All post-execute work is done in onSaveFinished.
		onSaveFinished(result);
	}

}
