/*
 * Builds the statistics screens' data for one coach's team by formatting SQLite queries as strings
 * and reading back the counts, sums and rows they return from the Game, GameEvent, GamePlayerNote,
 * Pratice and association tables. The static methods cover practices: for a date window, the
 * default season and an optional set of players, they either pass a WHERE fragment to another
 * table adapter's selectWhere or run a raw query through a subcategory adapter's connection. The
 * instance methods open this adapter's own database with a read lock and run a fixed series of
 * queries. They fill a map keyed by DictionaryKeys or a list keyed by game-result type, then close
 * the cursor and the database in a finally block. Many queries leave out records dated after the
 * current UTC time, through the shared SQLITE_DATE_TIME_NOW expression.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.StringResourceIds;
import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.GameEventOwner;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.SeasonColumn;
import com.dalterix.soccer.client.android.framework.model.TFVCategory;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVStatEntity;
import com.dalterix.soccer.client.android.framework.model.TFVStatsEntityEvent;
import com.dalterix.soccer.client.android.framework.model.TFVSubCategory;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The db connection, open and close with LOCK_TYPE, mContext and mCoachId used by the instance
 * methods are not declared here, so they come from TFVDbAdapterBase. Each instance method opens
 * that connection at its start and closes it in its finally block, so a call leaves the adapter
 * closed.
 */
public class TFVStatsDbAdapter extends TFVDbAdapterBase {
    public static final String N4C_TABLE_STATS_ENTITY_EVENT = "StatEntityEvent";

    /**
     * DATETIME('now') is SQLite's current time in UTC. The text is pasted into queries without
     * quotes, so SQLite works out the time when each query runs, not when the Java string is
     * built.
     */
    private static String SQLITE_DATE_TIME_NOW_UTC_TIME = "DATETIME('now')";
    /**
     * This is the expression the "not in the future" filters of this class compare against.
     * Changing it moves the cut-off for every query that formats it in, including the
     * discardTardyGames clauses.
     */
    private static String SQLITE_DATE_TIME_NOW = SQLITE_DATE_TIME_NOW_UTC_TIME;

    //region stats colors
    private static String DEFEAT_HOME_COLOUR = "#FF0000";
    /**
     * Each of the six colour strings is set on the TFVStatEntity built for one result type in both
     * statsGetAllGammesFromDate overloads, so a given result type carries the same colour in
     * either list.
     */
    private static String DEFEAT_OUT_COLOUR = "#963232";
    private static String TIE_HOME_COLOUR = "#FFFF00";
    private static String TIE_OUT_COLOUR = "#969632";
    private static String VICTORY_OUT_COLOUR = "#329632";
    private static String VICTORY_HOME_COLOUR = "#00FF00";
    //endregion

    public TFVStatsDbAdapter(Context context, String coachId) {
        // The coachId is handed to the base class together with a null third argument. The
        // mCoachId later passed to TFVSeasonDbAdapter is read from the inherited state, not from a
        // field of this class.
        super(context, coachId, null);
    }

    /**
     * Returns the categories that have at least one exercise in a completed practice of the
     * default season, dated inside [startDate, endDate] and not after now. The nested subqueries
     * run from those practices to their PraticeExerciseAssoc rows, then to distinct subcategory
     * IDs, then to distinct IDCategory values. The outer fragment keeps the category rows whose
     * rowID is among them. Because the chain starts from exercise associations, a category whose
     * subcategories were never used in such a practice is left out even if it exists.
     */
    public static ArrayList<TFVCategory> statsGetAllCategoriesFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {

        // With a null or empty array this is the empty string, so the trailing %s slot of the
        // inner subquery vanishes and every association counts. Otherwise it adds an AND that
        // keeps only PEA rows listed in PlayerExerciseAssoc for one of the players. Example: ids
        // {4, 9} keep an association only if player 4 or player 9 has a row for it. The list text
        // comes from DbUtils.formatRowIds.
        final String filterPlayersPerfExersScript = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US,
                        " AND PEA.rowID IN ( " +
                                " SELECT DISTINCT practiceExerciseAssocID " +
                                " FROM %s " +
                                " WHERE playerID IN %s " +
                                " )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId)
                );

