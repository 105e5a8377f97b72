package com.dalterix.soccer.client.android.framework.utils;

import com.dalterix.soccer.client.android.framework.model.DatabaseTable;

/**
 * Static helpers mapping table names to DatabaseTable values and building id lists for SQL-like IN
 * clauses.
 */
public class DbUtils {

	/**
	 * Returns the the database table based on table name provided.
	 *
	 * @param _tableName
	 * 		Database table name.
	 *
	 * @return Database table, or null if the name is unknown.
	 * @see DatabaseTable
	 */
	public static DatabaseTable findTable(String _tableName) {
		// Stays null for unknown names and, when assertions are off, for a null name.
		DatabaseTable dbTable = null;
		// tablename
		assert(_tableName != null) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# TABLENAME NULL \n########";

		if (_tableName != null) {
			// Matching is exact and case-sensitive, so the names must match the stored spelling
			// exactly, including "Pratice" and "GamePlayerNote".
			if (_tableName.equals("Player") == true) {
				dbTable = DatabaseTable.DBTable_Player;
			}
			else if (_tableName.equals("PlayerNotes") == true) {
				dbTable = DatabaseTable.DBTable_PlayerNotes;
			}
			else if (_tableName.equals("Position") == true) {
				dbTable = DatabaseTable.DBTable_Position;
			}
			else if (_tableName.equals("Pratice") == true) {
				dbTable = DatabaseTable.DBTable_Pratice;
			}
			else if (_tableName.equals("Game") == true) {
				dbTable = DatabaseTable.DBTable_Game;
			}
			else if (_tableName.equals("Images") == true) {
				dbTable = DatabaseTable.DBTable_Images;
			}
			else if (_tableName.equals("Season") == true) {
				dbTable = DatabaseTable.DBTable_Season;
			}
			else if (_tableName.equals("GamePlayerNote") == true) {
				dbTable = DatabaseTable.DBTable_GamePlayerNotes;
			}
			else if (_tableName.equals("PlayerImageAssoc") == true) {
				dbTable = DatabaseTable.DBTable_PlayerImagesAssoc;
			}
			else if (_tableName.equals("GameEvent") == true) {
				dbTable = DatabaseTable.DBTable_GameEvent;
			}
			else if (_tableName.equals("GameEventPlayers") == true) {
				dbTable = DatabaseTable.DBTable_GameEventPlayers;
			}
			else if (_tableName.equals("PracticeLabel") == true) {
				dbTable = DatabaseTable.DBTable_PraticeLabel;
			}
			else if (_tableName.equals("Exercise") == true) {
				dbTable = DatabaseTable.DBTable_Exercise;
			}
			else if (_tableName.equals("Category") == true) {
				dbTable = DatabaseTable.DBTable_Category;
			}
			else if (_tableName.equals("SubCategory") == true) {
				dbTable = DatabaseTable.DBTable_SubCategory;
			}
			else if (_tableName.equals("ExerciseSubCategoryAssoc") == true) {
				// This name maps to a constant with a different name; keep the pairing as it
				// stands.
				dbTable = DatabaseTable.DBTable_PraticeTemplate;
			}
			else if (_tableName.equals("PraticeExerciseAssoc") == true) {
				dbTable = DatabaseTable.DBTable_PraticeExerciseAssoc;
			}
			else if (_tableName.equals("Author") == true) {
				dbTable = DatabaseTable.DBTable_ExerciseAuthor;
			}
			else if (_tableName.equals("PlayerExerciseAssoc") == true) {
				dbTable = DatabaseTable.DBTable_PlayerExerciseAssoc;
			}
			else if (_tableName.equals("PlayerPositionAssoc") == true) {
				dbTable = DatabaseTable.DBTable_PlayerPositionAssoc;
			}
			else if (_tableName.equals("ExerciseLanguage") == true) {
				dbTable = DatabaseTable.DBTable_ExerciseLanguage;
			}
			else if (_tableName.equals("Competition") == true) {
				dbTable = DatabaseTable.DBTable_Competition;
			}
		}
		return dbTable;
	}

	/**
	 * Builds the core part to ident a list of rows returned form a table SELECT-like operation.
	 *
	 * @param _ids
	 * The array of ids which will be used to compose the sequence.
	 *
	 * @return The composed sequence inside brackets, e.g. (0,1,2,3); "()" for a null or empty array.
	 */
	public static String formatRowIds(int[] _ids) {
		// IDs
		assert(_ids != null) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# ROWIDS NULL \n########";

		// Example: {3,7,9} gives "(3,7,9)".
		String output = "";
		if (_ids != null && _ids.length > 0) {
			output += "(";
			for (int iter_idx = 0, ct = _ids.length; iter_idx < ct; ++iter_idx) {
				if (iter_idx > 0) {
					output += ",";
				}
				output += String.valueOf(_ids[iter_idx]);
			}
			output += ")";
		}
		else {
			output = "()";
		}

		return output;
	}
}
