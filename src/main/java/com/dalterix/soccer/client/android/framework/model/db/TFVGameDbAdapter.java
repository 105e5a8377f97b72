/*
 * Stores, reads and deletes game rows in a local SQLite table through Android's SQLiteDatabase,
 * and maps each row to and from a TFVGame. Each method that queries directly follows one pattern:
 * open the base adapter with a read or write lock, run a query or a ContentValues write, copy
 * cursor values out, then close the cursor and the adapter in finally and rethrow any exception.
 * Most list reads funnel into selectWhere, which callers feed hand-built WHERE text whose date
 * filters turn the stored date text into Unix seconds with STRFTIME. Writes go through insert and
 * update, which both first escape and shorten the text fields of the passed game in place. The
 * class also holds the DDL strings for the table and its indexes, and prefix lookups that return
 * up to four distinct competition names, places or opponent names.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.GameColumns;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Game adapter: TFVGame is the row object and GameColumns is the enum that callers use to choose
 * columns in selectFieldValue and update.
 */
@SuppressLint("SimpleDateFormat")
public class TFVGameDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVGame, GameColumns>{
	// Estructura de la tabla.
	public static final String N4C_TABLE_GAME = "Game";
	/**
	 * Queries below name columns through these constants, so each one must match its column in the
	 * CREATE statement. That statement declares rowID as INTEGER with a single-column PRIMARY KEY,
	 * which in SQLite makes it an alias of the table's rowid, so an insert that leaves rowID out
	 * gets a fresh id.
	 */
	public static final String N4C_TAB_GAME_FIELD_SEASON_ID = "SeasonID";  
	public static final String N4C_TAB_GAME_FIELD_SPORT_ID = "SportID";
	public static final String N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO = "OppositeTeamLogo";
	public static final String N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME = "OppositeTeamName";
	public static final String N4C_TAB_GAME_FIELD_AT_HOME = "AtHome";
	/**
	 * Date is stored as text. Every date filter here wraps it in DATETIME and STRFTIME('%s', ...)
	 * so the comparison runs on Unix seconds rather than on string order. Text that SQLite cannot
	 * parse becomes NULL and then falls in no range.
	 */
	public static final String N4C_TAB_GAME_FIELD_DATE = "Date";	
	public static final String N4C_TAB_GAME_FIELD_COMPETITION_ID = "competitionId";
	public static final String N4C_TAB_GAME_FIELD_COMPETITION_NAME = "CompetitionName";
	public static final String N4C_TAB_GAME_FIELD_COMPETITION_PLACE = "CompetitionPlace";
	public static final String N4C_TAB_GAME_FIELD_SCORE_MY_TEAM = "ScoreMyTeam";
	public static final String N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM = "ScoreOppositeTeam";
	public static final String N4C_TAB_GAME_FIELD_IS_BROADCASTED = "isBroadcasted";
	public static final String N4C_TAB_GAME_FIELD_OPPOSITE_ID = "oppositeID";
	/**
	 * The current_timestamp default only applies when an insert leaves this column out, and insert
	 * below always supplies it from the object.
	 */
	public static final String N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
	// Comando para crear la tabla game.
	public static final String N4C_CREATE_TABLE_GAME = "CREATE TABLE " + N4C_TABLE_GAME
			 + " (rowID INTEGER NOT NULL"
			 +",SeasonID INTEGER"
			 +",SportID INTEGER"
			 +",OppositeTeamLogo VARCHAR (255)"
			 +",OppositeTeamName VARCHAR (255)"
			 +",AtHome INTEGER"
			 +",Date VARCHAR (255)"
			 +",competitionId INTEGER DEFAULT 1"
			 +",CompetitionName VARCHAR (255)"
			 +",CompetitionPlace VARCHAR (255)"
			 +",ScoreMyTeam INTEGER DEFAULT 0"
			 +",ScoreOppositeTeam INTEGER DEFAULT 0"
			 +",isBroadcasted INTEGER DEFAULT 0"
			 +",oppositeID INTEGER DEFAULT 0"
			 +",lastChangeDate DATETIME DEFAULT current_timestamp"
			 +",PRIMARY KEY (rowID)" 
			 +",FOREIGN KEY ("+N4C_TAB_GAME_FIELD_SEASON_ID+") "
			+ "REFERENCES Season(rowID)"
			+");";
	/**
	 * Index DDL comes in create/drop pairs. The drops use IF EXISTS, so they also run when the
	 * index is absent.
	 */
	public static final String N4C_TAB_GAME_INDEX_GAME_ID = "indexGameID";
	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_ID = "CREATE INDEX "+N4C_TAB_GAME_INDEX_GAME_ID+" ON "
			+N4C_TABLE_GAME 
			+" (rowID ASC);";
	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_ID = "DROP INDEX IF EXISTS "+N4C_TAB_GAME_INDEX_GAME_ID; 
	
	public static final String N4C_TAB_GAME_INDEX_GAME_SEASON_ID = "indexGameSeasonID";
	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_SEASON_ID = "CREATE INDEX "+N4C_TAB_GAME_INDEX_GAME_SEASON_ID+" ON "
			+N4C_TABLE_GAME 
			+" ("+N4C_TAB_GAME_FIELD_SEASON_ID+" ASC);";
	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_SEASON_ID = "DROP INDEX IF EXISTS "+N4C_TAB_GAME_INDEX_GAME_SEASON_ID;
	
