/*
 * Parses one entry of a server update message into a table name and the parsed records for that
 * table. newInstance reads the name from "tN" and looks for an object under "tIDL" holding a "tRL"
 * array. It hands that array to the getObjectList of the model class chosen by an exact,
 * case-sensitive match on the name. The result list is untyped, so its element class depends on
 * the table name. It stays null when "tIDL" or "tRL" is absent or when the name matches no branch.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVTableToUpdate {
	/**
	 * Table name as sent by the server. An absent "tN" leaves it as the empty string, because
	 * optString returns "" for missing keys, and then no branch matches.
	 */
	private String mTableName;
	/**
	 * Records built by the chosen model class, for example TFVSeason objects when the name is
	 * "Season". Callers must cast using the table name. It is null until a branch sets it.
	 */
	private ArrayList<Object> mRecordsToUpdate;
	
	
	private static final String LOG_TAG = "TFVTableToUpdate";
	
	/**
	 * Exceptions from the per-table parsers propagate to the caller rather than being handled
	 * here. Examples are JSONException for array elements that are not objects and
	 * NumberFormatException from short parsing.
	 */
	public static TFVTableToUpdate newInstance(Context iContext,JSONObject iJsonObject) throws IllegalAccessException, JSONException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVTableToUpdate lReturnObject = new TFVTableToUpdate();
		if(iJsonObject!=null){
			lReturnObject.setTableName(iJsonObject.optString("tN"));
			
			// optJSONObject returns null when "tIDL" is missing or not an object, and each branch
			// checks for that before reading "tRL".
			JSONObject lTableIDLValue = iJsonObject.optJSONObject("tIDL");
			// String.valueOf logs "null" when "tIDL" is absent, so this debug line is written for
			// every entry, even entries with no records.
			Log.d(LOG_TAG,lReturnObject.getTableName()+": "+String.valueOf(lTableIDLValue));
			
			// Comparison is exact: "season" or "Season " matches nothing. Names must be spelled as
			// the server sends them, including "Pratice" and "PraticeExerciseAssoc" below.
			if(lReturnObject.getTableName().equals("Season")){
				if(lTableIDLValue!=null){
					// Each branch repeats the same steps. A new table needs its own else-if with
					// the matching model class; otherwise its records are silently left null.
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVSeason.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Position")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPosition.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Images")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVImages.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Player")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPlayer.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PlayerPositionAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPlayerPositionAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PlayerImageAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPlayerImageAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Category")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVCategory.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Competition")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVCompetition.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("ExerciseLanguage")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVExerciseLanguage.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Exercise")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVExercise.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("ExerciseSubCategoryAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVExerciseSubCategoryAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Game")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVGame.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("GameEvent")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVGameEvent.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("GameEventPlayers")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVGameEventPlayers.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("GamePlayerNote")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVGamePlayerNote.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PlayerExerciseAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPlayerExerciseAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PlayerNotes")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPlayerNotes.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PracticeLabel")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPracticeLabel.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Pratice")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPratice.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PraticeExerciseAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPraticeExerciseAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("SubCategory")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVSubCategory.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("PracticePlayerFaultAssoc")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVPracticePlayerFaultAssoc.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("Author")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVAuthor.getObjectList(lList));
					}
				}
			}else if(lReturnObject.getTableName().equals("StatEntityEvent")){
				if(lTableIDLValue!=null){
					JSONArray lList =  lTableIDLValue.optJSONArray("tRL");
					if(lList!=null){
						lReturnObject.setRecordsToUpdate(TFVStatsEntityEvent.getObjectList(lList));
					}
				}
			}
			
		}
		// Reached for every input, including null, so unless an exception was thrown the caller
		// gets an object and must check getRecordsToUpdate for null.
		return lReturnObject;
		
	}


	/**
	 * @return the mRecordsToUpdate
	 */
	public ArrayList<Object> getRecordsToUpdate() {
		// Returns null when no records were parsed. An empty "tRL" array gives an empty list
		// instead, so callers can tell the two cases apart.
		return mRecordsToUpdate;
	}


	/**
	 * @return the mTableName
	 */
	public String getTableName() {
		return mTableName;
	}


	/**
	 * @param iRecordsToUpdate the mRecordsToUpdate to set
	 */
	public void setRecordsToUpdate(ArrayList<Object> iRecordsToUpdate) {
		// Stores the given list itself without copying it, so later changes the caller makes to
		// that list show through here.
		this.mRecordsToUpdate = iRecordsToUpdate;
	}


	/**
	 * @param iTableName the mTableName to set
	 */
	public void setTableName(String iTableName) {
		this.mTableName = iTableName;
	}
}
