/*
 * Represents a practice row and gathers the static practice operations. Each operation builds a
 * fresh database adapter from the given Context and platformDbInfoJSON and delegates to it. Most
 * are single queries, but tryAutoCompleteFinalSubCategorysFromExercisesInPractice combines several
 * reads and saves, and validatePracticeTerminate runs it before counting the exercises that still
 * lack a final subcategory. newInstance and getObjectList build instances from JSON by reflection,
 * and the external fields hold related objects that those builders never fill.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVPracticePlayerFaultAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table definition Practice
 */
public class TFVPratice implements Serializable {

	/**
	 * Fixed serialization id: changing it makes practices serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 6655914617676331844L;

	private int mRowId;
	private String mName;
	private String mDate;
	private String mNote;
	/**
	 * Kept as a short, like mCompleted. newInstance parses it from the JSON value's string form
	 * and treats an empty value as 0.
	 */
	private short mCommitted;
	private String mIconePath;
	private int mSeasonID;
	private int mPracticeTemplateID;
	private short mCompleted;
	private String mCompletedDate;
	private int mPracticeLabelID; // PK from PracticeLabel
	private String mLastChangeDate;
	// external extra fields
	private ArrayList<TFVPraticeExerciseAssoc> mExternalPracticeExerciseAssocs;
	/**
	 * newInstance writes only int, String and short fields, so these external list and label
	 * fields stay null after JSON parsing until their setters are called.
	 */
	private ArrayList<TFVExercise> mExternalExercices;
	private ArrayList<TFVPracticePlayerFaultAssoc> mExternalPracticePlayerFaults;
	private TFVPracticeLabel mExternalPracticeLabel;

	// BUSINESS LOGIC METHODS
	public static boolean completePracticeWithPracticeID(
			final Context context, final String platformDbInfoJSON,
			final int praticeID, final String completeDate,
			final boolean forceUpdateMergeDate) {
		// A null or empty completeDate is replaced by the current time from
		// DateUtils.formatNowUtc(true), so the adapter always receives a date.
		// forceUpdateMergeDate passes through unchanged, and the adapter's boolean is returned as
		// is.
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.completePracticeWithPracticeID(praticeID, (completeDate == null
						|| completeDate.length() == 0 ? DateUtils.formatNowUtc(true)
						: completeDate), forceUpdateMergeDate);
	}

