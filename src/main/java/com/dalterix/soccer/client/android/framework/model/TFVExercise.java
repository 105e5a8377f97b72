package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseSubCategoryAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeExerciseAssocDbAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exercise record as stored in the local database and as read from JSON. Fields prefixed
 * "mExternal" are filled from other tables or databases, not from the exercise row itself.
 */
public class TFVExercise implements Serializable {

	/**
	 * This class represents an exercise
	 */
	private static final long serialVersionUID = -7769771604361096676L;
	private short mMinNumberOfGoalKeepers;
	private short mMinNumberOfPlayers;
	private int mOrderOnTable;
	private String mLastChangeDate;
	private String mDrawPath;
	private short mExerciseTime;
	private String mVideoPath;
	private int mAuthorID;
	private short mEditable;
	private short mIsFavorite;
	private int mRowId;
	// private object from / to external db
	private String mExternalDataBaseName;
	private ArrayList<TFVSubCategory> mExternalExerciseSubCategories;
	private ArrayList<TFVExerciseSubCategoryAssoc> mExternalExerciseSubCategoriesAssocs;
	private TFVExerciseLanguage mExternalExerciseLanguage;
	private String mExternalAuthorName;
	private int mExternalPracticeID;
	private String mExternalPracticeName;

	/**
	 * Links the exercise to a practice at the given order and returns the adapter's result
	 * unchanged.
	 */
	public static int assocExercise(Context context, String aDatabaseName,
			int anExerciseID, String aDrawPath, int aPraticeID, int anOrder) {
		return new TFVExerciseDbAdapter(context, aDatabaseName).assocExercise(
				anExerciseID, aDrawPath, aPraticeID, anOrder);
	}

	/**
	 * Always reports success; the adapter's outcome is not checked.
	 */
	public static BusinessMessage assocPlayer(Context aContext,
			String aDatabaseName, int aPlayerID, int anExerciseID) {
		new TFVPlayerExerciseAssocDbAdapter(aContext, aDatabaseName).assocPlayer(
				aPlayerID, anExerciseID);
		return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
	}

	/**
	 * Player links are removed before the exercise itself is unlinked, because they are keyed by
	 * the row id of the practice-exercise association, which can no longer be looked up after the
	 * unlink. If no association is found, the returned object is dereferenced directly.
	 */
	public static boolean deAssocExercise(Context context,
			String aDatabaseName, int anExerciseID, String aDrawPath,
			int aPraticeID) {
		// we need to disassoc all players
		TFVPraticeExerciseAssoc aPraticeExerciseAssoc = new TFVPraticeExerciseAssocDbAdapter(
				context, aDatabaseName)
				.selectPracticeExerciseAssocWithExercice(anExerciseID,
						aPraticeID);
		new TFVPlayerExerciseAssocDbAdapter(context, aDatabaseName)
				.deleteAllRecordsWith(aPraticeExerciseAssoc.getRowId());
		return new TFVExerciseDbAdapter(context, aDatabaseName)
				.deAssocExerciseWithID(anExerciseID, aPraticeID);
	}

	// desassoc player
	public static BusinessMessage deAssocPlayer(Context aContext,
			String aDatabaseName, int aPlayerID, int anExerciseID) {
		// Always reports success, whatever the adapter did.
		new TFVPlayerExerciseAssocDbAdapter(aContext, aDatabaseName)
				.deAssocPlayer(aPlayerID, anExerciseID);
		return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
	}

	/**
	 * Converts each array element into a TFVExercise. It throws JSONException if an element is not
	 * an object, and the list has the same order as the array.
	 */
	public static ArrayList<Object> getObjectList(JSONArray aJsonArray)
			throws IllegalAccessException, JSONException {
		ArrayList<Object> anExercises = new ArrayList<Object>();
		for (int i = 0; i < aJsonArray.length(); i++) {
			JSONObject aJsonObject = aJsonArray.getJSONObject(i);
			anExercises.add(TFVExercise.newInstance(aJsonObject));
		}
		return anExercises;
	}

