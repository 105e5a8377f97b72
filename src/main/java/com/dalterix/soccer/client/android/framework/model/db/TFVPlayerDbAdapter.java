/*
 * Stores and queries player rows in a local SQLite Player table, turning TFVPlayer objects into
 * ContentValues on write and cursor rows back into TFVPlayer objects on read. Each method that
 * touches db opens the connection with a read or write lock first and closes it in a finally
 * block, so the lock lasts only for that call. Most player-list methods build a WHERE fragment and
 * pass it to selectWhere, which joins Position and lets the fragment name the player table as P.
 * insert and update first run the object through escapeSpecialCharsInProperties, which changes the
 * caller's object in place. Links to seasons live in the currentSeasonID column, while links to
 * games and practices are followed through subqueries over GamePlayerNote and PlayerExerciseAssoc.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.AttendanceStatus;
import com.dalterix.soccer.client.android.framework.model.PlayerColumns;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVPlayersFilter;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter contract for TFVPlayer, with PlayerColumns as the column selector
 * for partial reads and updates. Raw SQL uses mBaseTable from the base, while ContentValues-based
 * calls name N4C_TABLE_PLAYER directly.
 */
public class TFVPlayerDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPlayer, PlayerColumns>
{

    /**
     * Table name handed to the base in the constructor and used by every insert, update, delete
     * and query call.
     */
    public static final String N4C_TABLE_PLAYER = "Player";

    /**
     * rowID is declared INTEGER with a PRIMARY KEY table constraint, so SQLite assigns it when an
     * insert leaves it out. playerGuid is UNIQUE, so a second row with the same guid fails to
     * insert. positionID refers to Position.rowID, and selectWhere's inner join depends on that
     * link.
     */
    public static final String N4C_CREATE_TABLE_PLAYER =
            "CREATE TABLE " + N4C_TABLE_PLAYER + " (rowID INTEGER NOT NULL," +
                    "nameFirst VARCHAR (255) DEFAULT 'nameFirst'," +
                    "country VARCHAR (255) DEFAULT 'country'," +
                    "birthDate VARCHAR (255) DEFAULT '11-11-1981'," +
                    "positionID INTEGER DEFAULT 0," +
                    "height FLOAT DEFAULT 70," +
                    "hight INTEGER DEFAULT 170," +
                    "picturePath VARCHAR (255) DEFAULT 'picturePath'," +
                    "playerGuid VARCHAR (100) UNIQUE DEFAULT 'playerGuid'," +
                    "email VARCHAR (255)," +
                    "active INTEGER DEFAULT 1," +
                    "playerNumber INTEGER DEFAULT 1," +
                    "currentSeasonID INTEGER," +
                    "isFavoriteForGame INTEGER DEFAULT 1," +
                    "nameLast VARCHAR (255) DEFAULT ''," +
                    "peDominante INTEGER DEFAULT 1," +
                    "managerEmail VARCHAR(255) DEFAULT ''," +
                    "playerPracticeStateId INTEGER DEFAULT 1," +
                    "lastChangeDate DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    "FOREIGN KEY (positionID) REFERENCES Position (rowID)," +
                    "PRIMARY KEY (rowID));";
    /**
     * Column names. Each must match the spelling in N4C_CREATE_TABLE_PLAYER, because they serve
     * both as ContentValues keys and inside hand-built WHERE strings.
     */
    public static final String N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
    public static final String N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL = "managerEmail";
    public static final String N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID = "playerPracticeStateId";
    public static final String N4C_TAB_PLAYER_FIELD_PE_DOMINANTE = "peDominante";
    public static final String N4C_TAB_PLAYER_FIELD_NAME_LAST = "nameLast";
    public static final String N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME = "isFavoriteForGame";
    public static final String N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID = "currentSeasonID";
    public static final String N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER = "playerNumber";
    public static final String N4C_TAB_PLAYER_FIELD_ACTIVE = "active";
    public static final String N4C_TAB_PLAYER_FIELD_EMAIL = "email";
    public static final String N4C_TAB_PLAYER_FIELD_PLAYER_GUID = "playerGuid";
    public static final String N4C_TAB_PLAYER_FIELD_PICTURE_PATH = "picturePath";
    public static final String N4C_TAB_PLAYER_FIELD_HIGHT = "hight";
    public static final String N4C_TAB_PLAYER_FIELD_HEIGHT = "height";
    public static final String N4C_TAB_PLAYER_FIELD_POSITION_ID = "positionID";
    public static final String N4C_TAB_PLAYER_FIELD_BIRTHDATE = "birthDate";
    public static final String N4C_TAB_PLAYER_FIELD_COUNTRY = "country";
    public static final String N4C_TAB_PLAYER_FIELD_NAME_FIRST = "nameFirst";
    /**
     * These repeat the DEFAULT literals of the matching columns in the CREATE statement, so
     * changing one side without the other makes them disagree.
     */
    public static final String N4C_TAB_PLAYER_FIELD_NAME_FIRST_DEFAULT = "nameFirst";
    public static final String N4C_TAB_PLAYER_FIELD_COUNTRY_DEFAULT = "country";
    public static final String N4C_TAB_PLAYER_FIELD_BIRTHDATE_DEFAULT = "11-11-1981";
    public static final String N4C_TAB_PLAYER_FIELD_PICTURE_PATH_DEFAULT = "picturePath";
    public static final String N4C_TAB_PLAYER_FIELD_PLAYER_GUID_DEFAULT = "playerGuid";
    /**
     * Index on rowID, referred to by the name in N4C_TAB_PLAYER_INDEX_PLAYER_ID. The drop uses IF
     * EXISTS, so it does not fail when the index is absent.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER = "CREATE INDEX indexPlayerID ON " + N4C_TABLE_PLAYER + " (rowID ASC);";
    public static final String N4C_TAB_PLAYER_INDEX_PLAYER_ID = "indexPlayerID";
    public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER = "DROP INDEX IF EXISTS " + N4C_TAB_PLAYER_INDEX_PLAYER_ID;

    /**
     * IF EXISTS keeps the drop from failing on a database where the table was never created.
     */
    public static final String N4C_DROP_TABLE_PLAYER = "DROP TABLE IF EXISTS " + N4C_TABLE_PLAYER;

