/*
 * Stores and queries player-to-image links in a SQLite table whose rows pair a playerID with an
 * imageID and a last-change timestamp. The static strings hold the SQL that creates or drops the
 * table and its index, and the instance methods wrap SQLiteDatabase calls on the inherited db
 * field. Each database method brackets its work with open(...) and a close() in finally, taking a
 * read lock for queries and a write lock for inserts and updates, and closes any cursor it opened.
 * New rows go through insert, which first asks existsInDB for the same player/image pair and
 * returns that row's ID instead of adding a second copy; assocPlayer and saveObjectForcingID both
 * end in insert.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVPlayerImageAssoc;
import com.dalterix.soccer.client.android.framework.model.PlayerImageColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Manage PlayeImagesAssoc (player<->images) on DB
 * 
 */
public class TFVPlayerImageAssocDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPlayerImageAssoc, PlayerImageColumns> {

	/**
	 * Table name, also handed to the base constructor so the inherited helpers act on this table.
	 */
	public static final String N4C_TABLE_PLAYER_IMAGE_ASSOC = "PlayerImageAssoc";

	public static final String N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID = "imageID"; // for images (foto)
	public static final String N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID = "playerID"; // for player
	/**
	 * Filled by the column default CURRENT_TIMESTAMP when an insert leaves it out; read back as a
	 * string.
	 */
	public static final String N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
	
	/**
	 * Index name shared by the create and drop statements, so the two must stay in step.
	 */
	public static final String N4C_TAB_PLAYER_IMAGE_ASSOC_INDEX_PLAYER_IMAGE_ASSOC_ID = "indexPlayerImageAssocID";
	
	
	/**
	 * The IF EXISTS forms let these statements run on a database where the table or index was
	 * never created.
	 */
	public static final String N4C_DROP_TABLE_PLAYER_IMAGE_ASSOC = "DROP TABLE IF EXISTS " + N4C_TABLE_PLAYER_IMAGE_ASSOC;
	public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_IMAGE_ASSOC = "DROP INDEX IF EXISTS " + N4C_TAB_PLAYER_IMAGE_ASSOC_INDEX_PLAYER_IMAGE_ASSOC_ID;
	
	
	/**
	 * PlayerImageAssoc (player<->images) table creation
	 */
	public static final String N4C_CREATE_TABLE_PLAYER_IMAGE_ASSOC = 
			"CREATE TABLE " + N4C_TABLE_PLAYER_IMAGE_ASSOC + " (" + 
			"rowID" + " INTEGER NOT NULL," +
			N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID + " INTEGER," + 
			N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID + " INTEGER," + 
			N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," + 
			"PRIMARY KEY (" + "rowID" + ")," +
			"FOREIGN KEY (" + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID + ") REFERENCES " + "Player" + " (" + "rowID" + ")," + 
			"FOREIGN KEY (" + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID + ") REFERENCES " + "Images" + " (" + "rowID" + ")" +
			");";  
	
