package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.GameEventPlayerColumns;
import com.dalterix.soccer.client.android.framework.model.TFVGameEventPlayers;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Data adapter for the GameEventPlayers link table, which pairs a game event with a player. The
 * pair is the primary key, and a separate rowID column is filled in by an insert trigger.
 */
public class TFVGameEventPlayersDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVGameEventPlayers, GameEventPlayerColumns> {


	/**
	 * Binds the adapter to the GameEventPlayers table in the named database.
	 */
	public TFVGameEventPlayersDbAdapter(Context context, String dbName) {
		super(context, dbName, N4C_TABLE_GAME_EVENT_PLAYERS);
	}


	//////////////////////// NEW ///////////////////////////////////////////////////


	
	/**\p
	 | <p>
	 | This method inserts new record in the {@link #N4C_TABLE_GAME_EVENT_PLAYERS}
	 | if not exists in DB a record with the send <code>SHTR_GAME_EVENT_ID_</code> and <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>
	 | <p/><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>
	 | 		Insert record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} using the send <code>SHTR_GAME_EVENT_ID_</code> and <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>.
	 | 	</li>
	 | </ol>
	 | </p>
	 * @param playerId id of the player<br/>
	 * @param gameEventID id of the game event<br/>
	 * @return the <code>rowID</code> of the inserted record. If got some error, this method returns -1. 
	 * @exception Exception
	 */
	public int assocPlayer(int playerId, int gameEventID) {
		// The delete runs while this method holds its own write lock. The lock is released before
		// insert() is called, because insert() opens and closes its own lock.
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// Any existing row for the pair is removed first. Without this, insert() would find
			// the row through existsInDB() and return its rowID without writing anything, so
			// calling this method again would keep the old row and its lastChangeDate.
			deAssocPlayer(playerId, gameEventID);
		} catch (Exception ex){
			throw ex;
		}
		finally {
			close();
		}
		// The new object carries only the two ids. Its rowID and lastChangeDate are whatever
		// TFVGameEventPlayers starts with, and the rowID is written because setRowID is true.
		TFVGameEventPlayers obj = new TFVGameEventPlayers();
		obj.setPlayerID(playerId);
		obj.setGameEventID(gameEventID);
		return insert(obj, true);
	}



	/**\p
	 | <p>
	 | This method deletes the record in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} where <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID_</code>
	 | is equal to the send <code>SHTR_GAME_EVENT_ID_</code> and the field <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>
	 | is equal than the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>.
	 | </p><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 |	<li>
	 |		Delete record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} table where <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID_</code>
	 |		is equal to the send <code>SHTR_GAME_EVENT_ID_</code> and the field <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>
	 |		is equal than the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>.
	 |	</li>
	 | </ol>
	 * @param N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_
	 * @param SHTR_GAME_EVENT_ID_
	 * @return quantity of deleted records in table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 * @exception Exception
	 */
	public int deAssocPlayer(int N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_, int SHTR_GAME_EVENT_ID_) {
		// Both ids are formatted with %d into the WHERE clause, so only integers reach the SQL
		// text. Locale.US keeps the digits ASCII on every device locale. The column order is game
		// event first, then player, even though the parameters arrive as player first.
		return deleteObjects(String.format(Locale.US," %s=%d AND %s=%d", N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,SHTR_GAME_EVENT_ID_,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_));
	}



	/**\p
	 | <p>
	 | This method deletes all records in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} where 
	 | the field {@link #N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID} is equal to the send <code>SHTR_GAME_EVENT_ID_</code>.
	 | </p><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>
	 |		Delete records in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} table where 
	 |		the field {@link #N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID} value
	 | 		is equal to  <code>SHTR_GAME_EVENT_ID_</code> send as a parameter.
	 | 	</li>
	 | </ol>
	 * @param SHTR_GAME_EVENT_ID_ the <code>GAME_EVENT_ID_</code> send as a parameter.
	 * @return quantity of deleted records in table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 * @exception Exception
	 */
	public int deleteAllWithGameEventId(int SHTR_GAME_EVENT_ID_) {
		// Removes every player linked to one game event. If no row matches, the result is 0
		// deleted records.
		return deleteObjects(String.format(Locale.US," %s=%d", N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,SHTR_GAME_EVENT_ID_));
	}
	
	
	
	/**\p
	 | <p>
	 | This method deletes the record in the {@link #N4C_TABLE_GAME_EVENT_PLAYERS} where <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID_</code>
	 | is equal to the send <code>SHTR_GAME_EVENT_ID_</code> and <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code> is equal to the send 
	 | <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>.
	 | </p><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>
	 | 		Delete the record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} table where the field is equal to the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID_</code>
	 |		and <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code> is equal to the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code>.
	 | 	</li>
	 | </ol>
	 * @param SHTR_GAME_EVENT_ID_ the <code>GAME_EVENT_ID_</code> send as a parameter.
	 * @return quantity of deleted records in {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 * @exception Exception
	 */
	public int deleteObject(int SHTR_GAME_EVENT_ID_, int N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_) {
		// Unlike deAssocPlayer(), this method opens its own write lock and calls db.delete
		// directly on mBaseTable. Its parameter order is game event first, then player.
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// Returns the SQLiteDatabase.delete count. With the composite primary key this is 0 or
			// 1.
			return db.delete(mBaseTable, String.format(Locale.US,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+" = %d AND "+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+" = %d", SHTR_GAME_EVENT_ID_, N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_), null);
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			close();
		}
	}

	
	
	/**\p
	 | <p>
	 | This method checks if a record exists with the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVEN_ID_</code> and
	 | <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code> in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}. if there is
	 | a record, the method returns the <code>rowID</code>, if not exists the record this method returns -1.
	 | </p><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>
	 | 		If there is a record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} with the send <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVEN_ID_</code> and
	 |		<code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_</code> returns the <code>rowID</code>,
	 |		if the record does not exists returns -1.
	 | 	</li>
	 | </ol>
	 * @param N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVEN_ID_ value of <code>{@value #N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID}</code> to search.
	 * @param N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_ value of <code>{@value #N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID}</code> to search.
	 * @return the <code>rowID</code> of the record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} is exists, if not returns -1.
	 * @exception Exception
	 */
	public int existsInDB(int N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVEN_ID_, int N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_) {
		// Returns the value of the rowID column for the pair, or -1 when no row matches.
		Cursor mCursor = null;
		int rowID = -1;
		try {
			open(LOCK_TYPE.READ_LOCK);
			// A column declared as rowID shadows SQLite's built-in rowid, so this reads the column
			// the trigger fills in.
			String[] strFields= {"rowID"};
			mCursor = db.query(N4C_TABLE_GAME_EVENT_PLAYERS, strFields,
					String.format(Locale.US,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+" = %d AND "+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+" = %d", N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVEN_ID_, N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID_), null, null, null, null);
			// Only the first row is read. The (GameEventID, PlayerID) primary key allows at most
			// one row anyway.
			if (mCursor != null) {
				if (mCursor.moveToFirst()) {
					rowID = mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID"));
				}
			}
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			// The cursor is closed before close() releases the lock, even when the query throws.
			if (mCursor != null) {
				mCursor.close();
			}
			close();
		}
		return rowID;
	}
	
	

	//////////////////////// INTERFACE METHODS ///////////////////////////////////////////////////

	/**\p
	 | <p>
	 | This method inserts a new record in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}, if this exists, the method does not do the insert.
	 | </p><p>
	 | <b>Restrictions:</b><br/>
	 | Prevents the parameter object to be null.</br>
	 | Prevents to insert a record to the table if it already exists.
	 | </p><p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>Check if the send object is not null.</li>
	 | 	<li>Call {@link #existsInDB(int, int)} with the <code>GameEventID</code> and <code>PlayerID</code> of the send object.</li>
	 |	<li>
	 |		If the call returns <=0, prepare a new <code>ContentValues</code> and insert its fields with the send object fields.
	 |	</li>
	 |	<li>
	 |		Insert a new record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} with the prepared <code>ContentValues</code>.
	 |	</li>
	 |	<li>
	 |		If the insert of the new record was successful, then set the <code>rowID</code>
	 | 		of the inserted record in the send object.
	 |	</li>
	 | </ol>
	 * @param obj object to insert.
	 * @param setRowID indicate if the record register must be with prefixed id.
	 * @return <code>rowID</code> of the inserted record.
	 */
	@Override
	public int insert(TFVGameEventPlayers obj, boolean setRowID) {
		// The assert only runs when assertions are enabled. Otherwise a null obj fails on the next
		// line with a NullPointerException.
		assert obj != null : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table - obj null \n########";
		// This check avoids inserting a duplicate pair, which the composite primary key would
		// reject. Only a result above 0 counts as found. A row whose rowID column is still 0 is
		// treated as absent, while saveClientObject() treats any value above -1 as present.
		int rId = existsInDB(obj.getGameEventID(), obj.getPlayerID());
		if (rId <= 0) {
			try {
				open(LOCK_TYPE.WRITE_LOCK);
				ContentValues values = new ContentValues();
		 		// When setRowID is false, the column takes its default of 0. The AFTER INSERT
		 		// trigger then replaces any 0 with MAX(rowID)+1. For example, with existing rowIDs
		 		// 1, 2 and 5, the new row gets 6.
		 		if (setRowID) {
		 			values.put("rowID",obj.getRowId());
		 		}
				values.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,obj.getGameEventID());
				values.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID,obj.getPlayerID());
				// lastChangeDate is written explicitly, so the column default current_timestamp
				// applies only when this put is left out.
				values.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE,obj.getLastChangeDate());
				// SQLiteDatabase.insert returns a long, and -1 means failure. The value is
				// narrowed to int here.
				rId = (int) db.insert(N4C_TABLE_GAME_EVENT_PLAYERS, null, values);
		 		assert (rId > 0) : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table "+N4C_TABLE_GAME_EVENT_PLAYERS+" values: "+values.toString()+" \n########";
			}
			catch (Exception ex) {
				throw ex;
			}
			finally {
				close();
			}
			// db.insert returns SQLite's internal row id, so the rowID column is read back instead.
			if (rId > 0) {
				rId = existsInDB(obj.getGameEventID(), obj.getPlayerID());
			}
			// Every non-positive result is collapsed to -1, so callers only need to test for > 0.
			rId = (rId > 0)?rId:-1;
			if (rId > 0)  {
				// The object receives the id only on success. On failure it keeps its previous
				// rowId.
				obj.setRowId(rId);
			}
		}
		// When the pair already exists, this returns the stored rowID and the object is left
		// unchanged.
		return rId;
	}
	
	
	
	/**\p
	 | <p>
	 | This method saves the send object in the DB, first looks for if exists in DB.
	 | If exists in BD then updates the record in table/${DB}, in otherwise inserts the object as new record.
	 | </p><p>
	 | <b>Restrictions :</b>
	 | <ol>
	 | 	<li>No restrictions are found to save a new record of the send object,
	 | 		but it will modify the record in ${DB} with the send object
	 | 		if a record with the same <code>GameEventID</code> and <code>PlayerID</code> exists.</li>
	 | </ol>
	 | </p><p>
	 | <b>Logic :</b>
	 | <ol>
	 | 	<li>If the method {@link #existsInDB(int, int)} is >-1 then
	 |		update the current record with the fields of the send object, in otherwise insert the
	 |		send object in DB (table/${DB}).</li>
	 | </ol>
	 | </p>
	 * @param obj object to save.
	 * @return the <code>rowID</code> updated or inserted in BD.
	 */
	@Override
	public int saveClientObject(TFVGameEventPlayers obj) {
		// existsInDB() returns -1 when the pair is missing, so any value of 0 or above means the
		// row exists.
		int rowID = existsInDB(obj.getGameEventID(), obj.getPlayerID()); 
		if (rowID > -1) {
			// On this branch the method returns the number of updated rows, typically 1, not a
			// rowID. Passing null updates every column, rowID included.
			rowID = update(obj, null);
		}
		else {
			// On this branch the method returns the rowID from insert(), or -1 on failure.
			rowID = insert(obj, true);
		}
		return rowID;
	}

	
	
	/**\p
	 | <p>
	 | This methods saves the send object in the DB.
	 | </p><p>
	 | <b>Restrictions:</b><br/>
	 | No restrictions are found.</br>
	 | </p>
	 | <b>Logic :</b></br>
	 | <ol>
	 | 	<li>
	 | 		Using the <code>gameEventID</code> and <code>playerID</code> 
	 |		field values of the send object, delete the object if is in DB,
	 | 		using the method {@link #deleteObject(int, int)}.
	 | 	</li>
	 | 	<li>
	 | 		Insert the send object in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} with
	 | 		the method {@link #insert(TFVGameEventPlayers, boolean)}.
	 | 	</li>
	 | </ol>
	 * @param obj object to insert.
	 * @return <code>rowID</code> of the inserted object to {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 */
	@Override
	public int saveObjectForcingID(TFVGameEventPlayers obj) {
		//delete
		deleteObject(obj.getGameEventID(), obj.getPlayerID());
		//insert
		return insert(obj, true);
	}

	
	
	/**\p
	 | <p>
	 | This method selects all records from the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 | </p><p>
	 | <b>Restrictions :</b></br>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol>
	 | 	<li>
	 |		Select all records in {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 |	</li>
	 | </ol>
	 * @return <code>ArrayList<TFVGameEventPlayers></code> with all records founds.
	 */
	@Override
	public ArrayList<TFVGameEventPlayers> selectAll() {
		// A null filter selects every row of the table.
		return selectWhere(null);
	}
	

	/**\p
	 | <p>
	 | This method selects all records from the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 | </p><p>
	 | <b>Restrictions :</b></br>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol>
	 | 	<li>
	 |		Select all records in {@link #N4C_TABLE_GAME_EVENT_PLAYERS}.
	 |	</li>
	 | </ol>
	 * @return <code>ArrayList<TFVGameEventPlayers></code> with all records founds.
	 */
	public ArrayList<TFVGameEventPlayers> selectAllFromChoach() {
		// This method behaves the same as selectAll(): a null filter with no further restriction.
		return selectWhere(null);
	}

	
	
	/**\p
	 | <p>
	 | This method returns a {@link ArrayList} of {@link Integer} of <code>PalyerID_</code> 
	 | associated to <code>SHTR_GAME_EVENT_ID_</code>.
	 | </p><p>
	 | <b>Restrictions :</b></br>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol>
	 | 	<li>
	 | 		Select the records of the game event with {@link #selectWhere(String)}.
	 | 	</li>
	 |	<li>
	 |		For each selected object, add its <code>playerID</code>
	 |		in a new {@link ArrayList} of {@link Integer}.
	 |	</li>
	 | </ol>
	 * @return a {@link ArrayList} of {@link Integer} with the found <code>PlayerIDs</code> associated to <code>SHTR_GAME_EVENT_ID_</code>.
	 * @exception Exception
	 */
	public ArrayList<Integer> selectAllPlayerIdsInGameEventId(int SHTR_GAME_EVENT_ID_) {
		// Builds a filter such as "GameEventID=12" and reads all matching link rows.
		ArrayList<TFVGameEventPlayers> lstAux = selectWhere(String.format(Locale.US,"%s=%d",N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,SHTR_GAME_EVENT_ID_));
		ArrayList<Integer> lst = new ArrayList<Integer>();
		// Player ids are added in the order the cursor returns them. No ORDER BY is given, so that
		// order is not fixed.
		for (int i = 0; i < lstAux.size(); i++) {
			lst.add(lstAux.get(i).getPlayerID());
		}
		return lst;
	}
	
	
	
	/**\p
	 | <p>
	 | This method selects all records in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} where the field <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID</code>
	 | is equal than the send SHTR_GAME_EVENT_ID_.
	 | </p><p>
	 | <b>Restrictions :</b><br/>
	 | No restrictions are found.
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol>
	 | 	<li>
	 | 		Selects all records in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} where the field <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID</code>
	 |		is equal than the send SHTR_GAME_EVENT_ID_.
	 | 	</li>
	 | </ol>
	 * @param SHTR_GAME_EVENT_ID_ value of <code>N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID</code> to select.
	 * @return <code>ArrayList<TFVGameEventPlayers></code> with all records founds.
	 * @exception Exception
	 */
	public ArrayList<TFVGameEventPlayers> selectAllPlayerInGameEventId(int SHTR_GAME_EVENT_ID_) {
		// Returns the full link objects, rather than only the player ids, for one game event.
		return selectWhere(String.format(Locale.US,"%s=%d",N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,SHTR_GAME_EVENT_ID_));
	}
	
	
	
	/**\p
	 | <p>
	 | This method searches the current record in table {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} with 
	 | <code>rowID</code>, then return the values of 
	 | the fields send in <code>lstColumns</code>.
	 | </p>
	 | <b>Restrictions :</b> <br>
	 | <code>lstColumns</code> must not be empty.</br>
	 | </br>
	 | <b>Logic :</b><br/>
	 | <ol>
	 |	<li>
	 |		Open the {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} table with a read lock.
	 |	</li>
	 |	<li>
	 |		Search the current record in table {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} with 
	 |		<code>rowID</code>.
	 |	</li>
	 |	<li>
	 |		if returned current record, load a {@link String}[] with 
	 |		the values of the field in the send <code>lstColumns</code> parameter and return it.
	 |	</li>
	 |	<li>
	 |		Close the {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} table.
	 |	</li>
	 | </ol>
	 * @param rowID identifier of the record in {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS}
	 * @param lstColumns array of fields to select.
	 * @return null if not found record with the send <code>rowID</code>
	 * @exception Exception
	 */
	@Override
	public String[] selectFieldValue(int rowID, GameEventPlayerColumns[] lstColumns) {
		// Returns null when no row has the given rowID. Otherwise the values come back as strings,
		// in the same order as lstColumns.
		String[] lFields;
		Cursor mCursor = null;
		// The assert dereferences lstColumns before the null check below, so a null array fails
		// here when assertions are enabled.
		assert lstColumns.length > 0 : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS NOT INDICATED \n########";
		lFields = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			// Each enum value maps to its column name at the same index. For example, {PLAYER_ID,
			// ROWID} requests "PlayerID" and "rowID".
			String [] strFields  = new String[lstColumns.length];
			if (lstColumns != null) {
				for (int i =0; i < lstColumns.length;i++) {
					switch (lstColumns[i]) {
					case ROWID:
						strFields[i] = "rowID";
						break;
					case GAME_EVENT_ID:
						strFields[i] = N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID;
						break;
					case PLAYER_ID:
						strFields[i] = N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID;
						break;
					case LAST_CHANGE_DATE:
						strFields[i] = N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE;
						break;
					}
				}
			}
			// The lookup is by the rowID column, not by the composite key.
			mCursor = db.query(N4C_TABLE_GAME_EVENT_PLAYERS, strFields, String.format(Locale.US,"rowID = %d",rowID), null, null, null, null);
			if (mCursor != null) {	
				if (mCursor.moveToFirst()) {
					// A second pass reads each column by name, so the projection order does not
					// matter.
					lFields = new String[lstColumns.length];
					for (int i =0; i < lstColumns.length;i++) {
						switch (lstColumns[i]) {
						case ROWID:
							lFields[i] = mCursor.getString(mCursor.getColumnIndexOrThrow("rowID"));
							break;
						case GAME_EVENT_ID:
							lFields[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID));
							break;
						case PLAYER_ID:
							lFields[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID));
							break;
						case LAST_CHANGE_DATE:
							lFields[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE));
							break;
						}
					}
				}
			}
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			if (mCursor != null) {
				mCursor.close();
			}
			close();
		}
		return lFields;
	}

	
	
	/**\p
	 | <p>
	 | This method selects the records existing in table {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} that 
	 | match with the send <code>sFilter</code>.
	 | if <code>sFilter</code> is null then get all registers, else get the registers matching with <code>sFilter</code> query.
	 | </p>
	 | <b>Restrictions :</b> <br>
	 | If the query returns no cursor it will return <code>null</code>, otherwise a {@linkplain ArrayList} 
	 | of {@linkplain TFVGameEventPlayers}, empty if no register matches. </br>
	 | <br/>
	 | <br/>
	 | <b>Logic :</b><br/>
	 | <ol>
	 |	<li>
	 |		Search all registers in table {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} that match
	 |		the send <code>sFilter</code>
	 |	</li>
	 |	<li>
	 |		If there are registers in table {@linkplain #N4C_TABLE_GAME_EVENT_PLAYERS} matching the filter then
	 |		for each of them:
	 |		<ul>
	 |		<li>
	 |		create a {@linkplain TFVGameEventPlayers}, set all its fields
	 |		and add it to the list.
	 |		</li>
	 |		</ul>
	 |	</li>
	 | </ol>
	 * @param sFilter select statement clause.
	 * @return a {@linkplain ArrayList} of {@linkplain TFVGameEventPlayers}
	 * @exception Exception
	 */
	@Override
	public ArrayList<TFVGameEventPlayers> selectWhere(String sFilter) {
		// Stays null only if the query returns no cursor. When the cursor exists but matches
		// nothing, the result is an empty list.
		ArrayList<TFVGameEventPlayers> lst = null;
		Cursor mCursor = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			// The same four columns are read for every object, so the getColumnIndexOrThrow calls
			// below cannot miss.
			String[] strFields= {"rowID",N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE};
			// sFilter is passed as raw SQL with no selection arguments, so callers must build it
			// from safe values, as the %d formats in this class do.
			mCursor = db.query(N4C_TABLE_GAME_EVENT_PLAYERS
					, strFields
					, sFilter, null, null, null, null);
			if (mCursor != null) {
				lst = new ArrayList<TFVGameEventPlayers>();
				// moveToFirst() is false on an empty result, so the do/while body only runs when
				// at least one row exists.
				if (mCursor.moveToFirst()) {
					do {
						TFVGameEventPlayers obj = new TFVGameEventPlayers();
						obj.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
						obj.setGameEventID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID)));
						obj.setPlayerID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID)));
						// lastChangeDate is read as text, exactly as SQLite stores the DATETIME
						// value.
						obj.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE)));
						lst.add(obj);
					} while (mCursor.moveToNext());
				}
			}
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			if (mCursor != null) {
				mCursor.close();
			}
			close();
		}
		return lst;
	}

	
	
	/**\p
	 | <p>
	 | This method read the record with the send <code>rowID</code>.
	 | If not found the object with the send rowID, will return null.
	 | </p><p>
	 | <b>Restrictions :</b></br>
	 | Not found any restriction.
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol> 
	 |	<li>
	 |		Search the record in {@link #N4C_TABLE_GAME_EVENT_PLAYERS} having
	 |		rowID = <code>rowID</code>
	 |	</li>
	 |	<li>
	 |		If the record is found, set all read DB fields in a new object
	 |		and return it, if not return null.
	 |	</li>
	 | </ol>
	 | </p>
	 * @param rowID identifier (in DB) of the object to find.
	 * @return <code>TFVGameEventPlayers<code> with all data (if found in DB) or null (if not found).
	 */
	@Override
	public TFVGameEventPlayers selectWithId(int rowID) {
		TFVGameEventPlayers res;
		Cursor mCursor = null;
		// The object is created up front and replaced with null on both not-found paths.
		res = new TFVGameEventPlayers();
		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] strFields= {"rowID",N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE};
			mCursor = db.query(N4C_TABLE_GAME_EVENT_PLAYERS
					, strFields
					, String.format(Locale.US,"rowID = %d",rowID), null, null, null, null);
			if (mCursor != null) {
				if (mCursor.moveToFirst()) {
					res.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
					res.setGameEventID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID)));
					res.setPlayerID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID)));
					res.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE)));
				}
				else {
					// No row with this rowID exists.
					res = null;
				}
			}
			else {
				// A null cursor is treated the same as not found.
				res = null;
			}
		} 
		catch (Exception ex) {
			throw ex;
		}
		finally {
			if (mCursor != null) {
				mCursor.close();
			}
			close();
		}
		return res;
	}

	
	
	/**\p
	 | <p>
	 | This method updates the record in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} having the
	 | <code>GameEventID</code> and <code>PlayerID</code> of the send object, with the fields <code>lstColumns</code>.
	 | </p><p>
	 | <b>Restrictions :</b></br>
	 | <ul>
	 |	<li>object send in obj must be not null.</li>
	 |	<li>fields send in lstColumns must have fields to update; null means all fields.</li>
	 | </ul>
	 | </p><p>
	 | <b>Logic :</b><br/>
	 | <ol>
	 |	<li>
	 |		create a {@link ContentValues} and set in it all the fields of the object send in obj and
	 |		its values whith the fields with value in <code>lstColumns</code>.
	 |	</li>
	 |	<li>
	 |		Update the record in the table {@link #N4C_TABLE_GAME_EVENT_PLAYERS} assigning 
	 |		to the current updatable 
	 |		fields values form the created {@link ContentValues}.
	 |	</li>
	 | </ol>
	 | </p>
	 * @param obj object to update.
	 * @param lstColumns fields to update, null -> all fields.
	 * @return number of effected rows encountered by the upgrade
	 * @exception Exception
	 */
	@Override
	public int update(TFVGameEventPlayers obj, GameEventPlayerColumns[] lstColumns) {
		// The assert only applies when assertions are enabled.
		assert obj != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# UPDATE in table - obj null \n########"; //$NON-NLS-1$
		int n = 0;
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// A null column list means every column, including rowID, is overwritten from obj.
			if (lstColumns == null) {
				lstColumns = GameEventPlayerColumns.values();
			}
			ContentValues lValues = new ContentValues();
				if (lstColumns != null) {
					for (GameEventPlayerColumns col : lstColumns) {
						switch (col) {
						// Writing ROWID copies obj's rowId into the column, replacing the value
						// the trigger assigned.
						case ROWID:
							lValues.put("rowID",obj.getRowId());
							break;
						case GAME_EVENT_ID:
							lValues.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID,obj.getGameEventID());
							break;
						case PLAYER_ID:
							lValues.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID,obj.getPlayerID());
							break;
						case LAST_CHANGE_DATE:
							lValues.put(N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE,obj.getLastChangeDate());
							break;
						}
					}
				}
				// With a non-empty lstColumns there is always at least one value here. An empty
				// array would reach db.update with no values when assertions are off.
				assert lValues.size() > 0 : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS FOR UPDATE NOT INDICATED \n########"; //$NON-NLS-1$
				// Rows are matched by obj's own GameEventID and PlayerID. Changing either id in
				// obj therefore targets a different pair; it does not move the existing row. The
				// result is the number of rows changed: 0 or 1.
				n = db.update(N4C_TABLE_GAME_EVENT_PLAYERS
					, lValues
					, String.format(Locale.US,N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+" = %d AND "+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+" = %d",
							obj.getGameEventID(), obj.getPlayerID()), null);
		}
		catch (Exception ex) {
			throw ex;
		}
		finally {
			close();
		}
		return n;
	}

	
	
	/**
	 * Nothing to escape in this object. 
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVGameEventPlayers obj) {
	}
	
	
	
	// Table Name
	public static final String N4C_TABLE_GAME_EVENT_PLAYERS = "GameEventPlayers";
	// Fields Names
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID = "GameEventID";
	/**
	 * Together with GameEventID, this column forms the primary key.
	 */
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID = "PlayerID";
	/**
	 * The column defaults to current_timestamp when an insert leaves it out.
	 */
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

	// Index Names
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_INDEX_ID = "indexGameEventPlayersID";
	/**
	 * The primary key starts with GameEventID. This separate index also covers lookups by game
	 * event alone.
	 */
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_INDEX_GAME_EVENT_ID = "indexGameEventPlayersGameEventID";
	/**
	 * The PlayerID index serves lookups by player, which the composite key cannot serve because
	 * GameEventID is its first column.
	 */
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_INDEX_PLAYER_ID = "indexGameEventPlayersPlayerID";

	// Trigger Names
	public static final String N4C_TAB_GAME_EVENT_PLAYERS_TRIGGER = "trGameEventPlayers";
	
	
	
	// sql script for create a table N4C_TABLE_GAME_EVENT_PLAYERS

	public static final String N4C_CREATE_TABLE_GAME_EVENT_PLAYERS =
			"CREATE TABLE "+N4C_TABLE_GAME_EVENT_PLAYERS+" ("
			+"rowID INTEGER NOT NULL DEFAULT 0,"
			+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+" INTEGER NOT NULL,"
			+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+" INTEGER NOT NULL,"
			+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_LAST_CHANGE_DATE+" DATETIME DEFAULT current_timestamp,"
			+"PRIMARY KEY ("+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+", "+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+"),"
			+"FOREIGN KEY ("+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+") REFERENCES GameEvent (rowID)"
			+"FOREIGN KEY ("+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+") REFERENCES Player (rowID)"
			+");";

	// Create Drop script index for table N4C_TABLE_GAME_EVENT_PLAYERS.

	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_ID =
			"CREATE INDEX "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_ID+" ON "+N4C_TABLE_GAME_EVENT_PLAYERS+" (rowID ASC);";

	/**
	 * Creates the GameEventID index and must be paired with its drop script below.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_GAME_EVENT_ID =
			"CREATE INDEX "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_GAME_EVENT_ID+" ON "+N4C_TABLE_GAME_EVENT_PLAYERS+" ("+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_GAME_EVENT_ID+" ASC);";

	/**
	 * Creates the PlayerID index and must be paired with its drop script below.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_PLAYER_ID =
			"CREATE INDEX "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_PLAYER_ID+" ON "+N4C_TABLE_GAME_EVENT_PLAYERS+" ("+N4C_TAB_GAME_EVENT_PLAYERS_FIELD_PLAYER_ID+" ASC);";


	// Create Drop script for trigger table N4C_TABLE_GAME_EVENT_PLAYERS.

	public static final String N4C_CREATE_TRIGGER_FOR_TAB_GAME_EVENT_PLAYERS =
			"CREATE TRIGGER "+N4C_TAB_GAME_EVENT_PLAYERS_TRIGGER+" AFTER INSERT ON "+N4C_TABLE_GAME_EVENT_PLAYERS+" BEGIN UPDATE "+N4C_TABLE_GAME_EVENT_PLAYERS+" SET "
					+ "rowID = (SELECT MAX(rowID) FROM "+ N4C_TABLE_GAME_EVENT_PLAYERS+")+1"
					+ " WHERE rowID = 0; END;";

	// Drop Table

	public static final String N4C_DROP_TABLE_GAME_EVENT_PLAYERS = 
			"DROP TABLE IF EXISTS "+N4C_TABLE_GAME_EVENT_PLAYERS;

	// Drop indexes

	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_ID = 
			"DROP INDEX IF EXISTS "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_ID;

	/**
	 * IF EXISTS lets this script run even when the index was never created.
	 */
	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_GAME_EVENT_ID = 
			"DROP INDEX IF EXISTS "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_GAME_EVENT_ID;

	/**
	 * IF EXISTS lets this script run even when the index was never created.
	 */
	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_PLAYERS_PLAYER_ID = 
			"DROP INDEX IF EXISTS "+N4C_TAB_GAME_EVENT_PLAYERS_INDEX_PLAYER_ID;

	// Drop triggers

	public static final String N4C_DROP_TRIGGER_FOR_TAB_GAME_EVENT_PLAYERS =
			"DROP TRIGGER IF EXISTS "+N4C_TAB_GAME_EVENT_PLAYERS_TRIGGER;


}
