/*
 * Stores and reads records that link a player, a fault and a practice in one SQLite table. Each
 * record carries an optional note of up to 500 characters and a last-change timestamp. The static
 * strings hold the statements that create and drop the table, an index on rowID and an AFTER
 * UPDATE trigger that stamps lastChangeDate. The instance methods map TFVPracticePlayerFaultAssoc
 * objects to and from rows through the inherited db handle. Each method that uses db directly runs
 * its query between open, with a read or write lock type, and close in a finally block.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.PlayerPracticeFaultColumn;
import com.dalterix.soccer.client.android.framework.model.TFVPracticePlayerFaultAssoc;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for the PracticePlayerFaultAssoc table, whose primary key rowID is the key that every
 * lookup, update and save below uses.
 */
public class TFVPracticePlayerFaultAssocDbAdapter extends TFVDbAdapterBase
		implements TFVDbAdapterMethods<TFVPracticePlayerFaultAssoc, PlayerPracticeFaultColumn> {

	/**
	 * Tabla de base de datos con las faltas de jugadores en entrenamientos
	 */
	public static final String N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC = "PracticePlayerFaultAssoc";

	/**
	 * Definiciones de campos de la tabla
	 */
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID = "playerId";// INTEGER
																			// NOT
																			// NULL,
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID = "faultId";// INTEGER
																		// NOT
																		// NULL,
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID = "practiceId";// INTEGER
																		// NOT
																		// NULL,
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE = "note";// VARCHAR
																		// (500),
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE = "lastChangeDate";// DATETIME
																				// DEFAULT
																				// current_timestamp,
	/*************************************
	 * Tabla
	 */

	/**
	 * Sentencia de creación de la tabla
	 */
	public static final String N4C_CREATE_TABLE_PRACTICE_PLAYER_FAULT_ASSOC = "CREATE TABLE " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC + "("

			+ "rowID" + " INTEGER NOT NULL," 
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID + " INTEGER NOT NULL," 
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID + " INTEGER NOT NULL,"			
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID + " INTEGER NOT NULL," 
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE + " VARCHAR (500)," 
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp,"

			+ " PRIMARY KEY (" + "rowID" + ")" + ");";

	/**
	 * Elimina la tabla si existe
	 */
	public static final String N4C_DROP_TABLE_PRACTICE_PLAYER_FAULT_ASSOC = "DROP TABLE IF EXISTS " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC;

	// ***************************************************************************************************************//
	// ****************************************
	// INDICES
	// ****************************************//

	/****************
	 * Index para la creacion
	 */
	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_INDEX_PRACTICE_PLAYER_FAULT_ASSOC_ID = "indexPracticePlayerFaultAssocID";
	/**
	 * Indexes rowID in ascending order, the column that every "rowID = n" filter in this class
	 * matches on.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_PRACTICE_PLAYER_FAULT_ASSOC_ID = "CREATE INDEX " + N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_INDEX_PRACTICE_PLAYER_FAULT_ASSOC_ID
			+ " ON " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC + " (" + "rowID" + " ASC);";

	/**
	 * IF EXISTS lets this run without failing when the index was never created.
	 */
	public static final String N4C_DROP_INDEX_FOR_TAB_PRACTICE_PLAYER_FAULT_ASSOC_ID = "DROP INDEX IF EXISTS " + N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_INDEX_PRACTICE_PLAYER_FAULT_ASSOC_ID;

	// ***********************************************************************************************************************//
	// TRIGGER
	// ***********************************************************************************************************************//

	public static final String N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_TRIGGER_LAST_UPDATE = "trPracticePlayerFaultAssocLastUpdate";
	/**
	 * After any update of a row, sets that row's lastChangeDate to the current UTC time, finding
	 * the row through NEW.rowID. A lastChangeDate written by update() is therefore replaced by the
	 * trigger's timestamp.
	 */
	public static final String N4C_CREATE_TRIGGER_FOR_TAB_PRACTICE_PLAYER_FAULT_ASSOC = "CREATE TRIGGER " + N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_TRIGGER_LAST_UPDATE
			+ " AFTER UPDATE ON " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC
			+ " BEGIN UPDATE " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC
			+ " SET "
			+ N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE
			+ " = DATETIME('now') WHERE "
			+ "rowID"
			+ " = NEW."
			+ "rowID" + "; END;";

	/**
	 * IF EXISTS lets this run without failing when the trigger is absent.
	 */
	public static final String N4C_DROP_TRIGGER_FOR_TAB_PRACTICE_PLAYER_FAULT_ASSOC = "DROP TRIGGER IF EXISTS " + N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_TRIGGER_LAST_UPDATE;

	/**
	 * Contructor
	 * 
	 * @param ctx
	 * @param dataBaseName
	 */
	public TFVPracticePlayerFaultAssocDbAdapter(Context ctx, String dataBaseName) {
		// The table name goes to the base class together with the context and the database name.
		super(ctx, dataBaseName,N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC);
	}

	/**
	 * The note is escaped first and only then cut to 500 characters, to fit the VARCHAR (500)
	 * column. The limit therefore counts escaped characters: a note that escapes to 620 characters
	 * keeps only its first 500.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVPracticePlayerFaultAssoc entity) {
		entity.setNote(StringEscapeUtils.escape(entity.getNote()));
		if (entity.getNote().length() > 500) {
			entity.setNote(entity.getNote().substring(0, 500));
		}
	}

	@Override
	public int insert(TFVPracticePlayerFaultAssoc entity, boolean manualRowId) {
		// Escaping runs before the values are copied, so the stored note is the escaped, truncated
		// text, and the caller's entity is changed in place.
		escapeSpecialCharsInProperties(entity);
		assert (entity != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
		int rv;
		try {
			// open is matched by close in the finally block, so the write lock is released even
			// when the insert throws.
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			ContentValues initialValues = new ContentValues();
			// With manualRowId the entity's own rowId is written. Otherwise rowID is left out,
			// SQLite assigns the id, and insert reads it back.
			if (manualRowId) {
				initialValues.put("rowID", entity.getRowId());
			}
			initialValues.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID, entity.getPlayerId());
			initialValues.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID, entity.getFaultId());
			initialValues.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID, entity.getPracticeId());
			initialValues.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE, entity.getNote());
			initialValues.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE, entity.getLastChangeDate());
			// SQLiteDatabase.insert returns the new row id as a long, or -1 on failure. The cast
			// to int keeps ids intact up to Integer.MAX_VALUE.
			rv = (int) db.insert(N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC, null, initialValues);
			// Assertions run only when they are enabled. When they are off, a failed insert falls
			// through to the -1 branch below.
			assert (rv > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table " + N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC
					+ " values: " + initialValues.toString() + " \n########";
		} catch (Exception e) {
			throw e;
		} finally {
			close();
		}
		// Any non-positive result becomes -1 and the entity's rowId is left alone. A positive id,
		// for example 17, is stored back into the entity and returned.
		if (rv > 0) {
			entity.setRowId(rv);
		} else {
			rv = -1;
		}
		return rv;
	}

	@Override
	public int saveClientObject(TFVPracticePlayerFaultAssoc clientObject) {
		int rv;
		// Chooses by whether the client's rowId already has a row. An existing row gets every
		// column updated, because the column list is null, and a new one is inserted under that
		// same rowId. The result means different things per branch: the count of changed rows (for
		// example 1) after an update, or the inserted row id (for example 42) after an insert.
		if (existsInDB(clientObject.getRowId())) {
			rv = update(clientObject, null);
		} else {
			rv = insert(clientObject, true);
		}
		return rv;
	}

	@Override
	public int saveObjectForcingID(TFVPracticePlayerFaultAssoc object) {
		int rv;
		// Deleting first keeps the forced-id insert from colliding with an existing row of that
		// id. The replacement row takes every field from the object, lastChangeDate included,
		// because the trigger fires only on update.
		deleteObject(object.getRowId());
		rv = insert(object, true);
		return rv;
	}

	@Override
	public ArrayList<TFVPracticePlayerFaultAssoc> selectAll() {
		// A null where clause selects every row.
		return selectWhere(null);
	}

	/**
	 * Devuelve todas las infracciones de un entrenamiento
	 */
	public ArrayList<TFVPracticePlayerFaultAssoc> selectAllPracticePlayerFaultAssocsFromPractice(int practiceID) {
		// SQLite matches column names regardless of case, so practiceID reaches the practiceId
		// column. Locale.US keeps the number in plain ASCII digits.
		String whereStr = String.format(Locale.US, " practiceID=%d", practiceID);
		return selectWhere(whereStr);
	}

	@Override
	public String[] selectFieldValue(int rowID, PlayerPracticeFaultColumn[] compoundColumn) {
		assert (compoundColumn.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
		Cursor cur = null;
		String[] rv = null;
		try {
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			// columns[i] mirrors compoundColumn[i], so the query asks only for the requested
			// fields: {NOTE, PLAYER_ID} asks for note and playerId.
			String[] columns = new String[compoundColumn.length];
			if (compoundColumn != null) {
				for (int i = 0; i < compoundColumn.length; i++) {
					switch (compoundColumn[i]) {
					case PLAYER_ID:
						columns[i] = N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID;
						break;
					case FAULT_ID:
						columns[i] = N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID;
						break;
					case PRACTICE_ID:
						columns[i] = N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID;
						break;
					case NOTE:
						columns[i] = N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE;
						break;
					case LAST_CHANGE_DATE:
						columns[i] = N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE;
						break;
					default:
						break;
					}
				}
			}
			cur = db.query(N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC, columns, String.format(Locale.US, "rowID = %s", rowID), null, null,
					null, null);
			if (cur != null) {
				// With no row for this id the method returns null. Otherwise every value comes
				// back as text in the caller's order: {NOTE, PLAYER_ID} yields {note text, "5"}
				// for player 5.
				if (cur.moveToFirst()) {
					rv = new String[compoundColumn.length];
					for (int i = 0; i < compoundColumn.length; i++) {
						switch (compoundColumn[i]) {
						case PLAYER_ID:
							rv[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID));
							break;
						case FAULT_ID:
							rv[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID));
							break;
						case PRACTICE_ID:
							rv[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID));
							break;
						case NOTE:
							rv[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE));
							break;
						case LAST_CHANGE_DATE:
							rv[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE));
							break;
						default:
							break;
						}
					}
				}
			}
		} catch (Exception er) {
			throw er;
		} finally {
			// Both the cursor and the adapter are closed in finally, so they are released even
			// when the query or a column lookup throws.
			if (cur != null) {
				cur.close();
			}
			close();
		}
		return rv;
	}

	@Override
	public ArrayList<TFVPracticePlayerFaultAssoc> selectWhere(String whereString) {
		ArrayList<TFVPracticePlayerFaultAssoc> rv = null;
		Cursor cur = null;
		try {
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			String[] columns = new String[] { "rowID", N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID,
					N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE };
			// Rows come back in ascending rowID order. whereString is used as raw SQL with no
			// bound arguments.
			cur = db.query(N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC, columns, whereString, null, null, null, "rowID ASC");
			if (cur != null) {
				// When no rows match, the result is an empty list rather than null.
				rv = new ArrayList<TFVPracticePlayerFaultAssoc>();
				if (cur.moveToFirst()) {
					do {
						TFVPracticePlayerFaultAssoc auxNode = new TFVPracticePlayerFaultAssoc();
						// getColumnIndexOrThrow throws if a column is missing from the cursor. The
						// exception is rethrown after the finally block closes everything.
						auxNode.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));
						auxNode.setPlayerId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID)));
						auxNode.setFaultId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID)));
						auxNode.setPracticeId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID)));
						auxNode.setNote(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE)));
						auxNode.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE)));
						rv.add(auxNode);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception er) {
			throw er;
		} finally {
			if (cur != null) {
				cur.close();
			}
			close();
		}
		return rv;
	}

	@Override
	public TFVPracticePlayerFaultAssoc selectWithId(int rowID) {
		TFVPracticePlayerFaultAssoc rv = null;
		// auxNode is returned only after a row has filled it. With no matching row the method
		// returns null.
		TFVPracticePlayerFaultAssoc auxNode = new TFVPracticePlayerFaultAssoc();
		Cursor cur = null;
		try {
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			String[] columns = new String[] { "rowID", N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID,
					N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE, N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE };
			cur = db.query(N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC, columns, String.format(Locale.US, "rowID = %s", rowID), null, null, null,
					null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					auxNode.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));
					auxNode.setPlayerId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID)));
					auxNode.setFaultId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID)));
					auxNode.setPracticeId(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID)));
					auxNode.setNote(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE)));
					auxNode.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE)));
					rv = auxNode;
				}
			}
		} catch (Exception er) {
			throw er;
		} finally {
			if (cur != null) {
				cur.close();
			}
			close();
		}
		return rv;
	}

	@Override
	public int update(TFVPracticePlayerFaultAssoc entity, PlayerPracticeFaultColumn[] compoundColumn) {
		int rv;
		escapeSpecialCharsInProperties(entity);
		assert (entity != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
		try {
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			// Sin columnas indicadas se actualizan todas
			if (compoundColumn == null) {
				compoundColumn = PlayerPracticeFaultColumn.values();
			}
			ContentValues args = new ContentValues();
			if (compoundColumn != null) {
				// rowID is never among the columns written, so an update cannot move a record to
				// another id. The row to change is chosen by entity.getRowId().
				for (PlayerPracticeFaultColumn field : compoundColumn) {
					switch (field) {
					case PLAYER_ID:
						args.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PLAYER_ID, entity.getPlayerId());
						break;
					case FAULT_ID:
						args.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_FAULT_ID, entity.getFaultId());
						break;
					case PRACTICE_ID:
						args.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_PRACTICE_ID, entity.getPracticeId());
						break;
					case NOTE:
						args.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_NOTE, entity.getNote());
						break;
					case LAST_CHANGE_DATE:
						args.put(N4C_TAB_PRACTICE_PLAYER_FAULT_ASSOC_FIELD_LAST_CHANGE_DATE, entity.getLastChangeDate());
						break;
					default:
						break;
					}
				}
			}
			assert (args.size() > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
			// Returns the number of rows changed: 1 when the id exists, 0 when it does not.
			// Afterwards the trigger overwrites lastChangeDate with the current time.
			rv = db.update(N4C_TABLE_PRACTICE_PLAYER_FAULT_ASSOC, args, String.format(Locale.US, "rowID = %s", entity.getRowId()), null);
		} catch (Exception er) {
			throw er;
		} finally {
			close();
		}
		return rv;
	}
	
	

	/**
	 * Borra todas las infracciones de un entrenamiento
	 */
	public void deleteAllFromPractice(int id, boolean softDeletion) {
		// Uses the same practiceID filter as selectAllPracticePlayerFaultAssocsFromPractice, so it
		// targets exactly the rows that method returns.
		String whereStr = String.format(Locale.US, " practiceID=%d", id);
		deleteObjects(whereStr);
	}

}
