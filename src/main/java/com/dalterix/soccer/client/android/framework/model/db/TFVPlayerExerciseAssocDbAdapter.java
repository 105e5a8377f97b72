/*
 * Maps TFVPlayerExerciseAssoc objects to the PlayerExerciseAssoc SQLite table. Each row links one
 * player to one practice-exercise association by the pair of ids that forms its primary key, and
 * carries a note, a grade, a change date and its own rowID column. The static strings hold the
 * statements that create and drop the table and its two indexes. Every data method opens the
 * inherited db with a read or write lock and closes it in a finally block, so methods that call
 * another method here (insert calling existsInDB, deAssocPlayer calling isPlayer) make that call
 * outside their own open/close span. Rows are found either by the id pair or by the rowID column,
 * and saveClientObject uses existsInDB to choose between update and insert.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVPlayerExerciseAssoc;
import com.dalterix.soccer.client.android.framework.model.PracticeExerciseGradeColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Class for accessing DB on the phone.
 */
public class TFVPlayerExerciseAssocDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPlayerExerciseAssoc, PracticeExerciseGradeColumns> {
	//GENERAL
	public static final String N4C_TABLE_PLAYER_EXERCISE_ASSOC = "PlayerExerciseAssoc";
	
	//FIELDS NAME
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID = "practiceExerciseAssocID";
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID = "playerID";
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE = "note";
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE = "grade";
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

	//INDEX
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ID = "indexPlayerExerciseAssocID";
	public static final String N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ROWID = "indexPlayerExerciseAssocRowID";

	//QUERY SQL
	public static final String N4C_DROP_TABLE_PLAYER_EXERCISE_ASSOC = "DROP TABLE IF EXISTS " + N4C_TABLE_PLAYER_EXERCISE_ASSOC;
	public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_EXERCISE_ASSOC_ID = "DROP INDEX IF EXISTS "
			+ N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ID;
	public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_EXERCISE_ASSOC_ROWID = "DROP INDEX IF EXISTS "
			+ N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ROWID;
	 
	/**
	 * Rows are unique per (practiceExerciseAssocID, playerID). The rowID column defaults to 0 and
	 * is filled in by insert. Defaults apply only when a column is left out of an insert, and
	 * insert always supplies lastChangeDate, so a null date from the object is stored as NULL
	 * rather than the current timestamp.
	 */
	public static final String N4C_CREATE_TABLE_PLAYER_EXERCISE_ASSOC = 
			 "CREATE TABLE " + N4C_TABLE_PLAYER_EXERCISE_ASSOC + " ("
			 + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID + " INTEGER NOT NULL,"
		 	 + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID + " INTEGER NOT NULL,"
			 + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE + " VARCHAR (8000) DEFAULT '',"
			 + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE +" FLOAT DEFAULT 1,"
			 + "rowID INTEGER NOT NULL DEFAULT 0,"
			 + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp,"
			 + "FOREIGN KEY (" + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID + ") REFERENCES PraticeExerciseAssoc (rowID),"
			 + "FOREIGN KEY (" + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID + ") REFERENCES Player (rowID),"
			 + "PRIMARY KEY (" + TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID + ", " + TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID + ")"
			 + ");";
	
