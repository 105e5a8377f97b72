/*
 * Maps image records between TFVImages objects and the SQLite Images table, and holds the DDL
 * strings for that table and its rowID index. Each public method opens the base-class connection
 * with a read or write lock, runs its statement through db, and closes the connection and any
 * cursor in a finally block. Reads go through the private selectWhere, which builds one TFVImages
 * per row ordered by IMAGE_TYPE. Insert and update first pass the object through
 * escapeSpecialCharsInProperties. Season and player lookups reach the PlayerImageAssoc, Player and
 * Game tables through subqueries, and the commited and deleted columns are 0/1 flags that several
 * methods filter on or flip in bulk.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.GameImageColumns;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter bound to the Images table; the table name given to the base constructor is what the
 * inherited helpers such as deleteObjects, deleteObject and existsInDB receive.
 */
public class TFVImagesDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVImages, GameImageColumns>
{
	public static final String N4C_TABLE_IMAGES = "Images";
	/**
	 * Column names used both in ContentValues keys and in query projections; the key column is
	 * always written as the literal "rowID" instead of a constant.
	 */
	public static final String N4C_TAB_IMAGES_FIELD_IMAGE_NAME = "imageName";
	public static final String N4C_TAB_IMAGES_FIELD_IMAGE_TYPE = "IMAGE_TYPE";
	public static final String N4C_TAB_IMAGES_FIELD_IS_PUBLIC = "isPublic";
	public static final String N4C_TAB_IMAGES_FIELD_COMMITED = "commited";
	public static final String N4C_TAB_IMAGES_FIELD_GAME_ID = "gameID";
	public static final String N4C_TAB_IMAGES_FIELD_DATE = "DATE";
	public static final String N4C_TAB_IMAGES_FIELD_NOTE = "Note";
	public static final String N4C_TAB_IMAGES_FIELD_DELETED = "deleted";
	public static final String N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE  = "lastChangeDate";

	public static final String N4C_TAB_IMAGES_INDEX_IMAGES_ID = "indexImagesID";
	/**
	 * Secondary index over rowID, created and dropped separately from the table by name.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_IMAGES = "CREATE INDEX " + N4C_TAB_IMAGES_INDEX_IMAGES_ID + " ON " + N4C_TABLE_IMAGES + " (" + "rowID" + ");";

	/**
	 * rowID is declared INTEGER with a table-level PRIMARY KEY, which SQLite treats as the rowid
	 * alias, so inserts that omit rowID get a generated id; imageName is UNIQUE, so a second row
	 * with the same name is rejected.
	 */
	public static final String N4C_CREATE_TABLE_IMAGES = "CREATE TABLE " + N4C_TABLE_IMAGES + " (" +
			"rowID" + " INTEGER NOT NULL," +
			N4C_TAB_IMAGES_FIELD_IMAGE_NAME + " VARCHAR (50) UNIQUE," +
			N4C_TAB_IMAGES_FIELD_IMAGE_TYPE + " INTEGER NOT NULL," +
			N4C_TAB_IMAGES_FIELD_IS_PUBLIC + " INTEGER DEFAULT 0," +
			N4C_TAB_IMAGES_FIELD_COMMITED + " INTEGER DEFAULT 0," +
			N4C_TAB_IMAGES_FIELD_GAME_ID + " INTEGER," +
			N4C_TAB_IMAGES_FIELD_DATE + " VARCHAR (25)," +
			N4C_TAB_IMAGES_FIELD_NOTE + " VARCHAR (1000)," +
			N4C_TAB_IMAGES_FIELD_DELETED + " INTEGER DEFAULT 0," +
			N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
			"PRIMARY KEY (" + "rowID" + ")" +
			");";


	/**
	 * IF EXISTS lets both drop statements run even when the table or index was never created.
	 */
	public static final String N4C_DROP_TABLE_IMAGES = "DROP TABLE IF EXISTS " + N4C_TABLE_IMAGES;
	public static final String N4C_DROP_INDEX_FOR_TAB_IMAGES = "DROP INDEX IF EXISTS " + N4C_TAB_IMAGES_INDEX_IMAGES_ID;
	