	// check if the exercice exist for the temporary template practice (practice id : -1)
	public static boolean isAssocToTemporaryTemplatePracticeTheExerciceWithID(
			Context aContext, String aDatabaseName, int anExerciseID) {
		// Practice id -1 stands for the temporary template practice, as also used by
		// selectAllExercisesAssocWithTemporaryPratice.
		return isExerciceWithId(aContext, aDatabaseName, anExerciseID, -1);
	}

	// check if the exercice exist for the practice
	public static boolean isExerciceWithId(Context context, String aDatabaseName,
			int anExerciseID, int aPraticeID) {
		return new TFVPraticeExerciseAssocDbAdapter(context, aDatabaseName)
				.isExerciceWithId(anExerciseID, aPraticeID);
	}

	public static boolean isExercise(Context context, String aDatabaseName,
			int anExerciseID, int aSubCategoryID) {
		return new TFVExerciseSubCategoryAssocDbAdapter(context,
				aDatabaseName).isExercise(anExerciseID, aSubCategoryID);
	}

	public static boolean isPlayer(Context context, String aDatabaseName,
			int aPlayerID, int anExerciseID) {
		return new TFVPlayerExerciseAssocDbAdapter(context, aDatabaseName)
				.isPlayer(aPlayerID, anExerciseID);
	}

