/*
 * Shows a swipeable gallery of images in a ViewFlipper, one inflated page per TFVImages entry in
 * list order, with a menu to post the displayed image on Facebook, send it by mail or export it.
 * Touches on the flipper go to ImageTouchListener, which drives the gesture detector and keeps the
 * "n of total" title current. Facebook sharing takes two clicks: the menu option checks publish
 * permissions and opens a ShareDialog, and that dialog's share button calls clearLoaders, which
 * uploads the image. The upload response goes to FacebookPostCallback, which shares progressDialog
 * and facebookSession with this fragment.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageDetailFragment extends com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment implements View.OnClickListener  {
	/**
	 * Entry i of this list is flipper child i because onCreateView adds pages in list order, so
	 * every action finds its image through imageFlipper.getDisplayedChild().
	 */
	ArrayList<TFVImages> images;
	private com.dalterix.soccer.client.android.framework.control.ImageLoader imageLoader;
	private int position;
	private String coachId;
	ViewFlipper imageFlipper;
	GestureDetector gestureDetector;
	/**
	 * Created when the Facebook option is picked; clearLoaders reads its message as the post
	 * caption and FacebookPostCallback dismisses it on success.
	 */
	com.dalterix.soccer.client.android.framework.utils.ShareDialog progressDialog;
	private com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog optionsDialog;
	/**
	 * Order matters: onClick identifies the Facebook, mail and export options by the hashCode of
	 * entries 0, 1 and 2.
	 */
	private ArrayList<String> menuLabels;





	/**
	 * imageLoader must already exist when this runs, which onCreateView ensures; the photo's note
	 * goes into the text view of the same page.
	 */
	private View createImageView(LayoutInflater mInflater,  TFVImages photo){
		View container=mInflater.inflate(com.dalterix.soccer.client.android.framework.LayoutIds.n4c_image_detail_item, null);
		RelativeLayout layoutOver=(RelativeLayout)container.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.ll_n4c_img_gallery_detail);

		imageLoader.display(photo.getImageName(), (ImageView) layoutOver.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.iv_n4c_img_gallery_detail_image), 0, photo.getImageType(), false, false, false, false);
		((TextView)layoutOver.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_n4c_img_gallery_detail_note)).setText(photo.getNote());
		return container;
	}
	/**
	 * Fields are set directly rather than through arguments; onSaveInstanceState and onCreateView
	 * carry coachId, images and position across recreation.
	 */
	public static ImageDetailFragment newInstance(String coachId, ArrayList<TFVImages>  photos, int position) {
		ImageDetailFragment fragment = new ImageDetailFragment();
		fragment.coachId=coachId;
		fragment.images=photos;
		fragment.position=position;

		return fragment;
	}
	/**
	 * Set when publish permissions had to be requested; saved with the instance state and cleared
	 * in onResume.
	 */
	private boolean pendingPublish;
	Session facebookSession;
	/**
	 * Uploads the image currently shown, with the share dialog's message as caption, once the
	 * active session holds all three publish permissions. With no active session it does nothing.
	 * With a missing permission it requests them and returns without uploading, so the user must
	 * press share again. Exceptions thrown while building the request go to Notifier, while errors
	 * in the response go to FacebookPostCallback.
	 */
	private void clearLoaders(){
		//check the facebook permission mishmash here
		facebookSession= Session.getActiveSession();
		if(facebookSession!=null){
			List<String> permissions=new ArrayList<String>() ;
			permissions.add("publish_stream");
			permissions.add("publish_actions");
			permissions.add("photo_upload");
			if(!com.dalterix.soccer.client.android.framework.utils.CommonUtils.isSubset(permissions, facebookSession.getPermissions())){
				pendingPublish=true;
				requestPublishPermissions(getActivity(),facebookSession, permissions,1234);
			}else{
				//post the displayed image on facebook
				File file =new com.dalterix.soccer.client.android.framework.utils.ImageStorage(getActivity()).getImageFile(images.get(imageFlipper.getDisplayedChild()).getImageName(), images.get(imageFlipper.getDisplayedChild()).getImageType());
				Request.Callback photoUploadCallback=new FacebookPostCallback(this);
				try{
					Request request = Request.newUploadPhotoRequest(facebookSession, file, photoUploadCallback);
					Bundle params = request.getParameters();
					params.putString("message", progressDialog.getMessage());
					request.executeAsync();
				}catch(Exception error){Notifier.showMessage(getActivity(), error.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, error);}



			}
		}

	}


	/**
	 * Asks the session for extra publish permissions under the given request code; a null session
	 * is ignored. SUPPRESS_SSO makes the SDK log in through its web dialog rather than the
	 * Facebook app.
	 */
	public static void requestPublishPermissions(Activity currentActivity,Session session, List<String> permissions,int facebookRequestCode){
		if (session != null) {
			Session.NewPermissionsRequest newPermissionsRequest = new Session
					.NewPermissionsRequest(currentActivity, permissions)
					.setRequestCode(facebookRequestCode);

			/*
			 * Request publish permissions from current session
			 */
			newPermissionsRequest.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
			session.requestNewPublishPermissions(newPermissionsRequest);
		}
	}
	/**
	 * Same permission check as clearLoaders but without uploading, so permissions are requested
	 * before the share dialog's button is pressed.
	 */
	private void checkPublishPermissions(){
		facebookSession= Session.getActiveSession();
		if(facebookSession!=null){
			List<String> permissions=new ArrayList<String>() ;
			permissions.add("publish_stream");
			permissions.add("publish_actions");
			permissions.add("photo_upload");
			if(!com.dalterix.soccer.client.android.framework.utils.CommonUtils.isSubset(permissions, facebookSession.getPermissions())){
				pendingPublish=true;
				requestPublishPermissions(getActivity(),facebookSession, permissions,1234);	
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The header's extra button opens the option menu with this fragment as listener, so the
		// menu's buttons come back into this method.
		if(v.getId()==com.dalterix.soccer.client.android.framework.ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button){

			optionsDialog=new com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog(this.getActivity(),getResources().getString( com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_SelectOption),null,menuLabels,false,this, Gravity.NO_GRAVITY);
			optionsDialog.show();
		}else if(v.getId()==menuLabels.get(0).hashCode()){
			//FACEBOOK
			optionsDialog.dismiss();
			// When offline, the share dialog is never opened and only an error message is shown.
			if(PracticeDataHelper.isOnline((Context) this.getActivity())){
				checkPublishPermissions();

				// The dialog gets this fragment as listener; its btn_n4c_fs_share click reaches
				// the branch below that calls clearLoaders.
				progressDialog=new com.dalterix.soccer.client.android.framework.utils.ShareDialog(this.getActivity(),this);
				progressDialog.show();
			}else{
				Notifier.showMessage(getActivity(), getString(com.dalterix.soccer.client.android.framework.StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
			}

		}else if(v.getId()==com.dalterix.soccer.client.android.framework.ViewIds.btn_n4c_fs_share){

			// Performs the upload, relying on the permissions checked when the dialog was opened.
			clearLoaders();
		}else if(v.getId()==menuLabels.get(1).hashCode()){

			optionsDialog.dismiss();


			/*Open Mail with attachment*/
			ShareImageTask shareImage=new ShareImageTask(this,images.get(imageFlipper.getDisplayedChild()));
			// Each task receives the image shown at the moment the option is picked.
			shareImage.execute();



		}else if(v.getId()==menuLabels.get(2).hashCode()){
			optionsDialog.dismiss();
			SaveImageTask saveImage=new SaveImageTask(this,this.getActivity(),images.get(imageFlipper.getDisplayedChild()));
			saveImage.execute();

		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			coachId=savedInstanceState.getString("mCoachId");
			// Restored values override whatever newInstance set, so a recreated fragment shows the
			// same list and starting page.
			images=(ArrayList<TFVImages>)savedInstanceState.getSerializable("mImages");
			position=savedInstanceState.getInt("mPosition");
		}

		resumeCallback=new CustomProgressDialog(getActivity());
		rootView = inflater.inflate(com.dalterix.soccer.client.android.framework.LayoutIds.n4c_image_detail_layout, container, false);
		menuLabels=new ArrayList<String>();
		menuLabels.add(getString(com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_SendToFaceBook));
		menuLabels.add(getString(com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_SendToMail));
		menuLabels.add(getString(com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_ExportToCameraRoll));

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// Display.getSize does not exist before HONEYCOMB_MR2, so the older width and height
		// getters are used there; either way the screen size goes to the ImageLoader.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			size.set(display.getWidth(), display.getHeight());
		} else {
			display.getSize(size);
		}
		int width = size.x;
		int height = size.y;
		imageLoader = new com.dalterix.soccer.client.android.framework.control.ImageLoader(getActivity(), width, height, coachId) ;

		imageFlipper = (ViewFlipper) rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.ViewFlipper1);
		gestureDetector=new GestureDetector(getActivity(), new com.dalterix.soccer.client.android.framework.utils.ViewFlipperGestureListener(getActivity(),imageFlipper, 120, 200));
		imageFlipper.setOnTouchListener(new ImageTouchListener(this));

		//fill up the images for teh ViewFlipper

		if(images==null)
			images=new ArrayList<TFVImages>();

		// A null list has just been replaced by an empty one, so the loop and the title's count
		// still work with no images.
		for (int i = 0; i < images.size(); i++) {
			imageFlipper.addView(createImageView(inflater,images.get(i)));
		}

		// The title is the one-based position over the total: position 2 with 5 images gives "3
		// <of> 5", with the localized word in between.
		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, String.format(Locale.US, "%d %s %d", position+1,getActivity().getResources().getString( com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_Of_V5),images.size()), this, false, null, false, false, null, false, false, null, false, false, null,true, com.dalterix.soccer.client.android.framework.DrawableResourceIds.ic_menu_share, null) ;



		// Must come after the loop, because the child at position only exists once all pages are
		// added.
		imageFlipper.setDisplayedChild(position);
		return rootView;
	}
	@Override
	public void onResume(){
		super.onResume();
		if(pendingPublish){
			pendingPublish=false;
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("com.dalterix.soccer.client.android.extra_pending_publish_reauthorization", pendingPublish);
		outState.putString("mCoachId",coachId);
		outState.putSerializable("mImages", images);
		outState.putInt("mPosition",position);
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onStop() {
		// Runs on every stop, so the activity header is shown again when this screen is left.
		TFVDalteRixClientActivity.getInstance().showHeader();
		super.onStop();
	}

}