        // String.format turns each '%%s' into '%s', the STRFTIME pattern for epoch seconds, so
        // both sides of every date test are turned into seconds before they are compared.
        // startDate and endDate are quoted and passed through DATETIME, so they must be text
        // SQLite can parse. An unparseable value yields NULL, and the comparison then drops every
        // practice. The "1=1" argument fills the "AND %s" slot with a condition that is always
        // true. The season id comes from PracticeDataHelper.getDefaultIdForTable and is formatted
        // with %d.
        String sqlWhere =
                String.format(Locale.US,
                        " rowID IN " +
                                "( " +
                                " SELECT DISTINCT IDCategory from %s AS SC " +
                                "   WHERE rowID IN " +
                                "   ( SELECT DISTINCT subCategoryID " +                                         // Select all the exercise Assoc
                                "     FROM %s AS PEA " +
                                "           WHERE PracticeId IN " +
                                "           ( SELECT rowID FROM %s " +                                        // Pratice id of practice that are completed and in date and season
                                "               WHERE " +
                                "                   STRFTIME('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                "                   STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +             //End date
                                "                   STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +                         // le practice doit etre plus ancienne que la date du jour.
                                "                   SeasonId = %d AND " +                                       // Season id is currentSeason id.
                                "                   Completed=1 " +                                             // Practice marked as completed
                                "                   AND %s )" +
                                "           %s " +
                                "   ) " +
                                ")",
                        "SubCategory",
                        "PraticeExerciseAssoc",
                        "Pratice",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        "1=1",
                        filterPlayersPerfExersScript
                );
        // Only a WHERE fragment is built here. The TFVCategory list returned is whatever the
        // category adapter's selectWhere produces from it, and this method opens no connection of
        // its own.
        TFVCategoryDbAdapter tfvCategoryDbAdapter = new TFVCategoryDbAdapter(context, coachId);
        return tfvCategoryDbAdapter.selectWhere(sqlWhere);
    }

    /**
     * Returns the practice labels, in the current language, used by completed practices of the
     * default season dated inside the window and not after now. The INNER JOIN on practiceId means
     * a practice counts only if it has at least one PraticeExerciseAssoc row, and with a player
     * filter only if one of those rows belongs to a listed player.
     */
    public static ArrayList<TFVPracticeLabel> statsGetAllPracticeLabelsFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {

        // The filter is the same as in the category query, but here it is appended inside the
        // JOIN's ON clause. It therefore narrows the association rows that may join a practice,
        // and a practice left with no such row does not contribute its label.
        final String filterPlayersPerfExersScript = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US,
                        " AND PEA.rowID IN ( " +
                                " SELECT DISTINCT practiceExerciseAssocID " +
                                " FROM %s " +
                                " WHERE playerID IN %s " +
                                " )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId)
                );

        // Only label rows whose languageCode equals this code are returned. A label used by a
        // matching practice but stored only under another language code does not appear.
        String currentLang = LanguageUtils.getLanguageCode();

        // The date, season and completion tests sit in the ON clause rather than in a WHERE. With
        // an INNER JOIN this keeps exactly the same pairs, so either placement gives the same
        // label set. The '%s' around currentLang makes it a quoted SQL string literal.
        String sqlWhere =
                String.format(Locale.US,
                        " languageCode='%s' AND rowID IN " +
                                "( " +
                                " SELECT DISTINCT PracticeLabelID FROM %s AS P " +
                                "           INNER JOIN %s AS PEA " +
                                "             ON P.rowID = PEA.practiceId AND " +
                                "                  STRFTIME('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(P.date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                "                  STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(P.date)) AND " +   //End date
                                "                  STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s', %s) AND " +                // le practice doit etre plus ancienne que la date du jour.
                                "                  P.SeasonId = %d AND " +                                        // Season id is currentSeason id.
                                "                  P.Completed=1 " +                                             // Practice marked as completed
                                "                  %s " +
                                ")"
                        ,
                        currentLang,
                        "Pratice",
                        "PraticeExerciseAssoc",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        filterPlayersPerfExersScript);
        // The label adapter's selectWhere turns the fragment into TFVPracticeLabel objects; the
        // local variable name does not match the adapter's type.
        TFVPracticeLabelDbAdapter tfvCategoryDbAdapter = new TFVPracticeLabelDbAdapter(context, coachId);
        return tfvCategoryDbAdapter.selectWhere(sqlWhere);
    }

    /**
     * Returns the subcategories that appear in at least one exercise association of a completed
     * default-season practice dated inside the window and not after now, optionally limited to
     * associations of the given players.
     */
    public static ArrayList<TFVSubCategory> statsGetAllSubCategoriesFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {
        // This filter uses an unqualified rowID and is placed after the practice subquery, inside
        // the SELECT over PraticeExerciseAssoc. So rowID there resolves to the association row,
        // which is the value PlayerExerciseAssoc.practiceExerciseAssocID refers to.
        final String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US,
                        " AND rowID IN ( SELECT DISTINCT practiceExerciseAssocID FROM %s WHERE playerID IN (%s) )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId));

        // The outer test qualifies rowID with TSC, an alias that is not declared anywhere in this
        // fragment. The query that TFVSubCategoryDbAdapter.selectWhere builds around it has to
        // supply that alias, or SQLite rejects the statement.
        String sqlWhere =
                String.format(Locale.US,
                        " TSC.rowID IN ( " +
                                " SELECT DISTINCT subCategoryID " +                                         // Select all the exercise Assoc
                                " FROM %s " +
                                " WHERE PracticeID IN " +
                                " ( SELECT rowID from %s " +                                                    // Pratice id of practice that are completed and in date and season
                                "    WHERE " +
                                "      STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                "      STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +             //End date
                                "      STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +                          // le practice doit etre plus ancienne que la date du jour.
                                "      SeasonId = %d AND " +                                                // Season id is currentSeason id.
                                "      Completed=1 " +                                                      // Practice marked as completed
                                " )" +
                                " %s" +
                                " )",
                        "PraticeExerciseAssoc",
                        "Pratice",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        PLAYER_FILTER);
        // The subcategory adapter turns the fragment into TFVSubCategory objects and handles its
        // own connection.
        TFVSubCategoryDbAdapter tfvCategoryDbAdapter = new TFVSubCategoryDbAdapter(context, coachId);
        return tfvCategoryDbAdapter.selectWhere(sqlWhere);
    }

    /**
     * Returns one entry per exercise association with a positive effective time, in a completed
     * default-season practice dated inside the window and not after now. Each entry holds the
     * subcategory's IDCategory as ID, the effective time as value and the practice date as text.
     * Nothing is summed here, so a category used in three associations yields three entries, which
     * the caller must group itself.
     */
    public static ArrayList<TFVStatsEntityEvent> statsGetExercisesByCategoryFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {
        // This stays null only if rawQuery hands back no cursor. Otherwise it becomes a list,
        // which is empty when no row matches.
        ArrayList<TFVStatsEntityEvent> queryResults = null;

        // The filter is the same as in the WHERE-fragment methods, but it is bound to the
        // PractExeAssoc alias of this join and placed last, after the ExerciseEfectiveTime test.
        final String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US,
                        " AND PractExeAssoc.rowID IN ( " +
                                "   SELECT DISTINCT practiceExerciseAssocID FROM %s " +
                                "   WHERE playerID IN %s )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId));

        // SubCategory provides the category, PraticeExerciseAssoc the time and Pratice the date
        // and the filters. ExerciseEfectiveTime>0 drops associations with zero or negative time,
        // so they add no entry at all, not even an entry with value 0. The "1=1" argument again
        // fills a slot with an always-true condition.
        String sqlRequest =
                String.format(Locale.US,
                        " SELECT " +
                                "      SubCat.IDCategory, " +
                                "       PractExeAssoc.ExerciseEfectiveTime, " +
                                "       Practice.Date " +
                                " FROM %s AS SubCat " +
                                "      INNER JOIN %s AS PractExeAssoc " +
                                "       ON PractExeAssoc.SubCategoryID = SubCat.rowID " +
                                "      INNER JOIN %s AS Practice ON Practice.rowID = PractExeAssoc.practiceId " +
                                " WHERE " +
                                "   STRFTIME('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(Practice.date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                "   STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(Practice.date)) AND " +   //End date
                                "   STRFTIME('%%s',DATETIME(Practice.Date)) <= STRFTIME('%%s', %s) AND " +                // le practice doit etre plus ancienne que la date du jour.
                                "   Practice.Completed=1 AND " +                                          // Practice marked as completed
                                "   Practice.SeasonId = %d " +                                            // Season id is currentSeason id.
                                "   AND %s AND PractExeAssoc.ExerciseEfectiveTime>0 " +
                                "   %s",
                        "SubCategory",
                        "PraticeExerciseAssoc",
                        "Pratice",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        "1=1",
                        PLAYER_FILTER);

        // The subcategory adapter is used here only for its connection. After open, its db field
        // runs the raw query, which reads the other tables through the same database.
        TFVSubCategoryDbAdapter tfvCategoryDbAdapter = new TFVSubCategoryDbAdapter(context, coachId);
        Cursor queryResultCursor = null;
        try {
            // This must come before the db field is used. The finally block closes the adapter
            // even when the query throws, so the lock taken here is always released.
            tfvCategoryDbAdapter.open(LOCK_TYPE.READ_LOCK);

            // The selection arguments are null because every value is already formatted into
            // sqlRequest.
            queryResultCursor = tfvCategoryDbAdapter.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                queryResults = new ArrayList<>();

                // On an empty result moveToFirst returns false, so the loop is skipped and the
                // method returns an empty list, not null.
                if (queryResultCursor.moveToFirst()) {
                    do {
                        TFVStatsEntityEvent ele = new TFVStatsEntityEvent();
                        // Column indexes follow the SELECT order: 0 is IDCategory, 1 is
                        // ExerciseEfectiveTime, 2 is Practice.Date. Reordering the SELECT list
                        // means changing these indexes too.
                        ele.setEntetyID(queryResultCursor.getInt(0));
                        ele.setEntetyValue(queryResultCursor.getInt(1));
                        ele.setDate(queryResultCursor.getString(2));
                        queryResults.add(ele);
                    } while (queryResultCursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so the catch has no effect of its own. The
            // finally block below still closes the cursor and the adapter.
            throw e;
        } finally {
            // The cursor is closed before the adapter that owns its connection.
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }

            tfvCategoryDbAdapter.close();
        }

        // The result is null or a list of entries in cursor order. No ORDER BY is given, so that
        // order is whatever SQLite returns.
        return queryResults;
    }

    /**
     * Works like the category version, but each entry's ID is the practice's PracticeLabelID and
     * only two tables are joined. One completed practice with four timed exercises therefore gives
     * four entries with the same label ID and date.
     */
    public static ArrayList<TFVStatsEntityEvent> statsGetExercisesByPracticeLabelFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {
        ArrayList<TFVStatsEntityEvent> queryResults = null;

        // SQLite identifiers are case-insensitive, so pea and PEA name the same alias. Here the id
        // list is wrapped in parentheses around the DbUtils.formatRowIds text.
        final String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US, " AND pea.rowID IN ( " +
                        " SELECT DISTINCT practiceExerciseAssocID " +
                        " FROM %s " +
                        " WHERE playerID IN (%s) " +
                        " )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId));

        // The practice row brings both the label and the date, so SubCategory is not joined. An
        // association counts here even if its subcategory row no longer exists.
        String sqlRequest =
                String.format(Locale.US,
                        "SELECT " +
                                "                   P.PracticeLabelID, " +
                                "                   pea.ExerciseEfectiveTime, " +
                                "                   P.Date " +
                                "           FROM %s AS PEA " +
                                "                 INNER JOIN %s AS P " +
                                "                 ON P.rowID = pea.practiceId " +
                                " WHERE " +
                                "   STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(P.date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                "   STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(P.date)) AND " +   //End date
                                "   STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s', %s) AND " +                // le practice doit etre plus ancienne que la date du jour.
                                "   P.SeasonId = %d AND " +                                        // Season id is currentSeason id.
                                "   P.Completed=1 " +                                             // Practice marked as completed
                                "   AND PEA.ExerciseEfectiveTime>0 " +
                                " %s",
                        "PraticeExerciseAssoc",
                        "Pratice",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        PLAYER_FILTER);

        // This borrows a TFVSubCategoryDbAdapter only to get an open database handle; nothing here
        // reads the SubCategory table.
        TFVSubCategoryDbAdapter tfvCategoryDbAdapter = new TFVSubCategoryDbAdapter(context, coachId);
        Cursor queryResultCursor = null;
        try {
            // This takes the read lock for the single raw query. The finally block releases it
            // whatever happens.
            tfvCategoryDbAdapter.open(LOCK_TYPE.READ_LOCK);

            // All values are already in sqlRequest, so no selection arguments are bound.
            queryResultCursor = tfvCategoryDbAdapter.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                queryResults = new ArrayList<>();

                // An empty result leaves an empty list; only a null cursor leaves queryResults
                // null.
                if (queryResultCursor.moveToFirst()) {
                    do {
                        TFVStatsEntityEvent ele = new TFVStatsEntityEvent();
                        // Index 0 is PracticeLabelID, 1 is the effective time and 2 is the
                        // practice date, as listed in the SELECT.
                        ele.setEntetyID(queryResultCursor.getInt(0));
                        ele.setEntetyValue(queryResultCursor.getInt(1));
                        ele.setDate(queryResultCursor.getString(2));
                        queryResults.add(ele);
                    } while (queryResultCursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The exception is rethrown as is. The catch exists only alongside the finally, which
            // does the cleanup.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }

            // The adapter is closed after its cursor, on success and on failure alike.
            tfvCategoryDbAdapter.close();
        }

        // Each returned entry keeps the per-association time, not a total per label.
        return queryResults;
    }

    /**
     * Same pattern keyed by PEA.SubCategoryID. Each timed association of a matching practice
     * yields one entry with that subcategory ID, its time and the practice date.
     */
    public static ArrayList<TFVStatsEntityEvent> statsGetExercisesBySubcategoryFromDate(Context context, String coachId, String startDate, String endDate, int[] filterPlayersId) {
        ArrayList<TFVStatsEntityEvent> queryResults = null;

        // The filter restricts PEA.rowID to associations listed for the given players. For a null
        // or empty array it is the empty string, and every player's associations count.
        final String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US, " AND PEA.rowID IN ( " +
                        " SELECT DISTINCT practiceExerciseAssocID " +
                        " FROM %s " +
                        " WHERE playerID IN (%s) " +
                        " )",
                        "PlayerExerciseAssoc",
                        DbUtils.formatRowIds(filterPlayersId));

        // The practice table is aliased as Pratice, the same as its table name, so Pratice.date
        // and Pratice.Date both refer to the joined practice row. The time test sits before the
        // season and completion tests here; the order of ANDed conditions does not change the
        // rows.
        String sqlRequest =
                String.format(Locale.US,
                        "SELECT " +
                                " PEA.SubCategoryID, " +
                                " PEA.ExerciseEfectiveTime, " +
                                " Pratice.Date " +
                                 "FROM %s AS PEA " +
                                 "INNER JOIN %s AS Pratice " +
                                 "ON Pratice.rowID = PEA.practiceId " +
                                 " WHERE " +
                                 " STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(Pratice.date)) AND " +   //Begin date         ex:"2015-03-04 00:00:00" to "2015-04-04 00:00:00"
                                 " STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(Pratice.date)) AND " +   //End date
                                 " STRFTIME('%%s',DATETIME(Pratice.Date)) <= STRFTIME('%%s', %s) AND " +                // le practice doit etre plus ancienne que la date du jour.
                                 " PEA.ExerciseEfectiveTime>0 AND " +
                                 " Pratice.SeasonId = %d AND " +                                        // Season id is currentSeason id.
                                 " Pratice.Completed=1 " +                                             // Practice marked as completed
                                 " %s ",
                        "PraticeExerciseAssoc",
                        "Pratice",
                        startDate,
                        endDate,
                        SQLITE_DATE_TIME_NOW,
                        PracticeDataHelper.getDefaultIdForTable(context, coachId, DatabaseTable.DBTable_Season),
                        PLAYER_FILTER);

        // This adapter only supplies its db connection; the query reads PraticeExerciseAssoc and
        // Pratice directly.
        TFVSubCategoryDbAdapter tfvCategoryDbAdapter = new TFVSubCategoryDbAdapter(context, coachId);
        Cursor queryResultCursor = null;
        try {
            // Opened with a read lock and closed in finally, as in the other two exercise queries.
            tfvCategoryDbAdapter.open(LOCK_TYPE.READ_LOCK);

            queryResultCursor = tfvCategoryDbAdapter.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                queryResults = new ArrayList<>();

                if (queryResultCursor.moveToFirst()) {
                    do {
                        TFVStatsEntityEvent ele = new TFVStatsEntityEvent();
                        // Column 0 is SubCategoryID, 1 is the effective time and 2 is the practice
                        // date.
                        ele.setEntetyID(queryResultCursor.getInt(0));
                        ele.setEntetyValue(queryResultCursor.getInt(1));
                        ele.setDate(queryResultCursor.getString(2));
                        queryResults.add(ele);
                    } while (queryResultCursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The rethrow leaves the exception unchanged, and the finally block runs before it
            // leaves the method.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }

            // The cursor is closed first, then the borrowed adapter.
            tfvCategoryDbAdapter.close();
        }

        // Returns null only when no cursor was produced; otherwise a list, possibly empty.
        return queryResults;
    }

    /**
     * Returns lists of names for up to five buckets of the given season inside [startDate,
     * endDate]: past games, future games, completed practices, upcoming uncompleted practices and
     * delayed practices. A key is put only when its query returns at least one row, so callers
     * must read a missing key as an empty bucket. The DictionaryKeys names speak of counts; the
     * count is the list's size.
     */
    public Map<String, ArrayList<String>> calendarResume(String startDate, String endDate, int seasonID) {
        Cursor queryResultCursor = null;
        Map<String, ArrayList<String>> queryResults = new HashMap<>();
        // This is computed once, so all the queries that compare with now use the same instant.
        // Unlike SQLITE_DATE_TIME_NOW it is a Java value quoted into the SQL, so it has to be text
        // SQLite's date functions can parse. If it is not, the comparisons yield NULL and those
        // buckets stay absent.
        String nowDateUtc = DateUtils.formatNowUtc(true);

        try {
            // One read lock covers all five queries and is released by close in the finally block.
            open(LOCK_TYPE.READ_LOCK);
            // get all past Games
            String sqlRequest =
                    String.format(Locale.US,
                            "SELECT oppositeTeamName from %s WHERE " +
                                    "seasonID=%d " +
                                    "AND STRFTIME('%%s',DATETIME(Date))     >= STRFTIME('%%s','%s') " +
                                    "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s') " +
                                    "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s');",
                            "Game",
                            seasonID,
                            startDate,
                            endDate,
                            nowDateUtc);

            // Past games are those in the window and not after nowDateUtc. The selected column is
            // oppositeTeamName.
            queryResultCursor = this.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    // The list is created only after moveToFirst succeeds, which is why an empty
                    // bucket produces no key rather than an empty list.
                    ArrayList<String> gamesRef = new ArrayList<>();

                    do {
                        // Column 0 is oppositeTeamName, so each entry is the opposing team of one
                        // game; two games against the same team add the name twice.
                        String date = queryResultCursor.getString(0);
                        gamesRef.add(date);
                    }
                    while (queryResultCursor.moveToNext());

                    // and add it to dictionnary
                    queryResults.put(DictionaryKeys.calendarSummaryPastGamesCount, gamesRef);
                }
            }

            // get all future Games
            sqlRequest = String.format(Locale.US,
                    "SELECT oppositeTeamName from %s WHERE " +
                            "seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(Date))     >= STRFTIME('%%s','%s') " +
                            "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s') " +
                            "AND STRFTIME('%%s',DATETIME(Date)) >= STRFTIME('%%s','%s');",
                    "Game",
                    seasonID,
                    startDate,
                    endDate,
                    nowDateUtc);

            // Future games use the same window with the last comparison turned to >= nowDateUtc.
            queryResultCursor = this.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    ArrayList<String> gamesRef = new ArrayList<>();

                    do {
                        // Again the opposing team's name, one per matching game.
                        String date = queryResultCursor.getString(0);
                        gamesRef.add(date);
                    }
                    while (queryResultCursor.moveToNext());

                    // and add it to dictionnary
                    queryResults.put(DictionaryKeys.calendarSummaryFutureGamesCount, gamesRef);
                }
            }

            // get all completed practices
            sqlRequest = String.format(Locale.US,
                    "SELECT name from %s WHERE " +
                            "seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(Date))     >= STRFTIME('%%s','%s') " +
                            "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s') " +
                            "AND completed=1",
                    "Pratice",
                    seasonID,
                    startDate,
                    endDate
            );
            // Completed practices are not compared with now at all. A practice marked completed=1
            // but dated later than now still lands in this bucket.
            queryResultCursor = this.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    ArrayList<String> gamesRef = new ArrayList<>();

                    do {
                        // Column 0 here is the practice's name, so this list holds practice names.
                        String date = queryResultCursor.getString(0);
                        gamesRef.add(date);
                    }
                    while (queryResultCursor.moveToNext());

                    // and add it to dictionnary
                    queryResults.put(DictionaryKeys.calendarSummaryCompletedPracticesCount, gamesRef);
                }
            }

            // get all upcoming uncompleted practices
            sqlRequest = String.format(Locale.US,
                    "SELECT name from %s WHERE " +
                            "seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(Date))     >= STRFTIME('%%s','%s') " +
                            "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s') " +
                            "AND completed=0 " +
                            "AND STRFTIME('%%s',DATETIME(Date)) >= STRFTIME('%%s','%s');",
                    "Pratice",
                    seasonID,
                    startDate,
                    endDate,
                    nowDateUtc);

            // Upcoming uncompleted practices have completed=0 and a date at or after nowDateUtc.
            queryResultCursor = this.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    ArrayList<String> gamesRef = new ArrayList<>();

                    do {
                        // Each entry is one uncompleted practice's name.
                        String date = queryResultCursor.getString(0);
                        gamesRef.add(date);
                    }
                    while (queryResultCursor.moveToNext());

                    // and add it to dictionnary
                    queryResults.put(DictionaryKeys.calendarSummaryUncompletedPracticesCount, gamesRef);
                }
            }


            // get all delayed practices
            sqlRequest = String.format(Locale.US,
                    "SELECT name from %s WHERE " +
                            "seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(Date))     >= STRFTIME('%%s','%s') " +
                            "AND STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s','%s') " +
                            "AND completed=0 " +
                            "AND STRFTIME('%%s',DATETIME(Date)) < STRFTIME('%%s','%s');",
                    "Pratice",
                    seasonID,
                    startDate,
                    endDate,
                    nowDateUtc);



            // Delayed practices have completed=0 and a date strictly before nowDateUtc. With the
            // >= test of the upcoming query, each uncompleted practice in the window whose date
            // parses falls in exactly one of the two buckets.
            queryResultCursor = this.db.rawQuery(sqlRequest, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    ArrayList<String> gamesRef = new ArrayList<>();

                    do {
                        // Each entry is one delayed practice's name.
                        String date = queryResultCursor.getString(0);
                        gamesRef.add(date);
                    }
                    while (queryResultCursor.moveToNext());

                    // and add it to dictionnary
                    queryResults.put(DictionaryKeys.calendarSummaryDelayedPracticesCount, gamesRef);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged after being caught, so the finally cleanup still
            // runs.
            throw e;
        } finally {
            // The variable holds the last cursor assigned, and that cursor is closed here.
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken by open at the start of the try block.
            close();
        }

        // A HashMap with between zero and five keys, one per bucket that had rows.
        return queryResults;
    }

    /**
     * Returns one map per zone, from 1 to AppLimits.getLimit(), holding the hit count of one
     * event type in one game. The list is filled in zone order.
     */
    public ArrayList<Map<String, Object>> getGameEventZoneHitsByGameEvent(GameEventType eventType, int gameID, GameEventOwner eventOwner) {
        // The list is filled in zone order, so index k holds zone k+1.
        ArrayList<Map<String, Object>> queryResults = new ArrayList<>();
        Cursor queryResultCursor = null;

        // Events are split by PlayerId. For EVENT_OWNER_MY_TEAM the filter keeps rows whose
        // PlayerId is not -2; for any other owner value it keeps rows whose PlayerId is -2. SQLite
        // accepts == as equality, so both branches are valid SQL.
        String playerFilter = eventOwner == GameEventOwner.EVENT_OWNER_MY_TEAM
                ? String.format(Locale.US, " GE.PlayerId != %d ", -2)
                : String.format(Locale.US, " GE.PlayerId == %d ", -2);

        try {
            // One read lock is held across every zone query of the loop.
            open(LOCK_TYPE.READ_LOCK);
            // A limit of 0 or less runs no query and returns an empty list. A limit of 9 runs nine
            // COUNT queries.
            for (int i = 1; i <= AppLimits.getLimit(); i++) {
                // The zone is compared as quoted text: i = 3 formats as EventZone='3', so it
                // matches only rows whose zone is stored in that form. This overload has no date
                // filter, so a future-dated game's events are counted too.
                String sqlRequest = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s GE " +
                                "WHERE GE.eventID = %d " +
                                "AND EventZone='%s' AND GameID=%d AND %s",
                        "GameEvent",
                        eventType.getValue(),
                        String.valueOf(i),
                        gameID,
                        playerFilter);

                // A new cursor is opened for each zone's query.
                queryResultCursor = this.db.rawQuery(sqlRequest, null);
                if (queryResultCursor != null) {
                    // COUNT(*) always returns one row, so each zone adds one map, with 0 when it
                    // has no hits. Example: limit 3 and hits 2, 0, 5 give three maps whose ID
                    // values are "1", "2", "3" and whose VALUE entries are 2, 0 and 5.
                    if (queryResultCursor.moveToFirst()) {
                        Map<String, Object> data = new HashMap<>();
                        // The NAME entry is the same event description in every zone's map. The ID
                        // is the zone number as a String, while the VALUE is stored as an Integer.
                        data.put("kDIC_KEY_ENTETIE_NAME", AppLimits.getGameEventDescription(mContext, eventType));
                        data.put("kDIC_KEY_ENTETIE_ID", String.valueOf(i));
                        data.put("kDIC_KEY_ENTETIE_VALUE", queryResultCursor.getInt(0));
                        queryResults.add(data);
                    }
                }

                // Each zone's cursor is closed before the next pass assigns a new one to the
                // variable.
                if (queryResultCursor != null) {
                    queryResultCursor.close();
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, and the finally block releases the cursor and
            // the lock.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // The database opened before the loop is closed once, after every zone has been
            // counted.
            close();
        }

        // The list holds one map per zone in ascending zone order, or is empty when the limit is
        // below 1.
        return queryResults;
    }

    /**
     * Counts the same per-zone hits as the per-game overload, but over every game of a season, by
     * joining GameEvent to Game on GameID. With discardTardyGames the count keeps only games dated
     * strictly before the current UTC time. With false the slot gets "1=1", so future-dated games
     * count as well.
     */
    public ArrayList<Map<String, Object>> getGameEventZoneHitsByGameEvent(GameEventType eventType, int seasonID, boolean discardTardyGames, GameEventOwner eventOwner) {
        ArrayList<Map<String, Object>> queryResults = new ArrayList<>();
        Cursor queryResultCursor = null;

        // The owner split on PlayerId -2 is the same as in the per-game overload.
        String playerFilter = eventOwner == GameEventOwner.EVENT_OWNER_MY_TEAM
                ? String.format(Locale.US, " GE.PlayerId != %d ", -2)
                : String.format(Locale.US, " GE.PlayerId == %d ", -2);

        try {
            open(LOCK_TYPE.READ_LOCK);
            // Zones run from 1 to getLimit() inclusive, and each is counted separately.
            for (int i = 1; i <= AppLimits.getLimit(); i++) {
                // This clause is rebuilt on each pass although it does not depend on i. It names
                // G.date, so it only makes sense inside this join.
                String whereClause = String.format(Locale.US,
                        "STRFTIME('%%s',DATETIME(G.date)) < STRFTIME('%%s',%s)",
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // The '%s' around the zone keeps the comparison textual, G.SeasonID limits it to
                // the season, and the last two slots take the date clause (or 1=1) and the owner
                // filter.
                String sqlRequest = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s GE " +
                                "INNER JOIN %s G " +
                                "ON GE.GameID = G.rowID " +
                                "WHERE " +
                                "    GE.eventID = %d " +
                                "    AND GE.EventZone='%s' " +
                                "    AND G.SeasonID=%d " +
                                "    AND %s" +
                                "    AND %s",
                        "GameEvent",
                        "Game",
                        eventType.getValue(),
                        String.valueOf(i),
                        seasonID,
                        discardTardyGames ? whereClause : "1=1",
                        playerFilter);

                // Each zone runs its own COUNT over the season's games.
                queryResultCursor = this.db.rawQuery(sqlRequest, null);
                if (queryResultCursor != null) {
                    // COUNT(*) always gives one row, so every zone from 1 to the limit gets a map,
                    // even with a count of 0.
                    if (queryResultCursor.moveToFirst()) {
                        Map<String, Object> data = new HashMap<>();
                        // The map keys are the same literal strings as in the per-game overload,
                        // so callers can read both lists the same way.
                        data.put("kDIC_KEY_ENTETIE_NAME", AppLimits.getGameEventDescription(mContext, eventType));
                        data.put("kDIC_KEY_ENTETIE_ID", String.valueOf(i));
                        data.put("kDIC_KEY_ENTETIE_VALUE", queryResultCursor.getInt(0));
                        queryResults.add(data);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is rethrown as is; the cleanup happens in finally.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }

            // This releases the read lock held across all the zone queries.
            close();
        }

        // One map per zone in ascending order: with limit 4 the ID values are "1" to "4".
        return queryResults;
    }

    /**
     * Returns fourteen counts for one game: yellow cards, red cards, kicks to GK, kick outs,
     * corners, offsides and penalties, each taken twice. Events whose playerID is not -2 go under
     * the MyTeam key and events whose playerID is -2 under the OtherTeam key, so for each event
     * type the two values add up to all of the game's events of that type. No date filter applies.
     */
    public Map<String, Integer> getGameStats(int gameID) {
        Cursor queryResultCursor = null;
        Map<String, Integer> queryResults = new HashMap<>();
        try {
            open(LOCK_TYPE.READ_LOCK);
            String sql;
            // The first of each pair uses != -2 for the MyTeam key; its twin just below uses = -2
            // for the OtherTeam key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    -2);

            // The query runs with no bound arguments; every value is formatted into sql.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    // COUNT(*) yields one row even when the game has no such event, so the key is
                    // present with 0 rather than missing.
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamYellowCards, queryResultCursor.getInt(0));
                }
            }

            // Same event type with the playerID = -2 side, stored under the OtherTeam yellow-card
            // key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID = %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    -2);

            // This is the other-team yellow-card count of the same game.
            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamYellowCards, queryResultCursor.getInt(0));
                }
            }

            // Red cards whose playerID is not -2 are stored under the MyTeam red-card key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamRedCards, queryResultCursor.getInt(0));
                }
            }

            // Red cards with playerID -2 go under the OtherTeam red-card key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID = %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamRedCards, queryResultCursor.getInt(0));
                }
            }

            // Kick-to-GK events split the same way, first the MyTeam side.
            sql = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE "
                            + "gameID=%d AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_KICK_TO_GK.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamKickGks, queryResultCursor.getInt(0));
                }
            }

            // The OtherTeam side of the kick-to-GK count.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID = %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_KICK_TO_GK.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamKickGks, queryResultCursor.getInt(0));
                }
            }

            // Kick-out events whose playerID is not -2 are stored under the MyTeam kick-out key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_KICK_OUT.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamKickOuts, queryResultCursor.getInt(0));
                }
            }

            // Kick-out events with playerID -2 go under the OtherTeam kick-out key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID = %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_KICK_OUT.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamKickOuts, queryResultCursor.getInt(0));
                }
            }

            // Corner kicks whose playerID is not -2 go under the MyTeam corner key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_CORNER_KICK.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamCornerKick, queryResultCursor.getInt(0));
                }
            }

            // Corner kicks with playerID -2 go under the OtherTeam corner key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID = %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_CORNER_KICK.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamCornerKick, queryResultCursor.getInt(0));
                }
            }

            // Offside events whose playerID is not -2 go under the MyTeam offside key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_OFF_SIDE.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamOffside, queryResultCursor.getInt(0));
                }
            }

            // This query uses == where its siblings use =. Both are the equality test in SQLite,
            // so the result is the same.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID == %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_OFF_SIDE.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamOffside, queryResultCursor.getInt(0));
                }
            }

            // Penalty events whose playerID is not -2 go under the MyTeam penalty key.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID != %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_PENALTY.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsMyTeamPenalty, queryResultCursor.getInt(0));
                }
            }

            // Penalty events with playerID -2 go under the OtherTeam penalty key, which closes the
            // seven pairs.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE gameID=%d "
                            + "AND eventID=%d AND playerID == %d;",
                    "GameEvent",
                    gameID,
                    GameEventType.GAME_EVENT_PENALTY.getValue(),
                    -2);

            queryResultCursor = this.db.rawQuery(sql, null);
            if (queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.gameEventStatsOtherTeamPenalty, queryResultCursor.getInt(0));
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged; finally still closes the last cursor and the
            // database.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken at the start of getGameStats.
            close();
        }

        // On success the map holds all fourteen keys, each mapped to an Integer count.
        return queryResults;
    }

    /**
     * Builds a season summary for one player, using the season stored in the Player row's
     * currentSeasonId. It covers team games, games played, squad selections, finished and started
     * games, cards, goals, results, practices, practice time, possession, shots and offsides,
     * mostly split into home and away. All of them count only games or practices not after the
     * current UTC time, and the season's name is added at the end.
     */
    public Map<String, Object> getPlayerStats(int playerID) {
        Cursor queryFirstResultCursor = null;
        Cursor queryResultCursor = null;
        Map<String, Object> queryResults = new HashMap<>();
        try {
            open(LOCK_TYPE.READ_LOCK);
            // -1 stays if no Player row matches. Any seasonID of 0 or less skips every statistic,
            // and the method returns an empty map.
            int seasonID = -1;
            String sql;
            // we must determine first if player is concerned by current season
            sql = String.format(Locale.US,
                    "SELECT currentSeasonId FROM %s  WHERE "
                            + "rowID=%d",
                    "Player",
                    playerID);

            // The lookup uses its own cursor variable, so it stays separate from the cursor reused
            // by the statistics queries and is closed on its own in finally.
            queryFirstResultCursor = this.db.rawQuery(sql, null);
            if(queryFirstResultCursor != null) {
                if (queryFirstResultCursor.moveToFirst()) {
                    seasonID = queryFirstResultCursor.getInt(0);
                }
            }

            // A player without a positive current season gets an empty result rather than
            // statistics from another season.
            if (seasonID > 0) {
                // total team games
                sql = String.format(Locale.US,
                        "SELECT COUNT (*) from %s WHERE seasonID=%d "
                                + "AND STRFTIME('%%s',DATETIME(Date)) < "
                                + "STRFTIME('%%s',%s);",
                        "Game",
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // This counts every season game dated strictly before now, whether or not the
                // player took part.
                queryResultCursor = this.db.rawQuery(sql, null);
                if (queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        // The same key is filled by getSeasonStats, so both maps report team games
                        // in the same way.
                        queryResults.put(DictionaryKeys.playerStatsTotalTeamGames, queryResultCursor.getInt(0));
                    }
                }

                // played games
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) FROM ( " +
                                "               SELECT COUNT(*) AS CNT FROM %s G " +
                                "                  INNER JOIN %s GE " +
                                "                   ON G.rowID=GE.gameID " +
                                "                  INNER JOIN %s GEP " +
                                "                   ON GE.rowID = GEP.GameEventID " +
                                "                  WHERE " +
                                "  GEP.playerID=%d " +
                                "  AND G.seasonId = %d " +
                                "  AND GE.eventId IN (%d, %d, %d) " +
                                "  AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) " +
                                "GROUP BY G.rowID " +
                                "HAVING CNT >= 1 " +
                                ")",
                        "Game",
                        "GameEvent",
                        "GameEventPlayers",
                        playerID,
                        seasonID,
                        GameEventType.GAME_EVENT_FIRST_PART_START.getValue(),
                        GameEventType.GAME_EVENT_SECOND_PART_START.getValue(),
                        GameEventType.GAME_EVENT_PLAYER_IN.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // The inner query groups the player's GameEventPlayers links to first-half-start,
                // second-half-start or player-in events by game, and the outer COUNT counts those
                // groups. A game therefore counts once however many of these events it has.
                // Example: links in game 7 to first-half start and player-in, and in game 9 to
                // second-half start, give 2.
                queryResultCursor = this.db.rawQuery(sql, null);
                if (queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTotalGamesPlayed, queryResultCursor.getInt(0));
                    }
                }

                // Number of games in which the player has been placed in the squadlist
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) FROM %s GPN " +
                                "INNER JOIN %s G ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonId = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "GamePlayerNote",
                        "Game",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // This counts the player's GamePlayerNote rows joined to past season games through
                // gammeID: one per note, whatever the note's content.
                queryResultCursor = this.db.rawQuery(sql, null);
                if (queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTotalGamesInSquadList, queryResultCursor.getInt(0));
                    }
                }

                // Number finished games
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) FROM ( " +
                                "SELECT COUNT(*) AS CNT FROM %s G  " +
                                "   INNER JOIN %s GE " +
                                "       ON G.rowID=GE.gameID " +
                                "   INNER JOIN %s GEP " +
                                "       ON GE.rowID = GEP.GameEventID " +
                                "   WHERE GEP.playerID=%d " +
                                "   AND G.seasonId = %d " +
                                "   AND GE.eventId IN (%d, %d) " +
                                "   AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) " +
                                "GROUP BY G.rowID HAVING CNT = 2 " +
                                ")",
                        "Game",
                        "GameEvent",
                        "GameEventPlayers",
                        playerID,
                        seasonID,
                        GameEventType.GAME_EVENT_FIRST_PART_START.getValue(),
                        GameEventType.GAME_EVENT_SECOND_PART_END.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // A game counts only when the player has exactly two links among first-half-start
                // and second-half-end events. Example: links to both events in game 7 give CNT 2,
                // so it counts; only the start link in game 9 gives CNT 1, so it does not.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTotalGamesCompleted, queryResultCursor.getInt(0));
                    }
                }

                // number of games started by the player as a starter
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) FROM %s G "
                                + " INNER JOIN %s GE "
                                + "  ON G.rowID=GE.gameID "
                                + " INNER JOIN %s GEP "
                                + "  ON GE.rowID = GEP.GameEventID "
                                + " WHERE GEP.playerID=%d "
                                + " AND G.seasonId = %d "
                                + " AND GE.eventId = %d "
                                + " AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GameEvent",
                        "GameEventPlayers",
                        playerID,
                        seasonID,
                        GameEventType.GAME_EVENT_FIRST_PART_START.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // This counts link rows rather than distinct games, so every first-half-start
                // event the player is linked to adds one.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTotalGamesStarted, queryResultCursor.getInt(0));
                    }
                }

                // yellow cards at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 1 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < strftime('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Card and goal queries read GE.PlayerID on the event row itself, not the
                // GameEventPlayers table used for appearances. atHome = 1 selects home games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsYellowCardsHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // yellow card out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 0 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < strftime('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // The same yellow-card count for games with atHome = 0.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsYellowCardsOutSum, queryResultCursor.getInt(0));
                    }
                }

                // red cards at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 1 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < strftime('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_RED_CARD.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Red cards on the player's own events in past home games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsRedCardsHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // red card out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 0 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < strftime('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_RED_CARD.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Red cards in past away games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsRedCardsOutSum, queryResultCursor.getInt(0));
                    }
                }

                // goals at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 1 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_GOAL.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Goals credited through GE.PlayerID in past home games of the season.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsGoalsHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // goals out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE " +
                                "G.seasonID=%d AND " +
                                "GE.PlayerID=%d AND " +
                                "G.atHome = 0 AND " +
                                "GE.eventID=%d AND " +
                                "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_GOAL.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Goals credited to the player in past away games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsGoalsOutSum, queryResultCursor.getInt(0));
                    }
                }

                // defeat at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=1 " +
                                "AND G.ScoreMyTeam<ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Results come from the game's scores, not from events. Each past home game in
                // which the player has a note and the team's score is below the opponent's adds
                // one. Example: a 1-3 home game the player was noted in counts; a 2-2 one does
                // not.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsDefeatHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // defeat out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=0 " +
                                "AND G.ScoreMyTeam<ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
                // Defeats in away games with a note for the player, stored under
                // playerStatsDefeatsOutSum.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsDefeatsOutSum, queryResultCursor.getInt(0));
                    }
                }

                // victory at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=1 " +
                                "AND G.ScoreMyTeam>ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Home wins: games where the team's score is above the opponent's and the player
                // has a note.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsVictoriesHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // victory at out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=0 " +
                                "AND G.ScoreMyTeam>ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Away wins, stored under the playerStatsWinsOutSum key.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsWinsOutSum, queryResultCursor.getInt(0));
                    }
                }

                // tie at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=1 " +
                                "AND G.ScoreMyTeam=ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Home draws, where both scores are equal.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTiesHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // tie out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s G " +
                                "INNER JOIN %s GPN " +
                                "ON G.rowID=GPN.gammeID " +
                                "WHERE GPN.playerID=%d " +
                                "AND G.seasonID=%d " +
                                "AND G.AtHome=0 " +
                                "AND G.ScoreMyTeam=ScoreOppositeTeam " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                        "Game",
                        "GamePlayerNote",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Away draws. Together with the defeat and win queries this splits each noted past
                // game into exactly one of six outcomes, as long as both scores are set.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsTiesOutSum, queryResultCursor.getInt(0));
                    }
                }

                // number of completed practices the player took part in
                sql = String.format(Locale.US,
                        "SELECT count(DISTINCT P.rowID) " +
                                "FROM %s AS P " +
                                "INNER JOIN %s AS PratEA " +
                                "ON P.rowID = PratEA.practiceId " +
                                "INNER JOIN %s AS PlayEA " +
                                "ON PlayEA.practiceExerciseAssocID = PratEA.rowId " +
                                " AND PlayEA.playerID = %d " +
                                "WHERE P.seasonID=%d " +
                                "AND  P.completed=1 " +
                                "AND STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s',%s);",
                        "Pratice",
                        "PraticeExerciseAssoc",
                        "PlayerExerciseAssoc",
                        playerID,
                        seasonID,
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // count(DISTINCT P.rowID) makes a practice count once even when the player took
                // part in several of its exercises. This practice test is <= now, while the game
                // queries above use < now.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsSeasonPractices, queryResultCursor.getInt(0));
                    }
                }

                // total pratices time sum
                // temps totate d'entrainement sur la saison en cours
                sql = String.format(Locale.US,
                        "SELECT SUM(exerciseEfectiveTime) " +
                                "FROM %s AS PraEA " +
                                "INNER JOIN %s AS PlEA " +
                                "ON PraEA.rowID = PlEA.practiceExerciseAssocID " +
                                "INNER JOIN %s AS P " +
                                "ON P.rowID = PraEA.practiceId " +
                                "WHERE PlEA.playerID = %d " +
                                "AND P.Completed = 1 AND " +
                                "STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s',%s) AND " +
                                "P.SeasonID = %d;",
                        "PraticeExerciseAssoc",
                        "PlayerExerciseAssoc",
                        "Pratice",
                        playerID,
                        SQLITE_DATE_TIME_NOW,
                        seasonID);

                // Sums the effective time of every exercise association the player is linked to in
                // completed, past practices of the season. The arguments follow placeholder order
                // (player, now, season), which differs from the neighbouring queries. SUM over no
                // rows gives SQL NULL rather than 0.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsSeasonPracticesTime, queryResultCursor.getInt(0));
                    }
                }

                // sum of lost ball at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 1 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_LOST_POSSESSION.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Lost-possession events in home games. From here on the game queries use <= now,
                // so a game dated exactly now is included.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsLostPossessionHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of lost ball out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 0 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_LOST_POSSESSION.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Lost possession in away games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsLostPossessionOutSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of Win possession at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 1 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_WIN_POSSESSION.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Won-possession events in home games of the season.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsWinPossessionHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of win possession out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 0 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_WIN_POSSESSION.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Won possession in away games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsWinPossessionOutSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of shots on target at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 1 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_KICK_TO_GK.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Shots on target are counted from GAME_EVENT_KICK_TO_GK events, here for home
                // games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsShotOnTargetHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of shots on target out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 0 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_KICK_TO_GK.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Shots on target in away games, again from kick-to-GK events.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsShotOnTargetOutSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of out shots at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 1 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_KICK_OUT.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Shots off target are counted from GAME_EVENT_KICK_OUT events, here at home.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsShotOffTargetHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of out shots out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 0 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_KICK_OUT.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Shots off target in away games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsShotOffTargetOutSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of offside at home
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 1 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_OFF_SIDE.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Offside events charged to the player in home games.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsOffsideHomeSum, queryResultCursor.getInt(0));
                    }
                }

                // sum of offside out
                sql = String.format(Locale.US,
                        "SELECT COUNT(*) " +
                                "FROM %s AS GE " +
                                "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                                "WHERE G.seasonID = %d " +
                                "AND GE.PlayerID = %d " +
                                "AND G.atHome = 0 " +
                                "AND GE.eventID = %d " +
                                "AND STRFTIME('%%s',DATETIME(G.Date)) <= STRFTIME('%%s',%s);",
                        "GameEvent",
                        "Game",
                        seasonID,
                        playerID,
                        GameEventType.GAME_EVENT_OFF_SIDE.getValue(),
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);

                // Offside events in away games, which is the last count before the season name.
                queryResultCursor = this.db.rawQuery(sql, null);
                if(queryResultCursor != null) {
                    if (queryResultCursor.moveToFirst()) {
                        queryResults.put(DictionaryKeys.playerStatsOffsideOutSum, queryResultCursor.getInt(0));
                    }
                }

                // get season name
                TFVSeasonDbAdapter seasonDbAdapter = new TFVSeasonDbAdapter(mContext, mCoachId);
                // The season's NAME column is read through a separate TFVSeasonDbAdapter. The key
                // is put only when the returned array is non-null and non-empty, so its absence
                // means the name could not be read.
                String[] seasonNameResult = seasonDbAdapter.selectFieldValue(seasonID, new SeasonColumn[]{SeasonColumn.NAME});
                if (seasonNameResult != null && seasonNameResult.length > 0) {
                    queryResults.put(DictionaryKeys.playerStatsSeasonName, seasonNameResult[0]);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged after the finally cleanup runs.
            throw e;
        } finally {
            // Both cursor variables are closed here: the season lookup and the last statistics
            // cursor.
            if (queryFirstResultCursor != null) {
                queryFirstResultCursor.close();
            }
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken at the start of getPlayerStats.
            close();
        }

        // The map mixes Integer counts with one String, the season name, which is why its value
        // type is Object.
        return queryResults;
    }

    /**
     * Counts one player's cards, goals and kicks in one game, plus the player's total played time.
     * When discardTardyGames is true and the game is dated after now, the tardy clause removes the
     * game from every count, so they all come out as 0.
     */
    public Map<String, Integer> getPlayerStats(int playerID, int gameId, boolean discardTardyGames) {
        Cursor queryResultCursor = null;
        Map<String, Integer> queryResults = new HashMap<>();
        String tardyWhereClause;
        // The clause compares G.date, so it is valid only in queries that alias Game as G, which
        // all six here do.
        if(discardTardyGames) {
            tardyWhereClause = String.format(Locale.US, " STRFTIME('%%s', DATETIME(G.date)) < STRFTIME('%%s', %s)",
                            TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
        }
        else {
            // The always-true text keeps each "AND %s" valid when no date filtering is wanted.
            tardyWhereClause = " 1=1";
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            String sql;

            // played minutes
            sql = String.format(Locale.US,
                    "SELECT SUM(PlayedTime) FROM %s GPN " +
                            "INNER JOIN %s G ON G.rowID=GPN.gammeID WHERE " +
                            "GPN.playerID=%d AND %s;",
                    "GamePlayerNote",
                    "Game",
                    playerID,
                    tardyWhereClause);

            // The minutes query is the only one not tied to gameId. It sums PlayedTime over every
            // GamePlayerNote of the player whose game passes the tardy clause, which makes it a
            // total across games.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsMinutesPlayedSum, queryResultCursor.getInt(0));
                }
            }

            // yellow cards
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.rowID=%d AND " +
                            "GE.PlayerID=%d AND GE.eventid=%d AND %s;",
                    "GameEvent",
                    "Game",
                    gameId,
                    playerID,
                    GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    tardyWhereClause);

            // G.rowID=%d limits the count to the requested game, and GE.PlayerID limits it to the
            // player's own events.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsYellowCardsSum, queryResultCursor.getInt(0));
                }
            }

            // red cards
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.rowID=%d AND " +
                            "GE.PlayerID=%d AND GE.eventid=%d AND %s;",
                    "GameEvent",
                    "Game",
                    gameId,
                    playerID,
                    GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    tardyWhereClause);

            // Red cards the player received in this game.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsRedCardsSum, queryResultCursor.getInt(0));
                }
            }

            // goals

            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.rowID=%d AND " +
                            "GE.PlayerID=%d AND GE.eventid=%d AND %s",
                    "GameEvent",
                    "Game",
                    gameId,
                    playerID,
                    GameEventType.GAME_EVENT_GOAL.getValue(),
                    tardyWhereClause);

            // Goals credited to the player in this game. This statement has no trailing semicolon,
            // which SQLite's rawQuery does not need.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsGoalsSum, queryResultCursor.getInt(0));
                }
            }

            // good kicks
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.rowID=%d AND " +
                            "GE.PlayerID=%d AND GE.eventid=%d AND %s;",
                    "GameEvent",
                    "Game",
                    gameId, playerID,
                    GameEventType.GAME_EVENT_KICK_TO_GK.getValue(),
                    tardyWhereClause);

            // Good kicks are the player's GAME_EVENT_KICK_TO_GK events in this game.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsGoodKicks, queryResultCursor.getInt(0));
                }
            }

            // bad kicks
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.rowID=%d AND " +
                            "GE.PlayerID=%d AND GE.eventid=%d AND %s;",
                    "GameEvent",
                    "Game",
                    gameId, playerID,
                    GameEventType.GAME_EVENT_KICK_OUT.getValue(),
                    tardyWhereClause);

            // Bad kicks are the player's GAME_EVENT_KICK_OUT events in the same game.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    queryResults.put(DictionaryKeys.playerStatsBadKicks, queryResultCursor.getInt(0));
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, and finally still closes the cursor and the
            // database.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock opened before the first query.
            close();
        }

        // Holds the minutes sum plus five per-game event counts.
        return queryResults;
    }

    /**
     * Builds team totals for one season over games dated strictly before now. It counts cards
     * whose PlayerID is not -2, sums the goal columns and counts home and away results. The keys
     * are the playerStats ones from DictionaryKeys, so the same display code can read either this
     * map or getPlayerStats's map.
     */
    public Map<String, Integer> getSeasonStats(int seasonID) {
        Cursor queryResultCursor = null;
        Map<String, Integer> statsResults = new HashMap<>();
        try {
            open(LOCK_TYPE.READ_LOCK);
            String sql;
            // total team games
            sql = String.format(Locale.US,
                    "SELECT COUNT (*) from %s WHERE seasonID=%d "
                            + "AND STRFTIME('%%s',DATETIME(Date)) < "
                            + "STRFTIME('%%s',%s);",
                    "Game",
                    seasonID, TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // This counts every game of the season dated before now, whatever its result.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsTotalTeamGames, queryResultCursor.getInt(0));
                }
            }

            // yellow cards sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Yellow cards on events whose PlayerID is not -2, at home and away together; the next
            // two queries split the same count by AtHome.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsYellowCardsSum, queryResultCursor.getInt(0));
                }
            }

            // yellow cards home sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "G.AtHome=1 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Only home games. Adding this value to the away value should give the total above.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsYellowCardsHomeSum, queryResultCursor.getInt(0));
                }
            }

            // yellow cards out sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "G.AtHome=0 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_YELLOW_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Yellow cards in away games with the same PlayerID test.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsYellowCardsOutSum, queryResultCursor.getInt(0));
                }
            }

            // red cards sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Total red cards on events whose PlayerID is not -2.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsRedCardsSum, queryResultCursor.getInt(0));
                }
            }

            // red cards home sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "G.AtHome=1 AND " +
                            "strftime('%%s',DATETIME(G.Date)) < strftime('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Lowercase strftime is the same function, because SQL function names are
            // case-insensitive.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsRedCardsHomeSum, queryResultCursor.getInt(0));
                }
            }

            // red cards out sum
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS GE " +
                            "INNER JOIN %s AS G ON G.rowID=GE.gameID " +
                            "WHERE G.seasonID=%d AND " +
                            "GE.eventID=%d AND " +
                            "G.AtHome=0 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s) AND " +
                            "GE.PlayerID!=%d;",
                    "GameEvent",
                    "Game",
                    seasonID, GameEventType.GAME_EVENT_RED_CARD.getValue(),
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW,
                    -2);

            // Red cards in away games.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsRedCardsOutSum, queryResultCursor.getInt(0));
                }
            }

            // net scored goals
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreMyTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Sums ScoreMyTeam over the season's past games. Example: scores 2, 0 and 3 give 5.
            // SUM over no games gives SQL NULL rather than 0.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsSum, queryResultCursor.getInt(0));
                }
            }

            // suffered goals
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreOppositeTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < " +
                            "STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Goals conceded: the sum of ScoreOppositeTeam over the same games.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsSufferedSum, queryResultCursor.getInt(0));
                }
            }

            // net scored goals at home
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreMyTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "G.AtHome=1 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < " +
                            "STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Goals scored in home games only.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsHomeSum, queryResultCursor.getInt(0));
                }
            }

            // home suffered goals
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreOppositeTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "G.AtHome=1 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Goals conceded at home.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsSufferedHomeSum, queryResultCursor.getInt(0));
                }
            }

            // net scored goals out
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreMyTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "G.AtHome=0 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < " +
                            "STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Goals scored away.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsOutSum, queryResultCursor.getInt(0));
                }
            }

            // out suffered goals
            sql = String.format(Locale.US,
                    "SELECT SUM(ScoreOppositeTeam) FROM %s AS G " +
                            "WHERE G.seasonID=%d AND " +
                            "G.AtHome=0 AND " +
                            "STRFTIME('%%s',DATETIME(G.Date)) < " +
                            "STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW);
            // Goals conceded away, which closes the six score sums.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsGoalsSufferedOutSum, queryResultCursor.getInt(0));
                }
            }


            // defeat at home
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam > ScoreMyTeam " +
                            "AND G.AtHome=1 " +
                            "AND G.seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // The result comes from the scores alone. A home game whose opposite score is higher
            // counts as one home defeat, with no player or note involved.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsDefeatsHomeSum, queryResultCursor.getInt(0));
                }
            }

            // defeat out
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam>ScoreMyTeam " +
                            "AND G.AtHome=0 " +
                            "AND G.seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // Away defeats, where the opponent scored more.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsDefeatsOutSum, queryResultCursor.getInt(0));
                }
            }

            // victory at home
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam < ScoreMyTeam " +
                            "AND G.AtHome=1 " +
                            "AND G.seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // Home wins, written as ScoreOppositeTeam < ScoreMyTeam.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsVictoriesHomeSum, queryResultCursor.getInt(0));
                }
            }

            // victory out
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam < ScoreMyTeam " +
                            "AND G.AtHome=0 " +
                            "AND G.seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // Away wins.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsVictoriesOutSum, queryResultCursor.getInt(0));
                }
            }

            // tie home
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam = ScoreMyTeam " +
                            "AND G.AtHome = 1 " +
                            "AND G.seasonID = %d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // Home draws, with equal scores.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsTiesHomeSum, queryResultCursor.getInt(0));
                }
            }

            // tie out
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s AS G " +
                            "WHERE ScoreOppositeTeam=ScoreMyTeam " +
                            "AND G.AtHome=0 " +
                            "AND G.seasonID=%d " +
                            "AND STRFTIME('%%s',DATETIME(G.Date)) < STRFTIME('%%s',%s);",
                    "Game",
                    seasonID,
                    SQLITE_DATE_TIME_NOW);
            // Away draws. With the four queries above, each past game with both scores set lands
            // in exactly one of the six result counts.
            queryResultCursor = db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    statsResults.put(DictionaryKeys.playerStatsTiesOutSum, queryResultCursor.getInt(0));
                }
            }
        } catch (Exception e) {
            // The exception is rethrown as is after the finally cleanup.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken by open at the start of getSeasonStats.
            close();
        }

        // Holds the team-level counts and sums keyed as described above.
        return statsResults;
    }

    /**
     * Checks six result types (home and away wins, draws and defeats) over every game dated inside
     * [startDate, endDate], with no season or now filter. It adds a TFVStatEntity with a localized
     * name, row id and colour for each type that has at least one game. The count itself is not
     * stored on the entity here.
     */
    public ArrayList<TFVStatEntity> statsGetAllGammesFromDate(String startDate, String endDate, String where) {
        Cursor queryResultCursor = null;
        ArrayList<TFVStatEntity> result = new ArrayList<>();

        try {
            open(LOCK_TYPE.READ_LOCK);
            String sql;

            // This is the base COUNT for the window. It is rebuilt before each result type because
            // the line after it appends that type's conditions to the same string.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // The "%s" puts the whole base query back in front, so the AND conditions land at the
            // end of its WHERE clause.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam>ScoreOppositeTeam", sql);
            // COUNT(*) returns one row, so moveToFirst succeeds whenever the query runs.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    // Result types with a count of 0 are left out, so the list has from zero to
                    // six entries in a fixed order.
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        // The name comes from the app's string resources, so it follows the device
                        // language.
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_VictoryHome);
                        ele.setName(res);
                        // The row id is the enum value, here 0 for a home win, which lets callers
                        // tell the result type apart without the localized name.
                        ele.setRowId(TFVEnum_GameResult.GameResult_VictoryHome.getValue());
                        ele.setColor(VICTORY_HOME_COLOUR);
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // Away wins: AtHome=0 with the team's score higher.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam>ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_VictoryOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_VictoryOut.getValue());
                        ele.setColor(VICTORY_OUT_COLOUR);
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // Home draws, where both scores are equal.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam=ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_TieHome);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_TieHome.getValue());
                        ele.setColor(TIE_HOME_COLOUR);
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // Away draws.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam=ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_TieOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_TieOut.getValue());
                        ele.setColor(TIE_OUT_COLOUR);
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // Home defeats, where the team's score is lower.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam<ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_DefeatHome);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_DefeatHome.getValue());
                        ele.setColor(DEFEAT_HOME_COLOUR);
                        result.add(ele);
                    }
                }
            }

            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE "
                            + "strftime('%%s',DATETIME('%s')) <= strftime('%%s', DATETIME(date)) "
                            + "AND STRFTIME('%%s',DATETIME('%s')) >= "
                            + "STRFTIME('%%s', DATETIME(date))",
                    "Game", startDate, endDate);

            // Away defeats, the last of the six checks.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam<ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_DefeatOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_DefeatOut.getValue());
                        ele.setColor(DEFEAT_OUT_COLOUR);
                        result.add(ele);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, and the last cursor and the database still
            // close in finally.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock opened at the start of the method.
            close();
        }

        // Entries keep the order victory home, victory out, tie home, tie out, defeat home, defeat
        // out, with empty types skipped.
        return result;
    }

    // region Getters
    public ArrayList<TFVStatEntity> statsGetAllGammesFromDate(String startDate, String endDate, int[] filterPlayersId, String where, boolean discardTardyGames) {
        // Checks the same six result types, but only in the default season, for games dated inside
        // the window and not after now, and optionally for games where one of the players has a
        // note. Each entity also carries its game count as value.
        ArrayList<TFVStatEntity> result = new ArrayList<>();
        // The filter keeps games whose rowID appears as gammeID in a GamePlayerNote row of one of
        // the players. Example: ids {4, 9} keep only games with a note for player 4 or player 9. A
        // null or empty array leaves it empty.
        String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US, " AND rowID IN " +
                                "(SELECT DISTINCT gammeID FROM %s " +
                                "WHERE playerID IN %s)",
                        "GamePlayerNote",
                        DbUtils.formatRowIds(filterPlayersId));

        Cursor queryResultCursor = null;

        // With true the date must be strictly before now, which tightens the base test's <= now.
        // With false the " 1=1" placeholder keeps the base test alone, so a game dated exactly now
        // is kept.
        String tardyWhereClause = discardTardyGames ?
                String.format(Locale.US, " STRFTIME('%%s', DATETIME(date)) < STRFTIME('%%s', %s)",
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW)
                : " 1=1";

        try {
            open(LOCK_TYPE.READ_LOCK);
            // The default season is read through a new TFVSeasonDbAdapter before this adapter's
            // queries run.
            int seasonID = new TFVSeasonDbAdapter(mContext, mCoachId).getDefaultID();
            // The player filter follows the tardy clause after a space and starts with its own
            // AND, so the empty string leaves a well-formed WHERE.
            String sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);

            // Home wins under all the filters above.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam>ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_VictoryHome);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_VictoryHome.getValue());
                        ele.setColor(VICTORY_HOME_COLOUR);
                        // Unlike the first overload, the count is stored. Example: three home wins
                        // give an entity with value 3, while zero home draws give no entity at
                        // all.
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }

            // The base query is rebuilt with the same window, season, tardy clause and player
            // filter before the next result type.
            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);
            // Away wins under the same filters.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam>ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_VictoryOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_VictoryOut.getValue());
                        ele.setColor(VICTORY_OUT_COLOUR);
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);
            // Home draws.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam=ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_TieHome);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_TieHome.getValue());
                        ele.setColor(TIE_HOME_COLOUR);
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);
            // Away draws.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam=ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_TieOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_TieOut.getValue());
                        ele.setColor(TIE_OUT_COLOUR);
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }


            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);

            // Home defeats.
            sql = String.format(Locale.US, "%s AND AtHome=1 AND ScoreMyTeam<ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_DefeatHome);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_DefeatHome.getValue());
                        ele.setColor(DEFEAT_HOME_COLOUR);
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }

            sql = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', %s) AND " +
                            "       SeasonID = %d AND %s %s",
                    "Game",
                    startDate,
                    endDate,
                    SQLITE_DATE_TIME_NOW,
                    seasonID,
                    tardyWhereClause,
                    PLAYER_FILTER);
            // Away defeats, the last of the six.
            sql = String.format(Locale.US, "%s AND AtHome=0 AND ScoreMyTeam<ScoreOppositeTeam", sql);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    if (queryResultCursor.getInt(0) > 0) {
                        TFVStatEntity ele = new TFVStatEntity();
                        String res = mContext.getResources().getString(
                                StringResourceIds.ModelRessource_DefeatOut);
                        ele.setName(res);
                        ele.setRowId(TFVEnum_GameResult.GameResult_DefeatOut.getValue());
                        ele.setColor(DEFEAT_OUT_COLOUR);
                        ele.setValue(queryResultCursor.getInt(0));
                        result.add(ele);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged after the cleanup in finally.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken before the season lookup.
            close();
        }

        // Entries hold name, result-type id, colour and count, in the enum's order, with empty
        // types skipped.
        return result;
    }

    /**
     * For each of the six result types, returns at most one array {result-type id, 1, date} taken
     * from a game in the window. There is no season or now filter. A type with no game adds
     * nothing.
     */
    public ArrayList<Object[]> statsGetGammesByResultTypeFromDate(String startDate, String endDate) {
        Cursor queryResultCursor = null;
        ArrayList<Object[]> results = new ArrayList<>();

        try {
            open(LOCK_TYPE.READ_LOCK);
            // The first two columns are constants formatted into the SELECT. For a home win this
            // reads "SELECT 0, 1, Date", so every row carries the type id and a count of 1 next to
            // its game's date.
            String sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE STRFTIME('%%s',DATETIME('%s')) " +
                            "<= STRFTIME('%%s', DATETIME(date)) AND " +
                            "STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) " +
                            "AND AtHome=1 " +
                            "AND ScoreMyTeam>ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_VictoryHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    // Only the cursor's first row is read, so even when several games have this
                    // result, one array is added. No ORDER BY is given, so which game's date it
                    // holds is left to SQLite.
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away wins give arrays that start with 1, the GameResult_VictoryOut value.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) " +
                            "       AND STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) " +
                            "       AND AtHome=0 AND ScoreMyTeam>ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_VictoryOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Home draws give arrays that start with 2.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "     STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     AtHome=1 AND ScoreMyTeam=ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_TieHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away draws give arrays that start with 3.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "     STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     AtHome=0 AND ScoreMyTeam=ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_TieOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Home defeats give arrays that start with 4.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "    STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    AtHome=1 AND ScoreMyTeam<ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_DefeatHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away defeats give arrays that start with 5.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "    STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    AtHome=0 AND ScoreMyTeam<ScoreOppositeTeam",
                    TFVEnum_GameResult.GameResult_DefeatOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, and the finally block closes the last cursor
            // and the database.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock opened for the six queries.
            close();
        }

        // Holds between zero and six arrays in result-type order.
        return results;
    }

    /**
     * Same shape as the two-argument overload, with an optional player filter on GamePlayerNote
     * and an optional strictly-before-now date test. There is no season filter.
     */
    public ArrayList<Object[]> statsGetGammesByResultTypeFromDate(String startDate, String endDate, int[] filterPlayersId, boolean discardTardyGames) {
        Cursor queryResultCursor = null;
        ArrayList<Object[]> results = new ArrayList<>();
        // A game passes only if one of the listed players has a GamePlayerNote row for it; a null
        // or empty array drops the condition.
        final String PLAYER_FILTER = filterPlayersId == null || filterPlayersId.length <= 0 ? "" :
                String.format(Locale.US,
                        " AND rowID IN " +
                                "(SELECT DISTINCT gammeID FROM %s " +
                                "WHERE playerID IN %s)",
                        "GamePlayerNote",
                        DbUtils.formatRowIds(filterPlayersId)
                );

        // The clause compares the unqualified date column of Game. False puts " 1=1" in its slot,
        // so future-dated games stay in.
        String tardyWhereClause = discardTardyGames ?
                String.format(Locale.US, " STRFTIME('%%s', DATETIME(date)) < STRFTIME('%%s', %s) ",
                        TFVStatsDbAdapter.SQLITE_DATE_TIME_NOW)
                : " 1=1";

        try {
            open(LOCK_TYPE.READ_LOCK);
            // The tardy clause sits between the window test and the result test, and the player
            // filter comes last with its own leading AND.
            String sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "%s AND " +
                            "AtHome=1 AND ScoreMyTeam>ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_VictoryHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);

            // COUNT is not used here, so an empty match gives no row and moveToFirst returns
            // false.
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    // Each array reads {result-type id, 1, Date} from the first row only.
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away wins under the same filters.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "       STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "       %s AND " +
                            "       AtHome=0 AND ScoreMyTeam>ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_VictoryOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);
            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Home draws.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "     STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     %s AND " +
                            "     AtHome=1 AND ScoreMyTeam=ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_TieHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away draws.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "     STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "     %s AND AtHome=0 AND ScoreMyTeam=ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_TieOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Home defeats.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "    STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    %s AND AtHome=1 AND ScoreMyTeam<ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_DefeatHome.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }

            // Away defeats.
            sql = String.format(Locale.US,
                    "SELECT %d, %d, Date " +
                            "FROM %s WHERE " +
                            "    STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND " +
                            "    %s AND AtHome=0 AND ScoreMyTeam<ScoreOppositeTeam %s",
                    TFVEnum_GameResult.GameResult_DefeatOut.getValue(),
                    1,
                    "Game",
                    startDate,
                    endDate,
                    tardyWhereClause,
                    PLAYER_FILTER);

            queryResultCursor = this.db.rawQuery(sql, null);
            if(queryResultCursor != null) {
                if (queryResultCursor.moveToFirst()) {
                    Object[] ele = new Object[]{queryResultCursor.getInt(0),
                            queryResultCursor.getInt(1), queryResultCursor.getString(2)};
                    results.add(ele);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged after the finally block has run.
            throw e;
        } finally {
            if (queryResultCursor != null) {
                queryResultCursor.close();
            }
            // This releases the read lock taken at the start of the method.
            close();
        }

        // Holds at most one {id, 1, date} array per result type, in enum order.
        return results;
    }
    //endregion

    public enum TFVEnum_GameResult {
        /**
         * These values are the row ids set on TFVStatEntity objects and the first element of the
         * arrays built above. They run 0 to 5 in the order the queries check them: wins, draws,
         * defeats, each home then away.
         */
        GameResult_VictoryHome(0x00),
        GameResult_VictoryOut (0x01),
        GameResult_TieHome    (0x02),
        GameResult_TieOut     (0x03),
        GameResult_DefeatHome (0x04),
        GameResult_DefeatOut  (0x05);

        /**
         * The 0x00 starting value is always overwritten, because the only constructor assigns
         * iValue.
         */
        private int iValue = 0x00;

        /**
         * Each constant passes its own number, so the values stay fixed however the constants are
         * reordered.
         */
        TFVEnum_GameResult(int iValue) {
            this.iValue = iValue;
        }

        /**
         * Returns the fixed number given in the constant's declaration, not its ordinal position.
         */
        public int getValue() {
            return this.iValue;
        }
    }
}
