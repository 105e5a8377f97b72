/*
 * Represents one gallery image record and offers static helpers that read and change image data
 * through database adapters. Instances come either from JSON, where newInstance copies each key
 * into the matching field by reflection, or from image adapter queries. The player, game and
 * season lookups pass each resulting row through PracticeDataHelper.populateExternalFields before
 * returning the list. Every static helper builds a new adapter from the given Context and coach ID
 * on each call, so no connection or cache is held here. Player tagging goes through a separate
 * association adapter.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVImagesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerImageAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVImages implements Serializable{
	

	/**
	 * Fixed so that serialized instances still load after this class changes; a different value
	 * makes Java serialization reject streams written with the old one.
	 */
	private static final long serialVersionUID = -5714027795920331976L;	

	/**
	 * Database row identifier; newInstance fills it from a JSON key named rowId or RowId, since
	 * only the first letter is uppercased.
	 */
	private int mRowId;

	private String mImageName; 
	private String mNote;
	private String mDate;
	private int mGameID;
	/**
	 * mIsPublic, mDeleted and mCommited are shorts, so newInstance parses them from the JSON
	 * value's text, reading an empty string as 0.
	 */
	private short mIsPublic; 
	private short mDeleted; 
	private short mCommited; 
	private String mLastChangeDate;
	/**
	 * newInstance sets this through ImageType.fromValue, applied to the JSON value read as an int.
	 */
	private ImageType mImageType;
	
	
	//This fields must never be saved into database.
	//The purpose of it is to provide external wiring of images names for a given player/game
	//Becasue values are transit values, thus, should never be saved into database.
	private String mExternalFullImagePath;
	/**
	 * The external fields are not marked transient, so Java serialization still carries them.
	 * newInstance never fills the array and list ones, because their types match none of its
	 * branches.
	 */
	private String[] mExternalTaggedPlayersName;
	
	private ArrayList<Integer> mExternalPlayerIDsInPicture;
	private ArrayList<String> mExternalPlayerNamesInPicture;

	/**
	 * Builds an instance by mapping each JSON key to the field named "m" + capitalized key.
	 */
	public static TFVImages newInstance(JSONObject image) throws IllegalAccessException 
	{

		// This is only checked when assertions are enabled; otherwise a null argument skips the
		// loop and a blank instance is returned from the else branch.
		assert (image !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSON NULL \n########";

		TFVImages lData = new TFVImages();
		Class<?> involvedClass = TFVImages.class;

		if (image!=null) {
			// keys() is untyped here, hence the cast of each key to String below.
			Iterator<?> jsonFields = image.keys(); 
			while (jsonFields.hasNext()){
				String field = (String) jsonFields.next();
				
				// The field name is built by prefixing m and uppercasing only the first letter
				// with Locale.US, so the rest must match exactly: gameID becomes mGameID, while
				// gameId becomes mGameId, which no field has, and is skipped. An empty key makes
				// substring(0, 1) throw.
				String field_parsed = "m"+ field.substring(0, 1).toUpperCase(Locale.US) + field.substring(1,
						field.length());
				
				try {

					// getDeclaredField looks only at this class's own fields, private ones
					// included; an unknown name throws NoSuchFieldException, which is caught below
					// so that extra JSON keys are ignored.
					final Field private_field = involvedClass.getDeclaredField(field_parsed);

					// Dispatches on the field's declared type; a field whose type matches no
					// branch, such as the String[] and ArrayList fields, keeps its default value.
					if (private_field.getType().equals(int.class)) {
						// optInt converts numeric strings and yields 0 when the value cannot be
						// read as a number.
						private_field.setInt(lData, image.optInt(field));
					} else if (private_field.getType().equals(String.class)) {
						private_field.set(lData, image.optString(field));
					} else if (private_field.getType().equals(float.class)) {
						private_field.setFloat(lData, Float.parseFloat(!image
								.optString(field).equals("") ? image
										.optString(field) : "0"));
					} else if (private_field.getType().equals(double.class)) {
						private_field.setDouble(lData, Double.parseDouble(!image
								.optString(field).equals("") ? image
										.optString(field) : "0"));
					} else if (private_field.getType().equals(short.class)) {
						// Short values go through their text form: "1" parses to 1 and an empty
						// string is replaced by "0". Any text Short.parseShort rejects, such as
						// "1.0", throws a NumberFormatException that this method does not catch.
						private_field.setShort(lData, Short.parseShort(!image
								.optString(field).equals("") ? image
										.optString(field) : "0"));
					} else if (private_field.getType().equals(ImageType.class)) {
						
						// The value is read with optInt, so a non-numeric value reaches fromValue
						// as 0.
						private_field.set(lData, 
												ImageType
													.fromValue(image
														.optInt(field) ) );
					}

				} catch (NoSuchFieldException nsfe) {
					//Could not find a corresponding class field, ignore.

				}
			}

			// Both branches return the same object, so callers always get a non-null instance.
			return (lData);
		} else {
			return (lData);
		}
	}

	/**
	 * Converts each array element with newInstance in index order and returns the results typed as
	 * Object; getJSONObject throws JSONException when an element is not a JSON object, which ends
	 * the whole conversion.
	 */
	public static ArrayList<Object> getObjectList(JSONArray filteredData) throws IllegalAccessException, JSONException
	{
		assert (filteredData !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSONLIST NULL \n########";

		ArrayList<Object> list = new ArrayList<Object>();

		for(int i =0 ;i<filteredData.length();i++){ 
			list.add(newInstance(filteredData.getJSONObject(i)));
		}

		return(list);
	}
	
	
	/**
	 * Loads the player's images from the image adapter, then hands each row to
	 * PracticeDataHelper.populateExternalFields with a null final argument, so the returned
	 * objects have already been through that helper.
	 */
	public static ArrayList<TFVImages> getAllImagesAssocToPlayer(Context context, String coachId, int playerId)
	{


		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (playerId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PLAYERID \n########";

		ArrayList<TFVImages> response = new TFVImagesDbAdapter(context,coachId).getAllImagesAssocToPlayer(playerId);

		for(int i=0;i< response.size();i++){
			PracticeDataHelper.populateExternalFields(context, coachId, response.get(i), null);
		}
		return response;

	}

	/**
	 * Returns the adapter's numberOfRecordsFrom count for the game; a new adapter is built on
	 * every call.
	 */
	public static int numberOfRecordsFromGame(Context context, String coachId, int _gameId)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (_gameId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# GAMEID INVALID \n########";

		return new TFVImagesDbAdapter(context,coachId).numberOfRecordsFrom(_gameId);

	}

	/**
	 * Returns Integer player IDs, not names, from selectAllPlayerIDsAssocToPicture, the same
	 * adapter call that selectAllPlayerIDsAssocToPicture further down makes.
	 */
	public static ArrayList<Integer> getAllPlayerNamesAssocToPicture(Context context, String coachId,	int pictureID)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (pictureID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PICTUREID INVALID \n########";
		return new TFVImagesDbAdapter(context,coachId).selectAllPlayerIDsAssocToPicture(pictureID);
	}

	/**
	 * Same flow as getAllImagesAssocToPlayer, keyed by game ID; each row is passed to
	 * populateExternalFields before the list is returned.
	 */
	public static ArrayList<TFVImages> getAllImagesAssocToGamme(Context context, String coachId, int gameID)
	{

		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (gameID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# GAMEID INVALID \n########";


		ArrayList<TFVImages> response = new TFVImagesDbAdapter(context,coachId).getAllImagesAssocToGamme(gameID);

		for(int i=0;i< response.size();i++){
			PracticeDataHelper.populateExternalFields(context, coachId, response.get(i), null);
		}
		return response;
	}

	/**
	 * Unlike the shared-image count below, this passes seasonID on without an assertion on its
	 * range.
	 */
	public static int numberOfImagesInGalleryForSeason(Context context, String coachId, int seasonID) {
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		return new TFVImagesDbAdapter(context, coachId).numberOfImagesInGalleryForSeason( seasonID);
	}

	public static int numberOfSharedImagesInGalleryForSeason(Context context, String coachId, int seasonID)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (seasonID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# SEASONID INVALID \n########";
		return new TFVImagesDbAdapter(context, coachId).numberOfSharedImagesInGalleryForSeason(seasonID);
	}

	//Player picture id.
	public static ArrayList<TFVPlayer> getAllPlayersAssocToPicture(Context context, String coachId,
			int pictureID) {

		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (pictureID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PICTUREID INVALID \n########";
		// Returns full TFVPlayer objects from the image adapter, whereas the two ID helpers return
		// only Integer IDs.
		return new TFVImagesDbAdapter(context, coachId).selectAllPlayersAssocToPicture(pictureID);
	}

	/**
	 * Season variant of the same load-then-populate flow; populateExternalFields is called once
	 * per row, so the number of calls grows with the number of images in the season.
	 */
	public static ArrayList<TFVImages> getAllImagesAssocToSeason(Context context,String coachId,int seasonID)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (seasonID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# SEASONID INVALID \n########";

		ArrayList<TFVImages> response = new TFVImagesDbAdapter( context, coachId).getAllImagesAssocToSeason(seasonID) ;

		for(int i=0;i< response.size();i++){
			PracticeDataHelper.populateExternalFields(context, coachId, response.get(i), null);
		}
		return response;
	}
	
	
	public static ArrayList<Integer> selectAllPlayerIDsAssocToPicture(Context context, String coachId,int pictureID)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (pictureID >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PICTUREID INVALID \n########";
		return new TFVImagesDbAdapter(context, coachId).selectAllPlayerIDsAssocToPicture(pictureID);
	}

	/**
	 * Links the player to the image through TFVPlayerImageAssocDbAdapter rather than the image
	 * adapter, and returns that adapter's int result unchanged.
	 */
	public static int assocPlayer(Context context,String coachId, int _playerId, int _imageId)
	{
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (_playerId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PLAYERID INVALID \n########";
		assert (_imageId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PICTUREID INVALID \n########";
		return new TFVPlayerImageAssocDbAdapter(context, coachId).assocPlayer(_playerId, _imageId);
	}

	/**
	 * Reverse of assocPlayer on the same association adapter; the int result is passed through as
	 * returned.
	 */
	public static int deAssocPlayer(Context context, String coachId, int _playerId, int _imageId) {
		
		assert (coachId !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# COACHID NULL \n########";
		assert (_playerId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PLAYERID INVALID \n########";
		assert (_imageId >=0 ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# PICTUREID INVALID \n########";
		return new TFVPlayerImageAssocDbAdapter(context, coachId).deAssocPlayer(_playerId, _imageId);
		
	}
	
	
	///GETTERS Y SETTERS


	public int getRowId() {
		return mRowId;
	}
	public void setRowId(int mRowId) {
		this.mRowId = mRowId;
	}
	public String getImageName() {
		return mImageName;
	}
	public void setImageName(String mImageName) {
		this.mImageName = mImageName;
	}
	public String getNote() {
		return mNote;
	}
	public void setNote(String mNote) {
		this.mNote = mNote;
	}
	public String getDate() {
		return mDate;
	}
	public void setDate(String mDate) {
		this.mDate = mDate;
	}
	public int getGameID() {
		return mGameID;
	}
	public void setGameID(int mGameID) {
		this.mGameID = mGameID;
	}
	public short getIsPublic() {
		return mIsPublic;
	}
	public void setIsPublic(short mIsPublic) {
		this.mIsPublic = mIsPublic;
	}
	public short getDeleted() {
		return mDeleted;
	}
	public void setDeleted(short mDeleted) {
		this.mDeleted = mDeleted;
	}
	public short getCommited() {
		return mCommited;
	}
	public void setCommited(short mCommited) {
		this.mCommited = mCommited;
	}
	public String getLastChangeDate() {
		return mLastChangeDate;
	}
	public void setLastChangeDate(String mLastChangeDate) {
		this.mLastChangeDate = mLastChangeDate;
	}
	public ImageType getImageType() {
		return mImageType;
	}
	public void setImageType(ImageType mImageType) {
		this.mImageType = mImageType;
	}
	/**
	 * Holds whatever path a caller set; newInstance fills it only when the JSON carries an
	 * externalFullImagePath key, because it is a String field.
	 */
	public String getExternalFullImagePath() {
		return mExternalFullImagePath;
	}
	public void setExternalFullImagePath(String mExternalFullImagePath) {
		this.mExternalFullImagePath = mExternalFullImagePath;
	}
	/**
	 * Returns the stored array itself, so a caller's changes to its elements show in this object.
	 */
	public String[] getExternalTaggedPlayersName() {
		return mExternalTaggedPlayersName;
	}
	public void setExternalTaggedPlayersName(String[] mExternalTaggedPlayersName) {
		this.mExternalTaggedPlayersName = mExternalTaggedPlayersName;
	}
	/**
	 * Returns the stored list itself, so a caller's additions or removals show in this object.
	 */
	public ArrayList<Integer> getExternalPlayerIDsInPicture() {
		return mExternalPlayerIDsInPicture;
	}
	public void setExternalPlayerIDsInPicture(
			ArrayList<Integer> mExternalPlayerIDsInPicture) {
		this.mExternalPlayerIDsInPicture = mExternalPlayerIDsInPicture;
	}
	public ArrayList<String> getExternalPlayerNamesInPicture() {
		return mExternalPlayerNamesInPicture;
	}
	public void setExternalPlayerNamesInPicture(
			ArrayList<String> mExternalPlayerNamesInPicture) {
		this.mExternalPlayerNamesInPicture = mExternalPlayerNamesInPicture;
	}
}