    /**
     * Passes the context, the coach id and the Player table name to the base.
     */
    public TFVPlayerDbAdapter(Context context, String coachGUID)
    {
        super(context, coachGUID, N4C_TABLE_PLAYER);

    }

    /**
     * Writes seasonId into currentSeasonID for every player in the list, one UPDATE per player
     * keyed by rowID, all under a single write lock. The TFVPlayer objects are not changed, so a
     * caller holding them still sees their old season until it reloads. An empty list opens and
     * closes the connection without writing.
     */
    public void assocPlayers(ArrayList<TFVPlayer> players, int seasonId)
    {
        try
        {
            open(LOCK_TYPE.WRITE_LOCK);
            // One ContentValues is shared by the whole loop because every row receives the same
            // single value.
            ContentValues args = new ContentValues();
            args.put(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, seasonId);

            for (int i = 0; i < players.size(); i++)
            {

                // Locale.US keeps %d as ASCII digits, so the clause stays valid SQL whatever the
                // device locale. For a rowId of 12 it reads rowID=12.
                String strWhere = String.format(Locale.US, " %s=%d", "rowID", players.get(i).getRowId());

                db.update(N4C_TABLE_PLAYER, args, strWhere, null);
            }
        }
        finally
        {
            // Runs even when an update throws, releasing the lock taken by open.
            close();
        }

        return;
    }

    /**
     * Writes -7 into currentSeasonID for the listed players that belong to seasonId. The match is
     * made on each object's in-memory currentSeasonID, not on the stored row, and the objects keep
     * their old value after the write. Example: with players in seasons 3 and 5 and seasonId 3,
     * only the first row is updated.
     */
    public void deAssocPlayers(ArrayList<TFVPlayer> players, int seasonId)
    {
        try
        {
            open(LOCK_TYPE.WRITE_LOCK);

            for (int i = 0; i < players.size(); i++)
            {
                if (players.get(i).getCurrentSeasonID() == seasonId)//So desassocia o que estiver na temporada sinalizada
                {
                    ContentValues args = new ContentValues();
                    args.put(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, -7);

                    String strWhere = String.format(Locale.US, " %s=%d", "rowID", players.get(i).getRowId());

                    db.update(N4C_TABLE_PLAYER, args, strWhere, null);
                }
            }
        }
        finally
        {
            close();
        }

        return;
    }

    /**
     * Deletes player rows whose rowID is not in numbers and whose lastChangeDate lies between
     * initialDate and finalDate inclusive, and returns the number of rows deleted. When numbers is
     * null or empty, the selection stays null, and SQLiteDatabase.delete then removes every row in
     * the table without checking the dates.
     */
    public int deleteObjectsFromList(int[] numbers, String initialDate, String finalDate, boolean isDeleteAllRecords)
    {
        try
        {
            open(LOCK_TYPE.WRITE_LOCK);

            String selectionClause = null;

            // The ids to keep go into one NOT IN list, so a single DELETE statement covers all of
            // them.
            if (numbers != null && numbers.length > 0)
            {
                StringBuilder sb = new StringBuilder();

                sb.append("rowID");
                sb.append(" NOT IN ");
                sb.append("(");

                for (int i = 0; i < numbers.length; i++)
                {
                    if (i > 0)
                    {
                        sb.append(",");
                    }

                    sb.append(String.valueOf(numbers[i]));
                }

                sb.append(")");

                // Each %% pair survives String.format as a single %, so SQLite receives
                // STRFTIME('%s', ...). That turns both the column and the bounds into seconds
                // since the epoch, and they are compared as numbers. The lone %s placeholders
                // receive the two dates.
                sb.append(" AND STRFTIME('%%s',DATETIME(");
                sb.append(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE);
                sb.append(")) >= STRFTIME('%%s','%s')");

                sb.append(" AND STRFTIME('%%s',DATETIME(");
                sb.append(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE);
                sb.append(")) <= STRFTIME('%%s','%s')");

                // For numbers {4, 9} the clause becomes rowID NOT IN (4,9) AND
                // STRFTIME('%s',DATETIME(lastChangeDate)) >= STRFTIME('%s','initialDate') AND the
                // matching <= test on finalDate. A date SQLite cannot parse makes STRFTIME yield
                // NULL, and the comparison then matches no row.
                selectionClause = String.format(Locale.US, sb.toString(), initialDate, finalDate);
            }

            return db.delete(N4C_TABLE_PLAYER, selectionClause, null);
        }
        finally
        {
            close();
        }
    }