	public static final String N4C_TAB_GAME_INDEX_GAME_SPORT_ID = "indexGameSportID";
	public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_SPORT_ID = "CREATE INDEX "+N4C_TAB_GAME_INDEX_GAME_SPORT_ID+" ON "
			+N4C_TABLE_GAME 
			+" ("+N4C_TAB_GAME_FIELD_SPORT_ID+" ASC);";
	public static final String N4C_DROP_INDEX_FOR_TAB_GAME_SPORT_ID = "DROP INDEX IF EXISTS "+N4C_TAB_GAME_INDEX_GAME_SPORT_ID;
	
	public static final String N4C_DROP_TABLE_GAME = "DROP TABLE IF EXISTS " + N4C_TABLE_GAME;
	
	

	
	/**
	 * Passes the context, the coach id and the Game table name to the base adapter. Some methods
	 * below address the table as mBaseTable and others as N4C_TABLE_GAME. mContext and mCoachId
	 * are reused later to build a player adapter.
	 */
	public TFVGameDbAdapter(Context ctx, String coachId){
		super(ctx, coachId, N4C_TABLE_GAME);
	}
	
	
	/**
	 * Collects the distinct player ids linked through GameEventPlayers to this game's
	 * first-part-start or second-part-start events, or to player-in events whose PlayerID is not
	 * empty. It then loads those players with the player adapter. When nothing matches, the id
	 * list stays null and that null is what gets passed on.
	 */
	public ArrayList<TFVPlayer> allPlayersThatEnteredInGame(int pGameId){
		String strSelect;
		Cursor cu = null;
		ArrayList<TFVPlayer> allPlayers = null;
		ArrayList<Integer> _listIds = null;
		try {
			// DISTINCT is needed because one player can be linked to several qualifying events,
			// for example both part starts, and each id should appear once.
			strSelect = String.format(Locale.US, "SELECT DISTINCT (GEP.playerId) FROM %s AS GE  INNER JOIN %s AS GEP  ON GE.rowId = GEP.GameEventID "
					+ " WHERE GE.GameID =  %d AND ((GE.eventID = %d OR GE.eventID = %d)  OR (GE.eventID = %d AND GE.PlayerID != ''))",
					"GameEvent",
					"GameEventPlayers",
					pGameId,
					GameEventType.GAME_EVENT_FIRST_PART_START.getValue(),
					GameEventType.GAME_EVENT_SECOND_PART_START.getValue(),
					GameEventType.GAME_EVENT_PLAYER_IN.getValue()
					);
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					_listIds = new ArrayList<Integer>();
					do{
						_listIds.add(cu.getInt(0));
					}while(cu.moveToNext());
					
				}
			}
			
		} catch (Exception e) {
			throw e;
		}
		finally{
			// The cursor is closed before the adapter, and both closes run even when the query
			// throws.
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		// The player lookup starts only after the finally block has closed this adapter's cursor
		// and connection, so the two adapters' open calls do not overlap.
		TFVPlayerDbAdapter playerDb = new TFVPlayerDbAdapter(mContext, mCoachId);
		allPlayers = playerDb.selectObjectsFromListIds(_listIds);
		
		return allPlayers;
	}
	
	
	/**
	 * Sets isBroadcasted to 0 on every game where it is non-zero. Filtering on <> 0 limits the
	 * returned count to rows that actually changed, so the result is true only if at least one
	 * game was still flagged.
	 */
	public boolean cancelBroadcastOfAllGames() {
		int rowEffected = 0;
		Cursor cu = null;
		try{
			
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			ContentValues args = new ContentValues();
			args.put(N4C_TAB_GAME_FIELD_IS_BROADCASTED, 0);
			rowEffected = db.update(mBaseTable, args, N4C_TAB_GAME_FIELD_IS_BROADCASTED+" <> 0", null);
		}catch(Exception e){
			throw e;
		}
		finally{
			if(cu != null){
				cu.close();
			}
			this.close();
		}
		return rowEffected > 0;
	}
	
	
	/**
	 * Deletes games whose rowID is not in listIds and whose lastChangeDate, in Unix seconds, lies
	 * between the two borders, both ends included. Returns the number of rows deleted. With a null
	 * or empty listIds no where text is built, and SQLiteDatabase.delete with a null where removes
	 * every row of the table whatever the borders are.
	 */
	public int deleteObjectsFromList(int[] listIds, String bottomBorderSeconds,
			String topBorderSeconds) {
		int rowEffected = 0;
		String whereCondition = null;
		try {
			
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			StringBuilder strBuilder = null;
			
			if(listIds != null && listIds.length > 0){
				strBuilder = new StringBuilder();
				strBuilder.append("rowID");
				strBuilder.append(" NOT IN ");
				strBuilder.append("(");
				
				for(int i = 0; i < listIds.length; i++){
					if(i > 0){
						strBuilder.append(",");
					}
					strBuilder.append(String.valueOf(listIds[i]));
				}
				strBuilder.append(")");
				
				// This "%s" is appended as it stands, not through String.format, so it reaches
				// SQLite as the strftime seconds specifier; the formatted parts need "%%s" to give
				// the same text. For example, listIds {3,7} gives "rowID NOT IN (3,7) AND
				// STRFTIME('%s',DATETIME(lastChangeDate)) >= STRFTIME('%s','<bottom>') AND ... <=
				// STRFTIME('%s','<top>')".
				strBuilder.append(" AND STRFTIME('%s',DATETIME(");
				strBuilder.append(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE);
				strBuilder.append("))").append(String.format(Locale.US, " >= STRFTIME('%%s','%s')", bottomBorderSeconds));
				strBuilder.append(" AND STRFTIME('%s',DATETIME(");
				strBuilder.append(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE);
				strBuilder.append("))").append(String.format(Locale.US, " <= STRFTIME('%%s','%s')", topBorderSeconds));
				
				
			}
			
			if(strBuilder != null){
				whereCondition = strBuilder.toString();
			}
			rowEffected = db.delete(N4C_TABLE_GAME, whereCondition, null);
		} catch (Exception e) {
			throw e;
		}finally{
			this.close();
		}
		
		return rowEffected;
	}
		
	
	/**
	 * COUNT(*) always yields exactly one row, so numGames holds the number of matches. The result
	 * is true when at least one game uses the competition id.
	 */
	public boolean existGamesUsingCompetitionWithId(int pCompetitionID){
		Cursor cu = null;
		int numGames = 0;
		String strSelect = null;
		try {
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			strSelect = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s = %d", 
					mBaseTable,
					N4C_TAB_GAME_FIELD_COMPETITION_ID, pCompetitionID);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					numGames = cu.getInt(0);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		return numGames > 0;
	}
	
	
	/**
	 * Returns up to four distinct competition names that start with the given prefix, ignoring
	 * case. It returns null, not an empty list, when nothing matches. The prefix goes through
	 * StringEscapeUtils.escape before it is placed inside the quoted LIKE pattern.
	 */
	public ArrayList<String> getAllCompetitionNamesWithPrefix(String pCompetitionPrefix){
		ArrayList<String> listCompetitionNames = null;
		Cursor cu = null;
		String strSelect = null;
		String escapedText = StringEscapeUtils.escape(pCompetitionPrefix);
		try {
			// '%s%%' renders as the prefix followed by SQL's % wildcard. For example, the prefix
			// "Cup" gives LIKE 'Cup%', which under NOCASE also matches "cup final".
			strSelect = String.format(Locale.US, "SELECT DISTINCT %s FROM %s WHERE %s LIKE '%s%%' COLLATE NOCASE LIMIT 4", 
					N4C_TAB_GAME_FIELD_COMPETITION_NAME, 
					mBaseTable,
					N4C_TAB_GAME_FIELD_COMPETITION_NAME,
					escapedText);
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					listCompetitionNames = new ArrayList<String>();
					do{
						listCompetitionNames.add(cu.getString(0));
					}while(cu.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();	
		}
		
		return listCompetitionNames;
	}
	
	
	/**
	 * Same lookup as the competition-name one, run over CompetitionPlace: up to four distinct
	 * case-insensitive prefix matches, or null when there are none.
	 */
	public ArrayList<String> getAllCompetitionPlacesWithPrefix(String pCompetitionPlacePrefix){
		ArrayList<String> listCompetitionPlaces = null;
		Cursor cu = null;
		String strSelect = null;
		String escapedText = StringEscapeUtils.escape(pCompetitionPlacePrefix);
		try {
			strSelect = String.format(Locale.US, "SELECT DISTINCT %s FROM %s WHERE %s LIKE '%s%%' COLLATE NOCASE LIMIT 4", 
					N4C_TAB_GAME_FIELD_COMPETITION_PLACE, 
					mBaseTable,
					N4C_TAB_GAME_FIELD_COMPETITION_PLACE,
					escapedText);
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					listCompetitionPlaces = new ArrayList<String>();
					do{
						listCompetitionPlaces.add(cu.getString(0));
					}while(cu.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();	
		}
		return listCompetitionPlaces;
	}
	

	/**
	 * topDate works as the earliest allowed date and bottomDate as the latest, both inclusive.
	 * strCondition is appended as raw SQL after AND. A null or empty value becomes " 1=1", which
	 * is always true, so the AND stays valid.
	 */
	public ArrayList<TFVGame> getAllGamesFromDate(String topDate, String bottomDate, String strCondition) {
		String strWhere = null;
		
		if(strCondition == null || strCondition.length() == 0){
			strCondition = " 1=1";
		}
		
		// The ORDER BY is part of the where text, so selectWhere drops its own rowID order and
		// games come back oldest date first. For example, topDate T1 and bottomDate T2 keep games
		// with T1 <= date <= T2.
		strWhere = String.format(Locale.US, "STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND %s ORDER BY STRFTIME('%%s', DATETIME(date))",
				topDate,
				bottomDate,
				strCondition
				);
		return selectWhere(strWhere);
	}
	
	
	/**
	 * Passing null for both borders selects the season-only branch of the overload below.
	 */
	public ArrayList<TFVGame> getAllGamesFromSeason(int pSeasonId){
		return getAllGamesFromSeason(pSeasonId, null, null);
	}
	
	
	/**
	 * Picks one of four where texts by which borders are empty (null or zero length). With neither
	 * given it filters on season only. With only bottomDate it keeps dates at or before it. With
	 * both it keeps dates from topDate to bottomDate inclusive. With only topDate it keeps dates
	 * at or after it. SQLite matches "SeasonId" and "date" to their columns case-insensitively.
	 * There is no ORDER BY, so selectWhere returns the newest rowID first.
	 */
	public ArrayList<TFVGame> getAllGamesFromSeason(int pSeasonId, String topDate, String bottomDate){
		String strWhere = "";
		boolean topBorderNull = (topDate == null || topDate.length() == 0);
		boolean bottomBorderNull = (bottomDate == null || bottomDate.length() == 0);
		
		if((topBorderNull & bottomBorderNull)){
			strWhere = String.format(Locale.US, "SeasonId = %d", pSeasonId);
		}
		else if(!bottomBorderNull && topBorderNull){
			strWhere = String.format(Locale.US, "SeasonId = %d AND STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date))",
					pSeasonId,
					bottomDate
				);
		}
		else if(!bottomBorderNull && !topBorderNull){
			strWhere = String.format(Locale.US, "SeasonId = %d AND STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date))",
				pSeasonId, 
				topDate,
				bottomDate
				);
		}
		else{
			strWhere = String.format(Locale.US, "SeasonId = %d AND STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date))",
				pSeasonId, 
				topDate
				);
		}
		
		return selectWhere(strWhere);
	}

	
	/**
	 * Uses the same range and extra condition as getAllGamesFromDate but no ordering, so the dates
	 * follow selectWhere's rowID DESC order. Only each game's date text is kept, one entry per
	 * game, so duplicates stay in.
	 */
	public ArrayList<String> getAllGamesDateBetween(String topDate, String bottomDate, String strCondition) {
		String strWhere = null;
		
		if(strCondition == null || strCondition.length() == 0){
			strCondition = " 1=1";
		}
		
		strWhere = String.format(Locale.US, " STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND  STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND %s",
				topDate,
				bottomDate,
				strCondition
				);
		
		ArrayList<TFVGame> games = selectWhere(strWhere);
		ArrayList<String> listGamesDates = new ArrayList<String>();
		
		for(int i = 0; i < games.size();i++){
			TFVGame game = games.get(i);
			listGamesDates.add(game.getDate());
		}
		
		return listGamesDates; 
	}

	
	/**
	 * Prefix lookup over opponent names with the same four-result limit, and null when nothing
	 * matches. The lowercase "oppositeTeamName" still hits OppositeTeamName because SQLite column
	 * names are case-insensitive.
	 */
	public ArrayList<String> getAllOponentNamesWithPrefix(String pOponentNamePrefix){
		ArrayList<String> listOponentNames = null;
		Cursor cu = null;
		String strSelect = null;
		String escapedText = StringEscapeUtils.escape(pOponentNamePrefix);
		try {
			strSelect = String.format(Locale.US, "SELECT DISTINCT %s FROM %s WHERE %s LIKE '%s%%' COLLATE NOCASE LIMIT 4", 
					"oppositeTeamName", 
					mBaseTable,
					"oppositeTeamName",
					escapedText);
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					listOponentNames = new ArrayList<String>();
					do{
						listOponentNames.add(cu.getString(0));
					}while(cu.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		return listOponentNames;
	}
	
	
	/**
	 * Returns the games whose date falls in the calendar month of monthDate, latest date first.
	 * Returns null when monthDate is null or empty, and throws ParseException when DateUtils
	 * cannot parse it.
	 */
	public ArrayList<TFVGame> getGamesForMounth(String monthDate, String strCondition) throws ParseException {
		String strWhere = null;
		String topBorderDate = null;
		String bottomBorderDate = null;
		ArrayList<TFVGame> listGames = null;
		Calendar cal = null;
		
		if(monthDate != null && monthDate.length() != 0){
			
			if(strCondition == null || strCondition.length() == 0){
				strCondition = " 1=1 ";
			}
			
			cal = Calendar.getInstance();
			cal.setTime(DateUtils.parseDate(monthDate));
			// getActualMaximum gives the length of the parsed month (28 to 31), so the top border
			// lands on its last day. The first eight characters of monthDate become the prefix, so
			// its day digits must start at index 8. For a 30-day month with prefix P, the range is
			// P+"01 00:00:00" to P+"30 23:59:59".
			int maxDays = cal.getActualMaximum(Calendar.DATE);
			String monthPrefix = monthDate.substring(0, 8);
			bottomBorderDate = String.format(Locale.US, "%s01 00:00:00", monthPrefix);
			
			
			topBorderDate = String.format(Locale.US, "%s%02d 23:59:59", monthPrefix, maxDays);
			
			// Here the border names match their roles: bottomBorderDate opens the month and
			// topBorderDate closes it. The DESC clause inside the where text replaces
			// selectWhere's default order.
			strWhere = String.format(Locale.US, "STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND %s ORDER BY STRFTIME('%%s', DATETIME(date)) DESC",
					bottomBorderDate,
					topBorderDate,
					strCondition
					);
			
			listGames = selectWhere(strWhere);
		}
		
		return listGames;
	}
	
	
	/**
	 * Returns the opponent logo of the game with this rowId. Returns null when the row is missing
	 * or its logo is empty.
	 */
	public String getOpenentImagePathByGameId(int pGameId){
		Cursor cu = null;
		String strSelect = null;
		String oponentImageLink = null;
		try{
			strSelect = String.format(Locale.US, "SELECT %s FROM %s WHERE %s <> '' AND %s = '%d' COLLATE NOCASE LIMIT 1", 
				N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO, 
				mBaseTable,
				N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO,
				"rowId",
				pGameId);
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					
					oponentImageLink = cu.getString(0);
				}
			}
		} 
		catch(Exception e){
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		return oponentImageLink;
	}
	
	
	/**
	 * Among games whose opponent name equals the given name, ignoring case, and whose logo is not
	 * empty, returns the logo of the lowest rowID; null if there is none. The name is escaped the
	 * same way insert and update escape stored names, so escaped text is compared with escaped
	 * text.
	 */
	public String getOpenentImagePathByOponentName(String pOponentName){
		Cursor cu = null;
		String strSelect = null;
		String oponentImageLink = null;
		String escapedText = StringEscapeUtils.escape(pOponentName);
		
		try {
			strSelect = String.format(Locale.US, "SELECT %s FROM %s WHERE %s <> '' AND %s = '%s' COLLATE NOCASE ORDER BY %s ASC LIMIT 1", 
				N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO, 
				mBaseTable,
				N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO,
				N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME,
				escapedText,
				"rowID");
			
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					oponentImageLink = cu.getString(0);
				}
			}
			
		}
		catch(Exception e){
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		
		return oponentImageLink;
	}
	
	
	
	/**
	 * Only a stored value of exactly 1 counts as home. A missing row leaves isAtHome at 0, and any
	 * other number also gives false.
	 */
	public boolean isGameAtHome(int pGameId){
		Cursor cu = null;
		String strSelect = null;
		int isAtHome = 0;
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			strSelect = String.format(Locale.US, "SELECT %s FROM %s WHERE %s=%d", 
					"atHome",
					mBaseTable,
					"rowId",
					pGameId);
			cu = db.rawQuery(strSelect, null);
			if(cu!= null){
				if(cu.moveToFirst()){
					isAtHome = cu.getInt(0);
				}
			}
		} 
		catch(Exception e){
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		
		
		return isAtHome == 1? true: false;
	}

	
	/**
	 * Escapes the opponent name, competition name and competition place on the passed game in
	 * place, then cuts the logo and those three fields to 255 characters to fit the VARCHAR (255)
	 * columns. Cutting comes after escaping, so the limit applies to the escaped text. The logo is
	 * only cut, never escaped. length() is called on all four values, so none may be null.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVGame pObj){
		pObj.setOppositeTeamName(StringEscapeUtils.escape(pObj.getOppositeTeamName()));
		pObj.setCompetitionName(StringEscapeUtils.escape(pObj.getCompetitionName()));
		pObj.setCompetitionPlace(StringEscapeUtils.escape(pObj.getCompetitionPlace()));
		if(pObj.getOppositeTeamLogo().length() > 255){
			pObj.setOppositeTeamLogo(pObj.getOppositeTeamLogo().substring(0,255));
		}
		if(pObj.getOppositeTeamName().length() > 255){
			pObj.setOppositeTeamName(pObj.getOppositeTeamName().substring(0,255));
		}
		if(pObj.getCompetitionName().length() > 255){
			pObj.setCompetitionName(pObj.getCompetitionName().substring(0,255));
		}
		if(pObj.getCompetitionPlace().length() > 255){
			pObj.setCompetitionPlace(pObj.getCompetitionPlace().substring(0,255));
		}
	}

	
	/**
	 * Escapes and shortens pObj in place, then writes every column. rowID is written only when
	 * insertRowId is true; otherwise SQLite assigns it. SQLiteDatabase.insert returns -1 on
	 * failure. On success the new id is stored back into pObj and returned; otherwise -1 is
	 * returned.
	 */
	@Override
	public int insert(TFVGame pObj, boolean insertRowId) {
		escapeSpecialCharsInProperties(pObj);
		assert pObj != null :"\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
		int rowId = -1;
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			
			ContentValues args = new ContentValues();
			if(insertRowId){
				args.put("rowID", pObj.getRowId());
			}
			args.put(N4C_TAB_GAME_FIELD_SEASON_ID, pObj.getSeasonID());
			args.put(N4C_TAB_GAME_FIELD_SPORT_ID, pObj.getSportID());
			args.put(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO, pObj.getOppositeTeamLogo());
			args.put(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME, pObj.getOppositeTeamName());
			args.put(N4C_TAB_GAME_FIELD_AT_HOME, pObj.getAtHome());
			args.put(N4C_TAB_GAME_FIELD_DATE, pObj.getDate());
			args.put(N4C_TAB_GAME_FIELD_COMPETITION_ID, pObj.getCompetitionId());
			args.put(N4C_TAB_GAME_FIELD_COMPETITION_NAME, pObj.getCompetitionName());
			args.put(N4C_TAB_GAME_FIELD_COMPETITION_PLACE, pObj.getCompetitionPlace());
			args.put(N4C_TAB_GAME_FIELD_SCORE_MY_TEAM, pObj.getScoreMyTeam());
			args.put(N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM, pObj.getScoreOppositeTeam());
			args.put(N4C_TAB_GAME_FIELD_IS_BROADCASTED, pObj.getIsBroadcasted());
			args.put(N4C_TAB_GAME_FIELD_OPPOSITE_ID, pObj.getOppositeID());
			args.put(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE, pObj.getLastChangeDate());
			rowId = (int) db.insert(N4C_TABLE_GAME, null, args);
			assert rowId > 0 :"\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table "+N4C_TABLE_GAME+" values: " + args.toString() + " \n########";
		} catch (Exception e) {
			throw e;
		}
		finally{
			this.close();
		}
		if(rowId > 0){
			pObj.setRowId(rowId);
		}
		else{
			rowId = -1;
		}
		return rowId;
	}
		
	
	/**
	 * Updates all columns when a row with the object's rowId exists; otherwise inserts it keeping
	 * that same rowId. The branches return different things: update gives the number of rows
	 * changed, and insert gives the new rowId or -1.
	 */
	@Override
	public int saveClientObject(TFVGame obj) {
		int resultKey = -1;
		if(existsInDB(obj.getRowId())){
			resultKey = update(obj, null);
		}
		else{
			resultKey = insert(obj, true);
		}
		return resultKey;
	}

	/**
	 * Only updates all columns of the row matching pObj's rowId. When no such row exists, nothing
	 * is written and the result is 0.
	 */
	@Override
	public int saveObjectForcingID(TFVGame pObj) {
		return update(pObj, null);
	}
	
	
	/**
	 * A null where selects every game, newest rowID first.
	 */
	@Override
	public ArrayList<TFVGame> selectAll() {
		return selectWhere(null);
	}
	
	
	/**
	 * Runs the same unfiltered select as selectAll.
	 */
	public ArrayList<TFVGame> selectAllFromCoach(String coachId) {
		return selectWhere(null);
	}

	/**
	 * Reads the requested columns of one row and returns them as strings in the same order as
	 * fields. For example, {DATE, SCORE_MY_TEAM} yields {date text, score text}. Returns null when
	 * no row has that rowId.
	 */
	@Override
	public String[] selectFieldValue(int rowId, GameColumns[] fields) {
		String[] results = null;
		assert fields.length > 0 :"\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
		Cursor cursor = null;		
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			String[] selectFields = new String[fields.length];
			if(fields != null){
				// The first pass maps each enum value to its column name so the query fetches only
				// those columns. The second pass reads each value back by column name, so the
				// result order follows fields rather than cursor order.
				for(int i = 0; i < fields.length; i++){
					switch (fields[i]) {				
						case SEASON_ID:
							selectFields[i] = N4C_TAB_GAME_FIELD_SEASON_ID; 
						break;
						case SPORT_ID:
						selectFields[i] = N4C_TAB_GAME_FIELD_SPORT_ID;
						break;
						case OPPOSITE_TEAM_LOGO:
						selectFields[i] = N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO;
						break;
						case OPPOSITE_TEAM_NAME:
						selectFields[i] = N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME;
						break;
						case AT_HOME:
						selectFields[i] = N4C_TAB_GAME_FIELD_AT_HOME;
						break;
						case DATE:
						selectFields[i] = N4C_TAB_GAME_FIELD_DATE;
						break;
						case COMPETITION_ID:
						selectFields[i] = N4C_TAB_GAME_FIELD_COMPETITION_ID;
						break;
						case COMPETITION_NAME:
						selectFields[i] = N4C_TAB_GAME_FIELD_COMPETITION_NAME;
						break;
						case COMPETITION_PLACE:
						selectFields[i] = N4C_TAB_GAME_FIELD_COMPETITION_PLACE;
						break;
						case SCORE_MY_TEAM:
						selectFields[i] = N4C_TAB_GAME_FIELD_SCORE_MY_TEAM;
						break;
						case SCORE_OPPOSITE_TEAM:
						selectFields[i] = N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM;
						break;
						case IS_BROADCASTED:
						selectFields[i] = N4C_TAB_GAME_FIELD_IS_BROADCASTED;
						break;
						case OPPOSITE_ID:
						selectFields[i] = N4C_TAB_GAME_FIELD_OPPOSITE_ID;
						break;
						case LAST_CHANGE_DATE:
						selectFields[i] = N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE;
						break;
						default:
						break;
					}
				}
			}
			
			// rowID is the primary key, so at most one row comes back and no ordering is needed.
			cursor = db.query(N4C_TABLE_GAME, selectFields, String.format(Locale.US, 
					"%s = %d", 
					"rowID", rowId),
					null,
					null,
					null,
					null);
			
			if(cursor != null){
					if(cursor.moveToFirst()){
						results = new String[fields.length];
						for(int j = 0; j < fields.length; j++){
							//getString indistinto para que funcione tb con los enteros.
							switch (fields[j]) {
							case SEASON_ID:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SEASON_ID));
							break;
							case SPORT_ID:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SPORT_ID));
							break;
							case OPPOSITE_TEAM_LOGO:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO));
							break;
							case OPPOSITE_TEAM_NAME:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME));
							break;
							case AT_HOME:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_AT_HOME));
							break;
							case DATE:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_DATE));
							break;
							case COMPETITION_ID:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_ID));
							break;
							case COMPETITION_NAME:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_NAME));
							break;
							case COMPETITION_PLACE:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_PLACE));
							break;
							case SCORE_MY_TEAM:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_MY_TEAM));
							break;
							case SCORE_OPPOSITE_TEAM:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM));
							break;
							case IS_BROADCASTED:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_IS_BROADCASTED));
							break;
							case OPPOSITE_ID:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_ID));
							break;
							case LAST_CHANGE_DATE:
								results[j] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE));
							break;
							default:
							break;
							}						
						}					
					}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cursor!= null){
				cursor.close();
			}
			this.close();
		}
		return results;
	}
	
	
	/**
	 * pWhere is raw SQL placed after WHERE, and null selects all rows. Each row is copied into a
	 * new TFVGame. AtHome, both scores and isBroadcasted are read as short; the other columns are
	 * read as int or string.
	 */
	@Override
	public ArrayList<TFVGame> selectWhere(String pWhere) {
		TFVGame game;
		Cursor cu = null;
		ArrayList<TFVGame> listGames = null;
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			String[] selArgs = new String[] {
					"rowID",
					N4C_TAB_GAME_FIELD_SEASON_ID,
					N4C_TAB_GAME_FIELD_SPORT_ID,
					N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO,
					N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME,
					N4C_TAB_GAME_FIELD_AT_HOME,
					N4C_TAB_GAME_FIELD_DATE,
					N4C_TAB_GAME_FIELD_COMPETITION_ID,
					N4C_TAB_GAME_FIELD_COMPETITION_NAME,
					N4C_TAB_GAME_FIELD_COMPETITION_PLACE,
					N4C_TAB_GAME_FIELD_SCORE_MY_TEAM,
					N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM,
					N4C_TAB_GAME_FIELD_IS_BROADCASTED,
					N4C_TAB_GAME_FIELD_OPPOSITE_ID,
					N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE
				};
				// Results are ordered newest row first. A caller's where text can still
				// carry its own ORDER BY, which then replaces this one.
				String orderBy = (pWhere != null && pWhere.toUpperCase(Locale.US).contains(" ORDER BY ")) ? null : "rowID DESC";
				cu = db.query(N4C_TABLE_GAME, 
						selArgs, 
						pWhere, 
						null, 
						null, 
						null, 
						orderBy);
			if(cu!= null){
				// The list is created before moveToFirst, so a query with no matches returns an
				// empty list. null comes back only when the cursor itself is null.
				listGames = new ArrayList<TFVGame>();
				if(cu.moveToFirst()){
					 
					do{
						game = new TFVGame();
						game.setRowId(cu.getInt(cu.getColumnIndexOrThrow("rowID")));
						game.setSeasonID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SEASON_ID)));
						game.setSportID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SPORT_ID)));
						game.setOppositeTeamLogo(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO)));
						game.setOppositeTeamName(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME)));
						game.setAtHome(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_AT_HOME)));
						game.setDate(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_DATE)));
						game.setCompetitionId(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_ID)));
						game.setCompetitionName(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_NAME)));
						game.setCompetitionPlace(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_PLACE)));
						game.setScoreMyTeam(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_MY_TEAM)));
						game.setScoreOppositeTeam(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM)));
						game.setIsBroadcasted(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_IS_BROADCASTED)));
						game.setOppositeID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_ID)));
						game.setLastChangeDate(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE)));
						listGames.add(game);
					}while(cu.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		return listGames;
	}
	

	/**
	 * Returns null when no row has this rowId. readObj is handed out only after every column has
	 * been copied into it.
	 */
	@Override
	public TFVGame selectWithId(int rowId) {
		TFVGame obj = null;
		TFVGame readObj = new TFVGame();
		Cursor cu = null;		
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
			String[] selArgs = new String[] {
					"rowID", 
					N4C_TAB_GAME_FIELD_SEASON_ID,
					N4C_TAB_GAME_FIELD_SPORT_ID,
					N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO,
					N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME,
					N4C_TAB_GAME_FIELD_AT_HOME,
					N4C_TAB_GAME_FIELD_DATE,
					N4C_TAB_GAME_FIELD_COMPETITION_ID,
					N4C_TAB_GAME_FIELD_COMPETITION_NAME,
					N4C_TAB_GAME_FIELD_COMPETITION_PLACE,
					N4C_TAB_GAME_FIELD_SCORE_MY_TEAM,
					N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM,
					N4C_TAB_GAME_FIELD_IS_BROADCASTED,
					N4C_TAB_GAME_FIELD_OPPOSITE_ID,
					N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE
				};
				cu = db.query(N4C_TABLE_GAME, 
						selArgs, 
						String.format(Locale.US, "%s = %d", "rowID", rowId), 
						null, 
						null, 
						null, 
						null);
			if(cu!= null){
				if(cu.moveToFirst()){
					readObj.setRowId(cu.getInt(cu.getColumnIndexOrThrow("rowID")));
					readObj.setSeasonID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SEASON_ID)));
					readObj.setSportID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SPORT_ID)));
					readObj.setOppositeTeamLogo(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO)));
					readObj.setOppositeTeamName(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME)));				
					readObj.setAtHome(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_AT_HOME)));
					readObj.setDate((cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_DATE))));
					readObj.setCompetitionId(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_ID)));
					readObj.setCompetitionName(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_NAME)));
					readObj.setCompetitionPlace(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_COMPETITION_PLACE)));
					readObj.setScoreMyTeam(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_MY_TEAM)));
					readObj.setScoreOppositeTeam(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM)));
					readObj.setIsBroadcasted(cu.getShort(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_IS_BROADCASTED)));
					readObj.setOppositeID(cu.getInt(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_OPPOSITE_ID)));
					readObj.setLastChangeDate(cu.getString(cu.getColumnIndexOrThrow(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE)));
					obj = readObj;
				}
			}
		} catch (Exception e) {
			throw e;
		}
		finally{
			if(cu!= null){
				cu.close();
			}
			this.close();
		}
		return obj;
	}

	
	/**
	 * Escapes and shortens pObj in place, then writes only the columns named in fields, or every
	 * GameColumns value when fields is null, to the row whose rowID equals pObj's rowId. Returns
	 * the number of rows changed: 1 on a match, 0 when the row is missing.
	 */
	@Override
	public int update(TFVGame pObj, GameColumns[] fields) {
		escapeSpecialCharsInProperties(pObj);
		assert pObj != null :"\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
		int result = -1;
		try{
			open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
			ContentValues args = new ContentValues();
			
			// For example, fields {SCORE_MY_TEAM, SCORE_OPPOSITE_TEAM} writes just the two scores
			// and leaves every other column as stored.
			if(fields == null){
				fields = GameColumns.values();
			}
			if(fields != null){
				for(GameColumns dbField:fields){
					switch (dbField) {
					case SEASON_ID:
						args.put(N4C_TAB_GAME_FIELD_SEASON_ID, pObj.getSeasonID());
					break;
					case SPORT_ID:
						args.put(N4C_TAB_GAME_FIELD_SPORT_ID, pObj.getSportID());
					break;
					case OPPOSITE_TEAM_LOGO:
						args.put(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_LOGO, pObj.getOppositeTeamLogo());
					break;
					case OPPOSITE_TEAM_NAME:
						args.put(N4C_TAB_GAME_FIELD_OPPOSITE_TEAM_NAME, pObj.getOppositeTeamName());
					break;
					case AT_HOME:
						args.put(N4C_TAB_GAME_FIELD_AT_HOME, pObj.getAtHome());
					break;
					case DATE:
						args.put(N4C_TAB_GAME_FIELD_DATE, pObj.getDate());
					break;
					case COMPETITION_ID:
						args.put(N4C_TAB_GAME_FIELD_COMPETITION_ID, pObj.getCompetitionId());
					break;
					case COMPETITION_NAME:
						args.put(N4C_TAB_GAME_FIELD_COMPETITION_NAME, pObj.getCompetitionName());
					break;
					case COMPETITION_PLACE:
						args.put(N4C_TAB_GAME_FIELD_COMPETITION_PLACE, pObj.getCompetitionPlace());
					break;					
					case SCORE_MY_TEAM:
						args.put(N4C_TAB_GAME_FIELD_SCORE_MY_TEAM, pObj.getScoreMyTeam());
					break;
					case SCORE_OPPOSITE_TEAM:
						args.put(N4C_TAB_GAME_FIELD_SCORE_OPPOSITE_TEAM, pObj.getScoreOppositeTeam());
					break;
					case IS_BROADCASTED:
						args.put(N4C_TAB_GAME_FIELD_IS_BROADCASTED, pObj.getIsBroadcasted());
					break;
					case OPPOSITE_ID:
						args.put(N4C_TAB_GAME_FIELD_OPPOSITE_ID, pObj.getOppositeID());
					break;
					case LAST_CHANGE_DATE:
						args.put(N4C_TAB_GAME_FIELD_LAST_CHANGE_DATE, pObj.getLastChangeDate());
					break;
					default:
					break;
					}
				}
			}
			
			assert args.size() > 0 :"\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
			
			String where = String.format(Locale.US, 
					"%s = %d", 
					"rowID", 
					pObj.getRowId());
			
			result = db.update(N4C_TABLE_GAME, args, where, null);
					
		} catch (Exception e) {
			throw e;
		}
		finally{
			this.close();
		}
		
		return result;
		
	}

}
