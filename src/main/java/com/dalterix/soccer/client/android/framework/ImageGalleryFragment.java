/*
 * Shows a grid of a coach's images and opens a detail screen for the tapped one. Two loaders feed
 * it: loader 10 (ImagesCallbacks) fills the images list and the adapter, and loader 68
 * (ServerDataCallbacks) fetches gallery data from the server and, on success, restarts loader 10.
 * The reloadRequired flag is set in onCreate and cleared after the first onResume. It decides
 * whether a recreated view reuses the existing adapter or starts with a new one and reloads. Both
 * callbacks read and write this fragment's package-level fields directly.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalterix.soccer.client.android.framework.control.ImageGalleryAdapter;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;

public class ImageGalleryFragment extends BaseLoaderFragment implements View.OnClickListener, AdapterView.OnItemClickListener  {
	
	String coachId;
	ImageType imageType;
    int gameId;
    int playerId;
    
    /**
     * Set by ImagesCallbacks when loading finishes; this is the list handed to the detail screen
     * on a tap.
     */
    ArrayList<TFVImages> images;
    
    private boolean reloadRequired;
    private GridView gridView;
    
    ImageGalleryAdapter adapter;
    
    /**
     * Callbacks
     */
    private ServerDataCallbacks serverCallbacks = new ServerDataCallbacks(this);
    /**
     * Package-visible so ServerDataCallbacks can restart the images loader with this same
     * callbacks object.
     */
    ImagesCallbacks imagesCallbacks = new ImagesCallbacks(this);
        
    /**
     * Create a new instance of the image gallery fragment
     */
    public static ImageGalleryFragment newInstance(String coachId, ImageType imageType, int gameId, int playerId) {
    	ImageGalleryFragment imageGalleryFragment = new ImageGalleryFragment();
    	imageGalleryFragment.coachId = coachId;
        imageGalleryFragment.imageType = imageType;
        imageGalleryFragment.gameId = gameId;
        imageGalleryFragment.playerId = playerId;        
        
        return imageGalleryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadRequired = true;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		resumeCallback = new CustomProgressDialog(getActivity());
		
		rootView = inflater.inflate(LayoutIds.n4c_images_gallery_layout, container, false);
		applyBackground();
		
		// Restores the arguments saved in onSaveInstanceState, under the same keys, so the loaders
		// still get the coach, image type, game and player after the fragment is recreated.
		if (savedInstanceState != null) {
			coachId = savedInstanceState.getString("mCoachId");
			imageType = (ImageType)savedInstanceState.getSerializable("mImageType");
			gameId = savedInstanceState.getInt("mGameId");
			playerId = savedInstanceState.getInt("mPlayerId");
		}
		
		TFVDalteRixClientActivity.getInstance().setHeader(true, false, true, 
				getActivity().getResources().getString(StringResourceIds.TFVPicturesThumbnailVC_TITLE_PicturesGalery), 
				this, false, null, false, false, null, false, false, 
				null, false, false, null, true, DrawableResourceIds.ic_popup_sync_1, rootView);
		
		// When the view is rebuilt on an instance that has already loaded, such as after popping
		// the detail screen off the back stack, the existing adapter keeps its images and is
		// reattached without a reload.
		if (!reloadRequired && adapter != null) {
			gridView = (GridView)rootView.findViewById(ViewIds.gv_n4c_images_gallery);

			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(this);
			
		} else {
			adapter = new ImageGalleryAdapter(getActivity(), coachId);

			gridView = (GridView)rootView.findViewById(ViewIds.gv_n4c_images_gallery);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(this);
		}
				
        return rootView;
	}

    @Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {				         
        getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fade_in, 
        		AnimationRes.fade_out, AnimationRes.fade_in, AnimationRes.fade_out)
                .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
                				ImageDetailFragment.newInstance(coachId, images, position), "IMAGE_GALLERY_DETAIL")
                .addToBackStack(null)
                .commit();               
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button) {
			// The extra menu button refreshes from the server; the images loader is then restarted
			// by ServerDataCallbacks when that load succeeds.
			getLoaderManager().restartLoader(68, null, serverCallbacks);
    	}
    }

	@Override
	public void onResume() {
		super.onResume();

		// Loads both sources on the first resume or when no adapter exists; later resumes keep the
		// data already loaded.
		if (reloadRequired || adapter == null) {																 
			getLoaderManager().restartLoader(10, null, imagesCallbacks);
			getLoaderManager().restartLoader(68, null, serverCallbacks);
		}
		reloadRequired = false;
		
    	// Removes the temp_dalterix_share_img folder under external storage, deleting its files
    	// first because File.delete only removes empty directories.
    	String state = Environment.getExternalStorageDirectory().toString();
    	
    	File script = new File(state + "/temp_dalterix_share_img");
		if (script.exists()) {
			for (File file : script.listFiles()) file.delete();
			script.delete();
		}
    }
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mImageType", imageType);
		outState.putInt("mGameId", gameId);
		outState.putInt("mPlayerId", playerId);
		
        super.onSaveInstanceState(outState);
    }
}