    /**
     * Runs StringEscapeUtils.escape over first name, last name, email and country and writes each
     * result back into the same object. It then cuts each of those four to at most 3000
     * characters. Truncation comes after escaping, so the cap applies to the escaped text: an
     * escaped name of 3005 characters keeps its first 3000. Other string fields, such as
     * picturePath and managerEmail, pass through untouched.
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVPlayer object)
    {
        object.setNameFirst(StringEscapeUtils.escape(object.getNameFirst()));
        object.setNameLast(StringEscapeUtils.escape(object.getNameLast()));
        object.setEmail(StringEscapeUtils.escape(object.getEmail()));


        object.setCountry(StringEscapeUtils.escape(object.getCountry()));

        if (object.getNameFirst().length() > 3000)
        {
            object.setNameFirst(object.getNameFirst().substring(0, 3000));
        }

        if (object.getNameLast().length() > 3000)
        {
            object.setNameLast(object.getNameLast().substring(0, 3000));
        }

        if (object.getEmail().length() > 3000)
        {
            object.setEmail(object.getEmail().substring(0, 3000));
        }

        if (object.getCountry().length() > 3000)
        {
            object.setCountry(object.getCountry().substring(0, 3000));
        }
    }

    /**
     * Returns up to four distinct country values that contain the escaped prefix anywhere,
     * ignoring case, or null when none match. The %% around %s become LIKE wildcards, so the
     * prefix bra yields LIKE '%bra%'. That matches any country containing bra, not only those that
     * start with it.
     */
    public ArrayList<String> getAllCountryNamesWithPrefix(String prefix)
    {
        String sqlQuery;
        ArrayList<String> listCountryName = null;

        // sqlQuery first holds the escaped prefix and is then overwritten with the full statement
        // that embeds it.
        sqlQuery = StringEscapeUtils.escape(prefix);

        Cursor cursor = null;

        try
        {
            open(LOCK_TYPE.READ_LOCK);
            sqlQuery = String.format(Locale.US, "SELECT DISTINCT %s FROM %s WHERE %s LIKE '%%%s%%' COLLATE NOCASE LIMIT 4", N4C_TAB_PLAYER_FIELD_COUNTRY, mBaseTable, N4C_TAB_PLAYER_FIELD_COUNTRY, sqlQuery);
            cursor = db.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.moveToFirst())
            {
                // The list is created only once a first row is found, which is why a search with
                // no match returns null rather than an empty list.
                listCountryName = new ArrayList<String>();
                do
                {
                    String name = cursor.getString(0);
                    listCountryName.add(name);
                }
                while (cursor.moveToNext());
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            close();
        }
        return listCountryName;
    }

