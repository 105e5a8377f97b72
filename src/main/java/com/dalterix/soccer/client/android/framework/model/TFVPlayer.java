/*
 * Holds one player record and gathers the static entry points other code uses to read and change
 * player data. Most static methods build a fresh database adapter from the given Context and
 * database name and pass the call straight to it, so no adapter is kept between calls. A few add
 * logic on top of that. The association calls check for a link before inserting or deleting it,
 * and the note queries merge two sources and attach game and season data. newInstance fills fields
 * from JSON by reflection on field names, while instances themselves are plain holders with
 * getters and setters.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.StringResourceIds;
import com.dalterix.soccer.client.android.framework.model.db.TFVGamePlayerNoteDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerNotesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerPositionAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPositionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVPlayer implements Serializable{

	private static final long serialVersionUID = 4518483098404958075L;

	private short mActive;

	private String mBirthDate;

	private String mCountry;

	private int mCurrentSeasonID;

	private String mEmail;

	/**
	 * mHeight (float) and mHight (int) are separate fields; newInstance fills them from the JSON
	 * keys "height" and "hight".
	 */
	private float mHeight;

	private int mHight;

	private short mIsFavoriteForGame;

	private String mLastChangeDate;

	private String mManagerEmail;

	private String mNameFirst;

	private String mNameLast;

	private short mPeDominante;

	private String mPicturePath;

	private String mPlayerGuid;

	private short mPlayerNumber;

	private int mPositionID;

	private int mRowId;

	private String mExternalPositionDescription;

	private int mPlayerPracticeStateId;

	/**
	 * Inserts the player-position link only when isPlayer reports it absent, so repeated calls add
	 * no duplicate. Both branches return success, so the result never signals a failure.
	 */
	public static BusinessMessage assocPlayer(Context arg, String dbName, int arg0,
			int arg1) {
		
		if (new TFVPlayerPositionAssocDbAdapter(arg,dbName).isPlayer(arg0, arg1)) {
			return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		} else {
			new TFVPlayerPositionAssocDbAdapter(arg,dbName).assocPlayer(arg0, arg1);
			return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		}
	}

	/**
	 * Deletes the link only when isPlayer finds it, and removing an absent link also returns
	 * success.
	 */
	public static BusinessMessage deAssocPlayer(Context arg, String dbName,
			int arg0, int arg1) {
		if (!new TFVPlayerPositionAssocDbAdapter(arg,dbName)
				.isPlayer(arg0, arg1)) {
			return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		} else {
			new TFVPlayerPositionAssocDbAdapter(arg,dbName)
					.deAssocPlayer(arg0, arg1);
			return BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		}
	}

	public static ArrayList<TFVPlayer> getAllPlayersFromCoach(Context arg, String dbName) {
		return new TFVPlayerDbAdapter(arg, dbName).selectAll();
	}

	/**
	 * Builds an in-memory player that this method never stores. It has rowId -2, a fixed GUID and
	 * number 100, and its first name comes from a localized string resource.
	 */
	public static TFVPlayer getGeneralOponentPlayer(Context arg) {
		TFVPlayer oponentPlayer = new TFVPlayer();
		oponentPlayer.setNameFirst(arg.getResources().getString(StringResourceIds.ModelPlayers_OpponentTeam_V2));
		oponentPlayer.setRowId(-2);
		oponentPlayer.setPlayerGuid("1391B594-5AB1-4AD4-8051-A4EAD3B19064");
		oponentPlayer.setPlayerNumber((short)100);
		return oponentPlayer;
	}

	public static ArrayList<TFVGamePlayerNote> getLastThreeGamePlayerNotes(Context arg, String dbName,
			int playerId) {

		ArrayList<TFVGamePlayerNote> lastThreeGames = new TFVGamePlayerNoteDbAdapter(arg, dbName)
				.getLastThreeGamePlayerNotes(playerId);

		// loads the data from the databases with the external table information
		for (int i = 0; i < lastThreeGames.size(); i++) {
			// Each note gets its related fields filled before the list is returned, with null as
			// the last argument.
			PracticeDataHelper.populateExternalFields(arg, dbName, lastThreeGames
					.get(i), null);
		}

		return lastThreeGames;
	}
	
	/**
	 * Runs the same element walk as the other model lists but types entries as Object. A
	 * non-object element throws JSONException, and a reflection failure throws
	 * IllegalAccessException; either ends the whole call.
	 */
	public static ArrayList<Object> getObjectList(JSONArray arg0)
			throws IllegalAccessException, JSONException {
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSONLIST NULL \n" +
		"########";
		
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i=0; i<arg0.length(); i++) {
			JSONObject elem = arg0.getJSONObject(i);
			Object object = (Object) newInstance(elem);
			list.add(object);
		}
		return list;
	}

	/**
	 * Uses the same check that assocPlayer and deAssocPlayer rely on, through a new adapter.
	 */
	public static boolean isPlayer(Context arg, String dbName, int arg0, int arg1) {
		return new TFVPlayerPositionAssocDbAdapter(arg, dbName)
				.isPlayer(arg0, arg1);
	}

	/**
	 * Builds a player from a JSON object, filling each field named "m" plus
	 * the capitalized key; keys without a matching field are ignored.
	 */
	public static TFVPlayer newInstance(JSONObject arg0) throws IllegalAccessException {
		
		// The assert only runs when assertions are enabled; otherwise a null input returns an
		// all-default player through the check below.
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSON NULL \n" +
		"########";

		TFVPlayer obj = new TFVPlayer();
		
		if (arg0 != null) {
			// Every key is tried against the fields. "nameFirst" and "NameFirst" both map to
			// mNameFirst, but "namefirst" maps to mNamefirst, which does not exist, so that key is
			// skipped.
			for (@SuppressWarnings("unchecked")
			Iterator<String> keys = arg0.keys(); keys.hasNext();) {
				String key = keys.next();
				// Locale.US keeps the upper-casing of the first letter independent of the device
				// language.
				String key1 = key.substring(0, 1)
						.toUpperCase(Locale.US);
				String key2 = key.substring(1, key.length());
				String key3 = "m" + key1 + key2;
				Field f = null;
				try {
					// getDeclaredField sees this class's own fields, private ones included.
					// Because the write happens inside TFVPlayer, Java's access check allows it
					// without setAccessible.
					f = TFVPlayer.class.getDeclaredField(key3);
					if (f.getType().equals(int.class)) {
						// optInt gives 0 for a missing or non-numeric value instead of throwing.
						f.setInt(obj, arg0.optInt(key));
					} else if (f.getType().equals(String.class)) {
						f.set(obj, arg0.optString(key));
					} else if (f.getType().equals(float.class)) {
						// Float, double and short values go through text, and an empty string
						// becomes "0". For example, height "1.82" gives 1.82f, while text that
						// doesn't parse throws NumberFormatException out of newInstance.
						f.setFloat(obj, Float.parseFloat(!arg0.optString(key).equals("") ? arg0.optString(key) : "0"));
					} else if (f.getType().equals(double.class)) {
						f.setDouble(obj, Double.parseDouble(!arg0.optString(key).equals("") ? arg0.optString(key) : "0"));
					} else if (f.getType().equals(short.class)) {
						// Short.parseShort also throws for values outside -32768 to 32767, so a
						// number of "40000" ends the call.
						f.setShort(obj, Short.parseShort(!arg0.optString(key).equals("") ? arg0.optString(key) : "0"));
					}
				} catch (NoSuchFieldException e) {
				}
			}
		}
		return obj;
	}

	public static int numberOfPlayersInSeason(Context arg, String dbName, int seasonID) {
		// Locale.US keeps the digits plain ASCII, so seasonID 7 becomes "CurrentSeasonID = 7", and
		// the adapter counts the rows matching it.
		String where = String.format(Locale.US, "CurrentSeasonID = %d", seasonID);

		return new TFVPlayerDbAdapter(arg, dbName).numberOfRecordsWhere(where);
	}

	public static ArrayList<TFVPlayer> selectAllActiveOrFavoritsPlayersFromSeason(
			Context arg, String dbName, int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllActiveOrFavoritsPlayersFromSeason(arg0);
	}

	public static ArrayList<TFVPlayer> selectAllActivePlayersFromSeason(Context arg, String dbName,
			int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllActivePlayersFromSeason(arg0);
	}

	public static ArrayList<TFVPlayer> selectAllActivePlayersFromSeasonInGame(
			Context arg, String dbName, int arg0, int arg1) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllActivePlayersFromSeasonInGame(arg0, arg1);
	}

	public static ArrayList<TFVPlayer> selectAllFavoritPlayersFromSeason(
			Context arg, String dbName, int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllFavoritPlayersFromSeason(arg0);
	}

	public static ArrayList<Object> selectAllNotesFromPlayer(Context arg, String dbName,
			int arg0, StatsScope observableType) {

		// The result mixes two element types: TFVPlayerNotes for ALL or GENERAL, then
		// TFVGamePlayerNote for ALL or GAMES, in that order. Any other scope returns an empty
		// list, never null.
		ArrayList<Object> notes = new ArrayList<Object>();
		ArrayList<TFVPlayerNotes> globalNotes = null;

		if (observableType == StatsScope.ALL
				|| observableType == StatsScope.GENERAL) {

			globalNotes = new TFVPlayerNotesDbAdapter(arg, dbName)
					.selectAllNotesFromPlayer(arg0);

			if ((globalNotes != null) && (globalNotes.size() > 0)) {
				for (int i = 0; i < globalNotes.size(); i++) {
					notes.add(globalNotes.get(i));
				}
			}
		}

		ArrayList<TFVGamePlayerNote> gamesNotes = null;
		if (observableType == StatsScope.ALL
				|| observableType == StatsScope.GAMES) {
			gamesNotes = new TFVGamePlayerNoteDbAdapter(arg, dbName)
					.selectAllFromPlayer(arg0);
			if (gamesNotes != null) {
				if (gamesNotes.size() > 0) {
					for (int i = 0; i < gamesNotes.size(); i++) {
						// Filling the external fields first lets the season lookup below read the
						// note's game. A note whose game is still null is added anyway, without a
						// season.
						PracticeDataHelper.populateExternalFields(arg, dbName, 
								gamesNotes.get(i), null);

						if (gamesNotes.get(i)
								.getExternalGame() != null) {

							// Opens a new season adapter for each note. The season is fetched by
							// the game's SeasonID and attached to the game object, not to the
							// note.
							TFVSeason season = new TFVSeasonDbAdapter(arg, dbName)
									.selectWithId(gamesNotes
											.get(i).getExternalGame()
											.getSeasonID());

							gamesNotes.get(i)
									.getExternalGame()
									.setExternalSeason(season);

						}
						notes.add(gamesNotes.get(i));
					}
				}
			}
		}

		return notes;
	}

	public static ArrayList<Integer> selectAllPlayerIDsAssocToSeason(
			Context arg, String dbName, int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllPlayerIDsAssocToSeason(arg0);
	}

	public static ArrayList<TFVPlayer> selectAllPlayers(Context arg, String dbName,
			boolean arg0) {
		// true returns every player, and false returns only the active ones.
		if (arg0)
			return new TFVPlayerDbAdapter(arg, dbName).selectAllPlayers();
		else
			return new TFVPlayerDbAdapter(arg, dbName).selectAllActivePlayers();
	}

	public static ArrayList<TFVPlayer> selectAllPlayersAssocToGame(Context arg, String dbName,
			int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllPlayersAssocToGame(arg0);
	}

	public static ArrayList<TFVPlayer> selectAllPlayersAssocToPractice(
			Context arg, String dbName, int arg0) {
		// A non-positive id returns null rather than an empty list, so callers must check for
		// null.
		if (arg0 > 0) {
			return new TFVPlayerDbAdapter(arg, dbName)
					.selectAllPlayersAssocToPractice(arg0);
		} else {
			return null;
		}
	}

	public static ArrayList<TFVPlayer> selectAllPlayersAssocToPractice(
			Context arg, String dbName, int arg0, int arg1) {
		// Both ids must be positive, or the result is null.
		if (arg0 > 0 && arg1 > 0) {
			return new TFVPlayerDbAdapter(arg, dbName)
					.selectAllPlayersAssocToPractice(arg0, arg1);
		} else {
			return null;
		}
	}

	public static ArrayList<TFVPlayer> selectAllPlayersFromSeason(Context arg, String dbName,
			int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName).selectAllPlayersFromSeason(arg0);
	}

	public static ArrayList<TFVPosition> selectAllPositionsFromPlayer(
			Context arg, String dbName, int arg0) {
		TFVPlayer player = new TFVPlayerDbAdapter(arg, dbName).selectWithId(arg0);
		String positionID = null;
		// If no player has that id, positionID stays null and the position adapter is still called
		// with it. Otherwise the PositionID is passed as text, so 4 becomes "4".
		if (player != null) {
			positionID = String.valueOf(player.getPositionID());
		}

		return new TFVPositionDbAdapter(arg, dbName)
				.selectAllPositionsFromPlayer(arg0, positionID);

	}

	public static ArrayList<TFVPlayer> selectAllPresentPlayersFromSeasonToPractice(
			Context arg, String dbName, int arg0) {
		return new TFVPlayerDbAdapter(arg, dbName)
				.selectAllPresentPlayersFromSeasonToPractice(arg0);
	}

	public static TFVGamePlayerNote selectGameNoteWithGameID(
			Context arg, String dbName, int playerID, int gameID) {
		return new TFVGamePlayerNoteDbAdapter(arg, dbName)
				.selectGameNoteWithGameID(playerID, gameID);
	}

	public static String selectPlayerNameWherePlayerID(Context arg, String dbName,
			int arg0) {
		
		// Returns only the first name, or null when no player has the given id.
		TFVPlayer player = new TFVPlayerDbAdapter(arg, dbName).selectWithId(arg0);
		String name = null;
		
		if (player != null)
			name = player.getNameFirst();
		
		return name;
	}

	public short getActive() {
		return mActive;
	}

	public String getBirthDate() {
		return mBirthDate;
	}

	public String getCountry() {
		return mCountry;
	}

	public int getCurrentSeasonID() {
		return mCurrentSeasonID;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getExternalPositionDescription() {
		return mExternalPositionDescription;
	}

	public float getHeight() {
		return mHeight;
	}

	public int getHight() {
		return mHight;
	}

	public short getIsFavoriteForGame() {
		return mIsFavoriteForGame;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public String getManagerEmail() {
		return mManagerEmail;
	}

	public String getNameFirst() {
		return mNameFirst;
	}

	public String getNameLast() {
		return mNameLast;
	}

	public short getPeDominante() {
		return mPeDominante;
	}

	public String getPicturePath() {
		return mPicturePath;
	}

	public String getPlayerGuid() {
		return mPlayerGuid;
	}

	public short getPlayerNumber() {
		return mPlayerNumber;
	}

	public int getPlayerPracticeStateId() {
		return mPlayerPracticeStateId;
	}

	public int getPositionID() {
		return mPositionID;
	}

	public int getRowId() {
		return mRowId;
	}

	public void setActive(short active) {
		mActive = active;
	}

	public void setBirthDate(String birthDate) {
		mBirthDate = birthDate;
	}

	public void setCountry(String country) {
		mCountry = country;
	}

	public void setCurrentSeasonID(int currentSeasonID) {
		mCurrentSeasonID = currentSeasonID;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public void setExternalPositionDescription(String externalPositionDescription) {
		mExternalPositionDescription = externalPositionDescription;
	}

	public void setHeight(float height) {
		mHeight = height;
	}

	public void setHight(int hight) {
		mHight = hight;
	}

	public void setIsFavoriteForGame(short isFavoriteForGame) {
		mIsFavoriteForGame = isFavoriteForGame;
	}

	public void setLastChangeDate(String lastChangeDate) {
		mLastChangeDate = lastChangeDate;
	}

	public void setManagerEmail(String managerEmail) {
		mManagerEmail = managerEmail;
	}

	public void setNameFirst(String nameFirst) {
		mNameFirst = nameFirst;
	}

	public void setNameLast(String nameLast) {
		mNameLast = nameLast;
	}

	public void setPeDominante(short peDominante) {
		mPeDominante = peDominante;
	}

	public void setPicturePath(String picturePath) {
		mPicturePath = picturePath;
	}

	public void setPlayerGuid(String playerGuid) {
		mPlayerGuid = playerGuid;
	}

	public void setPlayerNumber(short playerNumber) {
		mPlayerNumber = playerNumber;
	}

	public void setPlayerPracticeStateId(int playerPracticeStateId) {
		mPlayerPracticeStateId = playerPracticeStateId;
	}

	public void setPositionID(int positionID) {
		mPositionID = positionID;
	}

	public void setRowId(int rowId) {
		mRowId = rowId;
	}

}