	/**
	 * Builds an exercise from a JSON object by reflection. A null object yields an exercise with
	 * all default values.
	 */
	public static TFVExercise newInstance(JSONObject aJsonObject)
			throws IllegalAccessException {
		TFVExercise anExercise = new TFVExercise();
		if (aJsonObject != null) {
			@SuppressWarnings("unchecked")
			Iterator<String> keys = aJsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// JSON keys map to fields by prefixing "m" and upper-casing the first letter:
				// "exerciseTime" becomes "mExerciseTime". An empty key throws
				// StringIndexOutOfBoundsException from substring.
				String methodName = "m" + key.substring(0, 1).toUpperCase(Locale.US);
				methodName += key.substring(1, key.length());
				try {
					// Keys with no matching declared field are skipped through the
					// NoSuchFieldException catch below, so extra JSON members are ignored.
					Field aField = TFVExercise.class.getDeclaredField(methodName);
					// Only int, String and short fields are set; fields of any other type, such as
					// the lists and the language object, are never filled from JSON.
					if (aField.getType().equals(Integer.TYPE)) {
						// optInt gives 0 when the value is missing or can't be coerced, so a bad
						// number silently becomes 0.
						aField.setInt(anExercise, aJsonObject.optInt(key));
					} else if (aField.getType().equals(String.class)) {
						aField.set(anExercise, aJsonObject.optString(key));
					} else if (aField.getType().equals(Short.TYPE)) {
						// An empty string is replaced by "0" so parseShort does not throw. A
						// non-numeric or out-of-range value such as "40000" still throws
						// NumberFormatException, which is not caught here.
						String valueToParse = (!aJsonObject.optString(key)
								.equals("") ? aJsonObject.optString(key) : "0");
						aField.setShort(anExercise,
								Short.parseShort(valueToParse));
					}
				} catch (NoSuchFieldException e) {
					continue;
				}
			}
		}
		return anExercise;
	}

	// give the number of players in a practice exercise assoc
	public static int numberOfPlayerInPracticeExerciseAssoc(Context context,
			String aDatabaseName, int aPraticeID) {
		return new TFVPlayerExerciseAssocDbAdapter(context, aDatabaseName)
				.numberOfPlayerInPracticeExerciseAssoc(aPraticeID);
	}

	// will populate a array list with all the exercises associated to
	// the practice
	public static ArrayList<TFVExercise> selectAllExercisesAssocWithPraticeWithId(
			Context context, String aDatabaseName, int aPraticeID) {
		return new TFVExerciseDbAdapter(context, aDatabaseName)
				.selectAllExercisesAssocWithPratice(aPraticeID);
	}

	// will populate a array list with all the exercises associated to
	// the subcategorie
	public static ArrayList<TFVExercise> selectAllExercisesAssocWithSubCategorie(
			Context aContext, String aDatabaseName, int aSubCategorieID) {
		return new TFVExerciseDbAdapter(aContext, aDatabaseName)
				.selectAllExercisesAssocWithSubCategorie(aSubCategorieID);
	}

	// will populate a array list with all the exercises associated to
	// the temporay practice : - 1
	public static ArrayList<TFVExercise> selectAllExercisesAssocWithTemporaryPratice(
			Context context, String aDatabaseName) {
		return new TFVExerciseDbAdapter(context, aDatabaseName)
				.selectAllExercisesAssocWithPratice(-1);
	}

	// will populate a array list with all the user personal exercises
	public static ArrayList<TFVExercise> selectAllUserPersonalExercises(
			Context context, String aDatabaseName) {
		return new TFVExerciseDbAdapter(context, aDatabaseName)
				.selectAllUserPersonalExercises();
	}

	// select an exercice from an id
	public static TFVExercise selectExerciseWithId(Context context,
			String aDatabaseName, int anExerciseID, String aLanguageCode,
			boolean aPopulateExternalFields) {
		TFVExercise anExercise = new TFVExerciseDbAdapter(context, aDatabaseName)
				.selectWithId(anExerciseID, aLanguageCode);
		// The external fields are filled only on request, with the language code passed along.
		// With the flag false, the mExternal fields keep whatever the adapter set.
		if (aPopulateExternalFields)
			PracticeDataHelper.populateExternalFields(context, aDatabaseName,
					anExercise, new Object[] { aLanguageCode });
		return anExercise;
	}

	// set the label of the practice
	public static boolean setPracticeLabel(Context context, String aDatabaseName,
			int aPracticeID, int anIsTemplate) {
		return new TFVPraticeDbAdapter(context, aDatabaseName)
				.setPracticeLabel(aPracticeID, anIsTemplate);
	}

	/**
	 * @return the mAuthorID
	 */
	public int getAuthorID() {
		return mAuthorID;
	}

	/**
	 * @return the mDrawPath
	 */
	public String getDrawPath() {
		return mDrawPath;
	}

	/**
	 * @return the mEditable
	 */
	public short getEditable() {
		return mEditable;
	}

	/**
	 * @return the language code of mExternalExerciseLanguage, or "" if none
	 */
	public String getExerciseLanguageLanguageCode() {
		// Returns "" rather than null when no language object is attached, so callers can compare
		// it without a null check.
		return (mExternalExerciseLanguage != null) ? mExternalExerciseLanguage
				.getLanguageCode() : "";
	}

	/**
	 * @return the mExerciseTime
	 */
	public short getExerciseTime() {
		return mExerciseTime;
	}

	/**
	 * @return the mExternalAuthorName
	 */
	public String getExternalAuthorName() {
		return mExternalAuthorName;
	}

	/**
	 * @return the mExternalDataBaseName
	 */
	public String getExternalDataBaseName() {
		return mExternalDataBaseName;
	}

	/**
	 * @return the mExternalExerciseLanguage
	 */
	public TFVExerciseLanguage getExternalExerciseLanguage() {
		return mExternalExerciseLanguage;
	}

	/**
	 * @return the mExternalExerciseSubCategories
	 */
	public ArrayList<TFVSubCategory> getExternalExerciseSubCategories() {
		return mExternalExerciseSubCategories;
	}

	/**
	 * @return the mExternalExerciseSubCategoriesAssocs
	 */
	public ArrayList<TFVExerciseSubCategoryAssoc> getExternalExerciseSubCategoriesAssocs() {
		return mExternalExerciseSubCategoriesAssocs;
	}

	/**
	 * @return the mExternalPracticeID
	 */
	public int getExternalPracticeID() {
		return mExternalPracticeID;
	}

	/**
	 * @return the mExternalPracticeName
	 */
	public String getExternalPracticeName() {
		return mExternalPracticeName;
	}

	/**
	 * @return the mIsFavorite
	 */
	public short getIsFavorite() {
		return mIsFavorite;
	}

	/**
	 * @return the mLastChangeDate
	 */
	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	/**
	 * @return the mMinNumberOfGoalKeepers
	 */
	public short getMinNumberOfGoalKeepers() {
		return mMinNumberOfGoalKeepers;
	}

	/**
	 * @return the mMinNumberOfPlayers
	 */
	public short getMinNumberOfPlayers() {
		return mMinNumberOfPlayers;
	}

	/**
	 * @return the mOrderOnTable
	 */
	public int getOrderOnTable() {
		return mOrderOnTable;
	}

	/**
	 * @return the mRowId
	 */
	public int getRowId() {
		return mRowId;
	}

	/**
	 * @return the mVideoPath
	 */
	public String getVideoPath() {
		return mVideoPath;
	}

	/**
	 * @param aAuthorID the mAuthorID to set
	 */
	public void setAuthorID(int aAuthorID) {
		this.mAuthorID = aAuthorID;
	}

	/**
	 * @param aDrawPath the mDrawPath to set
	 */
	public void setDrawPath(String aDrawPath) {
		this.mDrawPath = aDrawPath;
	}

	/**
	 * @param aEditable the mEditable to set
	 */
	public void setEditable(short aEditable) {
		this.mEditable = aEditable;
	}

	/**
	 * @param aExerciseTime the mExerciseTime to set
	 */
	public void setExerciseTime(short aExerciseTime) {
		this.mExerciseTime = aExerciseTime;
	}

	/**
	 * @param aAuthorName the mExternalAuthorName to set
	 */
	public void setExternalAuthorName(String aAuthorName) {
		this.mExternalAuthorName = aAuthorName;
	}

	/**
	 * @param aDataBaseName the mExternalDataBaseName to set
	 */
	public void setExternalDataBaseName(String aDataBaseName) {
		this.mExternalDataBaseName = aDataBaseName;
	}

	/**
	 * @param aExerciseLanguage the mExternalExerciseLanguage to set
	 */
	public void setExternalExerciseLanguage(
			TFVExerciseLanguage aExerciseLanguage) {
		this.mExternalExerciseLanguage = aExerciseLanguage;
	}

	/**
	 * @param aExerciseSubCategories the mExternalExerciseSubCategories to set
	 */
	public void setExternalExerciseSubCategories(
			ArrayList<TFVSubCategory> aExerciseSubCategories) {
		this.mExternalExerciseSubCategories = aExerciseSubCategories;
	}

	/**
	 * @param aExerciseSubCategoriesAssocs the mExternalExerciseSubCategoriesAssocs to set
	 */
	public void setExternalExerciseSubCategoriesAssocs(
			ArrayList<TFVExerciseSubCategoryAssoc> aExerciseSubCategoriesAssocs) {
		this.mExternalExerciseSubCategoriesAssocs = aExerciseSubCategoriesAssocs;
	}

	/**
	 * @param aExternalPracticeID the mExternalPracticeID to set
	 */
	public void setExternalPracticeID(int aExternalPracticeID) {
		this.mExternalPracticeID = aExternalPracticeID;
	}

	/**
	 * @param aExternalPracticeName the mExternalPracticeName to set
	 */
	public void setExternalPracticeName(String aExternalPracticeName) {
		this.mExternalPracticeName = aExternalPracticeName;
	}

	/**
	 * @param aIsFavorite the mIsFavorite to set
	 */
	public void setIsFavorite(short aIsFavorite) {
		this.mIsFavorite = aIsFavorite;
	}

	/**
	 * @param aLastChangeDate the mLastChangeDate to set
	 */
	public void setLastChangeDate(String aLastChangeDate) {
		this.mLastChangeDate = aLastChangeDate;
	}

	/**
	 * @param aMinNumberOfGoalKeepers the mMinNumberOfGoalKeepers to set
	 */
	public void setMinNumberOfGoalKeepers(short aMinNumberOfGoalKeepers) {
		this.mMinNumberOfGoalKeepers = aMinNumberOfGoalKeepers;
	}

	/**
	 * @param aMinNumberOfPlayers the mMinNumberOfPlayers to set
	 */
	public void setMinNumberOfPlayers(short aMinNumberOfPlayers) {
		this.mMinNumberOfPlayers = aMinNumberOfPlayers;
	}

	/**
	 * @param aOrderOnTable the mOrderOnTable to set
	 */
	public void setOrderOnTable(int aOrderOnTable) {
		this.mOrderOnTable = aOrderOnTable;
	}

	/**
	 * @param aRowId the mRowId to set
	 */
	public void setRowId(int aRowId) {
		this.mRowId = aRowId;
	}

	/**
	 * @param aVideoPath the mVideoPath to set
	 */
	public void setVideoPath(String aVideoPath) {
		this.mVideoPath = aVideoPath;
	}

}
