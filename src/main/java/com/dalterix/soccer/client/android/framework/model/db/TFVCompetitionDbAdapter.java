/*
 * Maps TFVCompetition objects to rows of the SQLite Competition table and back, and holds the SQL
 * that creates, upgrades and drops that table with its trigger and index. Every read or write
 * opens the database with a read or write lock from the base adapter and closes it in a finally
 * block, so each call is self-contained and callers never hold the connection. Text fields are
 * escaped and the description capped before insert or update, which changes the caller's object in
 * place. Partial updates and single-column reads pick columns through CompetitionTableColumns
 * values. Deletes first pass a validation step that can refuse them.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.BusinessMessage;
import com.dalterix.soccer.client.android.framework.model.CompetitionTableColumns;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TFVCompetitionDbAdapter extends TFVDbAdapterBase implements
		TFVDbAdapterMethods<TFVCompetition, CompetitionTableColumns> {

	/**
	 * Upgrade statements for a table created without the part-time columns; their defaults match
	 * those in the create script, so rows that already exist read 45 and 0 after the upgrade.
	 */
	public static final String N4C_ALTER_TABLE_VER133_FIRST_COLUMN = "ALTER TABLE Competition ADD COLUMN competitionRegularPartTime INTEGER DEFAULT 45;";

	public static final String N4C_ALTER_TABLE_VER133_SECOND_COLUMN = "ALTER TABLE Competition ADD COLUMN competitionExtensionPartTime INTEGER DEFAULT 0;";
	// X____________________________X TABLE CONSTANTS AND PROPERTIES X____________________________________X
	public static final String N4C_TABLE_COMPETITION = "Competition";

	public static final String N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME = "competitionName";

	public static final String N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION = "competitionDescription";

	public static final String N4C_TAB_COMPETITION_FIELD_DATE_START = "dateStart";

	public static final String N4C_TAB_COMPETITION_FIELD_DATE_END = "dateEnd";

	public static final String N4C_TAB_COMPETITION_FIELD_IMAGE_PATH = "imagePath";

	/**
	 * Holds 0 or 1; getDefaultID filters on isDefault in lower case, which still matches because
	 * SQLite compares column names without regard to case.
	 */
	public static final String N4C_TAB_COMPETITION_FIELD_IS_DEFAULT = "IsDefault";

	public static final String N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME = "competitionRegularPartTime";

	public static final String N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME = "competitionExtensionPartTime";;

	/**
	 * Filled by the column default on insert and rewritten by the update trigger, so any value
	 * written here by update is replaced by the trigger's timestamp.
	 */
	public static final String N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

	// DATABASE INITIAL SCRIPTS
	public static final String N4C_CREATE_TABLE_COMPETITION = "CREATE TABLE " + N4C_TABLE_COMPETITION + " ("
			+ "rowID" + " INTEGER NOT NULL,"
			+ N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME + " VARCHAR (255),"
			+ N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION + " VARCHAR (" + TFVConstantsDb.MAX_CHARS_PERMITED_TO_SAVE + "),"
			+ N4C_TAB_COMPETITION_FIELD_DATE_START + " VARCHAR (25),"
			+ N4C_TAB_COMPETITION_FIELD_DATE_END + " VARCHAR (25),"
			+ N4C_TAB_COMPETITION_FIELD_IMAGE_PATH + " VARCHAR (255),"
			+ N4C_TAB_COMPETITION_FIELD_IS_DEFAULT + " INTEGER DEFAULT 0,"
			+ N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME + " INTEGER DEFAULT 45,"
			+ N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME + " INTEGER DEFAULT 0,"
			+ N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp,"
			+ "PRIMARY KEY (" + "rowID" + ")" + ");";

	/**
	 * The IF EXISTS forms of this and the other drop statements do not fail when the object is
	 * absent.
	 */
	public static final String N4C_DROP_TABLE_COMPETITION = "DROP TABLE IF EXISTS " + N4C_TABLE_COMPETITION;

	public static final String N4C_TAB_COMPETITION_TRIGGER_LAST_UPDATE = "trCompetitionLastUpdate";

	/**
	 * After any update of a row, sets that row's lastChangeDate to the current UTC time, matched
	 * through NEW.rowID.
	 */
	public static final String N4C_CREATE_TRIGGER_FOR_TAB_COMPETITION = "CREATE TRIGGER "
			+ N4C_TAB_COMPETITION_TRIGGER_LAST_UPDATE
			+ " AFTER UPDATE ON "
			+ N4C_TABLE_COMPETITION
			+ " BEGIN UPDATE "
			+ N4C_TABLE_COMPETITION
			+ " SET "
			+ N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE
			+ " = DATETIME('now') WHERE "
			+ "rowID"
			+ " = NEW." + "rowID" + "; END;";

	public static final String N4C_DROP_TRIGGER_FOR_TAB_COMPETITION = "DROP TRIGGER IF EXISTS "
			+ N4C_TAB_COMPETITION_TRIGGER_LAST_UPDATE;

	public static final String N4C_TAB_COMPETITION_INDEX_COMPETITION_ID = "indexCompetitionID";

	/**
	 * Index on the key column in ascending order; it has its own drop statement below.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_COMPETITION_ID = "CREATE INDEX "
			+ N4C_TAB_COMPETITION_INDEX_COMPETITION_ID + " ON " + N4C_TABLE_COMPETITION + " ("
			+ "rowID" + " ASC" + ");";

	public static final String N4C_DROP_INDEX_FOR_TAB_COMPETITION_ID = "DROP INDEX IF EXISTS "
			+ N4C_TAB_COMPETITION_INDEX_COMPETITION_ID;

	/**
	 * Passes the table name to the base adapter, which runs the shared operations such as
	 * existsInDB and the base deleteObject against it.
	 */
	public TFVCompetitionDbAdapter(Context context, String coachId) {
		super(context, coachId, N4C_TABLE_COMPETITION);
	}

	/**
	 * Mutates the given object: name and description are escaped, then the description is cut to
	 * MAX_CHARS_PERMITED_TO_SAVE characters. The cut happens after escaping, so a 2990-character
	 * description that escaping grows to 3010 characters keeps only its first 3000. A null
	 * description would throw at the length check.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVCompetition competitionObj) {
		competitionObj.setCompetitionName(StringEscapeUtils.escape(competitionObj.getCompetitionName()));
		competitionObj.setCompetitionDescription(StringEscapeUtils
				.escape(competitionObj.getCompetitionDescription()));

		/* To avoid content larger than 3000 chars */
		if (competitionObj.getCompetitionDescription().length() > TFVConstantsDb.MAX_CHARS_PERMITED_TO_SAVE)
			competitionObj.setCompetitionDescription(competitionObj.getCompetitionDescription().substring(0,
					TFVConstantsDb.MAX_CHARS_PERMITED_TO_SAVE));

	}

	// X_________________________ MÉTODOS BASICOS X______________________________________________________X
	@Override
	public int insert(TFVCompetition objectToInsert, boolean insertRowID) {
		ContentValues cvalues;
		int iInsertedID = -1;
		// Escaping runs here, so the stored name and description are the escaped forms and the
		// caller's object keeps them after the call.
		escapeSpecialCharsInProperties(objectToInsert);
		assert (objectToInsert != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation()
										   + ".\n# INSERT in table - obj null \n########";
		try {
			// ABRE LA DB PARA GUARDAR LOS DATOS
			this.open(LOCK_TYPE.WRITE_LOCK);

			// SETEA LOS CAMPOS DEL OBJETO COMPETITION
			cvalues = new ContentValues();

			// With insertRowID true the object's own key is written (used when saving objects that
			// already carry an id); otherwise the column is left out and SQLite assigns the next
			// key.
			if (insertRowID) {
				cvalues.put("rowID", objectToInsert.getRowID());
			}

			cvalues.put(N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME, objectToInsert.getCompetitionName());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION,
					objectToInsert.getCompetitionDescription());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_DATE_START, objectToInsert.getDateStart());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_DATE_END, objectToInsert.getDateEnd());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_IMAGE_PATH, objectToInsert.getImagePath());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_IS_DEFAULT, objectToInsert.getIsDefault());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME,
					objectToInsert.getCompetitionRegularPartTime());
			cvalues.put(N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME,
					objectToInsert.getCompetitionExtensionPartTime());

			// A null date is put as an explicit NULL, which takes the place of the column default
			// current_timestamp.
			cvalues.put(N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE, objectToInsert.getLastChangeDate());

			// INSERTA EL REGISTRO EN LA TABLA
			iInsertedID = (int) db.insert(N4C_TABLE_COMPETITION, null, cvalues);

			// db.insert returns -1 when the row could not be written, so any value of 0 or less is
			// treated as failure; on success the new key is copied back into the object.
			assert (iInsertedID > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation()
									   + ".\n# INSERT in table Competition values: " + cvalues.toString()
									   + " \n########";

			// SETEO EL ROWID GENERADO EN LA TABLA asignado a la COMPETITION
			if (iInsertedID > 0)
				objectToInsert.setRowID(iInsertedID);
			else
				iInsertedID = -1;

		} catch (Exception sqlEx) {
			// Rethrown unchanged so callers see the database error; the finally block still
			// releases the connection first.
			throw sqlEx; // exception to handle by client
		} finally {
			// cierra siempre la db
			this.close();
		}
		// Returns the new key, or -1 when nothing was inserted.
		return iInsertedID;
	}

	@Override
	public ArrayList<TFVCompetition> selectAll() {
		// A null filter makes the query return every row.
		return selectWhere(null);
	}

	/**
	 * whereClause is raw SQL passed as the selection with no arguments; null returns all rows,
	 * always in ascending rowID order.
	 */
	@Override
	public ArrayList<TFVCompetition> selectWhere(String whereClause) {

		Cursor dbCursor = null;
		ArrayList<TFVCompetition> objCollectionToReturn = null;
		TFVCompetition objCompetitionToReturn;

		try {// ABRE LA DB PARA LEER LOS DATOS
			this.open(LOCK_TYPE.READ_LOCK);

			// CREA EL REGISTRO CON LOS NOMBRES DE LOS CAMPOS
			String[] competitionFields = { "rowID", N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME,
					N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION, N4C_TAB_COMPETITION_FIELD_DATE_START,
					N4C_TAB_COMPETITION_FIELD_DATE_END, N4C_TAB_COMPETITION_FIELD_IMAGE_PATH,
					N4C_TAB_COMPETITION_FIELD_IS_DEFAULT, N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME,
					N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME, N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE };

			String selection = whereClause;

			// Each of the ten listed columns must exist in the table, otherwise
			// getColumnIndexOrThrow below throws for the missing one.
			dbCursor = db.query(N4C_TABLE_COMPETITION, competitionFields, selection, null, null, null, "rowID"
																						+ " ASC");

			// SI LA db NO DEVUELVE NULL INICIALIZA EL OBJETO OBJCOLECTION Y LO LLENA CON LOS REGISTROS
			// DEVUELTOS
			if (dbCursor != null) {
				// The list is created as soon as a cursor exists, so a query that matches nothing
				// returns an empty list, and null is returned only when no cursor came back.
				objCollectionToReturn = new ArrayList<TFVCompetition>();
				// moveToFirst is false on an empty cursor, which skips the loop; the do-while then
				// reads the first row before advancing.
				if (dbCursor.moveToFirst()) { // I try to move to the first register.
					// LLENA EL REGISTROS CON LOS ELEMENTOS COMPETITION LEIDOS DE LA TABLA
					// Competition
					do {
						objCompetitionToReturn = new TFVCompetition();
						objCompetitionToReturn.setRowID(dbCursor.getInt(dbCursor
								.getColumnIndexOrThrow("rowID")));
						objCompetitionToReturn
								.setCompetitionName(dbCursor.getString(dbCursor
										.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME)));
						objCompetitionToReturn.setCompetitionDescription(dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION)));
						objCompetitionToReturn
								.setDateStart(dbCursor.getString(dbCursor
										.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_START)));
						objCompetitionToReturn.setDateEnd(dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_END)));
						objCompetitionToReturn
								.setImagePath(dbCursor.getString(dbCursor
										.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IMAGE_PATH)));
						// IsDefault is read as a short, matching the 0 or 1 stored in it.
						objCompetitionToReturn
								.setIsDefault(dbCursor.getShort(dbCursor
										.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IS_DEFAULT)));
						objCompetitionToReturn.setCompetitionRegularPartTime(dbCursor
								.getInt(dbCursor.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME)));
						objCompetitionToReturn.setCompetitionExtensionPartTime(dbCursor.getInt(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME)));

						objCompetitionToReturn.setLastChangeDate(dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE)));

						objCollectionToReturn.add(objCompetitionToReturn);
					}
					while (dbCursor.moveToNext());
				}
			}

		} catch (Exception sqlEx) {
			// Rethrown for the caller after the cursor and the connection are closed in finally.
			throw sqlEx; // exception to handle by client
		} finally {
			// The cursor is closed before the database so it is never left pointing into a closed
			// connection.
			if (dbCursor != null)
				dbCursor.close();
			// cierra siempre la db
			this.close();
		}
		return objCollectionToReturn;
	}

	/**
	 * Returns the key of the default competition, or 0 when no row has isDefault=1. If several
	 * rows are marked, selectWhere's ascending order makes the lowest key win: rows 3 and 7 both
	 * default gives 3.
	 */
	public int getDefaultID() {
		int defaultID = 0;
		ArrayList<TFVCompetition> competitionCollection;

		competitionCollection = selectWhere(" isDefault=1 ");

		if (competitionCollection != null && competitionCollection.size() > 0) { // there are defaults
			defaultID = competitionCollection.get(0).getRowID();
		}

		return defaultID;
	}

	@Override
	public TFVCompetition selectWithId(int rowID) {
		Cursor dbCursor = null;
		TFVCompetition objDataToReturn = null;
		TFVCompetition objCompetitionToReturn = new TFVCompetition();

		try {// ABRE LA DB PARA LEER LOS DATOS
			this.open(LOCK_TYPE.READ_LOCK);

			// CREA EL REGISTRO CON LOS NOMBRES DE LOS CAMPOS
			String[] competitionFields = { "rowID", N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME,
					N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION, N4C_TAB_COMPETITION_FIELD_DATE_START,
					N4C_TAB_COMPETITION_FIELD_DATE_END, N4C_TAB_COMPETITION_FIELD_IMAGE_PATH,
					N4C_TAB_COMPETITION_FIELD_IS_DEFAULT, N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME,
					N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME, N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE };

			// Locale.US keeps the formatted key in ASCII digits whatever the device locale is, so
			// id 12 always becomes "rowID = 12".
			String selection = String.format(Locale.US, "rowID = %d", rowID);

			dbCursor = db.query(N4C_TABLE_COMPETITION, competitionFields, selection, null, null, null, null);

			// objDataToReturn stays null unless a row is found, so a missing id returns null
			// rather than the empty object built above.
			if (dbCursor != null) {
				if (dbCursor.moveToFirst()) { // I try to move to the first register.
					// Moves to the first register. If cursor is empty returns false
					// FILL THE TFVCompetition OBJ WITH THE DATA READED FROM DATABASE
					objCompetitionToReturn.setRowID(dbCursor.getInt(dbCursor
							.getColumnIndexOrThrow("rowID")));
					objCompetitionToReturn.setCompetitionName(dbCursor.getString(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME)));
					objCompetitionToReturn.setCompetitionDescription(dbCursor.getString(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION)));
					objCompetitionToReturn.setDateStart(dbCursor.getString(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_START)));
					objCompetitionToReturn.setDateEnd(dbCursor.getString(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_END)));
					objCompetitionToReturn.setImagePath(dbCursor.getString(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IMAGE_PATH)));
					objCompetitionToReturn
							.setIsDefault(dbCursor.getShort(dbCursor
									.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IS_DEFAULT)));
					objCompetitionToReturn.setCompetitionRegularPartTime(dbCursor.getInt(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME)));
					objCompetitionToReturn.setCompetitionExtensionPartTime(dbCursor.getInt(dbCursor
							.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME)));

					objCompetitionToReturn
							.setLastChangeDate(dbCursor.getString(dbCursor
									.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE)));
					// Only the first row is read; the key is the primary key, so at most one row
					// can match.
					objDataToReturn = objCompetitionToReturn;
				}
			} // Only one register should be in the cursor.
		} catch (Exception sqlEx) {
			throw sqlEx; // exception to handle by client
		} finally {
			if (dbCursor != null)
				dbCursor.close();
			// cierra siempre la db
			this.close();
		}
		return objDataToReturn;
	}

	/**
	 * Writes only the chosen columns; a null array means every column listed in
	 * CompetitionTableColumns. The row is chosen by the object's rowID, and the result is the
	 * number of rows changed, 0 when that key is not in the table.
	 */
	@Override
	public int update(TFVCompetition objectToUpdate, CompetitionTableColumns[] fieldsToUpdate) {
		ContentValues cvalues;
		int iRowsUpdated;

		// Escaping and truncation happen before the columns are copied, so the stored text matches
		// what insert would store.
		escapeSpecialCharsInProperties(objectToUpdate);
		assert (objectToUpdate != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation()
										  + ".\n# UPDATE in table - obj null \n########";
		try {
			// OPEN DB TO SAVE DATA
			this.open(LOCK_TYPE.WRITE_LOCK);

			// SETS FIELDS TO UPDATE BASED ON THE CONTANTS IN FIELDSTOUPDATE
			cvalues = new ContentValues();

			if (fieldsToUpdate == null)
				fieldsToUpdate = CompetitionTableColumns.values();

			// Column constants not covered by a case are skipped, so an array holding only such
			// values leaves cvalues empty and trips the assertion below when assertions are
			// enabled.
			for (CompetitionTableColumns fieldToUpdate : fieldsToUpdate) {
				switch (fieldToUpdate) {
				case COMPETITION_NAME:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME, objectToUpdate.getCompetitionName());
					break;
				case COMPETITION_DESCRIPTION:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION,
							objectToUpdate.getCompetitionDescription());
					break;
				case DATE_START:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_DATE_START, objectToUpdate.getDateStart());
					break;
				case DATE_END:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_DATE_END, objectToUpdate.getDateEnd());
					break;
				case IMAGE_PATH:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_IMAGE_PATH, objectToUpdate.getImagePath());
					break;
				case IS_DEFAULT:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_IS_DEFAULT, objectToUpdate.getIsDefault());
					break;
				case COMPETITION_REGULAR_PART_TIME:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME,
							objectToUpdate.getCompetitionRegularPartTime());
					break;
				case COMPETITION_EXTENSION_PART_TIME:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME,
							objectToUpdate.getCompetitionExtensionPartTime());
					break;
				case LAST_CHANGE_DATE:
					cvalues.put(N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE, objectToUpdate.getLastChangeDate());
					break;
				default:
					break;
				}

			}

			// Assertions run only when enabled, so in normal runs an empty cvalues still reaches
			// db.update.
			assert (cvalues.size() > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation()
										  + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
			// UPDATE THE DATA IN DATABASE
			iRowsUpdated = db.update(N4C_TABLE_COMPETITION, cvalues, String.format(Locale.US, "rowID = %d",
					objectToUpdate.getRowID()), null);

		} catch (Exception sqlEx) {
			throw sqlEx; // exception to handle by client
		} finally {
			// cierra siempre la db
			this.close();
		}
		// The trigger then stamps lastChangeDate on the updated row.
		return iRowsUpdated; // cantidad de registros afectados por la accion.
	}

	/**
	 * Reads the chosen columns of one row and returns them as strings in the same order as fields,
	 * or null when no row has that key.
	 */
	@Override
	public String[] selectFieldValue(int id, CompetitionTableColumns[] fields) {
		// DEFINE
		Cursor dbCursor = null;
		String[] sValuesReaded = null;

		assert (fields.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation()
									 + ".\n# FIELDS NOT INDICATED \n########";

		try {
			// OPEN DB TO READ DATA
			this.open(LOCK_TYPE.READ_LOCK);

			String[] selectColumns = null;
			String[] selectionArgs = null; // No selection arguments
			String groupBy = null; // No special grouping of the rows
			String orderBy = null; // No ordering
			String havingClause = null; // No filtering of the results

			// Retrieves the fields from the database
			selectColumns = new String[fields.length];
			if (fields != null)
				for (int i = 0; i < fields.length; i++)
					switch (fields[i]) {
					case COMPETITION_NAME:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME;
						break;
					case COMPETITION_DESCRIPTION:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION;
						break;
					case DATE_START:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_DATE_START;
						break;
					case DATE_END:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_DATE_END;
						break;
					case IMAGE_PATH:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_IMAGE_PATH;
						break;
					case IS_DEFAULT:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_IS_DEFAULT;
						break;
					case COMPETITION_REGULAR_PART_TIME:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME;
						break;
					case COMPETITION_EXTENSION_PART_TIME:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME;
						break;
					case LAST_CHANGE_DATE:
						selectColumns[i] = N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE;
						break;
					default:
						break;
					}

			// Makes the query.
			dbCursor = db.query(N4C_TABLE_COMPETITION, selectColumns,
					String.format(Locale.US, "rowID = %d", id), selectionArgs, groupBy,
					havingClause, orderBy);

			// ASIGNA LOS VALORES LEIDOS DE LA TABLA AL ARREGLO
			if (dbCursor != null && dbCursor.moveToFirst()) { // I try to move to the first register.
				// Moves to the first register. If cursor is empty returns false
				// FILL THE ARRAY WITH THE DATA READED FROM DATABASE
				sValuesReaded = new String[fields.length];
				// The value at index i always belongs to fields[i], whatever order the query
				// returned the columns in.
				for (int i = 0; i < fields.length; i++)
					switch (fields[i]) {
					case COMPETITION_NAME:
						sValuesReaded[i] = dbCursor
								.getString(dbCursor.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_NAME));
						break;
					case COMPETITION_DESCRIPTION:
						sValuesReaded[i] = dbCursor
								.getString(dbCursor
										.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_COMPETITION_DESCRIPTION));
						break;
					case DATE_START:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_START));
						break;
					case DATE_END:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_DATE_END));
						break;
					case IMAGE_PATH:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IMAGE_PATH));
						break;
					// Integer columns are read with getString, so a regular part time of 45 comes
					// back as "45" and the caller must parse it.
					case IS_DEFAULT:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_IS_DEFAULT));
						break;
					case COMPETITION_REGULAR_PART_TIME:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_REGULAR_PART_TIME));
						break;
					case COMPETITION_EXTENSION_PART_TIME:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_EXTENSION_PART_TIME));
						break;
					case LAST_CHANGE_DATE:
						sValuesReaded[i] = dbCursor.getString(dbCursor
								.getColumnIndexOrThrow(N4C_TAB_COMPETITION_FIELD_LAST_CHANGE_DATE));
						break;
					default:
						break;
					}
			}

		} catch (Exception sqlEx) {
			throw sqlEx; // exception to handle by client
		} finally {
			if (dbCursor != null)
				dbCursor.close();
			// cierra siempre la db
			this.close();
		}
		// Null here means no row matched id; a non-null array can still hold nulls for NULL
		// columns or for fields with no case.
		return sValuesReaded;
	}

	/**
	 * Updates every column when the key already exists, otherwise inserts keeping the object's own
	 * key. The return value is the update's row count or the insert's new key, so its meaning
	 * depends on the branch taken.
	 */
	@Override
	public int saveClientObject(TFVCompetition objectToSave) {
		return (this.existsInDB(objectToSave.getRowID()) ? this.update(objectToSave, null) : this
				.insert(objectToSave, true));
	}

	@Override
	public int deleteObject(int iRowID) {
		BusinessMessage n4c_deleteCompetitionErrors = BusinessMessage.BUSINESS_MESSAGE_SUCESS;

		// Verify constraints and relationship to validate if Competition can be removed
		// directly
		TFVCompetition n4c_competitionToDelete = new TFVCompetition();
		n4c_competitionToDelete.setRowID(iRowID);
		// Builds an object holding only the key so the validation step can check whether other
		// records still depend on this competition.
		n4c_deleteCompetitionErrors = PracticeDataHelper.getDeleteValidationMessage(mContext,
				mCoachId, n4c_competitionToDelete);

		// The result is compared by reference with the success constant; any other message blocks
		// the delete and 0 is returned.
		if (n4c_deleteCompetitionErrors != BusinessMessage.BUSINESS_MESSAGE_SUCESS)
			return 0;

		// Only a competition that passed validation reaches the base class delete.
		return super.deleteObject(iRowID);
	}

	@Override
	public int saveObjectForcingID(TFVCompetition objectToSave) {
		// The delete goes through the same validation, so a competition still in use stays and the
		// next line updates it in place; one that was deleted is inserted again under the same
		// key.
		this.deleteObject(objectToSave.getRowID());
		return (this.existsInDB(objectToSave.getRowID()) ? this.update(objectToSave, null) : this
				.insert(objectToSave, true));
	}
}