    /**
     * Writes every column of player as a new row and returns the new rowID, or -1 when
     * SQLiteDatabase.insert reports a failure, such as a duplicate playerGuid or rowID. With
     * insertWithID the object's rowId is stored as given; without it SQLite assigns one. On
     * success the id is written back into the object.
     */
    @Override
    public int insert(TFVPlayer player, boolean insertWithID)
    {
        escapeSpecialCharsInProperties(player);

        assert player != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";

        int returnValue = -1;

        try
        {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues updateValues = new ContentValues();

            if (insertWithID)
            {
                updateValues.put("rowID", player.getRowId());
            }

            updateValues.put(N4C_TAB_PLAYER_FIELD_NAME_FIRST, player.getNameFirst());
            updateValues.put(N4C_TAB_PLAYER_FIELD_COUNTRY, player.getCountry());
            updateValues.put(N4C_TAB_PLAYER_FIELD_BIRTHDATE, player.getBirthDate());
            updateValues.put(N4C_TAB_PLAYER_FIELD_POSITION_ID, player.getPositionID());
            updateValues.put(N4C_TAB_PLAYER_FIELD_HEIGHT, player.getHeight());
            updateValues.put(N4C_TAB_PLAYER_FIELD_HIGHT, player.getHight());
            updateValues.put(N4C_TAB_PLAYER_FIELD_PICTURE_PATH, player.getPicturePath());
            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_GUID, player.getPlayerGuid());
            updateValues.put(N4C_TAB_PLAYER_FIELD_EMAIL, player.getEmail());
            updateValues.put(N4C_TAB_PLAYER_FIELD_ACTIVE, player.getActive());
            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER, player.getPlayerNumber());
            updateValues.put(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, player.getCurrentSeasonID());
            updateValues.put(N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME, player.getIsFavoriteForGame());
            updateValues.put(N4C_TAB_PLAYER_FIELD_NAME_LAST, player.getNameLast());
            updateValues.put(N4C_TAB_PLAYER_FIELD_PE_DOMINANTE, player.getPeDominante());
            updateValues.put(N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL, player.getManagerEmail());
            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID, player.getPlayerPracticeStateId());
            // Always supplying lastChangeDate overrides the CURRENT_TIMESTAMP default, so a null
            // value in the object is stored as NULL rather than the insert time.
            updateValues.put(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE, player.getLastChangeDate());

            // db.insert returns a long row id, and the cast to int only keeps it intact while ids
            // stay within int range.
            returnValue = (int) db.insert(N4C_TABLE_PLAYER, null, updateValues);

            assert returnValue > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table " + N4C_TABLE_PLAYER + " values: " + updateValues.toString() + " \n########";
        }
        finally
        {
            close();
        }

        // Any result that is not positive is reported as -1 and leaves the object's rowId
        // unchanged.
        if (returnValue > 0)
        {
            player.setRowId(returnValue);
        }
        else
        {
            returnValue = -1;
        }

        return returnValue;
    }

    /**
     * Counts the rows of the base table that match whereClause, which is inserted as raw SQL; a
     * null or empty clause becomes 1=1 and counts every row. Returns 0 when the cursor yields no
     * row. There is no P alias here, unlike in selectWhere, so a clause must name columns without
     * it.
     */
    public int numberOfRecordsWhere(String whereClause)
    {
        int count = 0;
        String sqlQuery = "";
        Cursor cursor = null;
        if (whereClause == null || whereClause.equals(""))
        {
            whereClause = "1=1";
        }
        sqlQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s ", mBaseTable, whereClause);
        try
        {
            open(LOCK_TYPE.READ_LOCK);

            cursor = db.rawQuery(sqlQuery, null);

            if (cursor != null && cursor.moveToFirst())
            {
                count = cursor.getInt(0);
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            close();
        }

        return count;
    }

    /**
     * Upserts by rowId. When existsInDB finds the id, update rewrites all columns (a null column
     * list means every PlayerColumns value) and the number of rows changed is returned. Otherwise
     * the player is inserted with its own id and the new rowID is returned, so the two branches
     * return different kinds of number.
     */
    @Override
    public int saveClientObject(TFVPlayer player)
    {
        if (existsInDB(player.getRowId()))
        {
            return update(player, null);
        }
        else
        {
            return insert(player, true);
        }
    }

    /**
     * Replaces any row holding the same rowId by deleting it first and then inserting the object
     * with that id. Returns insert's result, which is -1 on failure.
     */
    @Override
    public int saveObjectForcingID(TFVPlayer object)
    {
        deleteObject(object.getRowId());
        return insert(object, true);
    }

    /**
     * The null clause becomes 1=1 inside selectWhere, so this lists every player that has a
     * matching Position row.
     */
    @Override
    public ArrayList<TFVPlayer> selectAll()
    {
        return selectWhere(null);
    }

    /**
     * Returns the players in seasonID that are active or marked favorite. The parentheses keep the
     * OR from absorbing the season test: seasonID 12 gives (active=1 OR isFavoriteForGame=1) AND
     * currentSeasonID=12.
     */
    public ArrayList<TFVPlayer> selectAllActiveOrFavoritsPlayersFromSeason(int seasonID)
    {
        String strWhere = null;
        strWhere = String.format(Locale.US, " (" + N4C_TAB_PLAYER_FIELD_ACTIVE + "=1 OR " + N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME + "=1) AND " + N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID + "=%d", seasonID);

        return selectWhere(strWhere);
    }

    /**
     * Returns the active players of every season.
     */
    public ArrayList<TFVPlayer> selectAllActivePlayers()
    {
        String strWhere = N4C_TAB_PLAYER_FIELD_ACTIVE + "=1";

        return selectWhere(strWhere);
    }

    /**
     * SQLite column names are case-insensitive, so currentSeasonId here reaches the
     * currentSeasonID column.
     */
    public ArrayList<TFVPlayer> selectAllActivePlayersFromSeason(int seasonID)
    {

        String strWhere = null;
        strWhere = String.format(Locale.US, "currentSeasonId=%d and active=1", seasonID);

        return selectWhere(strWhere);
    }

    /**
     * Returns the active players of the season whose rowID appears in GamePlayerNote for gameID
     * with convocado = 1. P is the alias selectWhere gives the player table.
     */
    public ArrayList<TFVPlayer> selectAllActivePlayersFromSeasonInGame(int seasonID, int gameID)
    {
        String strWhere = null;
        strWhere = String.format(Locale.US, "currentSeasonId=%d and active=1 and P.rowID IN (SELECT playerID FROM %s WHERE gammeID = %d and convocado = 1)", seasonID, "GamePlayerNote", gameID);

        return selectWhere(strWhere);
    }

    /**
     * Returns the favorite players of the season, whether or not they are active.
     */
    public ArrayList<TFVPlayer> selectAllFavoritPlayersFromSeason(int seasonID)
    {
        String strWhere = null;
        strWhere = String.format(Locale.US, "isFavoriteForGame=1 AND currentSeasonId=%d", seasonID);
        return selectWhere(strWhere);
    }

    /**
     * The clause is fixed at 1=1, so the result is every player, the same as selectAllPlayers.
     */
    public ArrayList<TFVPlayer> selectAllFromChoach(String coachGuid)
    {
        String strWhere = "1=1";

        return selectWhere(strWhere);
    }

    /**
     * Reads only rowID for the players in the season and skips the Position join that selectWhere
     * makes, so players without a Position row are included here. Returns null rather than an
     * empty list when none match.
     */
    public ArrayList<Integer> selectAllPlayerIDsAssocToSeason(int seasonId)
    {
        Cursor cursor = null;
        ArrayList<Integer> listIds = new ArrayList<Integer>();

        try
        {
            open(LOCK_TYPE.READ_LOCK);

            String strQuery = String.format(Locale.US, "SELECT rowID FROM %s WHERE %s=%d", mBaseTable, N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, seasonId);

            cursor = db.rawQuery(strQuery, null);

            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        listIds.add(cursor.getInt(0));
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }

        // listIds is never null at this point, so the size test alone decides between returning
        // the list and returning null.
        if (listIds != null && listIds.size() >0)
        {
            return listIds;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns every player in selectWhere's order, by position and then by first name.
     */
    public ArrayList<TFVPlayer> selectAllPlayers()
    {
        String strWhere = "1=1";

        return selectWhere(strWhere);
    }

    /**
     * Returns the players that have any GamePlayerNote row for idGame, whatever their convocado
     * value or season.
     */
    public ArrayList<TFVPlayer> selectAllPlayersAssocToGame(int idGame)
    {
        String strWhere = null;
        strWhere = String.format(Locale.US, "P.rowID IN (SELECT playerId from %s where gammeid=%d);", "GamePlayerNote", idGame);

        return selectWhere(strWhere);
    }

    /**
     * Looks up the association rows for idPractice through a second adapter. It then selects the
     * players linked through PlayerExerciseAssoc to the rowId of the first association returned,
     * and only that one. Returns null when the practice has no association rows.
     */
    public ArrayList<TFVPlayer> selectAllPlayersAssocToPractice(int idPractice)
    {
        ArrayList<TFVPraticeExerciseAssoc> listPracticeExerciseAssoc = null;
        TFVPraticeExerciseAssocDbAdapter praticeExerciseAssocDbAdapter = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);

        String stWhere = String.format(Locale.US, " practiceId=%d", idPractice);
        listPracticeExerciseAssoc = praticeExerciseAssocDbAdapter.selectWhere(stWhere);

        if (listPracticeExerciseAssoc != null && listPracticeExerciseAssoc.size() > 0)
        {
            // %s formats the rowId in its string form. For rowId 17 this gives P.rowId IN (SELECT
            // PAE.playerId FROM PlayerExerciseAssoc PAE WHERE PAE.rowId IN (17)).
            String strWhere = String.format(Locale.US, " P.rowId IN (SELECT PAE.playerId FROM %s PAE WHERE PAE.rowId IN (%s))", "PlayerExerciseAssoc", listPracticeExerciseAssoc.get(0).getRowId());

            return selectWhere(strWhere);
        }
        else
        {
            return null;
        }
    }


    /**
     * Same two-step lookup as the one-argument form, with the association rows narrowed to
     * idExercise within idPractice. Again, only the first association row's id feeds the player
     * query.
     */
    public ArrayList<TFVPlayer> selectAllPlayersAssocToPractice(int idPractice, int idExercise)
    {
        ArrayList<TFVPraticeExerciseAssoc> listPracticeExerciseAssoc = null;
        TFVPraticeExerciseAssocDbAdapter praticeExerciseAssocDbAdapter = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);

        String stWhere = String.format(Locale.US, " exerciseId=%d AND practiceId=%d", idExercise, idPractice);
        listPracticeExerciseAssoc = praticeExerciseAssocDbAdapter.selectWhere(stWhere);

        if (listPracticeExerciseAssoc != null && listPracticeExerciseAssoc.size() > 0)
        {
            String strWhere = String.format(Locale.US, " P.rowId IN (SELECT PAE.playerId FROM %s PAE WHERE PAE.rowId IN (%s))", "PlayerExerciseAssoc", listPracticeExerciseAssoc.get(0).getRowId());

            return selectWhere(strWhere);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns all players of the season, active or not.
     */
    public ArrayList<TFVPlayer> selectAllPlayersFromSeason(int seasonId)
    {
        String strWhere = String.format(Locale.US, "currentSeasonId=%d", seasonId);

        return selectWhere(strWhere);
    }

    /**
     * Returns the active players of the season whose practice state is one of three
     * AttendanceStatus values. Formatting them with %d requires those constants to be integral.
     */
    public ArrayList<TFVPlayer> selectAllPresentPlayersFromSeasonToPractice(int seasonId)
    {
        String strWhere = String.format(Locale.US, " currentSeasonId=%d and active=1 AND " + N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID + " IN (%d, %d, %d)", seasonId, AttendanceStatus.PRESENT, AttendanceStatus.PRESENT_TARDY, AttendanceStatus.CONTITIONED_TRAINING);

        return selectWhere(strWhere);
    }

    /**
     * Builds a WHERE clause from the filter: optional favorite and active tests, plus a season IN
     * list. When the filter is not filtering by season, the method returns null without querying.
     * Each fragment starts with AND, so any combination can follow 1=1, and an unused fragment
     * leaves only extra spaces.
     */
    public ArrayList<TFVPlayer> selectAllfilter(TFVPlayersFilter filter)
    {
        String temporadaSelec = "";
        String filtFavo = "";
        String filtActive = "";

        if (filter.filteringFavoritPlayers())
        {
            filtFavo = "AND P." + N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME + "=1";
        }

        if (filter.filteringActivePlayers())
        {
            filtActive = "AND P." + N4C_TAB_PLAYER_FIELD_ACTIVE + "=1";
        }

        if (filter.filteringSeasons())
        {
            StringBuilder sb = new StringBuilder();
            ArrayList<Integer> arraySeasons = filter.getSelectedSeasonIDs();

            for (int i = 0, iEnd = arraySeasons.size(); i < iEnd; i++)
            {
                int id = arraySeasons.get(i).intValue();

                String strValor = "";
                // The branches open the IN list with the first id, put commas between ids and
                // leave none after the last. For seasons [3, 5, 8], i=0 emits 'AND
                // P.currentSeasonID IN (3, ', i=1 emits '5, ', i=2 emits '8 ', and the closing
                // parenthesis gives IN (3, 5, 8 ). A single season 4 gives IN (4 ).
                if (i == 0 && iEnd >= 2)
                {
                    strValor = String.format(Locale.US, "AND P." + N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID + " IN (%d, ", id);
                }
                else
                    if (i == 0 && iEnd == 1)
                    {
                        strValor = String.format(Locale.US, "AND P." + N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID + " IN (%d ", id);
                    }
                else
                        if (i > 0 && (iEnd - i) == 1)
                        {
                            strValor = String.format(Locale.US, "%d ", id);
                        }
                else
                {
                    strValor = String.format(Locale.US, "%d, ", id);
                }
                sb.append(strValor);
            }

            sb.append(")");

            temporadaSelec = sb.toString();
        }
        else
        {
            return null;
        }

        String strWhere = null;

        // Example: favorites plus season [4] give 1=1 AND P.isFavoriteForGame=1  AND
        // P.currentSeasonID IN (4 ). The double space comes from the empty active fragment.
        strWhere = String.format(Locale.US, "1=1 %s %s %s", filtFavo, filtActive, temporadaSelec);

        return selectWhere(strWhere);
    }


    /**
     * Reads the requested columns of one row and returns their values as strings, in the same
     * order as table, or null when no row has rowId. Numeric columns come back through
     * Cursor.getString, so SQLite converts them to text; a stored height of 70.0 returns "70.0".
     */
    @Override
    public String[] selectFieldValue(int rowId, PlayerColumns[] table)
    {
        Cursor cursor = null;
        String strWhere = null;
        String[] arrReturn = null;

        assert (table.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";

        try
        {
            open(LOCK_TYPE.READ_LOCK);

            // First pass: each requested enum value is mapped to its column name to form the
            // query's projection.
            String[] arrColumns = new String[table.length];

            if (table != null)
            {
                for (int i = 0; i < table.length; i++)
                {
                    switch (table[i])
                    {
                        case NAME_FIRST:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_NAME_FIRST;
                            break;
                        case COUNTRY:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_COUNTRY;
                            break;
                        case BIRTHDATE:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_BIRTHDATE;
                            break;
                        case POSITION_ID:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_POSITION_ID;
                            break;
                        case HEIGHT:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_HEIGHT;
                            break;
                        case HIGHT:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_HIGHT;
                            break;
                        case PICTURE_PATH:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_PICTURE_PATH;
                            break;
                        case PLAYER_GUID:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_PLAYER_GUID;
                            break;
                        case EMAIL:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_EMAIL;
                            break;
                        case ACTIVE:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_ACTIVE;
                            break;
                        case PLAYER_NUMBER:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER;
                            break;
                        case CURRENT_SEASON_ID:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID;
                            break;
                        case IS_FAVORITE_FOR_GAME:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME;
                            break;
                        case NAME_LAST:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_NAME_LAST;
                            break;
                        case PE_DOMINANTE:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_PE_DOMINANTE;
                            break;
                        case MANAGER_EMAIL:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL;
                            break;
                        case PLAYER_PRACTICE_STATE_ID:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID;
                            break;
                        case LAST_CHANGE_DATE:
                            arrColumns[i] = N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE;
                            break;
                        default:
                            break;
                    }
                }
            }

            strWhere = String.format(Locale.US, "rowID = %d", rowId);
            cursor = db.query(N4C_TABLE_PLAYER, arrColumns, strWhere, null, null, null, null);

            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    arrReturn = new String[table.length];

                    // Second pass: each value is read by column name, so a column listed twice in
                    // table simply fills both slots with the same value.
                    for (int i = 0; i < table.length; i++)
                    {
                        switch (table[i])
                        {
                            case NAME_FIRST:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_FIRST));
                                break;
                            case COUNTRY:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_COUNTRY));
                                break;
                            case BIRTHDATE:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_BIRTHDATE));
                                break;
                            case POSITION_ID:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_POSITION_ID));
                                break;
                            case HEIGHT:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HEIGHT));
                                break;
                            case HIGHT:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HIGHT));
                                break;
                            case PICTURE_PATH:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PICTURE_PATH));
                                break;
                            case PLAYER_GUID:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_GUID));
                                break;
                            case EMAIL:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_EMAIL));
                                break;
                            case ACTIVE:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_ACTIVE));
                                break;
                            case PLAYER_NUMBER:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER));
                                break;
                            case CURRENT_SEASON_ID:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID));
                                break;
                            case IS_FAVORITE_FOR_GAME:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME));
                                break;
                            case NAME_LAST:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_LAST));
                                break;
                            case PE_DOMINANTE:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PE_DOMINANTE));
                                break;
                            case MANAGER_EMAIL:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL));
                                break;
                            case PLAYER_PRACTICE_STATE_ID:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID));
                                break;
                            case LAST_CHANGE_DATE:
                                arrReturn[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }

        return arrReturn;
    }

    /**
     * Loads the players whose rowID is in listIds, in selectWhere's position-then-name order
     * rather than list order. Null or empty input returns null without querying. Example: [2, 7]
     * gives P.rowID IN (2,7).
     */
    public ArrayList<TFVPlayer> selectObjectsFromListIds(ArrayList<Integer> listIds)
    {
        String selectionClause = null;

        if (listIds != null && listIds.size() > 0)
        {
            StringBuilder sb = new StringBuilder();

            sb.append("P.");
            sb.append("rowID");
            sb.append(" IN ");
            sb.append("(");

            for (int i = 0; i < listIds.size(); i++)
            {
                if (i > 0)
                {
                    sb.append(",");
                }

                sb.append(String.valueOf(listIds.get(i)));
            }

            sb.append(")");

            selectionClause = sb.toString();
        }

        if (selectionClause != null)
        {
            return selectWhere(selectionClause);
        }
        else
        {
            return null;
        }
    }

    /**
     * Runs the full player query with whereClause inserted raw after WHERE, where the player table
     * is P and the position table is Pos. Because the join is INNER, players whose positionID has
     * no Position row never appear. Returns an empty list when nothing matches, and null only if
     * rawQuery yields no cursor.
     */
    @Override
    public ArrayList<TFVPlayer> selectWhere(String whereClause)
    {

        ArrayList<TFVPlayer> listObjects = null;
        String sqlQuery = "";
        Cursor cursor = null;
        if (whereClause == null || whereClause.equals(""))
        {
            whereClause = " 1=1 ";
        }
        // Results are ordered by position, then by first name. Pos.name is read into the player's
        // position description.
        sqlQuery = String.format(Locale.US, "SELECT P.*, Pos.name FROM %s AS P INNER JOIN %s AS Pos ON Pos.rowID = P.positionID WHERE %s ORDER BY P.PositionID, P.NameFirst ASC", mBaseTable, "Position", whereClause);
        try
        {
            open(LOCK_TYPE.READ_LOCK);

            cursor = db.rawQuery(sqlQuery, null);

            if (cursor != null)
            {
                listObjects = new ArrayList<TFVPlayer>();
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // Every column read here must exist in the joined result, since
                        // getColumnIndexOrThrow throws IllegalArgumentException otherwise. Schema
                        // changes and these reads must therefore change together.
                        TFVPlayer player = new TFVPlayer();

                        player.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                        player.setNameFirst(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_FIRST)));
                        player.setCountry(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_COUNTRY)));
                        player.setBirthDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_BIRTHDATE)));
                        player.setPositionID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_POSITION_ID)));
                        player.setExternalPositionDescription(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        player.setHeight(cursor.getFloat(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HEIGHT)));
                        player.setHight(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HIGHT)));
                        player.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PICTURE_PATH)));
                        player.setPlayerGuid(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_GUID)));
                        player.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_EMAIL)));
                        player.setActive(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_ACTIVE)));
                        player.setPlayerNumber(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER)));
                        player.setCurrentSeasonID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID)));
                        player.setIsFavoriteForGame(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME)));
                        player.setNameLast(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_LAST)));
                        player.setPeDominante(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PE_DOMINANTE)));
                        player.setManagerEmail(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL)));
                        player.setPlayerPracticeStateId(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID)));
                        player.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE)));

                        listObjects.add(player);
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }
        return listObjects;
    }

    /**
     * Loads one player by rowID from the Player table alone, without the Position join. Unlike
     * selectWhere, it leaves the external position description unset and still finds a player
     * whose positionID has no Position row. Returns null when no row matches.
     */
    @Override
    public TFVPlayer selectWithId(int rowID)
    {
        Cursor cursor = null;
        TFVPlayer player = null;

        // The object is created up front and set back to null on each path where no row is found.
        player = new TFVPlayer();

        try
        {
            open(LOCK_TYPE.READ_LOCK);

            String[] arrColumns = new String[]
                    {
                            "rowID", N4C_TAB_PLAYER_FIELD_NAME_FIRST, N4C_TAB_PLAYER_FIELD_COUNTRY, N4C_TAB_PLAYER_FIELD_BIRTHDATE, N4C_TAB_PLAYER_FIELD_POSITION_ID, N4C_TAB_PLAYER_FIELD_HEIGHT, N4C_TAB_PLAYER_FIELD_HIGHT, N4C_TAB_PLAYER_FIELD_PICTURE_PATH, N4C_TAB_PLAYER_FIELD_PLAYER_GUID, N4C_TAB_PLAYER_FIELD_EMAIL, N4C_TAB_PLAYER_FIELD_ACTIVE, N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER, N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME, N4C_TAB_PLAYER_FIELD_NAME_LAST, N4C_TAB_PLAYER_FIELD_PE_DOMINANTE, N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL, N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID, N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE
                    };

            String strWhere = String.format(Locale.US, "rowID = %d", rowID);
            cursor = db.query(N4C_TABLE_PLAYER, arrColumns, strWhere, null, null, null, null);

            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    player.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                    player.setNameFirst(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_FIRST)));
                    player.setCountry(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_COUNTRY)));
                    player.setBirthDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_BIRTHDATE)));
                    player.setPositionID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_POSITION_ID)));
                    player.setHeight(cursor.getFloat(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HEIGHT)));
                    player.setHight(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_HIGHT)));
                    player.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PICTURE_PATH)));
                    player.setPlayerGuid(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_GUID)));
                    player.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_EMAIL)));
                    player.setActive(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_ACTIVE)));
                    player.setPlayerNumber(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER)));
                    player.setCurrentSeasonID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID)));
                    player.setIsFavoriteForGame(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME)));
                    player.setNameLast(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_NAME_LAST)));
                    player.setPeDominante(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PE_DOMINANTE)));
                    player.setManagerEmail(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL)));
                    player.setPlayerPracticeStateId(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID)));
                    player.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE)));
                }
                else
                {
                    player = null;
                }
            }
            else
            {
                player = null;
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

            close();
        }

        return player;
    }

    /**
     * Writes the chosen columns of player to the row with its rowId and returns the number of rows
     * changed, which is 0 when no row has that id. A null table means every PlayerColumns value,
     * and saveClientObject relies on this. Example: table {ACTIVE} with rowId 12 issues UPDATE
     * Player SET active=? WHERE rowID = 12 and leaves all other columns alone.
     */
    @Override
    public int update(TFVPlayer player, PlayerColumns[] table)
    {
        // Escaping runs on every call, even when table names no text column, and it changes the
        // caller's object.
        escapeSpecialCharsInProperties(player);

        assert player != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
        String strWhere = null;

        try
        {
            open(LOCK_TYPE.WRITE_LOCK);

            if (table == null)
            {
                table = PlayerColumns.values();
            }

            ContentValues updateValues = new ContentValues();

            if (table != null)
            {
                for (PlayerColumns column : table)
                {
                    switch (column)
                    {
                        case NAME_FIRST:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_NAME_FIRST, player.getNameFirst());
                            break;
                        case COUNTRY:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_COUNTRY, player.getCountry());
                            break;
                        case BIRTHDATE:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_BIRTHDATE, player.getBirthDate());
                            break;
                        case POSITION_ID:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_POSITION_ID, player.getPositionID());
                            break;
                        case HEIGHT:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_HEIGHT, player.getHeight());
                            break;
                        case HIGHT:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_HIGHT, player.getHight());
                            break;
                        case PICTURE_PATH:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_PICTURE_PATH, player.getPicturePath());
                            break;
                        case PLAYER_GUID:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_GUID, player.getPlayerGuid());
                            break;
                        case EMAIL:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_EMAIL, player.getEmail());
                            break;
                        case ACTIVE:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_ACTIVE, player.getActive());
                            break;
                        case PLAYER_NUMBER:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_NUMBER, player.getPlayerNumber());
                            break;
                        case CURRENT_SEASON_ID:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_CURRENT_SEASON_ID, player.getCurrentSeasonID());
                            break;
                        case IS_FAVORITE_FOR_GAME:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_IS_FAVORITE_FOR_GAME, player.getIsFavoriteForGame());
                            break;
                        case NAME_LAST:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_NAME_LAST, player.getNameLast());
                            break;
                        case PE_DOMINANTE:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_PE_DOMINANTE, player.getPeDominante());
                            break;
                        case MANAGER_EMAIL:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_MANAGER_EMAIL, player.getManagerEmail());
                            break;
                        case PLAYER_PRACTICE_STATE_ID:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_PLAYER_PRACTICE_STATE_ID, player.getPlayerPracticeStateId());
                            break;
                        case LAST_CHANGE_DATE:
                            updateValues.put(N4C_TAB_PLAYER_FIELD_LAST_CHANGE_DATE, player.getLastChangeDate());
                            break;
                        default:
                            break;
                    }
                }
            }

            // When assertions are disabled, an empty set reaches db.update, which rejects empty
            // values with IllegalArgumentException.
            assert updateValues.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

            strWhere = String.format(Locale.US, "rowID = %d", player.getRowId());
            return db.update(N4C_TABLE_PLAYER, updateValues, strWhere, null);

        }
        finally
        {
            close();
        }
    }
}
