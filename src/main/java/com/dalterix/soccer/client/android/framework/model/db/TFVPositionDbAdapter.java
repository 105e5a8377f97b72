/*
 * Stores and reads soccer position records in a local SQLite table, and holds the SQL text that
 * drops and creates that table and its index. Each read or write method opens the connection
 * inherited from TFVDbAdapterBase with a read or write lock, works through the shared db field,
 * and closes it in a finally block, so db is only usable between those two calls. Writes first
 * pass the object through escapeSpecialCharsInProperties, which changes the caller's object in
 * place. Reads turn cursor rows into TFVPosition objects ordered by rowID, and the save methods
 * choose between update and insert.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.PositionColumns;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Generic adapter contract bound to TFVPosition objects, with PositionColumns naming the columns
 * that partial reads and updates may select.
 */
public class TFVPositionDbAdapter extends TFVDbAdapterBase implements
		TFVDbAdapterMethods<TFVPosition, PositionColumns> {
	/**
	 * Index name shared by the drop and create statements below, so both always refer to the same
	 * index.
	 */
	public static final String N4C_TAB_POSITION_INDEX_POSITION_ID = "indexPositionID";

	public static final String N4C_DROP_INDEX_FOR_TAB_POSITION = "DROP INDEX IF EXISTS "
			+ N4C_TAB_POSITION_INDEX_POSITION_ID;
	public static final String N4C_CREATE_INDEX_FOR_TAB_POSITION = "CREATE INDEX "
			+ N4C_TAB_POSITION_INDEX_POSITION_ID + " ON Position (rowID);";

	public static final String N4C_TABLE_POSITION = "Position";

	public static final String N4C_TAB_POSITION_FIELD_NAME = "name";
	public static final String N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION = "positionDescription";
	public static final String N4C_TAB_POSITION_FIELD_LOCKED = "locked";
	public static final String N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

	// Database creation sql statement
	public static final String N4C_DROP_TABLE_POSITION = "DROP TABLE IF EXISTS "
			+ N4C_TABLE_POSITION;
	/**
	 * rowID is an INTEGER primary key, so SQLite assigns it when an insert leaves it out; the
	 * locked and lastChangeDate defaults apply only when an insert omits those columns, and insert
	 * here always supplies both.
	 */
	public static final String N4C_CREATE_TABLE_POSITION = "CREATE TABLE "
			+ N4C_TABLE_POSITION
			+ " ("
			+ "rowID"
			+ " INTEGER NOT NULL,"
			+ N4C_TAB_POSITION_FIELD_NAME
			+ " VARCHAR (255),"
			+ N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION
			+ " VARCHAR (500),"
			+ N4C_TAB_POSITION_FIELD_LOCKED
			+ " INTEGER DEFAULT 0,"
			+ N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE
			+ " DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "PRIMARY KEY (rowID)"
			+ ");";

	/**
	 * Passes the table name up so base-class helpers such as existsInDB and deleteObject act on
	 * Position.
	 */
	public TFVPositionDbAdapter(Context context, String databaseName) {
		super(context, databaseName, N4C_TABLE_POSITION);
	}

	/**
	 * Escaping runs before truncation, so the 3000-character limit counts escaped text; for
	 * example a name that is 3500 characters after escaping is stored as its first 3000.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVPosition object) {

		object.setName(StringEscapeUtils.escape(object.getName()));

		object.setPositionDescription(StringEscapeUtils.escape(object
				.getPositionDescription()));

		if (object.getName().length() > 3000) {
			object.setName(object.getName().substring(0, 3000));
		}

		if (object.getPositionDescription().length() > 3000) {
			object.setPositionDescription(object.getPositionDescription()
					.substring(0, 3000));
		}
	}

	/**
	 * With forceId true the object's own rowId is written; with false SQLite picks the next rowID.
	 * Returns the stored id, which is also set on the object, or -1 if the insert did not produce
	 * a positive id.
	 */
	@Override
	public int insert(TFVPosition object, boolean forceId) {
		// Mutates the caller's object, so after insert its name and description hold the escaped
		// text.
		escapeSpecialCharsInProperties(object);

		assert object != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n"
				+ "# INSERT in table - obj null \n" + "########";

		int rowId = 0;

		try {
			// The write lock is held until close() in the finally block, including when the insert
			// throws.
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

			ContentValues initialValues = new ContentValues();

			if (forceId) {
				initialValues.put("rowID",
						object.getRowId());
			}

			initialValues.put(N4C_TAB_POSITION_FIELD_NAME, object.getName());

			initialValues.put(
					N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION,
					object.getPositionDescription());

			initialValues.put(N4C_TAB_POSITION_FIELD_LOCKED,
					object.getLocked());

			initialValues.put(N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE,
					object.getLastChangeDate());

			// SQLiteDatabase.insert returns the new row id, or -1 on error, for example a
			// duplicate rowID when forceId is true.
			rowId = (int) db.insert(N4C_TABLE_POSITION, null, initialValues);

			assert rowId > 0 : "\n########\n# FAIL in "
					+ CommonUtils.callerLocation()
					+ ".\n"
					+ "# INSERT in table "
					+ N4C_TABLE_POSITION
					+ " values: "
					+ initialValues.toString() + " \n"
					+ "########";

		} catch (Exception ex) {
			throw ex;
		} finally {
			close();
		}

		// Example: insert returns 7, so the object gets rowId 7 and 7 is returned; if it returns
		// -1 or 0, -1 is returned and the object's rowId is left alone.
		if (rowId > 0) {
			object.setRowId(rowId);
		} else {
			rowId = -1;
		}

		return rowId;
	}

	/**
	 * Returns different things by branch: the number of rows changed when the row exists (all
	 * columns are rewritten), or the inserted id or -1 when it does not.
	 */
	@Override
	public int saveClientObject(TFVPosition obj) {

		if (existsInDB(obj.getRowId())) {
			return update(obj, null);
		} else {
			return insert(obj, true);
		}

	}

	/**
	 * Deletes any row with the same id first, so the forced-id insert cannot collide with an
	 * existing primary key.
	 */
	@Override
	public int saveObjectForcingID(TFVPosition obj) {

		/* Exclui antes de inserir */
		deleteObject(obj.getRowId());

		return insert(obj, true);
	}

	/**
	 * A null where clause selects every row.
	 */
	@Override
	public ArrayList<TFVPosition> selectAll() {
		String whereClause = null;
		return selectWhere(whereClause);
	}

	/**
	 * Are all positions (Defined on TAB Player POSITIONID and the Associativo
	 * PlayerPositions) order by RowId
	 * 
	 * @param rowIdPlayer
	 * @return
	 */
	public ArrayList<TFVPosition> selectAllPositionsFromPlayer(int rowIdPlayer) {
		// Combines the player's main position from the Player row with the extra ones in
		// PlayerPositionAssoc; for player 5 both subqueries filter on 5, and a position found in
		// both appears once.
		String whereClause = "rowID IN (SELECT positionID FROM Player WHERE rowID = "
				+ rowIdPlayer
				+ ") OR rowID IN (SELECT positionID FROM PlayerPositionAssoc WHERE playerID = "
				+ rowIdPlayer + ")";

		return selectWhere(whereClause);
	}

	/**
	 * Are all positions (Defined on TAB Player POSITIONID and the Associativo
	 * PlayerPositions) order by RowId plus the rowIdPositionId received as
	 * argument
	 * 
	 * @param rowIdPlayer
	 * @return
	 */
	public ArrayList<TFVPosition> selectAllPositionsFromPlayer(int rowIdPlayer,
			int rowIdPositionId) {
		// The Player table is not consulted here; the given position id replaces the player's main
		// position.
		String whereClause = "rowID IN (" + rowIdPositionId + ") OR "
				+ "rowID IN (SELECT positionID FROM PlayerPositionAssoc WHERE playerID = "
				+ rowIdPlayer + ")";

		return selectWhere(whereClause);
	}

	/**
	 * Returns all positions; the argument is not used.
	 * 
	 * @param rowIdPlayer
	 * @return
	 */
	public ArrayList<TFVPosition> selectAllFromChoach(String rowIdPlayer) {
		String whereClause = null;

		return selectWhere(whereClause);
	}

	/**
	 * Select from TAB alterrnativePositions only. It does not include tab
	 * positions on table player.
	 * 
	 * @param playerID
	 * @return
	 */
	public ArrayList<TFVPosition> selectAllAlternativePositionsFromPlayer(
			int playerID) {
		// Example: playerID 3 returns only the positions linked to player 3 in
		// PlayerPositionAssoc.
		String whereClause = "rowID IN (SELECT positionID FROM PlayerPositionAssoc WHERE playerID = "
				+ playerID + ")";

		return selectWhere(whereClause);
	}

	/**
	 * Are all positions whose rowId is in positionRowID plus the alternative
	 * positions of the player
	 * 
	 * @param playerID
	 * @param positionRowID
	 * @return
	 */
	public ArrayList<TFVPosition> selectAllPositionsFromPlayer(int playerID,
			String positionRowID) {
		// positionRowID is placed verbatim inside IN (...), so it may be a comma-separated list
		// such as "2,4"; Locale.US keeps the %d digits ASCII.
		String whereClause = String.format(
				Locale.US,
				"rowID IN (%s) OR rowID IN (SELECT positionID FROM %s WHERE playerId=%d) ",
				positionRowID,
				"PlayerPositionAssoc",
				playerID);
		return selectWhere(whereClause);
	}

	/**
	 * Returns one string per requested column in the order requested, or null when no row has that
	 * rowID; only the requested columns are fetched.
	 */
	@Override
	public String[] selectFieldValue(int rowIdFromTable,
			PositionColumns[] propertiesFromObjectColumn) {
		String[] returnValues = null;
		Cursor c = null;

		assert propertiesFromObjectColumn.length > 0 : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n"
				+ "# FIELDS NOT INDICATED \n" + "########";

		try {
			// Read lock; the cursor and the connection are both closed in finally.
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

			/* Convert Column type restricted to be used to query the DB. */
			String[] propertiesFromDbToQueryIn = new String[propertiesFromObjectColumn.length];

			if (propertiesFromObjectColumn != null) {
				for (int i = 0; i < propertiesFromObjectColumn.length; i++) {
					// Maps each enum constant to its column name; a constant with no case leaves a
					// null in that slot.
					switch (propertiesFromObjectColumn[i]) {
					case NAME:
						propertiesFromDbToQueryIn[i] = N4C_TAB_POSITION_FIELD_NAME;
						break;
					case POSITION_DESCRIPTION:
						propertiesFromDbToQueryIn[i] = N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION;
						break;
					case LOCKED:
						propertiesFromDbToQueryIn[i] = N4C_TAB_POSITION_FIELD_LOCKED;
						break;
					case LAST_CHANGE_DATE:
						propertiesFromDbToQueryIn[i] = N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE;
						break;
					default:
						break;
					}
				}
			}

			c = db.query(
					N4C_TABLE_POSITION,
					propertiesFromDbToQueryIn,
					String.format(Locale.US, "rowID = %d", rowIdFromTable),
					null, null, null, null);

			if (c != null) {

				// Only the first row is read; rowID is the primary key, so there is at most one.
				if (c.moveToFirst()) {

					returnValues = new String[propertiesFromObjectColumn.length];

					for (int i = 0; i < propertiesFromObjectColumn.length; i++) {
						switch (propertiesFromObjectColumn[i]) {

						case NAME:
							returnValues[i] = c
									.getString(c
											.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_NAME));
							break;
						case POSITION_DESCRIPTION:
							returnValues[i] = c
									.getString(c
											.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION));
							break;
						case LOCKED:
							// The integer locked value comes back as text, for example "0".
							returnValues[i] = c.getString(c
									.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LOCKED));
							break;
						case LAST_CHANGE_DATE:
							returnValues[i] = c
									.getString(c
											.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE));
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {

			if (c != null) {
				c.close();
			}

			close();

		}

		return returnValues;
	}

	/**
	 * whereClause is passed to SQLite unchanged, and null matches all rows. The result is an empty
	 * list when nothing matches; it is null only if the query gives no cursor.
	 */
	@Override
	public ArrayList<TFVPosition> selectWhere(String whereClause) {
		ArrayList<TFVPosition> results = null;

		Cursor c = null;

		try {

			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

			String[] queryFields = { "rowID",
					N4C_TAB_POSITION_FIELD_NAME,
					N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION,
					N4C_TAB_POSITION_FIELD_LOCKED,
					N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE };

			// Rows come back in ascending rowID order, which callers of the player-position
			// queries rely on.
			c = db.query(
					N4C_TABLE_POSITION,
					queryFields,
					whereClause,
					null,
					null,
					null,
					"rowID ASC");

			if (c != null) {

				results = new ArrayList<TFVPosition>();

				if (c.moveToFirst()) {
					do {
						TFVPosition record = new TFVPosition();
						record.setRowId(c.getInt(c
								.getColumnIndexOrThrow("rowID")));
						record.setName(c.getString(c
								.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_NAME)));
						record.setPositionDescription(c
								.getString(c
										.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION)));
						// locked is read as a short to match TFVPosition's setter.
						record.setLocked(c.getShort(c
								.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LOCKED)));
						record.setLastChangeDate(c
								.getString(c
										.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE)));

						results.add(record);

					} while (c.moveToNext());
				}

			}
		} catch (Exception ex) {
			throw ex;
		} finally {

			if (c != null) {
				c.close();
			}

			close();
		}

		return results;
	}

	/**
	 * Returns null when no row has the id; objFound is handed back only after the cursor yields a
	 * row.
	 */
	@Override
	public TFVPosition selectWithId(int rowId) {
		TFVPosition obj = null;
		TFVPosition objFound = new TFVPosition();
		Cursor c = null;

		try {
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

			String[] queryFields = { "rowID",
					N4C_TAB_POSITION_FIELD_NAME,
					N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION,
					N4C_TAB_POSITION_FIELD_LOCKED,
					N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE };

			// Same column list as selectWhere, filtered to one rowID and left unordered, since at
			// most one row can match.
			c = db.query(
					N4C_TABLE_POSITION,
					queryFields,
					String.format(Locale.US, "rowID = %d", rowId), null, null,
					null, null);

			if (c != null) {
				if (c.moveToFirst()) {

					objFound.setRowId(c.getInt(c
							.getColumnIndexOrThrow("rowID")));
					objFound.setName(c.getString(c
							.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_NAME)));
					objFound.setPositionDescription(c
							.getString(c
									.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION)));

					objFound.setLocked(c.getShort(c
							.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LOCKED)));

					objFound.setLastChangeDate(c.getString(c
							.getColumnIndexOrThrow(N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE)));

					obj = objFound;
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {

			if (c != null) {
				c.close();
			}

			close();
		}

		return obj;
	}

	/**
	 * Writes only the chosen columns of the row whose rowID equals the object's rowId, and never
	 * changes rowID itself. Returns the number of rows changed, so 0 means no such row.
	 */
	@Override
	public int update(TFVPosition object, PositionColumns[] propertiesFromObjectColumn) {
		escapeSpecialCharsInProperties(object);

		assert object != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation() + ".\n"
				+ "# UPDATE in table - obj null \n" + "########";

		int currentDBVersion = 0;

		try {
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

			/* Update all */
			if (propertiesFromObjectColumn == null) {
				// Example: null becomes every PositionColumns constant, so all four mapped columns
				// are rewritten; constants with no case add nothing.
				propertiesFromObjectColumn = PositionColumns.values();
			}

			ContentValues updateValues = new ContentValues();

			if (propertiesFromObjectColumn != null) {
				for (PositionColumns column : propertiesFromObjectColumn) {
					switch (column) {
					case NAME:
						updateValues.put(N4C_TAB_POSITION_FIELD_NAME,
								object.getName());
						break;
					case POSITION_DESCRIPTION:
						updateValues.put(
								N4C_TAB_POSITION_FIELD_POSITION_DESCRIPTION,
								object.getPositionDescription());
						break;
					case LOCKED:
						updateValues.put(N4C_TAB_POSITION_FIELD_LOCKED,
								object.getLocked());
						break;
					case LAST_CHANGE_DATE:
						updateValues.put(
								N4C_TAB_POSITION_FIELD_LAST_CHANGE_DATE,
								object.getLastChangeDate());
						break;
					default:
						break;
					}
				}
			}

			// Guards against calling with columns that map to nothing, which would leave no values
			// to set.
			assert updateValues.size() > 0 : "\n########\n# FAIL in "
					+ CommonUtils.callerLocation() + ".\n"
					+ "# FIELDS FOR UPDATE NOT INDICATED \n"
					+ "########";

			currentDBVersion = db
					.update(N4C_TABLE_POSITION,
							updateValues,
							String.format(Locale.US, "rowID = %d",
									object.getRowId()), null);
		}

		catch (Exception ex) {
			throw ex;
		} finally {
			close();
		}

		return currentDBVersion;
	}

}