	/**
	 * context and coachId go to the base class, whose mContext and mCoachId fields are reused by
	 * selectAllPlayersAssocToPicture to build a player adapter.
	 */
	public TFVImagesDbAdapter(Context context, String coachId)
	{
		super(context, coachId, N4C_TABLE_IMAGES);
	}
	
	/**
	 * Assigns every row still flagged commited=0 to gamePDID and flips it to commited=1 in one
	 * UPDATE; returns true only when at least one row changed, e.g. three pending rows with
	 * gamePDID 12 all get gameID 12 and the call returns true, while no pending rows gives false.
	 */
	public boolean commitAllUncommittedRecordsToGameID(int gamePDID)
	{
		boolean result = false;
		ContentValues initialValues;
		int iRet = 0;
		Cursor c = null;
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// UPDATE
			initialValues = new ContentValues();
			initialValues.put(N4C_TAB_IMAGES_FIELD_COMMITED, 1);
			initialValues.put(N4C_TAB_IMAGES_FIELD_GAME_ID, gamePDID);
			String cond = String.format(Locale.US, "%s = %d", N4C_TAB_IMAGES_FIELD_COMMITED, 0);
			// db.update returns the number of rows it changed, which becomes the boolean result
			// after the connection is closed.
			iRet = db.update(N4C_TABLE_IMAGES, initialValues, cond, null);
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null)
				c.close();
			close();
		}

		result = (iRet > 0);
		return result;
	}
	
	/**
	 * Flips every commited=0 row to 1 without touching gameID, unlike
	 * commitAllUncommittedRecordsToGameID.
	 */
	public boolean committAllRecords()
	{
		String sql = "";
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			sql = String.format(Locale.US, "UPDATE %s SET commited=%d WHERE commited=%d",
					N4C_TABLE_IMAGES, 1, 0);	//0==uncommited;1==commited
			// execSQL runs the UPDATE directly; true is returned regardless of how many rows changed.
			db.execSQL(sql);
		} catch (Exception e) {
			throw e;
		} finally {
			close();
		}
		return true;
	}
	
	/**
	 * Hands the WHERE fragment "commited=0" to the inherited deleteObjects, so deleted-flag state
	 * is not considered; true is returned whatever was removed.
	 */
	public boolean deleteAllUnCommitedRecords()
	{
		String cmd = String.format(Locale.US, " %s=%d", N4C_TAB_IMAGES_FIELD_COMMITED, 0);		//0==uncommited;1==commited
		deleteObjects(cmd);
		return true;
	}

	/**
	 * Mutates the passed object in place: date and note are escaped, then the note is cut to its
	 * first 3000 characters, so the limit applies to the escaped text, e.g. a note that is 3500
	 * characters after escaping keeps only the first 3000.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVImages obj)
	{
		obj.setDate(StringEscapeUtils.escape(obj.getDate()));
		obj.setNote(StringEscapeUtils.escape(obj.getNote()));

		if(obj.getNote().length() > 3000)
		{
			obj.setNote(obj.getNote().substring(0, 3000));
		}
	}

	/**
	 * Images of one game that are not flagged deleted; SQLite matches the column names GameID and
	 * Deleted case-insensitively to gameID and deleted.
	 */
	public ArrayList<TFVImages> getAllImagesAssocToGamme(int gamePDID)
	{
		ArrayList<TFVImages> al = null;
		String cond = String.format(Locale.US, " GameID=%d AND Deleted=0 ", gamePDID);
		al = selectWhere(cond);
		return al;
	}
	
	/**
	 * Non-deleted images linked to the player through PlayerImageAssoc rows.
	 */
	public ArrayList<TFVImages> getAllImagesAssocToPlayer(int playerPDID)
	{
		ArrayList<TFVImages> al = null;
		String cond = String.format(Locale.US, " Deleted=0 AND rowID IN (SELECT imageID from %s WHERE playerID=%d) ",
											"PlayerImageAssoc", playerPDID);
		al = selectWhere(cond);
		return al;
	}

	/**
	 * Collects non-deleted images linked either to a player whose currentSeasonId is the season or
	 * to a game whose seasonID is the season.
	 */
	public ArrayList<TFVImages> getAllImagesAssocToSeason(int seasonPDID)
	{
		ArrayList<TFVImages> al = null;

		// get images for selected season
		// select first the images assoc to player in season:
		String condStr = String.format(Locale.US, " rowID IN (SELECT imageID FROM %s WHERE PlayerID IN (" +
												  "     SELECT rowID FROM %s           WHERE currentSeasonId=%d ) ) ",	// select players
												  "PlayerImageAssoc",
												  "Player",
												  seasonPDID );
		// then the images assoc to games of the season
		String gameCond = String.format(Locale.US, " gameId IN (SELECT rowId FROM %s WHERE seasonID=%d) ",
												  "Game",
												  seasonPDID );
		// Deleted images are excluded, as in getAllImagesAssocToGamme. An image linked to both a
		// player and a game of the season appears once, since this is a single WHERE over Images.
		String condAll = String.format(Locale.US, " Deleted=0 AND ( %s OR %s ) ",
											      condStr,
												  gameCond );
		al = selectWhere(condAll);
		return al;
	}

	/**
	 * A null name returns null without querying; the name is bound as a ? argument, so it is
	 * passed as a value rather than spliced into the SQL, and since imageName is UNIQUE at most
	 * one row can match.
	 */
	public TFVImages getImageWithName(String name)
	{
		TFVImages item = null;
		if (name == null)
		{
			return item;
		}
		String condition = String.format(Locale.US, "%s = ?", N4C_TAB_IMAGES_FIELD_IMAGE_NAME);
		ArrayList<TFVImages> al = selectWhere(condition, new String[] { name });
		
		if (al != null && al.size() > 0)
		{
			item = al.get(0);
		}
		return item;
	}

	/**
	 * With forcingID the object's own rowId is written as the key; otherwise SQLite picks the next
	 * id. Returns the new row id, or -1 when the insert fails.
	 */
	@Override
	public int insert(TFVImages obj, boolean forcingID)
	{
		escapeSpecialCharsInProperties(obj);

		assert (obj != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
		int insertPDID = 0;
		long longPDID = 0;

		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// INSERT
			ContentValues initialValues = new ContentValues();

			if (forcingID)
			{
				initialValues.put("rowID", obj.getRowId());
			}

			initialValues.put(N4C_TAB_IMAGES_FIELD_IMAGE_NAME, obj.getImageName());
			initialValues.put(N4C_TAB_IMAGES_FIELD_IMAGE_TYPE, obj.getImageType().getValue());
			initialValues.put(N4C_TAB_IMAGES_FIELD_IS_PUBLIC, obj.getIsPublic());
			initialValues.put(N4C_TAB_IMAGES_FIELD_COMMITED, obj.getCommited());
			initialValues.put(N4C_TAB_IMAGES_FIELD_GAME_ID, obj.getGameID());
			initialValues.put(N4C_TAB_IMAGES_FIELD_DATE, obj.getDate());
			initialValues.put(N4C_TAB_IMAGES_FIELD_NOTE, obj.getNote());
			initialValues.put(N4C_TAB_IMAGES_FIELD_DELETED, obj.getDeleted());
			initialValues.put(N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());

			// SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, for
			// example on a duplicate imageName.
			longPDID = db.insert(N4C_TABLE_IMAGES, null, initialValues);

			assert (longPDID > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table Images values: " + initialValues.toString() +" \n########";
		} catch (Exception e) {
			throw e;
			
		} finally {
			close();
		}

		// On success the generated id is copied back to the object, e.g. a returned 57 sets obj's
		// rowId to 57 and is also the return value.
		if (longPDID > 0)

		{
			insertPDID = (int)longPDID;
			obj.setRowId(insertPDID);
		}
		else
		{
		    insertPDID = -1;
		}
		return insertPDID;
	}
	
	/**
	 * Counts every non-deleted season image, public or not.
	 */
	public int numberOfImagesInGalleryForSeason(int seasonPDID)
	{
		return numberOfImagesOnlyPublic(false, seasonPDID);
	}

	/**
	 * Builds one COUNT(*) over non-deleted images tied to the season through a player or a game;
	 * publicOnly adds isPublic = 1.
	 */
	public int numberOfImagesOnlyPublic(boolean publicOnly, int seasonPDID)
	{
		int retValue = 0;
		String sql = "";
		Cursor locC1 = null;

		// Player images count when the player's currentSeasonId matches, so changing a player's
		// current season changes which past images belong to a season. Deleted rows are not
		// counted.
		String playerCond = String.format(Locale.US, " rowID IN ( SELECT imageID FROM %s         WHERE PlayerID IN (" +
													 "            SELECT rowID FROM %s       WHERE currentSeasonId=%d" +	// select players
													 "   )                          ) ", // seasonID
																					 "PlayerImageAssoc",
																					 "Player",
																					 seasonPDID
																);

		String gameCond = String.format(Locale.US, " gameId IN (SELECT rowId FROM %s WHERE seasonID=%d) ",
										"Game",
										seasonPDID );

		// The OR is wrapped in parentheses so deleted = 0 applies to both the player branch and
		// the game branch.
		String condStr = String.format(Locale.US, "%s = 0 AND (%s OR %s) ", N4C_TAB_IMAGES_FIELD_DELETED, playerCond, gameCond);

		// get number of images for selected season
		if (publicOnly)
		{
			sql = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE (%s) AND %s = 1",
												N4C_TABLE_IMAGES, condStr, N4C_TAB_IMAGES_FIELD_IS_PUBLIC);
		}
		else
		{
			sql = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s",
												N4C_TABLE_IMAGES, condStr);
		}

		try {
			open(LOCK_TYPE.READ_LOCK);
			locC1 = db.rawQuery(sql, null);
			// COUNT(*) yields a single row, so reading column 0 of the first row is the whole
			// result; the count stays 0 if no row comes back.
			if (locC1 != null && locC1.moveToFirst())
			{
				retValue = locC1.getInt(0);
			}

		} catch (Exception e) {
			throw e;
			
		} finally {
			if (locC1 != null)
				locC1.close();
			close();
		}
		return retValue;
	}
	
	/**
	 * Counts all rows with this gameID, including rows flagged deleted or uncommitted.
	 */
	public int numberOfRecordsFrom(int gamePDID)
	{
		String sql = "";
		int counter = 0;
		Cursor c = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			sql = String.format(Locale.US, "SELECT COUNT(*) from %s WHERE gameID=%d", N4C_TABLE_IMAGES, gamePDID);
			c = db.rawQuery(sql, null);
			
			if (c != null && c.moveToFirst()) {
				counter=c.getInt(0);
			}
		} catch (Exception e) {
			throw e;
			
		} finally {
			if (c != null)
				c.close();
			close();
		}

		return counter;
	}
	
	/**
	 * Counts only non-deleted season images with isPublic = 1.
	 */
	public int numberOfSharedImagesInGalleryForSeason(int seasonPDID)
	{
		return numberOfImagesOnlyPublic(true, seasonPDID);
	}

	/**
	 * Updates every column when the row id already exists, otherwise inserts keeping the object's
	 * id; the return means different things per branch, the affected-row count (or -1) from update
	 * versus the row id from insert.
	 */
	@Override
	public int saveClientObject(TFVImages object)
	{
		int pdId;
		
		if(existsInDB(object.getRowId()))
		{
			pdId = update(object, null);
		}
		else
		{
			pdId = insert(object, true);
		}
		return pdId;
	}

	/**
	 * Removes any row with the object's id and inserts the object again under that same id, so the
	 * stored row is fully replaced.
	 */
	@Override
	public int saveObjectForcingID(TFVImages object)
	{
		int pdId;
		deleteObject(object.getRowId());
		pdId = insert(object, true);
		return pdId;
	}

	/**
	 * A null condition selects every row, deleted and uncommitted ones included.
	 */
	@Override
	public ArrayList<TFVImages> selectAll()
	{
		return selectWhere(null);
	}
	
	/**
	 * true returns every row; false keeps only rows with deleted=0. The commited column is not
	 * consulted in either branch.
	 */
	public ArrayList<TFVImages> selectAll(boolean uncommited) {
		ArrayList<TFVImages> al = null;
		
		if (uncommited) {
			al = selectWhere(null);
		} else {
			al = selectWhere(String.format(Locale.US, "%s=0", N4C_TAB_IMAGES_FIELD_DELETED));	//0==ok; 1==deleted
		}
		return al;
	}

	/**
	 * Rows flagged deleted=1, ordered by image type like every selectWhere result.
	 */
	public ArrayList<TFVImages> selectAllDeletedRecords() {
		ArrayList<TFVImages> al = null;
		
		al = selectWhere(String.format(Locale.US, "%s=1", N4C_TAB_IMAGES_FIELD_DELETED));	//0==ok; 1==deleted
		
		return al;
	}
	
	/**
	 * Runs selectWhere with a null condition, so it returns the same rows as selectAll().
	 */
	public ArrayList<TFVImages> selectAllFromChoach(String coach_id)
	{
		ArrayList<TFVImages> al;
		String selection = null;
		al = selectWhere(selection);
		return al;
	}

	/**
	 * Unlike getAllImagesAssocToPlayer, this includes images flagged deleted.
	 */
	public ArrayList<TFVImages> selectAllImagesAssocToPlayer(int playerPDID)
	{
		ArrayList<TFVImages> al = null;
		String cond = String.format(Locale.US, " rowID IN (" +
											   "    SELECT imageID FROM %s WHERE playerID=%d " +
											   ");",
				"PlayerImageAssoc",
				playerPDID);
		al = selectWhere(cond);
		return al;
	}

	/**
	 * Returns the player ids linked to the image in PlayerImageAssoc, or null rather than an empty
	 * list when there are none.
	 */
	public ArrayList<Integer> selectAllPlayerIDsAssocToPicture(int imagePDID)
	{
		ArrayList<Integer> al = null;
		int rowId;

		String sql = String.format(Locale.US, "SELECT playerID FROM %s WHERE imageID=%d;",
								"PlayerImageAssoc",
								imagePDID);
		Cursor locC1 = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			locC1 = db.rawQuery(sql, null);

			if (locC1 != null && locC1.moveToFirst())
			{
				al = new ArrayList<Integer>();
				do{
					rowId = locC1.getInt(0);
					al.add(rowId);

				}while (locC1.moveToNext());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (locC1 != null)
			locC1.close();
			close();
		}
		return al;
	}

	/**
	 * Returns the nameFirst value of each linked player, or null when no player is linked.
	 */
	public ArrayList<String> selectAllPlayerNamesAssocToPicture(int imagePDID)
	{
		ArrayList<String> al = null;
		String rowId;
		String sql = String.format(Locale.US, "SELECT P.nameFirst FROM %s AS P WHERE P.rowID IN (" +
													"    SELECT playerID FROM %s WHERE imageID=%d " +
													");",
			"Player",
			"PlayerImageAssoc",
			imagePDID );

		Cursor locC1 = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			locC1 = db.rawQuery(sql, null);

			if (locC1 != null && locC1.moveToFirst())
			{
				al = new ArrayList<String>();
				do{
					rowId = locC1.getString(0);
					al.add(rowId);
					
				}while(locC1.moveToNext());
			}
		} catch (Exception e) {
			throw e;
			
		} finally {
			if(locC1 != null)
			locC1.close();
			close();
		}
		return al;
	}

	/**
	 * Builds a player adapter from this adapter's context and coach id and lets its selectWhere
	 * resolve the players through PlayerImageAssoc.
	 */
	public ArrayList<TFVPlayer> selectAllPlayersAssocToPicture(int imagePDID)
	{
		TFVPlayerDbAdapter playerDB;
		ArrayList<TFVPlayer> al = null;
		String condStr = String.format(Locale.US, " rowID IN (" +
																   " SELECT playerID FROM %s WHERE imageID=%d " +
																   ");",
				"PlayerImageAssoc",
				imagePDID );

		playerDB = new TFVPlayerDbAdapter(mContext, mCoachId);
		al = playerDB.selectWhere(condStr);
		return al;
	}

	/**
	 * Rows with commited=0, whether or not they are flagged deleted.
	 */
	public ArrayList<TFVImages> selectAllUnCommitedRecords()
	{
		ArrayList<TFVImages> al = null;
		al = selectWhere(String.format(Locale.US, "%s=%d", N4C_TAB_IMAGES_FIELD_COMMITED, 0));		//0==uncommited;1==commited
		return al;
	}
	
	/*
	 * @param playerPDID, id of the row
	 * @param columns, columns on which return the values
	 * @return value String[] for columns
	 * */
	@Override
	public String[] selectFieldValue(int playerPDID, GameImageColumns[] columns)
	{
		String[] values = null;
		assert (columns.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
		Cursor c = null;
		
		try {
			open(LOCK_TYPE.READ_LOCK);
			// The projection is sized to the request, so each enum maps to one slot at the same
			// index as its value in the result.
			String[] fields = new String[columns.length];
			int counter = 0;

			if(columns != null) {
				for (GameImageColumns el : columns) {
					switch (el) {
						case IMAGE_NAME:
							fields[counter] = N4C_TAB_IMAGES_FIELD_IMAGE_NAME;
							break;
						case IMAGE_TYPE:
							fields[counter] = N4C_TAB_IMAGES_FIELD_IMAGE_TYPE;
							break;
						case IS_PUBLIC:
							fields[counter] = N4C_TAB_IMAGES_FIELD_IS_PUBLIC;
							break;
						case COMMITED:
							fields[counter] = N4C_TAB_IMAGES_FIELD_COMMITED;
							break;
						case GAME_ID:
							fields[counter] = N4C_TAB_IMAGES_FIELD_GAME_ID;
							break;
						case DATE:
							fields[counter] = N4C_TAB_IMAGES_FIELD_DATE;
							break;
						case NOTE:
							fields[counter] = N4C_TAB_IMAGES_FIELD_NOTE;
							break;
						case DELETED:
							fields[counter] = N4C_TAB_IMAGES_FIELD_DELETED;

							break;
						case LAST_CHANGE_DATE:
							fields[counter] = N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE;
							break;
					}

					counter++;
				}
			}

			c = db.query(N4C_TABLE_IMAGES, fields,
					String.format(Locale.US, "%s = %d", "rowID", playerPDID),
					null, null, null, null);
			
			if (c != null && c.moveToFirst()) {
				values = new String[columns.length];

				counter=0;
				for (GameImageColumns el : columns) {
					switch (el) {
						case IMAGE_NAME:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_NAME));
							break;
						case IMAGE_TYPE:
							// Integer columns are read with getString; SQLite converts the stored
							// number to its text form.
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_TYPE));
							break;
						case IS_PUBLIC:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IS_PUBLIC));
							break;
						case COMMITED:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_COMMITED));
							break;
						case GAME_ID:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_GAME_ID));
							break;
						case DATE:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DATE));
							break;
						case NOTE:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_NOTE));
							break;
						case DELETED:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DELETED));
							break;
						case LAST_CHANGE_DATE:
							values[counter] = c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE));
							break;
					}

					counter++;
				}
			}
		} catch (Exception e) {
			throw e;
			
		} finally {
			if (c != null)
				c.close();
			close();
		}

		return values;
	}
	
	@Override
	public ArrayList<TFVImages> selectWhere(String condition)
	{
		return selectWhere(condition, null);
	}

	/**
	 * A null condition returns all rows; selectionArgs fill the ? placeholders in condition.
	 * Returns an empty list when nothing matches.
	 */
	private ArrayList<TFVImages> selectWhere(String condition, String[] selectionArgs)
	{
		ArrayList<TFVImages> al = null;
		Cursor c = null;
		
		try	{
			open(LOCK_TYPE.READ_LOCK);
			String[] fields = new String[] {
					"rowID",
					N4C_TAB_IMAGES_FIELD_IMAGE_NAME,
					N4C_TAB_IMAGES_FIELD_IMAGE_TYPE,
					N4C_TAB_IMAGES_FIELD_IS_PUBLIC,
					N4C_TAB_IMAGES_FIELD_COMMITED,
					N4C_TAB_IMAGES_FIELD_GAME_ID,
					N4C_TAB_IMAGES_FIELD_DATE,
					N4C_TAB_IMAGES_FIELD_NOTE,
					N4C_TAB_IMAGES_FIELD_DELETED,
					N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE };
			
			// Every list this adapter returns is ordered by IMAGE_TYPE ascending, with no further
			// tie-breaking order.
			c = db.query(N4C_TABLE_IMAGES, fields, condition, selectionArgs, null, null, "IMAGE_TYPE ASC");
			
			if (c != null) {
				al = new ArrayList<TFVImages>();
				
				if (c.moveToFirst()) {
					do {
						TFVImages img = new TFVImages();
						
						img.setRowId(c.getInt(c.getColumnIndexOrThrow("rowID")));
						img.setImageName(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_NAME)));
						// The stored integer is mapped back to an ImageType through fromValue, the
						// reverse of getValue used when writing.
						img.setImageType(ImageType.fromValue(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_TYPE))));
						img.setIsPublic(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IS_PUBLIC)));
						img.setCommited(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_COMMITED)));
						img.setGameID(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_GAME_ID)));
						img.setDate(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DATE)));
						img.setNote(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_NOTE)));
						img.setDeleted(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DELETED)));
						img.setLastChangeDate(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE)));

						al.add(img);
						
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null)
				c.close();
			close();
		}

		return al;
	}

	/**
	 * Reads the single row whose rowID equals playerPDID, using the same column mapping as
	 * selectWhere.
	 */
	@Override
	public TFVImages selectWithId(int playerPDID)
	{
		TFVImages img = null;
		img = new TFVImages();
		boolean found = false;
		Cursor c = null;
		
		try	{
			open(LOCK_TYPE.READ_LOCK);
			String[] fields = new String[] {
					"rowID",
					N4C_TAB_IMAGES_FIELD_IMAGE_NAME,
					N4C_TAB_IMAGES_FIELD_IMAGE_TYPE,
					N4C_TAB_IMAGES_FIELD_IS_PUBLIC,
					N4C_TAB_IMAGES_FIELD_COMMITED,
					N4C_TAB_IMAGES_FIELD_GAME_ID,
					N4C_TAB_IMAGES_FIELD_DATE,
					N4C_TAB_IMAGES_FIELD_NOTE,
					N4C_TAB_IMAGES_FIELD_DELETED,
					N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE };
			
			c = db.query(N4C_TABLE_IMAGES, fields,
					String.format(Locale.US, "%s = %d", "rowID", playerPDID),
					null, null, null, null);
			
			if (c != null && c.moveToFirst()) {
				
				img.setRowId(c.getInt(c.getColumnIndexOrThrow("rowID")));
				img.setImageName(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_NAME)));
				img.setImageType(ImageType.fromValue(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IMAGE_TYPE))));
				img.setIsPublic(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_IS_PUBLIC)));
				img.setCommited(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_COMMITED)));
				img.setGameID(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_GAME_ID)));
				img.setDate(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DATE)));
				img.setNote(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_NOTE)));
				img.setDeleted(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_DELETED)));
				img.setLastChangeDate(c.getString(c.getColumnIndexOrThrow(N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE)));

				found = true;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null)
				c.close();
			close();
		}

		// The pre-built object is discarded when no row matched, so callers get null rather than
		// an empty TFVImages.
		if (!found)
		    img = null;

		return img;
	}

    /**
     * Writes only the listed columns for the row matching obj's rowId; a null list means every
     * GameImageColumns value. Returns the number of rows changed, or -1 when none matched.
     */
    @Override
    public int update(TFVImages obj, GameImageColumns[] columns)
    {
		escapeSpecialCharsInProperties(obj);

		assert (obj != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
    	int counter = 0;
    	
    	try {
    		open(LOCK_TYPE.WRITE_LOCK);
    		ContentValues updateValues = null;
    		
    		
    		if (columns == null) {
				// counter serves first as the fill index for the generated column list and is then
				// overwritten by the update's row count.
				int fields_num = GameImageColumns.values().length;
				columns = new GameImageColumns[fields_num];
				for (GameImageColumns el : GameImageColumns.values()) {
					columns[counter++] = el;
				}
			}
    		
			updateValues = new ContentValues();

    		if(columns != null)
			{
				for (GameImageColumns col : columns) {
					switch (col) {
						case IMAGE_NAME:
							updateValues.put(N4C_TAB_IMAGES_FIELD_IMAGE_NAME, obj.getImageName());
							break;
						case IMAGE_TYPE:
							updateValues.put(N4C_TAB_IMAGES_FIELD_IMAGE_TYPE, obj.getImageType().getValue());
							break;
						case IS_PUBLIC:
							updateValues.put(N4C_TAB_IMAGES_FIELD_IS_PUBLIC, obj.getIsPublic());
							break;
						case COMMITED:
							updateValues.put(N4C_TAB_IMAGES_FIELD_COMMITED, obj.getCommited());
							break;
						case GAME_ID:
							updateValues.put(N4C_TAB_IMAGES_FIELD_GAME_ID, obj.getGameID());
							break;
						case DATE:
							updateValues.put(N4C_TAB_IMAGES_FIELD_DATE, obj.getDate());
							break;
						case NOTE:
							updateValues.put(N4C_TAB_IMAGES_FIELD_NOTE, obj.getNote());
							break;
						case DELETED:
							updateValues.put(N4C_TAB_IMAGES_FIELD_DELETED, obj.getDeleted());
							break;
						case LAST_CHANGE_DATE:
							updateValues.put(N4C_TAB_IMAGES_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
							break;
					}
				}
			}

			assert(updateValues.size() > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
    		
    		// The WHERE uses the object's rowId, so the object must already carry the id of an
    		// existing row.
    		counter = db.update(N4C_TABLE_IMAGES, updateValues,
					String.format(Locale.US, "%s = %d", "rowID", (obj.getRowId())), null);
    			
    	} catch (Exception e) {
    		throw e;
    	} finally {
			close();
    	}

    	if (counter <= 0)
    		counter = -1;
    	return counter;
    }

	/**
	 * Selects rows by gameID=0 rather than by the commited flag, so rows already committed but
	 * still without a game are also reassigned; nothing is returned.
	 */
	public void updateAllTemporaryGameRecordsToGameID(int gamePDID)
	{
		String sql = "";

		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// Rows with gameID=0 get gameID set to gamePDID and are marked committed.
			sql = String.format(Locale.US, "UPDATE %s SET gameID=%d, commited=%d WHERE gameID=0",
												N4C_TABLE_IMAGES, gamePDID,
																1);
			// Same execSQL pattern as committAllRecords; the result is not checked.
			db.execSQL(sql);
		} catch (Exception e) {
			throw e;
		} finally {
			close();
		}
	}
}