	public static boolean existsCompletedAndCommittedPraticeWithName(
			final Context context, final String platformDbInfoJSON,
			final String name, final String potencialDate) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.existsCompletedAndCommittedPraticeWithName(name, potencialDate);
	}

	public static ArrayList<TFVPratice> getAllCompletedPractices(
			final Context context, final String platformDbInfoJSON) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.selectAllCompletedPractices();
	}

	public static int getCountExercisesWith(final Context context,
			final String platformDbInfoJSON,
			final TFVExercise tfvExerciseEntity) {
		// Counts the association rows the adapter returns for the exercise's row id. A null list
		// counts as 0 rather than failing on size().
		final ArrayList<TFVPraticeExerciseAssoc> taas = new TFVPraticeExerciseAssocDbAdapter(
				context, platformDbInfoJSON)
				.getAllExerciseWith(tfvExerciseEntity.getRowId());
		return taas == null ? 0 : taas.size();
	}

	public static ArrayList<TFVPratice> getNLastCompletePractices(
			final Context context, final String platformDbInfoJSON,
			final int limit) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.selectNLastCompletedPractices(limit);
	}

	public static ArrayList<Object> getObjectList(JSONArray jsonArray)
			throws IllegalAccessException, JSONException {
		ArrayList<Object> list = new ArrayList<Object>();

		// A null jsonArray throws NullPointerException at length(), and an element that is not a
		// JSON object throws JSONException from getJSONObject. An empty array gives an empty list.
		for (int i = 0; i < jsonArray.length(); i++) {
			list.add(newInstance(jsonArray.getJSONObject(i)));
		}

		return list;
	}

	public static TFVPratice newInstance(JSONObject json)
			throws IllegalAccessException {
		assert json != null : String.format(
				"\n########\n# FAIL in %s.\n# JSON NULL \n########",
				CommonUtils.callerLocation());

		TFVPratice obj = new TFVPratice();

		// When assertions are off, a null json skips the loop and the caller gets a practice with
		// every field at its default value.
		if (json != null) {
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Builds the field name from the key, for example "seasonID" becomes "mSeasonID".
				// Keys with no such field are dropped by the silent catch.
				String internalKey = "m" + key.substring(0, 1).toUpperCase(Locale.US)
						+ key.substring(1, key.length());

				try {
					Field field = obj.getClass().getDeclaredField(internalKey);
					// For short fields an empty string is replaced by "0" before parsing, so
					// "completed":"1" gives 1 and "" gives 0. A non-numeric value makes
					// Short.parseShort throw NumberFormatException, which is not caught here and
					// leaves newInstance.
					if (field.getType().equals(int.class)) {
						field.setInt(obj, json.optInt(key));
					} else if (field.getType().equals(String.class)) {
						field.set(obj, json.optString(key));
					} else if (field.getType().equals(short.class)) {
						field.setShort(obj, Short.parseShort(!json.optString(key)
								.equals("") ? json.optString(key) : "0"));
					}
				} catch (NoSuchFieldException e) {
					// silent catch
				}
			}
		}

		return obj;
	}

	public static int numberOfExercisesWithNoFinalCategorieInPractice(
			final Context context, final String platformDbInfoJSON,
			final int practiceID) {
		return new TFVPraticeExerciseAssocDbAdapter(context,
				platformDbInfoJSON)
				.numberOfExercisesWithNoFinalCategorieInPractice(practiceID);
	}

	public static int praticeEfectiveTime(final Context context,
			final String platformDbInfoJSON, final int praticeID) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.praticeEfectiveTime(praticeID);
	}

	public static int praticeExpectedTime(final Context context,
			final String platformDbInfoJSON, final int praticeID) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.praticeExpectedTime(praticeID);
	}

	public static ArrayList<TFVPraticeExerciseAssoc> selectAllPracticeExercisesAssocFrom(
			final Context context, final String platformDbInfoJSON,
			final int praticeID) {
		return new TFVPraticeExerciseAssocDbAdapter(context,
				platformDbInfoJSON).selectAllPracticeExercisesAssocFrom(praticeID);
	}

	public static ArrayList<TFVPraticeExerciseAssoc> selectAllPracticeExercisesAssocWithNoFinalCategorie(
			final Context context, final String platformDbInfoJSON,
			final int praticeID) {
		return new TFVPraticeExerciseAssocDbAdapter(context,
				platformDbInfoJSON)
				.selectAllPracticeExercisesAssocWithNoFinalCategorie(praticeID);
	}

	public static ArrayList<TFVPracticePlayerFaultAssoc> selectAllPracticePlayerFaultAssocsFromPractice(
			final Context context, final String platformDbInfoJSON,
			final int praticeID) {
		return new TFVPracticePlayerFaultAssocDbAdapter(context,
				platformDbInfoJSON)
				.selectAllPracticePlayerFaultAssocsFromPractice(praticeID);
	}

	public static ArrayList<TFVPratice> selectAllUnCompletedPractices(
			final Context context, final String platformDbInfoJSON) {
		return new TFVPraticeDbAdapter(context, platformDbInfoJSON)
				.selectAllUnCompletedPractices();
	}

	public static TFVPraticeExerciseAssoc selectPracticeExerciseAssocWithExercice(
			final Context context, final String platformDbInfoJSON,
			final int exerciseID, final int practiceID) {
		return new TFVPraticeExerciseAssocDbAdapter(context,
				platformDbInfoJSON).selectPracticeExerciseAssocWithExercice(
				exerciseID, practiceID);
	}

	public static void tryAutoCompleteFinalSubCategorysFromExercisesInPractice(
			final Context context, final String platformDbInfoJSON,
			final TFVPratice tfvPratice) {
		// Works only on associations still lacking a final subcategory. For each one, when the
		// exercise has exactly one sub-category id, that id is the only candidate and is stored;
		// with none or several the association is left as it is. For example, ids [7] save 7,
		// while [7, 9] change nothing.
		final ArrayList<TFVPraticeExerciseAssoc> assocList = selectAllPracticeExercisesAssocWithNoFinalCategorie(
				context, platformDbInfoJSON, tfvPratice.getRowId());
		for (int i = 0; i < assocList.size(); i++) {
			final ArrayList<Integer> subCatIdList = TFVCategory
					.getAllSubCategoriesIdsAssocToExercice(context,
							platformDbInfoJSON, assocList.get(i)
									.getExerciseId());
			if (subCatIdList != null && subCatIdList.size() == 1) {
				// Re-reads the association by exercise id and practice row id, sets the single
				// sub-category on that copy and saves it through a new adapter.
				TFVPraticeExerciseAssoc tfvPraticeExerciseAssoc = TFVPratice
						.selectPracticeExerciseAssocWithExercice(context,
								platformDbInfoJSON, assocList.get(i)
										.getExerciseId(), tfvPratice.getRowId());
				tfvPraticeExerciseAssoc.setSubCategoryID(subCatIdList.get(0)
						.intValue());
				new TFVPraticeExerciseAssocDbAdapter(context, platformDbInfoJSON)
						.saveObject(tfvPraticeExerciseAssoc);
			}
		}
	}

	public static BusinessMessage validatePracticeStart(final Context context,
			final String platformDbInfoJSON, final TFVPratice tfvPratice) {
		BusinessMessage bm = BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		// The only start check is whether the adapter finds an uncompleted, committed practice
		// with the same name and date. The success message is returned otherwise.
		boolean existsPracticeForDate = new TFVPraticeDbAdapter(context,
				platformDbInfoJSON)
				.existsUnCompletedAndCommittedPraticeWithName(
						tfvPratice.getName(), tfvPratice.getDate());
		if (existsPracticeForDate) {
			bm = BusinessMessage.BUSINESS_MESSAGE_UNCOMPLETED_PRACTICE_WITH_NAME_ALREADY_EXISTS_FOR_PRETENDED_DATE;
		}
		return bm;

	}

	public static BusinessMessage validatePracticeTerminate(
			final Context context, final String platformDbInfoJSON,
			final TFVPratice tfvPratice) {
		BusinessMessage bm = BusinessMessage.BUSINESS_MESSAGE_SUCESS;

		// Must run before the count below: exercises whose only candidate subcategory is filled in
		// here no longer count, so only exercises with zero or several candidates block
		// termination. The filled-in values are saved even when this method returns the failure
		// message.
		tryAutoCompleteFinalSubCategorysFromExercisesInPractice(context,
				platformDbInfoJSON, tfvPratice);
		boolean existsExercisesWithNoFinalCategorieInPractice = numberOfExercisesWithNoFinalCategorieInPractice(
				context, platformDbInfoJSON, tfvPratice.getRowId()) > 0;
		if (existsExercisesWithNoFinalCategorieInPractice) {
			bm = BusinessMessage.BUSINESS_MESSAGE_PRACTICE_CANNOT_BE_COMPLETED_WHILE_HAVING_EXERCISES_WITH_NO_FINAL_SUBCATEGORIE;
		}
		return bm;
	}

	// EOF : BUSINESS LOGIC METHODS

	public short getCommitted() {
		return mCommitted;
	}

	public short getCompleted() {
		return mCompleted;
	}

	public String getCompletedDate() {
		return mCompletedDate;
	}

	public String getDate() {
		return mDate;
	}

	public ArrayList<TFVExercise> getExternalExercices() {
		return mExternalExercices;
	}

	public ArrayList<TFVPraticeExerciseAssoc> getExternalPracticeExerciseAssocs() {
		return mExternalPracticeExerciseAssocs;
	}

	public TFVPracticeLabel getExternalPracticeLabel() {
		return mExternalPracticeLabel;
	}

	public ArrayList<TFVPracticePlayerFaultAssoc> getExternalPracticePlayerFaults() {
		return mExternalPracticePlayerFaults;
	}

	public String getIconePath() {
		return mIconePath;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public String getName() {
		return mName;
	}

	public String getNote() {
		return mNote;
	}

	public int getPracticeLabelID() {
		return mPracticeLabelID;
	}

	public int getPracticeTemplateID() {
		return mPracticeTemplateID;
	}

	public int getRowId() {
		return mRowId;
	}

	public int getSeasonID() {
		return mSeasonID;
	}

	public void setCommitted(short committed) {
		mCommitted = committed;
	}

	public void setCompleted(short completed) {
		mCompleted = completed;
	}

	public void setCompletedDate(String completedDate) {
		mCompletedDate = completedDate;
	}

	public void setDate(String date) {
		mDate = date;
	}

	public void setExternalExercices(ArrayList<TFVExercise> externalExercices) {
		mExternalExercices = externalExercices;
	}

	public void setExternalPracticeExerciseAssocs(
			ArrayList<TFVPraticeExerciseAssoc> externalPracticeExerciseAssocs) {
		mExternalPracticeExerciseAssocs = externalPracticeExerciseAssocs;
	}

	public void setExternalPracticeLabel(
			TFVPracticeLabel externalPracticeLabel) {
		mExternalPracticeLabel = externalPracticeLabel;
	}

	public void setExternalPracticePlayerFaults(
			ArrayList<TFVPracticePlayerFaultAssoc> externalPracticePlayerFaults) {
		mExternalPracticePlayerFaults = externalPracticePlayerFaults;
	}

	public void setIconePath(String iconePath) {
		mIconePath = iconePath;
	}

	public void setLastChangeDate(String lastChangeDate) {
		mLastChangeDate = lastChangeDate;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public void setPracticeLabelID(int practiceLabelID) {
		mPracticeLabelID = practiceLabelID;
	}

	public void setPracticeTemplateID(int practiceTemplateID) {
		mPracticeTemplateID = practiceTemplateID;
	}

	public void setRowId(int rowId) {
		mRowId = rowId;
	}

	public void setSeasonID(int seasonID) {
		mSeasonID = seasonID;
	}

}