	/**
	 * Covers the same id pair that the primary key uses, which is the filter of existsInDB, update
	 * and the delete methods.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_EXERCISE_ASSOC_ID = 
			"CREATE INDEX " + N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ID 
			+ " ON " + N4C_TABLE_PLAYER_EXERCISE_ASSOC 
			+ " (" + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID + ", " + N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID + ");";
	
	/**
	 * Serves the lookups by the rowID column done by selectWithId and selectFieldValue.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_EXERCISE_ASSOC_ROWID = 
			"CREATE INDEX " + N4C_TAB_PLAYER_EXERCISE_ASSOC_INDEX_PLAYER_EXERCISE_ASSOC_ROWID 
			+ " ON " + N4C_TABLE_PLAYER_EXERCISE_ASSOC 
			+ " (rowID ASC);";
	
	//INIT
	public TFVPlayerExerciseAssocDbAdapter(Context context, String oggi) {
		// Hands the base class this table's name together with the context and the given string.
		super(context, oggi, TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC);
	}
	
	//OVERRIDE
	@Override
	public void escapeSpecialCharsInProperties(TFVPlayerExerciseAssoc pEA) {
		// Escaping comes before truncation, so the 8000-character cap, which matches the VARCHAR
		// (8000) declaration, counts the escaped text; for example, a note of 7990 characters that
		// grows to 8010 through escaping loses its last 10 characters.
		pEA.setNote(StringEscapeUtils.escape(pEA.getNote()));
		if (pEA.getNote().length() >8000) {
			pEA.setNote(pEA.getNote().substring(0, 8000));
		}
		
	}	

//########################################################################

	//INSERT
	@Override
	public int insert(TFVPlayerExerciseAssoc pEA, boolean verificaEsistenza) {
		assert pEA != null:
			"\n########\n" +
			"# FAIL in " + CommonUtils.callerLocation() + ".\n" +
			"# INSERT in table - obj null \n" +
			"########";
		
		// existsInDB returns the stored rowID of a row with this pair, or -1 when there is none. A
		// positive value makes this method return that id without writing, while -1 or a stored 0
		// leads to an insert attempt.
		int rowID = existsInDB(pEA.getPracticeExerciseAssocID(),pEA.getPlayerID());
		
		if (rowID <=0) {
			try {
				// The write lock is taken only after existsInDB has opened and closed its own read
				// connection.
				this.open(LOCK_TYPE.WRITE_LOCK);
				ContentValues initialValues = new ContentValues();
				// The caller's rowID is stored as given when it is positive. The table has its own
				// declared rowID column, which shadows SQLite's built-in rowid; a rowID of 0 or less
				// is replaced below by the id that the insert returns.
				initialValues.put("rowID", pEA.getRowId());
				initialValues.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID, pEA.getPracticeExerciseAssocID());
				initialValues.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID, pEA.getPlayerID());
				initialValues.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE, pEA.getNote());
				initialValues.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE, pEA.getGrade());
				initialValues.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE, pEA.getLastChangeDate());
				
				// SQLiteDatabase.insert returns -1 on failure, for example when the id pair
				// already exists and the primary key rejects the row.
				rowID =(int)db.insert(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, null, initialValues);
				// Example: the object has rowId 0 and insert returns 57. The new row was written
				// with rowID 0, so it is located by its id pair, not by rowID, and its rowID
				// column is set to 57.
				if (rowID > 0 && pEA.getRowId() <= 0) {
					ContentValues idValues = new ContentValues();
					idValues.put("rowID", rowID);
					db.update(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, idValues, String.format(Locale.US, "%s = %d AND %s = %d",
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
							pEA.getPracticeExerciseAssocID(),
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
							pEA.getPlayerID()),
							null);
				}
				// This is checked only when Java assertions are enabled; otherwise a failed insert
				// falls through to the -1 normalisation below.
				assert rowID > 0:
					"\n########\n" +
					"# FAIL in " + CommonUtils.callerLocation() + ".\n" +
					"# INSERT in table "+ TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC + " values: " + initialValues.toString() + " \n" +
					"########";
				
			} catch(Exception e) {
				throw e;
			} finally {
				this.close();
			}
			// The object's rowId is set to the value the insert returned only on success, and any
			// non-positive result is reported as -1.
			if (rowID > 0) {
				pEA.setRowId(rowID);
			} else {
				rowID = -1;
			}
		}
		// The result is the existing row's id, the id from a new insert, or -1 when the insert
		// failed.
		return rowID;
	}

	@Override
	public int saveObjectForcingID(TFVPlayerExerciseAssoc pEA) {
		// Deleting the row with this pair first makes existsInDB inside insert find nothing, so
		// the object is always written anew rather than skipped.
		this.deleteObject(pEA.getPracticeExerciseAssocID(), pEA.getPlayerID());
		
		return insert(pEA,true);
	}

	//UPDATE
	/** 
	 * Updates the association.
	 * 
	 * @param pEA
	 * @param fields - Define all fields you want to update. Null means ALL fields.
	 * @return Number of updated rows
	 */
	@Override
	public int update(TFVPlayerExerciseAssoc pEA, PracticeExerciseGradeColumns [] fields) {
		assert pEA != null:
			"\n########\n" +
			"# FAIL in " + CommonUtils.callerLocation() + ".\n" +
			"# UPDATE in table - obj null \n" +
			"########";
		
		try {
			this.open(LOCK_TYPE.WRITE_LOCK);

			// A null array means every column, including both key columns and rowID, is copied
			// from the object.
			if (fields == null)
				fields = PracticeExerciseGradeColumns.values();

			ContentValues args = new ContentValues();
			
			if (fields != null) {
				for (PracticeExerciseGradeColumns f : fields) {
					switch (f) {
					case PRACTICE_EXERCISE_ASSOC_ID:
						args.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID, pEA.getPracticeExerciseAssocID());
						break;
					case PLAYER_ID:
						args.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID, pEA.getPlayerID());
						break;
					case NOTE:
						args.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE, pEA.getNote());
						break;
					case GRADE:
						args.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE, pEA.getGrade());
						break;
					case ROWID:
						args.put("rowID", pEA.getRowId());
						break;
					case LAST_CHANGE_DATE:
						args.put(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE, pEA.getLastChangeDate());
						break;
					default:
						break;	
					}
				}
			}
			
			// Args can be empty here only when a non-null, empty fields array is passed.
			assert args.size() > 0:
				"\n########\n" +
				"# FAIL in " + CommonUtils.callerLocation() + ".\n" +
				"# FIELDS FOR UPDATE NOT INDICATED \n" +
				"########";
			
			// The row is matched by the object's current id pair, so selecting
			// PRACTICE_EXERCISE_ASSOC_ID or PLAYER_ID writes back the same values that were
			// matched. The result is the number of changed rows, 0 or 1 under the primary key.
			return db.update(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, args, String.format(Locale.US, "%s = %d AND %s = %d",
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					pEA.getPracticeExerciseAssocID(),
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
					pEA.getPlayerID()), 
					null);
		} catch (Exception e) {
			throw e;
		} finally {
			this.close();
		}
	}

	@Override
	public ArrayList<TFVPlayerExerciseAssoc> selectAll() {
		// selectWhere with a null condition runs the query without a WHERE clause and returns
		// every row.
		return selectWhere(null);
	}
	
	public ArrayList<TFVPlayerExerciseAssoc> selectAllFromChoach(String numeroCoach) {
		return selectWhere(null);
	}

	/**
	 * Returns the values of the given columns for the row with the given rowID.
	 * 
	 * @param rowID
	 * @param columns
	 */
	@Override
	public String[] selectFieldValue(int rowID, PracticeExerciseGradeColumns[] columns) {
		assert columns.length > 0:
			"\n########\n" +
			"# FAIL in " + CommonUtils.callerLocation() + ".\n" +
			"# FIELDS NOT INDICATED \n" +
			"########";

		// This stays null when no row has the given rowID, so callers get null rather than an
		// empty array.
		String[] risultati = null;
		
		Cursor scenarioDaLeggere = null;
		
		try {
			this.open(LOCK_TYPE.READ_LOCK);

			// columnsToRead[i] follows columns[i]. A request of {GRADE, NOTE} queries grade and
			// then note, and the read loop below fills risultati in the same order.
			String[] columnsToRead = new String [columns.length];
			if (columns != null) {
				for (int i = 0; i < columns.length; i++) {
					switch (columns[i]) {
					case PRACTICE_EXERCISE_ASSOC_ID:
						columnsToRead[i] = TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID;
						break;
					case PLAYER_ID:
						columnsToRead[i] = TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID;
						break;
					case GRADE:
						columnsToRead[i] = TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE;
						break;
					case NOTE:
						columnsToRead[i] = TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE;
						break;
					case LAST_CHANGE_DATE:
						columnsToRead[i] = TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE;
						break;
					case ROWID:
						columnsToRead[i] = "rowID";
					default:
						break;
					}
				}
			}
			 
			scenarioDaLeggere = 
					db.query(
							TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
							columnsToRead, 
							String.format(Locale.US, "%s = %d", "rowID",rowID),
							null,
							null,
							null,
							null);
				if (scenarioDaLeggere!=null) {
					if (scenarioDaLeggere.moveToFirst()){
						// Every value is read with getString, so numeric columns such as the grade
						// come back in their text form.
						risultati = new String [columns.length];
						for (int i = 0; i < columns.length; i++) {
							switch (columns[i]) {
							case PRACTICE_EXERCISE_ASSOC_ID:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID));
								break;
							case PLAYER_ID:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID));
								break;
							case NOTE:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE));
								break;
							case GRADE:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE));
								break;
							case ROWID:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow("rowID"));
								break;
							case LAST_CHANGE_DATE:
								risultati[i] = scenarioDaLeggere.getString(scenarioDaLeggere.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE));
								break;
							default:
								break;
							}
						}
					}
				}
		} catch (Exception e) {
			throw e;
		} finally {
			if (scenarioDaLeggere!=null) {
				scenarioDaLeggere.close();
			}
			this.close();
		}
		return risultati;
	}	

	@Override
	public ArrayList<TFVPlayerExerciseAssoc> selectWhere(String condizione) {

		// The condition text is placed into the query as its WHERE clause with no bound arguments,
		// so callers build it from the column-name constants; null selects every row.
		ArrayList<TFVPlayerExerciseAssoc> listaPlayerExerciseAssoc = null;
		TFVPlayerExerciseAssoc tfvPlayerExerciseAssoc;

		Cursor pEC = null;

		try {
			this.open(LOCK_TYPE.READ_LOCK);
			String [] columnsToRead = { 
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE,
					"rowID",
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE};

			pEC = db.query(
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					columnsToRead, 
					condizione,
					null,
					null,
					null,
					null);
			if (pEC!=null) {
				// The list is created as soon as a cursor exists, so a query with no matching rows
				// yields an empty list; null is returned only if the query yields no cursor.
				listaPlayerExerciseAssoc= new ArrayList<TFVPlayerExerciseAssoc>();
				if (pEC.moveToFirst()){
					do {
						tfvPlayerExerciseAssoc = new TFVPlayerExerciseAssoc();
						tfvPlayerExerciseAssoc.setPracticeExerciseAssocID(pEC.getInt(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID)));
						tfvPlayerExerciseAssoc.setPlayerID(pEC.getInt(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID)));
						tfvPlayerExerciseAssoc.setNote(pEC.getString(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE)));
						// The grade is stored in a FLOAT column and is read back as a double.
						tfvPlayerExerciseAssoc.setGrade(pEC.getDouble(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE)));
						tfvPlayerExerciseAssoc.setRowId(pEC.getInt(pEC.getColumnIndexOrThrow("rowID")));
						tfvPlayerExerciseAssoc.setLastChangeDate(pEC.getString(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE)));

						listaPlayerExerciseAssoc.add(tfvPlayerExerciseAssoc);
					} while (pEC.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (pEC!=null) {
				pEC.close();
			}
			this.close();
		}
		return listaPlayerExerciseAssoc;
	}
	
	@Override
	public TFVPlayerExerciseAssoc selectWithId(int rowID) {
		// This stays null unless a row is read, so a missing rowID yields null, never the empty
		// object created below.
		TFVPlayerExerciseAssoc ret = null;
		TFVPlayerExerciseAssoc tfvPlayerExerciseAssoc = new TFVPlayerExerciseAssoc();
		Cursor pEC = null;
		try {
			this.open(LOCK_TYPE.READ_LOCK);
			String [] columnsToRead = { 
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE,
					"rowID",
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE};

			// Looks the row up by the declared rowID column, the same value that insert writes and
			// that existsInDB returns.
			pEC = db.query(
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					columnsToRead, 
					String.format(Locale.US, "%s = %d", "rowID",rowID),
					null,
					null,
					null,
					null);
			if (pEC!=null) {
				if (pEC.moveToFirst()){
					tfvPlayerExerciseAssoc.setPracticeExerciseAssocID(pEC.getInt(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID)));
					tfvPlayerExerciseAssoc.setPlayerID(pEC.getInt(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID)));
					tfvPlayerExerciseAssoc.setNote(pEC.getString(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_NOTE)));
					tfvPlayerExerciseAssoc.setGrade(pEC.getDouble(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_GRADE)));
					tfvPlayerExerciseAssoc.setRowId(pEC.getInt(pEC.getColumnIndexOrThrow("rowID")));
					tfvPlayerExerciseAssoc.setLastChangeDate(pEC.getString(pEC.getColumnIndexOrThrow(TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE)));
					
					ret = tfvPlayerExerciseAssoc;
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (pEC!=null) {
				pEC.close();
			}
			this.close();
		}
		return ret;
	}

	public int existsInDB(int idExercise,int idPlayer) {
		
		// The arguments are the exercise-association id first and the player id second. The result
		// is that row's rowID column, or -1 when no row matches. A row whose rowID was never
		// filled in reads back as 0, which saveClientObject counts as existing (greater than -1)
		// but insert counts as absent (0 or less).
		int rowID = 0;
		Cursor pEA = null;
		try {
			this.open(LOCK_TYPE.READ_LOCK);
			String [] columnsToRead = { 
					"rowID" };
			pEA = db.query(
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					columnsToRead, 
					String.format(Locale.US, "%s = %d AND %s = %d",
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
							idExercise,
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
							idPlayer),
							null,
							null,
							null,
							null);
				
				if (pEA!=null) {
					if (pEA.moveToFirst()){
						rowID = pEA.getInt(pEA.getColumnIndexOrThrow("rowID"));
					} else {
						rowID = -1;
					}
				} else {
					rowID = -1;
				}
		} catch (Exception e) {
			throw e;
		} finally {
			if (pEA!=null) {
				pEA.close();
			}
			this.close();
		}
		return rowID;
	}
	
	/**
	 * Controlla se esiste l'osservazione per quel giocatore
	 * @param rowIdPlayer
	 * @param rowOfIDExercise
	 */
	public boolean isPlayer(int rowIdPlayer, int rowOfIDExercise) {
		Cursor isUser = null;
		boolean daRitornare = false;
		int numValori = 0;
		try {
			this.open(LOCK_TYPE.READ_LOCK);
			
			// The arguments come in the opposite order to existsInDB: player first, then exercise
			// association. The primary key limits this count to 0 or 1 for a given pair.
			String queryPazienteEsistente = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s=%d AND %s=%d",
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
					rowIdPlayer,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					rowOfIDExercise);
			
			isUser = db.rawQuery(queryPazienteEsistente, null);
			if (isUser!=null) {
				if (isUser.moveToFirst()) {
					numValori = isUser.getInt(0);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (isUser!=null) {
				isUser.close();
			}

			this.close();
		}
		// The result is true only when exactly one row matches; a count of 0 gives false.
		if (numValori == 1) {
			daRitornare = true;
		}
		return daRitornare;
	}
	
	/**
	 * Serve pe sapere quanti giocatori ci sono nella praticeExerciseAssoc
	 * @param rowIDPracticeExerciseAssoc
	 */
	public int numberOfPlayerInPracticeExerciseAssoc (int rowIDPracticeExerciseAssoc) {
		Cursor numberOfPlayers = null;
		int numValori = 0;
		try {
			this.open(LOCK_TYPE.READ_LOCK);
			
			// Counts the player rows attached to one practice-exercise association, and returns 0
			// when there are none.
			String queryNumPlayers = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s=%d",
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					rowIDPracticeExerciseAssoc);
			
			numberOfPlayers = db.rawQuery(queryNumPlayers, null);
			if (numberOfPlayers!=null) {
				if (numberOfPlayers.moveToFirst()) {
					numValori = numberOfPlayers.getInt(0);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (numberOfPlayers!=null) {
				numberOfPlayers.close();
			}
			this.close();
		}
		return numValori;
	}
	
	/**
	 * Return the List of RowID of the players in the PracticeExerciseAssoc
	 * @param rowIdPracticeExerciseAssoc
	 */
	public ArrayList<Integer> playerIdsInExercise(int rowIdPracticeExerciseAssoc) {
		Cursor playerIdsCursor = null;
		ArrayList<Integer> returnPlayerIdsList = new ArrayList<Integer>();
		try {
			this.open(LOCK_TYPE.READ_LOCK);
			
			// playerId here matches the playerID column because SQLite column names are
			// case-insensitive. The list comes back empty, not null, when nothing matches.
			String queryPlayerIds = String.format(Locale.US, "SELECT playerId FROM %s WHERE %s=%d",
					TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC,
					TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
					rowIdPracticeExerciseAssoc);
			
			playerIdsCursor = db.rawQuery(queryPlayerIds, null);
			if (playerIdsCursor!=null) {
				if (playerIdsCursor.moveToFirst()) {
					do {
						returnPlayerIdsList.add(playerIdsCursor.getInt(0));
					} while (playerIdsCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (playerIdsCursor!=null) {
				playerIdsCursor.close();
			}
			this.close();
		}
		return returnPlayerIdsList;
	}	
	
	/**
	 * Associates the player to the exercise if not yet associated.
	 * @param rowIDPlayer
	 * @param rowIDExercise
	 */
	public int assocPlayer (int rowIDPlayer, int rowIDExercise) {
		// Carica PlayerExerciseAssoc
		TFVPlayerExerciseAssoc pEC = new TFVPlayerExerciseAssoc();
		// Only the two ids are set here. Insert replaces the object's rowId with the id it gets
		// back when that rowId is 0 or less.
		pEC.setPlayerID(rowIDPlayer);
		pEC.setPracticeExerciseAssocID(rowIDExercise);
		
		// Returns the new rowID (or -1 on failure) for a fresh association, and 0 when the pair
		// already exists, so 0 means nothing was written.
		if (!isPlayer(rowIDPlayer, rowIDExercise)) {
			// Store the association
			return insert(pEC,false);
		} else {
			return 0;
		}
	}

	public int deAssocPlayer (int rowIDPlayer, int rowIDPlayerExerciseAssoc) {
		int daRitornare = 0;
		Cursor row = null;
		// The second argument is matched against the practiceExerciseAssocID column. isPlayer runs
		// and closes its own connection before the write lock is taken; the result is the number
		// of rows deleted, 0 when the pair was absent.
		if (isPlayer(rowIDPlayer, rowIDPlayerExerciseAssoc)) {
			try {		
				this.open(LOCK_TYPE.WRITE_LOCK);
				daRitornare = db.delete(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
						String.format(Locale.US, " %s=%d AND %s=%d", 
								TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
								rowIDPlayer,
								TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
								rowIDPlayerExerciseAssoc), 
						null);
			} catch (Exception ex) {
				throw ex;
			} finally {
				if (row!=null) {
					row.close();
				}
				this.close();
			}
		}
		return daRitornare;
	}

	public boolean deAllPlayerAssocToExerciseWithID (int rowIDOfPlayer, int rowIDExercise) {
		int daRitornare = 0;
		try {
			this.open(LOCK_TYPE.WRITE_LOCK);
			// Unlike deAssocPlayer, the delete runs without checking first. The result is true
			// when at least one row was removed.
			daRitornare = db.delete(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					String.format(Locale.US, " %s=%d AND %s =%d", 
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
							rowIDOfPlayer,
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
							rowIDExercise), 
					null);
		} catch (Exception ex) {
			throw ex;
		} finally {
			this.close();
		}
		return daRitornare > 0;
	}

	public int deleteAllRecordsWith (int rowIDExercise) {
		try {
			this.open(LOCK_TYPE.WRITE_LOCK);
			// Removes every player row for one practice-exercise association and returns how many
			// were deleted.
			return db.delete(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					String.format(Locale.US, " %s=%d ", 
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
							rowIDExercise), 
					null);
		} catch (Exception ex) {
			throw ex;
		} finally {
			this.close();
		}
	}
	
	public void deleteAllTemporaryRecords() {
		try {
			this.open(LOCK_TYPE.WRITE_LOCK);
			// Deletes only rows whose player id and exercise-association id are both -1; the
			// deleted count is discarded.
			db.delete(TFVPlayerExerciseAssocDbAdapter.N4C_TABLE_PLAYER_EXERCISE_ASSOC, 
					String.format(Locale.US, " %s=%d AND %s =%d", 
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
							-1,
							TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
							-1), 
							null);
		} catch (Exception ex) {
			throw ex;
		} finally {
			this.close();
		}
	}

	//MISCELLANEOUS
	public int deleteObject(int rowID_exerciseAssoc, int rowID_player) {
		int numCancellati;
		
		try {
			this.open(LOCK_TYPE.WRITE_LOCK);
			// Deletes by id pair (exercise association first, then player) and returns the count,
			// 0 or 1 under the primary key.
			numCancellati = db.delete(
					this.mBaseTable, 
					String.format(Locale.US,"%s = %d AND %s = %d", 
									TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PRACTICE_EXERCISE_ASSOC_ID,
									rowID_exerciseAssoc,
									TFVPlayerExerciseAssocDbAdapter.N4C_TAB_PLAYER_EXERCISE_ASSOC_FIELD_PLAYER_ID,
									rowID_player),
					null);
		} catch (Exception e) {
			throw e; 
		} finally {
			this.close();
		}
		return  numCancellati;
	}

	@Override
	public int saveClientObject(TFVPlayerExerciseAssoc pEA) {
		int idReturn = 0;
			// Update returns the number of changed rows, while insert returns a rowID or -1, so
			// the result means different things on each branch. A found row with a stored rowID of
			// 0 passes this test and is updated in every column, including rowID taken from the
			// object.
			if (existsInDB(pEA.getPracticeExerciseAssocID(),pEA.getPlayerID()) > -1) {
				idReturn = this.update(pEA, null);
			} else {
				idReturn = this.insert(pEA,true);
			}
		return idReturn;
	}
}
