/*
 * Gives the soccer coaching client static access to its model data by sending each request to the
 * matching per-table database adapter, built fresh on each call from a Context and a coach id.
 * Load methods select records and, when asked, pass each one to populateExternalFields, which
 * branches on the object's runtime class and fills its derived external fields with further
 * adapter queries, recursing from a practice into its exercise associations. Beside them sit
 * deletion checks, server-update helpers, stats wrappers and a registration JSON builder.
 * getTablesToUpdate yields table-name strings that getUpdatableRowsForTable matches exactly, so
 * the two must change together. The class holds no fields; loadSeasonPlayers is the one method
 * that writes lookup maps into the application object.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.gameevent.EventType;
import com.dalterix.soccer.client.android.framework.model.db.TFVAuthorDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVCategoryDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVCompetitionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseLanguageDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseSubCategoryAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventPlayersDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGamePlayerNoteDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVImagesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerImageAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerNotesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerPositionAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPositionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPracticeLabelDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPracticePlayerFaultAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVStatsDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSubCategoryDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUnit;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;
import com.dalterix.soccer.client.android.framework.utils.NetworkUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no instance state, so callers use it without creating an instance,
 * and each call builds its own adapters and keeps nothing between calls.
 */
public class PracticeDataHelper {

	/**
	 * Returns the default record ID for the given table.
	 * 
	 * @return the default ID or -1 if the table has none
	 */
	public static int getDefaultIdForTable(Context context, String coachId, DatabaseTable dbTable) {
		// Only three tables have a default lookup; any other DatabaseTable value falls through and
		// returns -1. The asserts fire only when Java assertions are enabled, so in a normal run a
		// null table matches no branch and also yields -1.
		assert (coachId != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (dbTable != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# DBTABLE NULL \n########";

		int resultID = -1;
		// Season and practice-label adapters expose getDefaultID while the author adapter uses
		// selectDefaultID; whatever the adapter returns is passed back as is, with no -1
		// substitution.
		if (dbTable == DatabaseTable.DBTable_Season)
			resultID = new TFVSeasonDbAdapter(context, coachId).getDefaultID();
		else if (dbTable == DatabaseTable.DBTable_PraticeLabel)
			resultID = new TFVPracticeLabelDbAdapter(context, coachId).getDefaultID();
		else if (dbTable == DatabaseTable.DBTable_ExerciseAuthor)
			resultID = new TFVAuthorDbAdapter(context, coachId).selectDefaultID();

		return resultID;
	}

	/**
	 * Picks the language code from the id alone before the lookup: id 10001 queries with the
	 * literal "USER_LANGUAGE_CODE", while id 10000 queries with the device language from
	 * LanguageUtils.
	 */
	public static TFVPracticeLabel loadPracticeLabel(Context context, String coachId, int practiceLabelId) {
		assert (coachId != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		// labels with IDs from 10001 on are stored with the user language code
		String languageCode = practiceLabelId >= 10001 ? "USER_LANGUAGE_CODE" : LanguageUtils.getLanguageCode();

		// The result is whatever selectWithId returns for that id and code; no fallback to another
		// language is tried here.
		return new TFVPracticeLabelDbAdapter(context, coachId).selectWithId(practiceLabelId, languageCode);
	}

	// #####################################
	// # Deletion specific methods.
	// #####################################

	/**
	 * Check if can delete object. Verify for associations.
	 * 
	 * @return the business message telling whether the object can be deleted
	 */
	public static BusinessMessage getDeleteValidationMessage(Context context, String coachIDConnected, Object someObject) {
		// Decides deletability from the object's runtime class and returns the first blocking
		// reason found, or the success message. It deletes nothing itself, so callers must check
		// the result before removing the record.
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (someObject != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# SOMEOBJECT NULL \n########";

		// Success is the starting value, so an object whose class matches none of the four
		// branches below is reported as deletable.
		BusinessMessage resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_SUCESS;

		if (someObject instanceof TFVCategory) {
			TFVCategory tmpCategory = (TFVCategory) someObject;
			// A category is blocked while at least one subcategory points at it; a count of zero
			// lets it through.
			if (new TFVCategoryDbAdapter(context, coachIDConnected).numberOfSubCategoriesAssocToCategoryWithId(tmpCategory.getRowId()) > 0)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_CATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_SUBCATEGORIES_ASSOC;
		} else if (someObject instanceof TFVSubCategory) {
			TFVSubCategory tmpSubCategory = (TFVSubCategory) someObject;
			// The same rule one level down: a subcategory with any associated exercise cannot be
			// removed.
			if (new TFVSubCategoryDbAdapter(context, coachIDConnected).numberOfExercisesAssocToSubCategoryWithId(tmpSubCategory.getRowId()) > 0)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_SUBCATEGORIE_CANNOT_BE_DELETED_BECAUSE_HAS_EXERCISES_ASSOC;
		} else if (someObject instanceof TFVPracticeLabel) {
			TFVPracticeLabel tmpPracticeLabel = (TFVPracticeLabel) someObject;
			// Both queries run before either flag is read, so the default-label lookup happens
			// even when linked practices already decide the outcome.
			boolean existPraticesLinkedToLabel = new TFVPraticeDbAdapter(context, coachIDConnected).existPracticesUsingPracticeLabelWithId(tmpPracticeLabel.getRowId());
			boolean isDefaultLabel = (new TFVPracticeLabelDbAdapter(context, coachIDConnected).getDefaultID() == tmpPracticeLabel.getRowId());

			// Linked practices are tested first, so a default label that is also in use reports
			// the association message rather than the default-label one.
			if (existPraticesLinkedToLabel)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_PRACTICELABEL_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_PRACTICE;
			else if (isDefaultLabel)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_PRACTICELABEL_CAN_NOT_DELETE_DEFAULT;
		} else if (someObject instanceof TFVCompetition) {
			TFVCompetition tmpCompetitionObj = (TFVCompetition) someObject;
			Boolean existGamesLinkedToCompetition = false;
			Boolean isDefaultCoach = false;

			// Competition ids come from getRowID, the spelling this class uses for competitions in
			// every place it reads their id.
			existGamesLinkedToCompetition = new TFVGameDbAdapter(context, coachIDConnected).existGamesUsingCompetitionWithId(tmpCompetitionObj.getRowID());
			isDefaultCoach = (new TFVCompetitionDbAdapter(context, coachIDConnected).getDefaultID() == tmpCompetitionObj.getRowID());

			// As with labels, game links outrank the default-competition rule when both apply.
			if (existGamesLinkedToCompetition)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_COMPETITION_CANNOT_BE_DELETED_BECAUSE_HAS_ASSOC_TO_GAME;
			else if (isDefaultCoach)
				resultBusinessMessage = BusinessMessage.BUSINESS_MESSAGE_COMPETITION_CAN_NOT_DELETE_DEFAULT;
		}
		return resultBusinessMessage;
	}

	// #####################################
	// # Load objects.
	// #####################################

	/**
	 * Any object selection should be done using this methods. There are several
	 * kind of objects that on inner implementation of tables has references to
	 * other tables objects. Those should also be populated. Populated require a
	 * lot of db work. Use this method to populate or no populate tables by the
	 * populate flag
	 * 
	 * @return object casted to the correspondent table adapter class or null
	 *         (not found)
	 */
	public static Object loadRecordById(Context context, String coachIDConnected, DatabaseTable dbTable, boolean populateTable, int filterID, Object[] otherReferences) {
		// Returns one record for the given table and id, or null when the adapter finds none; the
		// Competition branch is the exception and falls back to the default competition. With
		// assertions off, a null or unmatched table leaves the result null.
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (dbTable != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# DBTABLE NULL \n########";

		Object someResult = null;

		// Only the ExerciseLanguage branch reads otherReferences here: element 0 must be a String
		// language code, so a null or empty array throws before that lookup. The PraticeLabel
		// branch below uses the device language for every id, without the 10001 split that
		// loadPracticeLabel applies.
		if (dbTable == DatabaseTable.DBTable_GamePlayerNotes)
			someResult = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_GameEventPlayers)
			someResult = new TFVGameEventPlayersDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_PlayerExerciseAssoc)
			someResult = new TFVPlayerExerciseAssocDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Images)
			someResult = new TFVImagesDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_ExerciseLanguage)
			someResult = new TFVExerciseLanguageDbAdapter(context, coachIDConnected).selectExerciseLanguage(filterID, (String) otherReferences[0]);
		else if (dbTable == DatabaseTable.DBTable_Player)
			someResult = new TFVPlayerDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_GameEvent)
			someResult = new TFVGameEventDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Position)
			someResult = new TFVPositionDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_PlayerNotes)
			someResult = new TFVPlayerNotesDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Game)
			someResult = new TFVGameDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Season) {
			// The display name is team name, a space, then the season name in parentheses: team
			// "A" and season "B" give "A (B)". A null team name concatenates as the text "null".
			someResult = new TFVSeasonDbAdapter(context, coachIDConnected).selectWithId(filterID);
			// The null check keeps a missing season from throwing on the casts inside.
			if (someResult != null) {
				((TFVSeason) someResult).setExternalPretyPrintName(((TFVSeason) someResult).getTeamName() + " (" + ((TFVSeason) someResult).getName() + ")");
			}
		} else if (dbTable == DatabaseTable.DBTable_PraticeLabel)
			someResult = new TFVPracticeLabelDbAdapter(context, coachIDConnected).selectWithId(filterID, LanguageUtils.getLanguageCode());
		else if (dbTable == DatabaseTable.DBTable_Category)
			someResult = new TFVCategoryDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_SubCategory)
			someResult = new TFVSubCategoryDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Exercise)
			someResult = new TFVExerciseDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Pratice)
			someResult = new TFVPraticeDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_ExerciseAuthor)
			someResult = new TFVAuthorDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_ExerciseSubCategoryAssoc)
			someResult = new TFVExerciseSubCategoryAssocDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_PraticeExerciseAssoc)
			someResult = new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_PlayerImagesAssoc)
			someResult = new TFVPlayerImageAssocDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_PlayerPositionAssoc)
			someResult = new TFVPlayerPositionAssocDbAdapter(context, coachIDConnected).selectWithId(filterID);
		else if (dbTable == DatabaseTable.DBTable_Competition) {
			someResult = new TFVCompetitionDbAdapter(context, coachIDConnected).selectWithId(filterID);
			// When the id matches no competition, the default competition's id replaces filterID
			// and that record is returned instead, so callers get null only if the default itself
			// cannot be loaded.
			if (someResult == null) {
				// Reassigning the parameter affects only this call; the caller's variable keeps
				// its id.
				filterID = new TFVCompetitionDbAdapter(context, coachIDConnected).getDefaultID();
				someResult = new TFVCompetitionDbAdapter(context, coachIDConnected).selectWithId(filterID);
			}
		}

		// Population runs for any table when requested, even on a null result;
		// populateExternalFields asserts non-null, but with assertions off a null object matches
		// none of its type tests and nothing happens. Populating an exercise needs
		// otherReferences[0] as the language code.
		if (populateTable)
			populateExternalFields(context, coachIDConnected, someResult, otherReferences);

		return someResult;
	}

	/**
	 * Loads the season's players, fills each one's position description, then rebuilds five
	 * id-keyed lookup maps on the application object from those players and from all positions and
	 * seasons of the coach.
	 */
	public static ArrayList<TFVPlayer> loadSeasonPlayers(Activity activInstance, String coachIDConnected, int seasonId) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		ArrayList<TFVPlayer> players = TFVPlayer.selectAllPlayersFromSeason(activInstance, coachIDConnected, seasonId);

		// tmpPlayers stays null when the season query returns null, and that null is what
		// setPlayers receives; an empty list gives an empty map instead.
		SparseArray<TFVPlayer> tmpPlayers = null;
		if (players != null) {
			tmpPlayers = new SparseArray<TFVPlayer>();
			for (TFVPlayer player : players) {
				// Population happens before insertion so each cached player already carries its
				// position description; a later player with the same row id would replace an
				// earlier one in the SparseArray.
				populateExternalFields(activInstance, coachIDConnected, player, null);
				tmpPlayers.put(player.getRowId(), player);
			}
		}

		// Positions are read for the whole coach, not just this season, and each row id maps to
		// its name.
		ArrayList<TFVPosition> positions = new TFVPositionDbAdapter(activInstance, coachIDConnected).selectAll();
		SparseArray<String> tmpPositionNames = new SparseArray<String>();
		if (positions != null) {
			for (int i = 0; i < positions.size(); ++i) {
				tmpPositionNames.put(positions.get(i).getRowId(), positions.get(i).getName());
			}
		}

		// Seasons are likewise read in full, not only the requested one, so the team, logo and
		// name maps cover every season of the coach.
		ArrayList<TFVSeason> seasons = new TFVSeasonDbAdapter(activInstance, coachIDConnected).selectAll();
		SparseArray<String> tmpSeasonNames = new SparseArray<String>();
		SparseArray<String> tmpLogoNames = new SparseArray<String>();
		SparseArray<String> tmpNames = new SparseArray<String>();

		// The maps are handed to the application in this pairing: players to setPlayers, position
		// names to setPlayerNames, team names to setOpponentNames, team logos to setPositionNames
		// and season names to setExerciseNames; code reading those application getters depends on
		// the same pairing.
		if (seasons != null) {
			for (int i = 0; i < seasons.size(); ++i) {
				// Each of the three maps skips null or empty strings, so a season with a blank
				// team name has no entry and SparseArray.get returns null for its id.
				if (seasons.get(i).getTeamName() != null && !seasons.get(i).getTeamName().equals("")) {
					tmpSeasonNames.put(seasons.get(i).getRowId(), seasons.get(i).getTeamName());
				}
				if (seasons.get(i).getTeamLogo() != null && !seasons.get(i).getTeamLogo().equals("")) {
					tmpLogoNames.put(seasons.get(i).getRowId(), seasons.get(i).getTeamLogo());
				}
				if (seasons.get(i).getName() != null && !seasons.get(i).getName().equals("")) {
					tmpNames.put(seasons.get(i).getRowId(), seasons.get(i).getName());
				}
			}
		}

		((BaseApplication) activInstance.getApplication()).setPlayers(tmpPlayers);
		((BaseApplication) activInstance.getApplication()).setPlayerNames(tmpPositionNames);
		((BaseApplication) activInstance.getApplication()).setOpponentNames(tmpSeasonNames);
		((BaseApplication) activInstance.getApplication()).setPositionNames(tmpLogoNames);
		((BaseApplication) activInstance.getApplication()).setExerciseNames(tmpNames);

		// The returned list holds the same player objects that went into the application's map, so
		// a caller's changes to these players are seen through that map too.
		return players;
	}

	/**
	 * Loads every image of the coach and fills its player ids, player names, full file path and
	 * tagged names through populateExternalFields.
	 */
	public static ArrayList<TFVImages> loadAllImages(Context context, String coachIDConnected) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		ArrayList<TFVImages> tmpImages = new TFVImagesDbAdapter(context, coachIDConnected).selectAll();
		// Each image is populated in place, so the returned list holds the same objects with their
		// external fields set.
		for (int i = 0; i < tmpImages.size(); i++) {
			populateExternalFields(context, coachIDConnected, tmpImages.get(i), null);
		}

		return tmpImages;
	}

	/**
	 * Collects the games, then the practices, of one season whose Date falls in a half-open range:
	 * a single day when dayOfMonth is above zero, otherwise the whole month. monthOfYear is
	 * 1-based, unlike Calendar.MONTH.
	 */
	public static ArrayList<Object> loadGamesAndPracticesForDate(Context context, String coachIDConnected, int activeSeasonId, int year, int monthOfYear, int dayOfMonth, boolean populateObjects) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		ArrayList<Object> allItems = new ArrayList<Object>();

		// Starts from the current time; only year, month and day are overwritten, and the time of
		// day does not matter because the bounds are formatted with zero hour, minute and second.
		Calendar mydate = Calendar.getInstance();
		mydate.set(Calendar.YEAR, year);
		// Converts to Calendar's zero-based month: monthOfYear 3 becomes Calendar month 2.
		mydate.set(Calendar.MONTH, monthOfYear - 1);

		String startDate = null;
		String endDate = null;

		// Any dayOfMonth of 0 or below selects month mode.
		if (dayOfMonth > 0) {
			mydate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// The month argument is Calendar's zero-based value, the same form used in every
			// formatDateFromParts call in this method.
			startDate = DateUtils.formatDateFromParts(mydate.get(Calendar.YEAR), mydate.get(Calendar.MONTH), dayOfMonth, 0, 0, 0, true);
			// Adding a day lets Calendar roll month and year: the last day of a month moves to day
			// 1 of the next one, and the last day of month 12 moves to day 1 of month 1 of the
			// next year, so the end bound is the following midnight.
			mydate.add(Calendar.DAY_OF_MONTH, 1);
			endDate = DateUtils.formatDateFromParts(mydate.get(Calendar.YEAR), mydate.get(Calendar.MONTH), mydate.get(Calendar.DAY_OF_MONTH), 0, 0, 0, true);
		} else {
			mydate.set(Calendar.DAY_OF_MONTH, 1);
			startDate = DateUtils.formatDateFromParts(mydate.get(Calendar.YEAR), mydate.get(Calendar.MONTH), 1, 0, 0, 0, true);
			// Adding one month to day 1 gives the first of the following month; for monthOfYear 12
			// the year advances too, so that range ends at the start of month 1 of the next year.
			mydate.add(Calendar.MONTH, 1);
			endDate = DateUtils.formatDateFromParts(mydate.get(Calendar.YEAR), mydate.get(Calendar.MONTH), 1, 0, 0, 0, true);
		}

		// Both strings are built on each path above, so this guard only matters if
		// formatDateFromParts returns null; either way the possibly empty list is returned, never
		// null.
		if (startDate != null && endDate != null) {
			// The bounds are compared in SQL as quoted strings, start inclusive and end exclusive,
			// so a record stamped exactly at the end midnight belongs to the next range.
			String whereClauseGame = "SeasonID = " + String.valueOf(activeSeasonId) + " AND Date >= '" + startDate + "' AND Date < '" + endDate + "'";
			ArrayList<TFVGame> allGames = new TFVGameDbAdapter(context, coachIDConnected).selectWhere(whereClauseGame);

			String whereClausePractices = "SeasonID = " + String.valueOf(activeSeasonId) + " AND Date >= '" + startDate + "' AND Date < '" + endDate + "'";
			ArrayList<TFVPratice> allPratices = new TFVPraticeDbAdapter(context, coachIDConnected).selectWhere(whereClausePractices);

			// All games go into the list before any practice, so the combined result is not merged
			// by date and callers needing date order must sort it.
			for (int i = 0; i < allGames.size(); i++) {
				if (populateObjects) {
					// Goes through loadRecordById rather than the adapter, so a game whose
					// competition id matches no row gets the default competition; false keeps that
					// competition unpopulated.
					TFVCompetition competition = (TFVCompetition) loadRecordById(context, coachIDConnected, DatabaseTable.DBTable_Competition, false, allGames.get(i).getCompetitionId(), null);
					allGames.get(i).setExternalCompetition(competition);
				}
				allItems.add(allGames.get(i));
			}
			for (int i = 0; i < allPratices.size(); i++) {
				if (populateObjects) {
					// Only the practice label is attached; the heavier populateExternalFields work
					// on practices and games is not done here.
					TFVPracticeLabel tmpPract = TFVPracticeLabel.selectPracticeLabelWithId(context, coachIDConnected, allPratices.get(i).getPracticeLabelID());
					allPratices.get(i).setExternalPracticeLabel(tmpPract);
				}
				allItems.add(allPratices.get(i));
			}

			return allItems;
		}

		return allItems;
	}

	/**
	 * Works like loadGamesAndPracticesForDate, except that the range runs from three days before
	 * to three days after the current UTC time, and both ends are inclusive.
	 */
	public static ArrayList<Object> loadGamesAndPracticesAroundToday(Context context, String coachIDConnected, int activeSeasonId, boolean populateObjects) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		ArrayList<Object> allItems = new ArrayList<Object>();

		// remove 3 days
		String startDate = DateUtils.formatShiftedDate(DateUtils.formatNowUtc(true), DateUnit.REMOVE_DAY, 3);
		// add 3 days
		String endDate = DateUtils.formatShiftedDate(DateUtils.formatNowUtc(true), DateUnit.ADD_DAY, 3);

		if (startDate != null && endDate != null) {
			// Unlike the per-date query, the upper bound uses <=, so a record stamped exactly at
			// the end time is included.
			String whereClauseGame = "SeasonID = " + String.valueOf(activeSeasonId) + " AND Date >= '" + startDate + "' AND Date <= '" + endDate + "'";
			ArrayList<TFVGame> allGames = new TFVGameDbAdapter(context, coachIDConnected).selectWhere(whereClauseGame);

			String whereClausePractices = "SeasonID = " + String.valueOf(activeSeasonId) + " AND Date >= '" + startDate + "' AND Date <= '" + endDate + "'";
			ArrayList<TFVPratice> allPratices = new TFVPraticeDbAdapter(context, coachIDConnected).selectWhere(whereClausePractices);

			// Games still come first, and competitions are resolved with the default fallback
			// through loadRecordById, as in the per-date variant.
			for (int i = 0; i < allGames.size(); i++) {
				if (populateObjects) {
					TFVCompetition competition = (TFVCompetition) loadRecordById(context, coachIDConnected, DatabaseTable.DBTable_Competition, false, allGames.get(i).getCompetitionId(), null);
					allGames.get(i).setExternalCompetition(competition);
				}
				allItems.add(allGames.get(i));
			}
			for (int i = 0; i < allPratices.size(); i++) {
				if (populateObjects) {
					TFVPracticeLabel tmpPract = TFVPracticeLabel.selectPracticeLabelWithId(context, coachIDConnected, allPratices.get(i).getPracticeLabelID());
					allPratices.get(i).setExternalPracticeLabel(tmpPract);
				}
				allItems.add(allPratices.get(i));
			}

			return allItems;
		}

		return allItems;
	}

	/**
	 * Returns all rows of one table as plain Objects, optionally populated one by one. Each branch
	 * returns null rather than an empty list when the adapter gives null or no rows, and an
	 * unmatched table also gives null, so callers must null-check before iterating.
	 */
	public static ArrayList<Object> loadAllRecords(Context context, String coachIDConnected, DatabaseTable dbTable, boolean populateTable, Object[] otherReferences) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (dbTable != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# DBTABLE NULL \n########";

		// Every branch has the same shape: select all, return null if nothing came back, populate
		// each element when asked, and copy it into an Object list in adapter order.
		if (dbTable == DatabaseTable.DBTable_GamePlayerNotes) {
			ArrayList<TFVGamePlayerNote> allRegisters = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					// otherReferences is passed through unchanged; for Exercise records element 0
					// must hold the language code or populateExternalFields throws.
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_GameEventPlayers) {
			ArrayList<TFVGameEventPlayers> allRegisters = new TFVGameEventPlayersDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PlayerExerciseAssoc) {
			ArrayList<TFVPlayerExerciseAssoc> allRegisters = new TFVPlayerExerciseAssocDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Images) {
			ArrayList<TFVImages> allRegisters = new TFVImagesDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_ExerciseLanguage) {
			ArrayList<TFVExerciseLanguage> allRegisters = new TFVExerciseLanguageDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Player) {
			ArrayList<TFVPlayer> allRegisters = new TFVPlayerDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_GameEvent) {
			ArrayList<TFVGameEvent> allRegisters = new TFVGameEventDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Position) {
			ArrayList<TFVPosition> allRegisters = new TFVPositionDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PlayerNotes) {
			// The player-notes adapter takes a boolean in its selectAll; this listing passes
			// false.
			ArrayList<TFVPlayerNotes> allRegisters = new TFVPlayerNotesDbAdapter(context, coachIDConnected).selectAll(false);
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Game) {
			ArrayList<TFVGame> allRegisters = new TFVGameDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Season) {
			ArrayList<TFVSeason> allRegisters = new TFVSeasonDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PraticeLabel) {
			// Practice labels are selected for the device language code with the adapter's boolean
			// flag set to true, while the other tables here select without a language.
			ArrayList<TFVPracticeLabel> allRegisters = new TFVPracticeLabelDbAdapter(context, coachIDConnected).selectAllWithLanguageCode(LanguageUtils.getLanguageCode(), true);
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Category) {
			ArrayList<TFVCategory> allRegisters = new TFVCategoryDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_SubCategory) {
			ArrayList<TFVSubCategory> allRegisters = new TFVSubCategoryDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Exercise) {
			// Exercises populated here need otherReferences[0] to be a String language code, since
			// populateExternalFields reads it for each exercise.
			ArrayList<TFVExercise> allRegisters = new TFVExerciseDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Pratice) {
			ArrayList<TFVPratice> allRegisters = new TFVPraticeDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_ExerciseAuthor) {
			ArrayList<TFVAuthor> allRegisters = new TFVAuthorDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_ExerciseSubCategoryAssoc) {
			ArrayList<TFVExerciseSubCategoryAssoc> allRegisters = new TFVExerciseSubCategoryAssocDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PraticeExerciseAssoc) {
			ArrayList<TFVPraticeExerciseAssoc> allRegisters = new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PlayerImagesAssoc) {
			ArrayList<TFVPlayerImageAssoc> allRegisters = new TFVPlayerImageAssocDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_PlayerPositionAssoc) {
			ArrayList<TFVPlayerPositionAssoc> allRegisters = new TFVPlayerPositionAssocDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		} else if (dbTable == DatabaseTable.DBTable_Competition) {
			ArrayList<TFVCompetition> allRegisters = new TFVCompetitionDbAdapter(context, coachIDConnected).selectAll();
			if (allRegisters != null && allRegisters.size() > 0) {
				ArrayList<Object> resultList = new ArrayList<Object>();
				for (int i = 0; i < allRegisters.size(); i++) {
					if (populateTable)
						populateExternalFields(context, coachIDConnected, allRegisters.get(i), otherReferences);

					resultList.add(allRegisters.get(i));
				}
				return resultList;
			} else
				return null;
		}

		// no table matched.
		return null;
	}

	/**
	 * Thin wrapper over the stats adapter returning zone hits for one event type in one game and
	 * one event owner; the maps in the list are built entirely by the adapter.
	 */
	public static ArrayList<Map<String, Object>> getGameEventZoneHits(Context context, String coachIDConnected, GameEventType gameEventID, int gameID, GameEventOwner eventOwner) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (gameEventID != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEEVENTID NULL \n########";
		assert (eventOwner != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# EVENTOWNER NULL \n########";
		// Game id 0 passes this check; only negative ids are rejected, and only when assertions
		// are enabled.
		assert (gameID >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEID INVALID \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		return statsDB.getGameEventZoneHitsByGameEvent(gameEventID, gameID, eventOwner);
	}

	/**
	 * Season-wide variant that reaches the stats adapter overload taking a usePercentage flag;
	 * whether counts or percentages come back is decided there.
	 */
	public static ArrayList<Map<String, Object>> getGameEventZoneHitsForSeason(Context context, String coachIDConnected, GameEventType gameEventID, int seasonID, boolean usePercentage, GameEventOwner eventOwner) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (gameEventID != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEEVENTID NULL \n########";
		assert (eventOwner != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# EVENTOWNER NULL \n########";
		assert (seasonID >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# SEASONID INVALID \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		// The season id sits where the game id sits in the other call; the extra boolean is what
		// selects this overload.
		return statsDB.getGameEventZoneHitsByGameEvent(gameEventID, seasonID, usePercentage, eventOwner);
	}

	// #####################################
	// # Update table related messages.
	// #####################################

	/**
	 * Return the rows of the table tableName. A list is created with the first
	 * element in the string[] being the rowID and the second the last timestamp
	 * change. For most tables, when updatedFromDate is different from null only
	 * rows whose last change date has the same year and month parts as this
	 * parameter are kept.
	 */
	public static ArrayList<String[]> getUpdatableRowsForTable(Context context, String tableName, String coachIDConnected, String updatedFromDate, int filterGammeID, int filterPracticeID, int filterPlayerID) throws ParseException {
		// Builds {row id, last change date} pairs for one table named by string. Names must match
		// exactly, for example "Pratice" rather than "Practice", and an unknown name leaves the
		// result null. Filter ids above zero narrow the rows, and a ParseException from the year
		// and month parsing goes to the caller.
		assert (tableName != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# TABLE NULL \n########";
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		// Stays null unless the matched branch gets a non-null list from its adapter; an empty
		// adapter list yields an empty, non-null result.
		ArrayList<String[]> dataList = null;

		// Filtered branches build their where clause with Locale.US, so %d always writes ASCII
		// digits whatever the device locale.
		String whereClause = null;

		// One holder per table keeps each branch's typed list apart; only the one matching
		// tableName is ever assigned.
		ArrayList<TFVSeason> tmpSeason = null;
		ArrayList<TFVImages> tmpImages = null;
		ArrayList<TFVPosition> tmpPosition = null;
		ArrayList<TFVPlayer> tmpPlayer = null;
		ArrayList<TFVPlayerPositionAssoc> tmpPlayerPositionAssoc = null;
		ArrayList<TFVPlayerImageAssoc> tmpPlayerImageAssoc = null;
		ArrayList<TFVAuthor> tmpAuthor = null;
		ArrayList<TFVCompetition> tmpCompetition = null;
		ArrayList<TFVCategory> tmpCategory = null;
		ArrayList<TFVExercise> tmpExercise = null;
		ArrayList<TFVExerciseLanguage> tmpExerciseLanguage = null;
		ArrayList<TFVExerciseSubCategoryAssoc> tmpExerciseSubCategoryAssoc = null;
		ArrayList<TFVGame> tmpGame = null;
		ArrayList<TFVGameEvent> tmpGameEvent = null;
		ArrayList<TFVGameEventPlayers> tmpGameEventPlayers = null;
		ArrayList<TFVGamePlayerNote> tmpGamePlayerNote = null;
		ArrayList<TFVPlayerExerciseAssoc> tmpPlayerExerciseAssoc = null;
		ArrayList<TFVPlayerNotes> tmpPlayerNotes = null;
		ArrayList<TFVPracticeLabel> tmpPracticeLabel = null;
		ArrayList<TFVPratice> tmpPratice = null;
		ArrayList<TFVPraticeExerciseAssoc> tmpPraticeExerciseAssoc = null;
		ArrayList<TFVSubCategory> tmpSubCategory = null;
		ArrayList<TFVPracticePlayerFaultAssoc> tmpPraticePlayerFaultTable = null;

		// Season rows ignore updatedFromDate and every filter id, so all seasons are listed.
		if (tableName.equals("Season")) {
			tmpSeason = new TFVSeasonDbAdapter(context, coachIDConnected).selectAll();
			if (tmpSeason != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpSeason.size(); i++) {
					dataList.add(new String[] { String.valueOf(tmpSeason.get(i).getRowId()), tmpSeason.get(i).getLastChangeDate() });
				}
			}
		} else if (tableName.equals("Images")) {
			// For images only the game filter applies, through the adapter's game-association
			// lookup; player and practice ids are not used.
			if (filterGammeID > 0) {
				tmpImages = new TFVImagesDbAdapter(context, coachIDConnected).getAllImagesAssocToGamme(filterGammeID);
			} else {
				tmpImages = new TFVImagesDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpImages != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpImages.size(); i++) {
					// With no date, every selected row is kept.
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpImages.get(i).getRowId()), tmpImages.get(i).getLastChangeDate() });
					} else {
						// The date test compares year and month only, so rows changed before or
						// after updatedFromDate within the same month both match: with
						// updatedFromDate in month 6, a row changed on day 1 or day 30 of month 6
						// of that year is kept and one changed in month 5 is not.
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpImages.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpImages.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpImages.get(i).getRowId()), tmpImages.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Position")) {
			tmpPosition = new TFVPositionDbAdapter(context, coachIDConnected).selectAll();
			if (tmpPosition != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPosition.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPosition.get(i).getRowId()), tmpPosition.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPosition.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPosition.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPosition.get(i).getRowId()), tmpPosition.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Player")) {
			new TFVPlayerDbAdapter(context, coachIDConnected).selectAll();

			// Player rows honour only the player filter and, like seasons, ignore updatedFromDate.
			// The clause uses the P alias, which must match the player adapter's query.
			if (filterPlayerID > 0) {
				whereClause = String.format(Locale.US, "P.rowId = %d;", filterPlayerID);
				tmpPlayer = new TFVPlayerDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpPlayer = new TFVPlayerDbAdapter(context, coachIDConnected).selectAll();
			}
			if (tmpPlayer != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPlayer.size(); i++) {
					dataList.add(new String[] { String.valueOf(tmpPlayer.get(i).getRowId()), tmpPlayer.get(i).getLastChangeDate() });
				}
			}
		} else if (tableName.equals("PlayerPositionAssoc")) {
			// Position associations are narrowed by player id when one is given, then pass the
			// same year-and-month test.
			if (filterPlayerID > 0) {
				whereClause = String.format(Locale.US, "playerId = %d;", filterPlayerID);
				tmpPlayerPositionAssoc = new TFVPlayerPositionAssocDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpPlayerPositionAssoc = new TFVPlayerPositionAssocDbAdapter(context, coachIDConnected).selectAll();
			}
			if (tmpPlayerPositionAssoc != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPlayerPositionAssoc.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPlayerPositionAssoc.get(i).getRowId()), tmpPlayerPositionAssoc.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPlayerPositionAssoc.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPlayerPositionAssoc.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPlayerPositionAssoc.get(i).getRowId()), tmpPlayerPositionAssoc.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PlayerImageAssoc")) {
			tmpPlayerImageAssoc = new TFVPlayerImageAssocDbAdapter(context, coachIDConnected).selectAll();
			if (tmpPlayerImageAssoc != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPlayerImageAssoc.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPlayerImageAssoc.get(i).getRowId()), tmpPlayerImageAssoc.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPlayerImageAssoc.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPlayerImageAssoc.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPlayerImageAssoc.get(i).getRowId()), tmpPlayerImageAssoc.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Author")) {
			tmpAuthor = new TFVAuthorDbAdapter(context, coachIDConnected).selectAll();
			if (tmpAuthor != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpAuthor.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpAuthor.get(i).getRowId()), tmpAuthor.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpAuthor.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpAuthor.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpAuthor.get(i).getRowId()), tmpAuthor.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Competition")) {
			// Competitions expose getRowID rather than getRowId; otherwise they produce the same
			// pair shape.
			tmpCompetition = new TFVCompetitionDbAdapter(context, coachIDConnected).selectAll();
			if (tmpCompetition != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpCompetition.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpCompetition.get(i).getRowID()), tmpCompetition.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpCompetition.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpCompetition.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpCompetition.get(i).getRowID()), tmpCompetition.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Category")) {
			tmpCategory = new TFVCategoryDbAdapter(context, coachIDConnected).selectAll();
			if (tmpCategory != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpCategory.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpCategory.get(i).getRowId()), tmpCategory.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpCategory.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpCategory.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpCategory.get(i).getRowId()), tmpCategory.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Exercise")) {
			new TFVExerciseDbAdapter(context, coachIDConnected).selectAll();

			whereClause = null;
			// With a practice filter, exercises are limited by a subquery on PraticeExerciseAssoc:
			// for practice 7 the clause reads E.rowID in (SELECT exerciseId FROM
			// PraticeExerciseAssoc WHERE practiceId=7).
			if (filterPracticeID > 0) {
				whereClause = String.format(Locale.US, "%s in (SELECT %s FROM %s WHERE %s=%d)", "E.rowID", "exerciseId", "PraticeExerciseAssoc", "practiceId", filterPracticeID);
				tmpExercise = new TFVExerciseDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpExercise = new TFVExerciseDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpExercise != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpExercise.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpExercise.get(i).getRowId()), tmpExercise.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpExercise.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpExercise.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpExercise.get(i).getRowId()), tmpExercise.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("ExerciseLanguage")) {
			tmpExerciseLanguage = new TFVExerciseLanguageDbAdapter(context, coachIDConnected).selectAll();
			if (tmpExerciseLanguage != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpExerciseLanguage.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpExerciseLanguage.get(i).getRowId()), tmpExerciseLanguage.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpExerciseLanguage.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpExerciseLanguage.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpExerciseLanguage.get(i).getRowId()), tmpExerciseLanguage.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("ExerciseSubCategoryAssoc")) {
			tmpExerciseSubCategoryAssoc = new TFVExerciseSubCategoryAssocDbAdapter(context, coachIDConnected).selectAll();
			if (tmpExerciseSubCategoryAssoc != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpExerciseSubCategoryAssoc.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpExerciseSubCategoryAssoc.get(i).getRowId()), tmpExerciseSubCategoryAssoc.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpExerciseSubCategoryAssoc.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpExerciseSubCategoryAssoc.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpExerciseSubCategoryAssoc.get(i).getRowId()), tmpExerciseSubCategoryAssoc.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Game")) {
			// A game filter selects at most the one game with that row id; otherwise all games are
			// listed.
			if (filterGammeID > 0) {
				whereClause = String.format(Locale.US, "rowId = %d;", filterGammeID);
				tmpGame = new TFVGameDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpGame = new TFVGameDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpGame != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpGame.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpGame.get(i).getRowId()), tmpGame.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpGame.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpGame.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpGame.get(i).getRowId()), tmpGame.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("GameEvent")) {
			// Events are limited to one game through the adapter's own game-id query when a game
			// filter is set.
			if (filterGammeID > 0) {
				tmpGameEvent = new TFVGameEventDbAdapter(context, coachIDConnected).selectAllWithGameId(filterGammeID);
			} else {
				tmpGameEvent = new TFVGameEventDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpGameEvent != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpGameEvent.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpGameEvent.get(i).getRowId()), tmpGameEvent.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpGameEvent.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpGameEvent.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpGameEvent.get(i).getRowId()), tmpGameEvent.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("GameEventPlayers")) {
			// Event-player rows link to a game only through their event, so the subquery collects
			// the event ids of that game and keeps rows whose GameEventID is among them.
			if (filterGammeID > 0) {
				whereClause = String.format(Locale.US, "GameEventID in (SELECT rowID as [GameEventID] FROM GameEvent WHERE gameId=%d GROUP BY rowid)", filterGammeID);
				tmpGameEventPlayers = new TFVGameEventPlayersDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpGameEventPlayers = new TFVGameEventPlayersDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpGameEventPlayers != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpGameEventPlayers.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpGameEventPlayers.get(i).getRowId()), tmpGameEventPlayers.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpGameEventPlayers.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpGameEventPlayers.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpGameEventPlayers.get(i).getRowId()), tmpGameEventPlayers.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("GamePlayerNote")) {
			// The game filter takes precedence: when both a game id and a player id are given,
			// only that game's notes are listed.
			if (filterGammeID > 0) {
				tmpGamePlayerNote = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectAllFromGame(filterGammeID);
			} else if (filterPlayerID > 0) {
				whereClause = String.format(Locale.US, "playerId = %d", filterPlayerID);
				tmpGamePlayerNote = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpGamePlayerNote = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpGamePlayerNote != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpGamePlayerNote.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpGamePlayerNote.get(i).getRowId()), tmpGamePlayerNote.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpGamePlayerNote.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpGamePlayerNote.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpGamePlayerNote.get(i).getRowId()), tmpGamePlayerNote.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PlayerExerciseAssoc")) {
			// Here the player filter wins over the practice filter; with only a practice id, rows
			// are kept whose practiceExerciseAssocID belongs to an association of that practice.
			if (filterPlayerID > 0) {
				whereClause = String.format(Locale.US, "playerId = %d", filterPlayerID);
				tmpPlayerExerciseAssoc = new TFVPlayerExerciseAssocDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else if (filterPracticeID > 0) {
				whereClause = String.format(Locale.US, "practiceExerciseAssocID IN (SELECT rowId FROM PraticeExerciseAssoc WHERE practiceId=%d GROUP BY rowId);", filterPracticeID);
				tmpPlayerExerciseAssoc = new TFVPlayerExerciseAssocDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpPlayerExerciseAssoc = new TFVPlayerExerciseAssocDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpPlayerExerciseAssoc != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPlayerExerciseAssoc.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPlayerExerciseAssoc.get(i).getRowId()), tmpPlayerExerciseAssoc.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPlayerExerciseAssoc.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPlayerExerciseAssoc.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPlayerExerciseAssoc.get(i).getRowId()), tmpPlayerExerciseAssoc.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PlayerNotes")) {
			// Notes are narrowed by player through the adapter's own query; no game or practice
			// filter applies.
			if (filterPlayerID > 0) {
				tmpPlayerNotes = new TFVPlayerNotesDbAdapter(context, coachIDConnected).selectAllNotesFromPlayer(filterPlayerID);
			} else {
				tmpPlayerNotes = new TFVPlayerNotesDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpPlayerNotes != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPlayerNotes.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPlayerNotes.get(i).getRowId()), tmpPlayerNotes.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPlayerNotes.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPlayerNotes.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPlayerNotes.get(i).getRowId()), tmpPlayerNotes.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PracticeLabel")) {
			tmpPracticeLabel = new TFVPracticeLabelDbAdapter(context, coachIDConnected).selectAll();
			if (tmpPracticeLabel != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPracticeLabel.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPracticeLabel.get(i).getRowId()), tmpPracticeLabel.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPracticeLabel.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPracticeLabel.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPracticeLabel.get(i).getRowId()), tmpPracticeLabel.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("Pratice")) {
			new TFVPraticeDbAdapter(context, coachIDConnected).selectAll();

			// A practice filter picks at most one practice by row id.
			if (filterPracticeID > 0) {
				whereClause = String.format(Locale.US, "rowId = %d;", filterPracticeID);
				tmpPratice = new TFVPraticeDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpPratice = new TFVPraticeDbAdapter(context, coachIDConnected).selectAll();
			}

			if (tmpPratice != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPratice.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPratice.get(i).getRowId()), tmpPratice.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPratice.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPratice.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPratice.get(i).getRowId()), tmpPratice.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PraticeExerciseAssoc")) {
			// Practice-exercise associations filter directly on their practiceId column.
			if (filterPracticeID > 0) {
				whereClause = String.format(Locale.US, "%s = %d;", "practiceId", filterPracticeID);
				tmpPraticeExerciseAssoc = new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectWhere(whereClause);
			} else {
				tmpPraticeExerciseAssoc = new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectAll();
			}
			if (tmpPraticeExerciseAssoc != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPraticeExerciseAssoc.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPraticeExerciseAssoc.get(i).getRowId()), tmpPraticeExerciseAssoc.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPraticeExerciseAssoc.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPraticeExerciseAssoc.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPraticeExerciseAssoc.get(i).getRowId()), tmpPraticeExerciseAssoc.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("SubCategory")) {
			tmpSubCategory = new TFVSubCategoryDbAdapter(context, coachIDConnected).selectAll();
			if (tmpSubCategory != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpSubCategory.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpSubCategory.get(i).getRowId()), tmpSubCategory.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpSubCategory.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpSubCategory.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpSubCategory.get(i).getRowId()), tmpSubCategory.get(i).getLastChangeDate() });
						}
					}
				}
			}
		} else if (tableName.equals("PracticePlayerFaultAssoc")) {
			// Fault associations are always listed in full; none of the filter ids apply, only the
			// date test.
			tmpPraticePlayerFaultTable = new TFVPracticePlayerFaultAssocDbAdapter(context, coachIDConnected).selectAll();
			if (tmpPraticePlayerFaultTable != null) {
				dataList = new ArrayList<String[]>();
				for (int i = 0; i < tmpPraticePlayerFaultTable.size(); i++) {
					if (updatedFromDate == null) {
						dataList.add(new String[] { String.valueOf(tmpPraticePlayerFaultTable.get(i).getRowId()), tmpPraticePlayerFaultTable.get(i).getLastChangeDate() });
					} else {
						if (DateUtils.getYear(updatedFromDate) == DateUtils.getYear(tmpPraticePlayerFaultTable.get(i).getLastChangeDate()) && DateUtils.getMonth(updatedFromDate) == DateUtils.getMonth(tmpPraticePlayerFaultTable.get(i).getLastChangeDate())) {
							dataList.add(new String[] { String.valueOf(tmpPraticePlayerFaultTable.get(i).getRowId()), tmpPraticePlayerFaultTable.get(i).getLastChangeDate() });
						}
					}
				}
			}
		}

		// Null comes back both for an unknown table name and for a null adapter result, and
		// callers cannot tell the two apart from the return value.
		return dataList;
	}

	// #####################################
	// # Stats methods.
	// #####################################

	public static ArrayList<TFVPracticeLabel> getPracticeLabelStats(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		// Static stats call passing the date range and player ids straight through; the assertions
		// are the only checks, and the range strings reach the adapter as given.
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetAllPracticeLabelsFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * Unlike the practice-label stats, filterPlayers is not asserted here, so a null array reaches
	 * the stats adapter; filterType and addFutureGames are interpreted there.
	 */
	public static ArrayList<TFVStatEntity> getGamesStatsFromDate(Context context, String coachIDConnected, String startDate, String endDate, int filterPlayers[], String filterType, boolean addFutureGames) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		return statsDB.statsGetAllGammesFromDate(startDate, endDate, filterPlayers, filterType, addFutureGames);
	}

	/**
	 * Maps an update type to the ordered list of table names to refresh; every name listed is one
	 * that getUpdatableRowsForTable recognises, so the two methods must change together.
	 */
	public static ArrayList<String> getTablesToUpdate(UpdateType refreshType) {
		assert (refreshType != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE_TYPE NULL \n########";

		// An update type without a branch gets an empty list, never null.
		ArrayList<String> tableNames = new ArrayList<String>();

		if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_CALENDAR) {
			tableNames.add("Game");
			tableNames.add("Pratice");
			tableNames.add("Season");
			tableNames.add("Player");
			tableNames.add("Competition");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_GALLERY) {
			tableNames.add("Images");
			tableNames.add("PlayerImageAssoc");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_JUST_ONE_MOUNTH) {
			tableNames.add("Game");
			tableNames.add("Pratice");
			tableNames.add("Season");
			tableNames.add("Player");
			tableNames.add("Competition");
			tableNames.add("Author");
			tableNames.add("ExerciseSubCategoryAssoc");
			tableNames.add("Exercise");
			tableNames.add("ExerciseLanguage");
			tableNames.add("Category");
			tableNames.add("SubCategory");
			tableNames.add("PraticeExerciseAssoc");
			tableNames.add("PracticeLabel");
			tableNames.add("GameEvent");
			tableNames.add("GamePlayerNote");
			tableNames.add("GameEventPlayers");
			tableNames.add("Images");
			tableNames.add("PlayerPositionAssoc");
			tableNames.add("PlayerNotes");
			tableNames.add("PlayerImageAssoc");
			tableNames.add("PlayerExerciseAssoc");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR) {
			tableNames.add("PracticeLabel");
			tableNames.add("SubCategory");
			tableNames.add("Category");
			tableNames.add("Position");
			tableNames.add("Player");
			tableNames.add("Season");
			tableNames.add("Competition");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES) {
			tableNames.add("Game");
			tableNames.add("Pratice");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME) {
			tableNames.add("Game");
			tableNames.add("GameEvent");
			tableNames.add("GameEventPlayers");
			tableNames.add("GamePlayerNote");
			tableNames.add("Images");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PRACTICE) {
			tableNames.add("Pratice");
			tableNames.add("PraticeExerciseAssoc");
			tableNames.add("PlayerExerciseAssoc");
			tableNames.add("ExerciseLanguage");
			tableNames.add("Exercise");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS) {
			tableNames.add("Player");
			tableNames.add("GamePlayerNote");
			tableNames.add("PlayerNotes");
			tableNames.add("Game");
		} else if (refreshType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES) {
			tableNames.add("Pratice");
			tableNames.add("PraticeExerciseAssoc");
			tableNames.add("PlayerExerciseAssoc");
			tableNames.add("Game");
			tableNames.add("GamePlayerNote");
			tableNames.add("GameEvent");
			tableNames.add("GameEventPlayers");
		}
		return tableNames;
	}

	/**
	 * Returns one [followed user id, season] pair for every season of every user the connected
	 * user follows through active server requests; both boolean arguments to the request list are
	 * false here.
	 */
	public static List<Object[]> loadSeasonsForFollowedUsers(Activity activInstance) {
		List<Object[]> allSeasons = new ArrayList<Object[]>();

		ArrayList<TFVN4CServerUserReq> allConnectedUsers = ((BaseApplication) activInstance.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false);

		for (int i = 0; i < allConnectedUsers.size(); i++) {
			// The followed user's id is given to the season adapter in place of the connected
			// coach's id used elsewhere, and the resulting list is iterated directly.
			List<TFVSeason> connectedUserSeasons = new TFVSeasonDbAdapter(activInstance, allConnectedUsers.get(i).getFollowedId()).selectAll();

			for (int j = 0; j < connectedUserSeasons.size(); j++) {
				// Element 0 holds the followed id and element 1 the TFVSeason, the same layout
				// loadSeasonsForCoach produces, so both lists can be handled alike.
				Object[] singleSeason = new Object[2];
				singleSeason[0] = allConnectedUsers.get(i).getFollowedId();
				singleSeason[1] = connectedUserSeasons.get(j);
				allSeasons.add(singleSeason);
			}
		}

		return allSeasons;
	}

	/**
	 * Same pair layout as loadSeasonsForFollowedUsers but for the connected coach alone, so
	 * element 0 is the same id on every entry.
	 */
	public static List<Object[]> loadSeasonsForCoach(Activity activityInstance, String coachIdConnected) {
		List<Object[]> allSeasons = new ArrayList<Object[]>();
		List<TFVSeason> seasonsForCoach = new TFVSeasonDbAdapter(activityInstance, coachIdConnected).selectAll();

		for (int j = 0; j < seasonsForCoach.size(); j++) {
			Object[] singleSeason = new Object[2];
			singleSeason[0] = coachIdConnected;
			singleSeason[1] = seasonsForCoach.get(j);
			allSeasons.add(singleSeason);
		}

		return allSeasons;
	}

	/**
	 * Delegates to the stats adapter's three-argument getPlayerStats; filterType is an int here,
	 * unlike the String filter of getGamesStatsFromDate.
	 */
	public static Map<String, Integer> getPlayerStatsFiltered(Context context, String coachIDConnected, int playerID, int filterType, boolean addFutureGames) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (playerID >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERID INVALID \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		return statsDB.getPlayerStats(playerID, filterType, addFutureGames);
	}

	// #########################################################
	// # Build specific registration JSon.
	// #########################################################

	@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
	public static JSONObject buildRegistrationJson(Context context, boolean registerUpdate) {
		// Builds the registration payload as a flat object of short keys wrapped under "jOBJ".
		// Nullable user values are replaced by empty strings because org.json's put removes a key
		// when given null, which would leave that key out of the payload.
		JSONObject jSONObject = new JSONObject();
		try {
			JSONObject jOBJ = new JSONObject();

			((BaseApplication) context.getApplicationContext()).getUser().loadFromPreferences(context);
			// loadFromPreferences on the line above runs before any field is read, so every value
			// here reflects the stored user. uID and dbOw carry the same user id, each defaulting
			// to "".
			jOBJ.put("uID", (((BaseApplication) context.getApplicationContext()).getUser().getUserId() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getUserId() : "");
			jOBJ.put("appV", "1.33");
			jOBJ.put("bId", Constants.getAppPackageName(context));
			jOBJ.put("nNm", "Notes4Fans");
			jOBJ.put("dbV", "0.00");
			jOBJ.put("uLC", LanguageUtils.getLanguageCode());
			// uM comes from the user's Facebook email and uA from the alias; each falls back to
			// "".
			jOBJ.put("uM", (((BaseApplication) context.getApplicationContext()).getUser().getFacebookEmail() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getFacebookEmail() : "");
			jOBJ.put("uA", (((BaseApplication) context.getApplicationContext()).getUser().getUserAlias() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getUserAlias() : "");

			// For the two Facebook-linked registration types the id is upper-cased and joined to
			// the upper-cased package name by an underscore, so id "ab" and package "x.y" give
			// "AB_X.Y"; other types send the Facebook id unchanged. Locale.US keeps the
			// upper-casing independent of the device locale.
			String auxFacebookID = (((BaseApplication) context.getApplicationContext()).getUser().getRegisteredType() == UserRegistryType.N4CServerUserRegestryType_JustFacebook
					|| ((BaseApplication) context.getApplicationContext()).getUser().getRegisteredType() == UserRegistryType.N4CServerUserRegestryType_FacebookAndServerRegistry ? (((BaseApplication) context.getApplicationContext()).getUser().getFacebookId().toUpperCase(Locale.US) + "_" + Constants.getAppPackageName(context).toUpperCase(Locale.US)) : ((BaseApplication) context.getApplicationContext()).getUser().getFacebookId());
			jOBJ.put("fId", auxFacebookID != null ? auxFacebookID : "");
			// Each run of whitespace in the UTC timestamp becomes a single '#', so a date and time
			// separated by one space arrive as one token.
			jOBJ.put("rDt", DateUtils.formatNowUtc(true).replaceAll("\\s+", "#"));
			// Dots are stripped from the Android release string, and an unknown release is sent as
			// "".
			jOBJ.put("iosV", (CommonUtils.getAndroidRelease() != null) ? CommonUtils.getAndroidRelease().replaceAll("[.]", "") : "");
			jOBJ.put("pUsr", "0");

			// dNm joins the Android id, a fixed separator string and the device name, each missing
			// part becoming ""; dvc below repeats the device name alone.
			String deviceIdentifier = String.format(Locale.US, "%s%s%s", (CommonUtils.getAndroidId(context) != null ? CommonUtils.getAndroidId(context) : ""), "_#!RJS!#_", (CommonUtils.getDeviceName() != null ? CommonUtils.getDeviceName() : ""));
			jOBJ.put("dNm", deviceIdentifier);

			String deviceName = CommonUtils.getDeviceName() != null ? CommonUtils.getDeviceName() : "";
			jOBJ.put("dvc", deviceName);
			jOBJ.put("dbOw", (((BaseApplication) context.getApplicationContext()).getUser().getUserId() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getUserId() : "");
			jOBJ.put("gpt", (((BaseApplication) context.getApplicationContext()).getAccessToken() != null) ? ((BaseApplication) context.getApplicationContext()).getAccessToken() : "");
			// rULN and rULP carry the registered login name and password as held on the user
			// object, "" when absent.
			jOBJ.put("rULN", (((BaseApplication) context.getApplicationContext()).getUser().getRegisteredUserLoginName() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getRegisteredUserLoginName() : "");
			jOBJ.put("rULP", (((BaseApplication) context.getApplicationContext()).getUser().getRegisteredUserLoginPass() != null) ? ((BaseApplication) context.getApplicationContext()).getUser().getRegisteredUserLoginPass() : "");
			// uCC takes the country of the resources' current locale, a different source from the
			// language code sent in uLC.
			jOBJ.put("uCC", context.getResources().getConfiguration().locale.getCountry());

			// putOpt adds the key only for a non-null value; jOBJ is always non-null at this
			// point.
			jSONObject.putOpt("jOBJ", jOBJ);

			return jSONObject;
		} catch (JSONException e) {
			// rethrows the JSON error without declaring it
			throw PracticeDataHelper.<RuntimeException>sneakyThrow(e);
		}
	}

	// #####################################
	// # Helper methods.
	// #####################################

	/**
	 * Get master model table object and populates all the children model table
	 * that are not populated native by the DB framework.
	 * 
	 * @param objectToAffect
	 *            an DB returned object that should be populated
	 * @param otherReferences
	 *            additional references used for populate some of the fields
	 */
	public static void populateExternalFields(Context context, String coachIDConnected, Object objectToAffect, Object[] otherReferences) {
		// Fills derived fields on one record according to its runtime class, querying other tables
		// through fresh adapters; a class with no branch is left untouched. It mutates the object
		// in place, and seasons get "team (name)" through String.format, the same text
		// loadRecordById builds by concatenation.
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (objectToAffect != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# OBJECT NULL \n########";

		// A practice gets its exercises, its exercise associations and its player faults; each
		// association is then populated in turn, which sets its exercise language.
		if (objectToAffect instanceof TFVPratice) {
			((TFVPratice) objectToAffect).setExternalExercices(new TFVExerciseDbAdapter(context, coachIDConnected).selectAllExercisesAssocWithPratice(((TFVPratice) objectToAffect).getRowId()));
			((TFVPratice) objectToAffect).setExternalPracticeExerciseAssocs(new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectAllPracticeExercisesAssocFrom(((TFVPratice) objectToAffect).getRowId()));

			// The loop reads the association list back from the practice, so it must follow the
			// setter above; the recursion enters the association branch, which takes the language
			// from the association itself rather than from otherReferences.
			for (int i = 0; i < ((TFVPratice) objectToAffect).getExternalPracticeExerciseAssocs().size(); i++) {
				populateExternalFields(context, coachIDConnected, ((TFVPratice) objectToAffect).getExternalPracticeExerciseAssocs().get(i), otherReferences);
			}

			((TFVPratice) objectToAffect).setExternalPracticePlayerFaults(new TFVPracticePlayerFaultAssocDbAdapter(context, coachIDConnected).selectAllPracticePlayerFaultAssocsFromPractice(((TFVPratice) objectToAffect).getRowId()));

		} else if (objectToAffect instanceof TFVGameEvent) {
			// Only ids above zero are looked up; -2 gives the shared opponent placeholder, and any
			// other value such as 0 or -1 leaves the external player as it was. Player and team
			// events then also receive the ids of players on the field at that event.
			if (((TFVGameEvent) objectToAffect).getPlayerID() > 0) {
				((TFVGameEvent) objectToAffect).setExternalPlayer(new TFVPlayerDbAdapter(context, coachIDConnected).selectWithId(((TFVGameEvent) objectToAffect).getPlayerID()));
			} else if (((TFVGameEvent) objectToAffect).getPlayerID() == -2) {
				// -2 marks the general opponent player
				((TFVGameEvent) objectToAffect).setExternalPlayer(TFVPlayer.getGeneralOponentPlayer(context));
			}

			((TFVGameEvent) objectToAffect).setExternalEventDescription(AppLimits.getGameEventDescription(context, GameEventType.fromValue(((TFVGameEvent) objectToAffect).getEventID())));

			// add player ids information.
			if (((TFVGameEvent) objectToAffect).getEventType() == EventType.EVENT_TYPE_PLAYER_EVENT.getValue()
					|| ((TFVGameEvent) objectToAffect).getEventType() == EventType.EVENT_TYPE_TEAM_EVENT.getValue()) {
				((TFVGameEvent) objectToAffect).setExternalPlayerIdsInFieldOnEventMoment(new TFVGameEventPlayersDbAdapter(context, coachIDConnected).selectAllPlayerIdsInGameEventId(((TFVGameEvent) objectToAffect).getRowId()));
			}

			// populate dual receiving event.
			if (((TFVGameEvent) objectToAffect).getEventType() == EventType.EVENT_TYPE_DUAL_PLAYERS.getValue()) {
				// For dual-player events the text note holds the receiving event's id as a decimal
				// string; a note that is not a decimal integer makes Integer.parseInt throw
				// NumberFormatException, which propagates to the caller.
				int receivingEventId = Integer.parseInt(((TFVGameEvent) objectToAffect).getEventTextNote());
				// Zero or a negative id clears the dual event instead of querying.
				if (receivingEventId > 0) {
					((TFVGameEvent) objectToAffect).setExternalDualEvent(new TFVGameEventDbAdapter(context, coachIDConnected).selectWithId(receivingEventId));
				} else
					((TFVGameEvent) objectToAffect).setExternalDualEvent(null);
			}
		} else if (objectToAffect instanceof TFVExercise) {
			// An exercise gets its subcategory associations, each association's subcategory
			// record, its author name and the language text for otherReferences[0], which must be
			// a String.
			ArrayList<TFVExerciseSubCategoryAssoc> subcategoryAssocs = TFVCategory.getAllExerciseSubCategoriesAssoc(context, coachIDConnected, ((TFVExercise) objectToAffect).getRowId());
			((TFVExercise) objectToAffect).setExternalExerciseSubCategoriesAssocs(subcategoryAssocs);

			// With no associations the subcategory list is set to null rather than an empty list;
			// otherwise it has one entry per association in the same order, and a null from
			// selectWithId for an unknown id is added as a null entry.
			if (subcategoryAssocs != null && subcategoryAssocs.size() > 0) {
				ArrayList<TFVSubCategory> subCategories = new ArrayList<TFVSubCategory>();
				for (int i = 0; i < subcategoryAssocs.size(); i++) {
					subCategories.add(new TFVSubCategoryDbAdapter(context, coachIDConnected).selectWithId(subcategoryAssocs.get(i).getSubCategoryID()));
				}
				((TFVExercise) objectToAffect).setExternalExerciseSubCategories(subCategories);
			} else
				((TFVExercise) objectToAffect).setExternalExerciseSubCategories(null);

			((TFVExercise) objectToAffect).setExternalAuthorName(new TFVAuthorDbAdapter(context, coachIDConnected).selectNameByAuthorID(((TFVExercise) objectToAffect).getAuthorID()));
			((TFVExercise) objectToAffect).setExternalExerciseLanguage(new TFVExerciseLanguageDbAdapter(context, coachIDConnected).selectExerciseLanguage(((TFVExercise) objectToAffect).getRowId(), (String) otherReferences[0]));
		} else if (objectToAffect instanceof TFVPraticeExerciseAssoc) {
			((TFVPraticeExerciseAssoc) objectToAffect).setExternalExerciseLanguage(new TFVExerciseLanguageDbAdapter(context, coachIDConnected).selectExerciseLanguage(((TFVPraticeExerciseAssoc) objectToAffect).getExerciseId(), ((TFVPraticeExerciseAssoc) objectToAffect).getLanguageCode()));
		} else if (objectToAffect instanceof TFVImages) {
			((TFVImages) objectToAffect).setExternalPlayerIDsInPicture(new TFVImagesDbAdapter(context, coachIDConnected).selectAllPlayerIDsAssocToPicture(((TFVImages) objectToAffect).getRowId()));
			((TFVImages) objectToAffect).setExternalPlayerNamesInPicture(new TFVImagesDbAdapter(context, coachIDConnected).selectAllPlayerNamesAssocToPicture(((TFVImages) objectToAffect).getRowId()));

			((TFVImages) objectToAffect).setExternalFullImagePath(new ImageStorage(context).getImageFile(((TFVImages) objectToAffect).getImageName(), ((TFVImages) objectToAffect).getImageType()).toString());

			// Tagged names come from the full player rows: first name, plus a space and last name
			// when the last name is non-empty, so first "A" and last "B" give "A B" while last ""
			// gives "A".
			ArrayList<TFVPlayer> players = getPlayersInImage(context, coachIDConnected, ((TFVImages) objectToAffect).getRowId());
			// When no players are tagged the tagged-names field is not set, so it keeps whatever
			// value the object already had.
			if (players != null && players.size() > 0) {
				String[] playerNames = new String[players.size()];
				for (int i = 0; i < players.size(); i++) {
					StringBuilder playerNameBuilder = new StringBuilder();
					playerNameBuilder.append(players.get(i).getNameFirst());
					if (players.get(i).getNameLast() != null && !players.get(i).getNameLast().equals("")) {
						playerNameBuilder.append(" ");
						playerNameBuilder.append(players.get(i).getNameLast());
					}

					playerNames[i] = playerNameBuilder.toString();
				}
				((TFVImages) objectToAffect).setExternalTaggedPlayersName(playerNames);
			}
		} else if (objectToAffect instanceof TFVPlayer) {
			// The description is set only when the position id resolves; an unknown id leaves it
			// unchanged.
			TFVPosition playerPosition = new TFVPositionDbAdapter(context, coachIDConnected).selectWithId(((TFVPlayer) objectToAffect).getPositionID());
			if (playerPosition != null) {
				((TFVPlayer) objectToAffect).setExternalPositionDescription(playerPosition.getName());
			}
		} else if (objectToAffect instanceof TFVGame) {
			((TFVGame) objectToAffect).setExternalPlayersInMatch(null);

			// Players in match were reset to null just above, so a game without notes, or whose
			// note player ids resolve to no rows, ends with null there rather than an earlier
			// list.
			int filterGammeID = ((TFVGame) objectToAffect).getRowId();
			// Players are found through the game's player notes: every note contributes its player
			// id, duplicates included, and the player adapter resolves the whole list in one call.
			ArrayList<TFVGamePlayerNote> allNotesFromGame = new TFVGamePlayerNoteDbAdapter(context, coachIDConnected).selectAllFromGame(filterGammeID);
			if (allNotesFromGame != null && allNotesFromGame.size() > 0) {
				ArrayList<Integer> playerIDs = new ArrayList<Integer>();
				for (int i = 0; i < allNotesFromGame.size(); i++) {
					playerIDs.add(allNotesFromGame.get(i).getPlayerID());
				}

				ArrayList<TFVPlayer> playersInGame = new TFVPlayerDbAdapter(context, coachIDConnected).selectObjectsFromListIds(playerIDs);
				if (playersInGame != null && playersInGame.size() > 0) {
					((TFVGame) objectToAffect).setExternalPlayersInMatch(playersInGame);
				}
			}
			((TFVGame) objectToAffect).setExternalGameEvents(TFVGame.getAllGameEventsFromGame(context, coachIDConnected, ((TFVGame) objectToAffect).getRowId(), false));
			((TFVGame) objectToAffect).setExternalSeason(new TFVSeasonDbAdapter(context, coachIDConnected).selectWithId(((TFVGame) objectToAffect).getSeasonID()));

			// The competition lookup falls back to the default competition, the same rule
			// loadRecordById applies, so a populated game still carries a competition when its own
			// id matches no row.
			TFVCompetition tmpCompet = new TFVCompetitionDbAdapter(context, coachIDConnected).selectWithId(((TFVGame) objectToAffect).getCompetitionId());
			if (tmpCompet == null) {
				int defaultCompetId = new TFVCompetitionDbAdapter(context, coachIDConnected).getDefaultID();
				tmpCompet = new TFVCompetitionDbAdapter(context, coachIDConnected).selectWithId(defaultCompetId);
			}
			((TFVGame) objectToAffect).setExternalCompetition(tmpCompet);
		} else if (objectToAffect instanceof TFVGamePlayerNote) {
			((TFVGamePlayerNote) objectToAffect).setExternalGame(new TFVGameDbAdapter(context, coachIDConnected).selectWithId(((TFVGamePlayerNote) objectToAffect).getGammeID()));
			// The note's position comes from its own per-game getPositionIDGamme value, not from
			// the player's usual position.
			TFVPosition playerPosition = new TFVPositionDbAdapter(context, coachIDConnected).selectWithId(((TFVGamePlayerNote) objectToAffect).getPositionIDGamme());
			if (playerPosition != null) {
				((TFVGamePlayerNote) objectToAffect).setExternalPositionDescription(playerPosition.getName());
			}
		} else if (objectToAffect instanceof TFVExerciseLanguage) {
			// no external fields to populate.
		} else if (objectToAffect instanceof TFVExerciseSubCategoryAssoc) {
			// The subcategory is looked up once, and its category id, color and name are copied
			// onto the association.
			TFVSubCategory tmpSubCateg = new TFVSubCategoryDbAdapter(context, coachIDConnected).selectWithId(((TFVExerciseSubCategoryAssoc) objectToAffect).getSubCategoryID());
			((TFVExerciseSubCategoryAssoc) objectToAffect).setExternalCategoryId(tmpSubCateg.getIDCategory());
			((TFVExerciseSubCategoryAssoc) objectToAffect).setExternalSubCategoryColor(tmpSubCateg.getColor());
			((TFVExerciseSubCategoryAssoc) objectToAffect).setExternalSubCategoryName(tmpSubCateg.getName());
		} else if (objectToAffect instanceof TFVPracticePlayerFaultAssoc) {
			// Only the first name is copied for faults, together with the number and picture path;
			// an unknown player leaves all three unchanged.
			TFVPlayer tmpPlayer = new TFVPlayerDbAdapter(context, coachIDConnected).selectWithId(((TFVPracticePlayerFaultAssoc) objectToAffect).getPlayerId());
			if (tmpPlayer != null) {
				((TFVPracticePlayerFaultAssoc) objectToAffect).setExternalPlayerName(tmpPlayer.getNameFirst());
				((TFVPracticePlayerFaultAssoc) objectToAffect).setExternalPlayerNumber(tmpPlayer.getPlayerNumber());
				((TFVPracticePlayerFaultAssoc) objectToAffect).setExternalPlayerPicturePath(tmpPlayer.getPicturePath());
			}
		} else if (objectToAffect instanceof TFVSeason) {
			((TFVSeason) objectToAffect).setExternalPretyPrintName(String.format(Locale.US, "%s (%s)", ((TFVSeason) objectToAffect).getTeamName(), ((TFVSeason) objectToAffect).getName()));
		}
	}

	/**
	 * Populates each element in list order with the same otherReferences; a null element trips the
	 * assertion in populateExternalFields when assertions are on.
	 */
	public static void populateExternalFieldsForList(Context context, String coachIDConnected, ArrayList<Object> objectsToAffect, Object[] otherReferences) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (objectsToAffect != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# OBJECTLIST NULL \n########";

		for (int i = 0; i < objectsToAffect.size(); i++) {
			populateExternalFields(context, coachIDConnected, objectsToAffect.get(i), otherReferences);
		}
	}

	/**
	 * The result is exactly what NetworkUtils.isNetworkConnected reports for the given context.
	 */
	public static boolean isOnline(Context context) {
		return NetworkUtils.isNetworkConnected(context);
	}

	/**
	 * Resolves the players tagged in an image with two queries: the association rows for the
	 * image, then one player query listing their ids.
	 */
	public static ArrayList<TFVPlayer> getPlayersInImage(Context context, String coachIDConnected, int imageId) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		String whereClauseAssoc = "imageID = " + String.valueOf(imageId);
		ArrayList<TFVPlayerImageAssoc> imageAsocsToPlayers = new TFVPlayerImageAssocDbAdapter(context, coachIDConnected).selectWhere(whereClauseAssoc);

		StringBuilder queryBuilderPlayer = new StringBuilder();
		// Associations with player ids 3 and 7 produce the clause P.rowID IN (3, 7); the separator
		// is written before every id after the first.
		if (imageAsocsToPlayers != null && imageAsocsToPlayers.size() > 0) {
			queryBuilderPlayer.append("P.");
			queryBuilderPlayer.append("rowID");
			queryBuilderPlayer.append(" IN (");
			for (int i = 0; i < imageAsocsToPlayers.size(); i++) {
				if (i > 0)
					queryBuilderPlayer.append(", ");
				queryBuilderPlayer.append(imageAsocsToPlayers.get(i).getPlayerID());
			}
			queryBuilderPlayer.append(")");
			return new TFVPlayerDbAdapter(context, coachIDConnected).selectWhere(queryBuilderPlayer.toString());
		}
		// No associations, or a null association result, give null rather than an empty list,
		// which populateExternalFields checks for before building tagged names.
		return null;
	}

	/**
	 * Loads the events of one game; with populateItems each event also gets its player,
	 * description, on-field player ids and dual event. Both branches return the same list object.
	 */
	public static ArrayList<TFVGameEvent> getGameEventsForGame(Context context, String coachIDConnected, int gameId, boolean populateItems) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (gameId >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEID INVALID \n########";

		// The list is used directly in the loop, so its events are populated in place.
		ArrayList<TFVGameEvent> gameEvents = new TFVGameEventDbAdapter(context, coachIDConnected).selectAllWithGameId(gameId);
		if (populateItems) {
			for (int i = 0; i < gameEvents.size(); i++) {
				populateExternalFields(context, coachIDConnected, (Object) gameEvents.get(i), null);
			}
			return gameEvents;
		} else
			return gameEvents;
	}

	/**
	 * Static stats wrapper passing the range and a player filter that must be non-null when
	 * assertions are on.
	 */
	public static ArrayList<TFVStatsEntityEvent> getExercisesByPracticeLabelStats(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetExercisesByPracticeLabelFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * gammeID is passed to selectAllPracticeExercisesAssocFrom, the same call
	 * populateExternalFields makes with a practice's row id.
	 */
	public static ArrayList<TFVPraticeExerciseAssoc> getPracticeExercises(Context context, String coachIDConnected, int gammeID) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";

		ArrayList<TFVPraticeExerciseAssoc> allExercisesAssoc = new TFVPraticeExerciseAssocDbAdapter(context, coachIDConnected).selectAllPracticeExercisesAssocFrom(gammeID);
		if (allExercisesAssoc != null && allExercisesAssoc.size() > 0) {
			for (int i = 0; i < allExercisesAssoc.size(); i++) {
				// Each association is populated with its own language code wrapped in
				// otherReferences, although the association branch reads the code from the object
				// directly; null or empty results come back unchanged.
				populateExternalFields(context, coachIDConnected, allExercisesAssoc.get(i), new Object[] { allExercisesAssoc.get(i).getLanguageCode() });
			}
			return allExercisesAssoc;
		} else
			return allExercisesAssoc;
	}

	/**
	 * Static stats wrapper returning categories for the date range and player filter.
	 */
	public static ArrayList<TFVCategory> getCategoryStats(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetAllCategoriesFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * Takes the same arguments as getCategoryStats and returns exercise entries per category as
	 * built by the stats adapter.
	 */
	public static ArrayList<TFVStatsEntityEvent> getExerciseStatsByCategory(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetExercisesByCategoryFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * Returns the stats adapter's getGameStats map for one game id.
	 */
	public static Map<String, Integer> getGameStats2(Context context, String coachIDConnected, int gammeID) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (gammeID >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEID INVALID \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		return statsDB.getGameStats(gammeID);
	}

	/**
	 * Subcategory counterpart of getCategoryStats, with the same argument checks.
	 */
	public static ArrayList<TFVSubCategory> getSubCategoryStats(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetAllSubCategoriesFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * Uses the one-argument getPlayerStats overload, which returns Object values where
	 * getPlayerStatsFiltered returns Integer values.
	 */
	public static Map<String, Object> getPlayerStats2(Context context, String coachIDConnected, int playerID) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (playerID >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERID INVALID \n########";

		TFVStatsDbAdapter statsDB = new TFVStatsDbAdapter(context, coachIDConnected);
		return statsDB.getPlayerStats(playerID);
	}

	/**
	 * Players who entered the game according to the game adapter, a separate query from the
	 * note-based player list that populateExternalFields attaches to games.
	 */
	public static ArrayList<TFVPlayer> getPlayersInGame(Context context, String coachIDConnected, int gameId) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (gameId >= 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# GAMEID INVALID \n########";

		TFVGameDbAdapter gameDB = new TFVGameDbAdapter(context, coachIDConnected);
		return gameDB.allPlayersThatEnteredInGame(gameId);
	}

	/**
	 * Subcategory counterpart of getExerciseStatsByCategory, with the same argument checks.
	 */
	public static ArrayList<TFVStatsEntityEvent> getExerciseStatsBySubcategory(Context context, String coachIDConnected, String startDate, String endDate, int[] filterPlayers) {
		assert (coachIDConnected != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# COACHID NULL \n########";
		assert (filterPlayers != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# PLAYERIDS INVALID \n########";

		return TFVStatsDbAdapter.statsGetExercisesBySubcategoryFromDate(context, coachIDConnected, startDate, endDate, filterPlayers);
	}

	/**
	 * Lets a checked exception leave a method that does not declare it: at the call site T is
	 * inferred as RuntimeException, so the compiler asks for no throws clause, and the unchecked
	 * cast is erased at run time, so the original JSONException is thrown unchanged.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Never returns normally; the RuntimeException return type exists only so callers can
		// write throw before the call and the compiler sees that branch end.
		throw (T) thrown;
	}
}
