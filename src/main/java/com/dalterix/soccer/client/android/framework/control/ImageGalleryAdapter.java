/*
 * Feeds a gallery list with image entries: setImages replaces the adapter's contents, and getView
 * inflates or reuses a row, hands the entry's image name and type to an ImageLoader for
 * asynchronous, cached loading, and plays a short grow-and-fade animation. The loader is built
 * with zero maximum sizes, so its scaleToFit returns bitmaps at their decoded size.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.AnimationRes;
import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.TFVImages;

import java.util.ArrayList;

public class ImageGalleryAdapter extends ArrayAdapter<TFVImages>
{
    private ImageLoader imageLoader;
    private Context context;
    private final LayoutInflater inflater;
    private String userKey;
    
    public ImageGalleryAdapter(Context context, String userKey)
    {
        super(context, android.R.layout.simple_list_item_2);

        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.userKey = userKey;
        
        // One loader per adapter, so its memory cache and view-to-name map are shared by every row
        // this adapter draws.
        this.imageLoader = new ImageLoader(context, 0, 0, this.userKey);
        this.context = context;
    }
    
    /**
     * Replaces the displayed images
     * @param images - List of images
     */
    public void setImages(ArrayList<TFVImages> images) {
	   // Clearing first means a null list leaves the gallery empty instead of keeping the old
	   // entries.
	   clear();
	   
	   if (images!=null) {
	      for(int i=0; i<images.size(); i++) {
	    	  add(images.get(i));
	      }
	  }
   }
   
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view;

      if (convertView == null) {
         view = inflater.inflate(LayoutIds.n4c_images_gallery_item, parent, false);
      }
      else {
         view = convertView;
      }

      // Load image
      ImageView image = (ImageView) view.findViewById(ViewIds.iv_n4c_img_gallery_image);

      // Default resource 0 means no placeholder is drawn while loading; the flags ask for a square
      // crop only, with no rounded corners, grayscale or circle. Calling this on a recycled view
      // remaps it to the new name, so a load still running for its previous entry is discarded.
      imageLoader.display(getItem(position).getImageName(), image, 0, getItem(position).getImageType(), false, false, true, false);

      if ( (getItem(position).getExternalTaggedPlayersName() != null) && (getItem(position).getExternalTaggedPlayersName().length > 0))
      {
         StringBuilder builder = new StringBuilder(); 
         for(int i = 0; i<getItem(position).getExternalTaggedPlayersName().length; i++)
         {
        	 if (i > 0)
        	 {
        		 builder.append(", ");
        	 }
        	 
        	 builder.append(getItem(position).getExternalTaggedPlayersName()[i]);
         }

      }
      
      // Load animation

		Animation scaleAnim = AnimationUtils.loadAnimation(this.context, AnimationRes.grow_fade_in);
		// Overrides the duration from the animation resource; the animation restarts each time a
		// row is bound, scrolling included.
		scaleAnim.setDuration(200);
		
		view.startAnimation(scaleAnim);
      
      return view;
   }

}