	/**
	 * PlayerImageAssoc (player) indexing  (on ID)
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_IMAGE_ASSOC = 
			"CREATE INDEX " + N4C_TAB_PLAYER_IMAGE_ASSOC_INDEX_PLAYER_IMAGE_ASSOC_ID +
			" ON " + N4C_TABLE_PLAYER_IMAGE_ASSOC + " (" + "rowID" + ")" +
			";";
	
	
	/**
	 * Constructor
	 * @param aContext
	 * @param aUniqueID
	 */
	public TFVPlayerImageAssocDbAdapter(Context aContext, String aUniqueID) {
		// Binds this adapter to the PlayerImageAssoc table; the context and unique ID go to the
		// base unchanged.
		super(aContext, aUniqueID, N4C_TABLE_PLAYER_IMAGE_ASSOC);
	}	

	
	/**
	 * Insert a PlayerIamgeAssocPlayer in DB 
	 * @param aPlayerId
	 * @param aImageId
	 */
	public int assocPlayer(int aPlayerId, int aImageId) {
		// Only the two IDs are set here; the rowID is whatever a new object carries, and that
		// value is forced into the insert.
		TFVPlayerImageAssoc lPlayerImageAssoc = new TFVPlayerImageAssoc();
		lPlayerImageAssoc.setPlayerID(aPlayerId);
		lPlayerImageAssoc.setImageID(aImageId);
		
		// Any row already holding that rowID is deleted first, then the pair is inserted, or the
		// ID of an existing row with the same pair is returned.
		return saveObjectForcingID(lPlayerImageAssoc);
	}
	
	
	/**
	 * De-Associate a player from an image
	 * Remove the corrispondent record from the table
	 * 
	 * @param aClientId
	 * @param aImageId
	 */
	public int deAssocPlayer(int aClientId, int aImageId) {

		// Locale.US keeps the %d digits ASCII so the WHERE clause stays valid SQL on any device
		// locale. The clause matches both columns, so other images of the same player are left
		// alone.
		return deleteObjects(String.format(Locale.US, " " + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID + "=%d AND " + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID + "=%d", aClientId, aImageId));
	}
	
	
	/**
	 * De-Associate all players from an image
	 * Remove the corrispondent record from the table
	 * 
	 * @param aImageId
	 */
	public int deleteAllRecordsAssocToImage(int aImageId) {
		// Matches on imageID only, so every player linked to that image loses the link.
		return deleteObjects(String.format(Locale.US, " " + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID + "=%d", aImageId));
	}
	
	
	/**
	 * Test if a record exists in DB using the playerID and imageID
	 * @param aPlayerID
	 * @param aImageID
	 * @return the rowID of the record, -1 if not found
	 */
	public int existsInDB(int aPlayerID, int aImageID) {
		int lResult = 0;
		Cursor lCursor = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] lTmpArrayField = {"rowID"};
			// The WHERE text is built with %d from the two ints, so only numbers reach the SQL.
			// Only rowID is fetched, since only presence and the ID matter.
			lCursor = db.query(N4C_TABLE_PLAYER_IMAGE_ASSOC, lTmpArrayField, String.format(Locale.US, "" + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID + " = %d AND " + N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID + " = %d", aPlayerID, aImageID), null, null, null, null);
			if (lCursor != null) {
				if (lCursor.moveToFirst()) {
					// If several rows hold the same pair, the first one the cursor returns wins.
					lResult = lCursor.getInt(lCursor.getColumnIndexOrThrow("rowID"));
				} else {
					lResult = -1;
				}
			} else {
				lResult = -1;
			}
		} catch (Exception e) {
			// Rethrows unchanged; the finally block still closes the cursor and the adapter.
			throw e;
		} finally {
			if (lCursor != null) {
				lCursor.close();
			}
			close();
		}
		return lResult;
	}

	
	/*
	 ***********************************************************************************
	 **
	 ** TFVDbAdapterMethods interface
	 **
	 ***********************************************************************************
	 */

	/**
	 * insertS a TFV object in DB
	 * 
	 * @return: the rowID if success, -1 otherwise
	 */
	@Override
	public int insert(TFVPlayerImageAssoc aObj, boolean aForcingID) {
		// Java assertions run only when enabled; with them off, a null aObj fails on the
		// getPlayerID call just below.
		assert (aObj != null) : "\n########\n" + "# FAIL in " + CommonUtils.callerLocation() + ".\n" + "# INSERT in table - obj null \n########";

		int lResultRowId = -1;
		
		// avoiding of insert duplicate record
		int lExistingRowID = existsInDB(aObj.getPlayerID(), aObj.getImageID());
		// Example: pair (7, 12) already stored as rowID 30 gives back 30 at once, with no write,
		// and aObj's rowID is left untouched.
		if (lExistingRowID > 0) {
			lResultRowId = lExistingRowID;
			return lResultRowId;
		}
		

		try {
			open(LOCK_TYPE.WRITE_LOCK);
			ContentValues lTmpInitialValues = new ContentValues();

			if (aForcingID) {
				// When forcing, the object's own rowID is written; otherwise the column is omitted
				// and SQLite assigns the INTEGER PRIMARY KEY.
				lTmpInitialValues.put("rowID", aObj.getRowId());
			}
			lTmpInitialValues.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID, aObj.getImageID());
			lTmpInitialValues.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID, aObj.getPlayerID());
			lTmpInitialValues.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE, aObj.getLastChangeDate());

			// SQLiteDatabase.insert returns the new row ID as a long, or -1 on failure; the value
			// is narrowed to int.
			lResultRowId = (int) db.insert(N4C_TABLE_PLAYER_IMAGE_ASSOC, null, lTmpInitialValues);
			assert lResultRowId > 0 : "\n########\n" + "# FAIL in " + CommonUtils.callerLocation() + ".\n" + "# INSERT in table " + N4C_TABLE_PLAYER_IMAGE_ASSOC +
					" values: " + lTmpInitialValues.toString() + " \n########";
		} catch (Exception e) {
			throw e;
		} finally {
			close();
		}
		
		// Only a positive ID is copied back into aObj, and any other result is reported as -1.
		if (lResultRowId > 0) {
			aObj.setRowId(lResultRowId);
		} else { 
			lResultRowId = -1;
		}
		
		return lResultRowId;
	}

	
	/**
	 * Substitute/escaping special chars in object fields that contains TEXT.
	 * Nothing to escape for this object.
	 * @param aObj
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVPlayerImageAssoc aObj) {
	}


	
	/**
	 * savesS a TFV object in DB
	 * 
	 * if object exists update else insert
	 * 
	 * @return: the result of the update or of the insert
	 */
	@Override
	public int saveClientObject(TFVPlayerImageAssoc aObj) {
		int lResult = -1;
		
		// Uses the inherited existsInDB on rowID, not the player/image overload above.
		if (existsInDB(aObj.getRowId())) {
			lResult = update(aObj, null);
		} else {
			// Forced-ID insert, so a client object keeps the rowID it arrived with unless the pair
			// is already stored under another ID.
			lResult = insert(aObj, true);
		}
		
		return lResult;
	}
	
	
	/**
	 * saveS a PlayerImageAssocPlayer in DB forcing the RowIID/PlayerIamgeAssocID 
	 * deleting the old record with the same rowid, if exists
	 * 
	 * 
	 * @return: the rowID if success, ERROR otherwise
	 */
	@Override
	public int saveObjectForcingID(TFVPlayerImageAssoc aObj) {
		// Clearing the rowID first lets the forced insert reuse it without a key clash. If the
		// pair already sits under another rowID, insert returns that ID and nothing is written
		// back under this one.
		deleteObject(aObj.getRowId());
		return insert(aObj, true);
	}
	
	
	
	/**
	 * updatesS a TFV object in DB
	 * 
	 * 
	 * @return: the numner of row affected
	 */
	@Override
	public int update(TFVPlayerImageAssoc aObj, PlayerImageColumns[] aTCAObjectField) {
		assert (aObj != null) : "\n########\n" + "# FAIL in " + CommonUtils.callerLocation() + ".\n" + "# UPDATE in table - obj null \n########";
		int lResult = 0;

		try {
			open(LOCK_TYPE.WRITE_LOCK);

			PlayerImageColumns[] lTmpListOfFields;
			if (aTCAObjectField == null) {
				// A null column list means update every column this enum lists.
				lTmpListOfFields = PlayerImageColumns.values();
			} else {
				lTmpListOfFields = aTCAObjectField;
			}

			ContentValues lTmpUpdateFields = new ContentValues();
			if (lTmpListOfFields != null) {
				for (PlayerImageColumns lTmpTCAFields : lTmpListOfFields) {
					// Each enum constant maps to one column; constants with no case add nothing.
					// Example: [IMAGE_ID] updates only imageID.
					switch (lTmpTCAFields) {
					case PLAYER_ID:
						lTmpUpdateFields.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID, aObj.getPlayerID());
						break;
						
					case IMAGE_ID:
						lTmpUpdateFields.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID, aObj.getImageID());
						break;
						
					case LAST_CHANGE_DATE:
						lTmpUpdateFields.put(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE, aObj.getLastChangeDate());
						break;

					default:
						break;
					}
				}

			}
			assert (lTmpUpdateFields.size() > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
			// Matches on aObj's rowID and returns the number of rows changed, 0 when no row has
			// that ID.
			lResult = db.update(N4C_TABLE_PLAYER_IMAGE_ASSOC, lTmpUpdateFields, String.format(Locale.US, "rowID" + " = %d", aObj.getRowId()), null);
		} catch (Exception e) {
			throw e;
		} finally {
			close();
		}
		
		return lResult;
	}

	
	
	/**
	 * returns a TFV object from DB using the rowID
	 * return null if the ID doesn't exist
	 */
	@Override
	public TFVPlayerImageAssoc selectWithId(int aRowId) {
		TFVPlayerImageAssoc aObj = null;
		Cursor lCursor = null;

		// Filled only when a row is found; otherwise the method returns null rather than this
		// empty object.
		TFVPlayerImageAssoc lObjS = new TFVPlayerImageAssoc();

		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] lTmpArrayField = { "rowID", N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID, N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE };
			lCursor = db.query(N4C_TABLE_PLAYER_IMAGE_ASSOC, lTmpArrayField, String.format(Locale.US, "rowID" + " = %d", aRowId), null, null, null, null);
			if (lCursor != null) {
				if (lCursor.moveToFirst()) {
					lObjS.setRowId(lCursor.getInt(lCursor.getColumnIndexOrThrow("rowID")));
					lObjS.setImageID(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID)));
					lObjS.setPlayerID(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID)));
					// The date is read back as text, whatever form SQLite stored it in.
					lObjS.setLastChangeDate(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE)));
					
					aObj = lObjS;
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (lCursor != null) {
				lCursor.close();
			}
			close();
		}
		
		return aObj;
	}

	
	
	/**
	 * Returns an array of objects using a clause
	 */
	@Override
	public ArrayList<TFVPlayerImageAssoc> selectWhere(String aWhereClause) {
		ArrayList<TFVPlayerImageAssoc> aObjS = null;
		Cursor lCursor = null;

		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] lTmpArrayField = { "rowID", N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID, N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE };
			// aWhereClause is raw SQL passed straight to query; null selects every row.
			lCursor = db.query(N4C_TABLE_PLAYER_IMAGE_ASSOC, lTmpArrayField, aWhereClause, null, null, null, null);

			if (lCursor != null) {
				// The list is made before the row check, so a query with no matches gives an empty
				// list; null comes back only if the cursor itself is null.
				aObjS = new ArrayList<TFVPlayerImageAssoc>();
				if (lCursor.moveToFirst()) {
					// do/while after moveToFirst reads the first row before advancing, so no row
					// is skipped.
					do {
						TFVPlayerImageAssoc lObjS = new TFVPlayerImageAssoc();
						lObjS.setRowId(lCursor.getInt(lCursor.getColumnIndexOrThrow("rowID")));
						lObjS.setImageID(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID)));
						lObjS.setPlayerID(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID)));
						lObjS.setLastChangeDate(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE)));

						aObjS.add(lObjS);
					} while (lCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (lCursor != null) {
				lCursor.close();
			}
			close();
		}
		return aObjS;
	}
	

	
	/**
	 * Returns an array of all records; the clause is not used
	 */
	public ArrayList<TFVPlayerImageAssoc> selectAllFromChoach(String aWhereClause) {
		ArrayList<TFVPlayerImageAssoc> aObjS = null;
		
		// Ignores aWhereClause and always fetches every row.
		aObjS = selectWhere(null);

		return aObjS;
	}
	

	
	/**
	 * Returns an array of all records
	 */
	@Override
	public ArrayList<TFVPlayerImageAssoc> selectAll() {
		ArrayList<TFVPlayerImageAssoc> aObjS = null;
		// Same as selectWhere(null): all rows, in the order SQLite returns them.
		aObjS = selectWhere(null);
		return aObjS;
	}

	
	
	/**
	 * Returns values of fields for a particular TFVTCAObject e
	 * 
	 * @param aRowID
	 * @param aTCAObjectField
	 */
	@Override
	public String[] selectFieldValue(int aRowID, PlayerImageColumns[] aTCAObjectField) {
		String[] lResults = null;
		Cursor lCursor = null;

		int lIndex = 0;

		// Needs at least one column; with assertions off, an empty array gives a null result,
		// because the loop at 450 never runs for lack of entries.
		assert (aTCAObjectField.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
		try {
			open(LOCK_TYPE.READ_LOCK);

			// Column names sit at the same index as the requested enums, so the query projection
			// keeps the caller's order.
			String[] lTmpListField = new String[aTCAObjectField.length];
			if (aTCAObjectField != null) {
				lIndex = 0;
				for (PlayerImageColumns lTmpTCAFields : aTCAObjectField) {
					switch (lTmpTCAFields) {
					case PLAYER_ID:
						lTmpListField[lIndex] = N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID;
						break;
						
					case IMAGE_ID:
						lTmpListField[lIndex] = N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID;
						break;
						
					case LAST_CHANGE_DATE:
						lTmpListField[lIndex] = N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE;
						break;

					default:
						break;
					}
					lIndex++;
				}
			}

			// Only the requested columns are fetched, for the single row whose rowID matches.
			lCursor = db.query(N4C_TABLE_PLAYER_IMAGE_ASSOC, lTmpListField, String.format(Locale.US, "rowID" + " = %d", aRowID), null, null, null, null);

			if (lCursor != null) {
				if (lCursor.moveToFirst()) {
					// Example: [LAST_CHANGE_DATE, PLAYER_ID] on a row with playerID 7 gives {date
					// text, "7"}; integer columns come back in string form through getString.
					lResults = new String[aTCAObjectField.length];
					lIndex = 0;
					for (PlayerImageColumns lTmpTCAFields : aTCAObjectField) {
						switch (lTmpTCAFields) {
						case PLAYER_ID:
							lResults[lIndex] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_PLAYER_ID));
							break;
							
						case IMAGE_ID:
							lResults[lIndex] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_IMAGE_ID));
							break;
							
						case LAST_CHANGE_DATE:
							lResults[lIndex] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_IMAGE_ASSOC_FIELD_LAST_CHANGE_DATE));
							break;

						default:
							break;
						}
						// The index moves on for each entry, so a column asked for twice fills two
						// slots with the same value.
						lIndex++;
					}
				}
			}
			
		} catch (Exception e) {
			throw e;
		} finally {
			if (lCursor != null) {
				lCursor.close();
			}
			close();
		}
		// null when no row has aRowID; otherwise one string per requested column.
		return lResults;
	}
}
