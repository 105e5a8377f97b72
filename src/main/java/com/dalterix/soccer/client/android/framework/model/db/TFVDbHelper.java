/*
 * Creates and migrates a per-user SQLite database for the Android client. The constructor names
 * the file after the user, and SQLiteOpenHelper later calls onCreate on first open or onUpgrade
 * when the stored version is below DATABASE_VERSION. onCreate drops any matching indexes and
 * tables, creates 24 tables and their indexes, and then loads the bundled asset
 * db_init_scripts.sql through executeSqlScript. The static helpers form a chain: readAsset loads
 * bytes through readAllBytes and copyAllBytes, executeSqlScript splits the text into statements,
 * and executeSqlStatements or its transactional wrapper runs them. The context kept at
 * construction is the only state that links the constructor to that later asset read.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TFVDbHelper extends SQLiteOpenHelper {

    /**
     * Tag for the line this helper logs after running a script and for the error logged when the
     * seed script cannot be read.
     */
    private final static String LOG_TAG = "TFVDbHelper";

    /**
     * Schema version handed to SQLiteOpenHelper. A stored database with a lower number is passed
     * to onUpgrade as oldVersion, so raising this value needs a matching oldVersion block there.
     * onCreate builds the latest schema directly and never goes through the upgrade steps.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Kept because SQLiteOpenHelper runs onCreate only when the database is first opened, not
     * during construction, and onCreate then needs a context to read the seed-script asset.
     */
    private Context mContext;

    /**
     * The file name embeds userGuid, so each user gets a separate database file. For example,
     * userGuid "abc" gives "dalterix_client_db_abc.db". A null userGuid would produce the
     * literal "null" in the name, so every null caller would share one file.
     */
    public TFVDbHelper(Context context, String userGuid) {
        // Passing a null cursor factory selects the default cursors. The superclass constructor
        // only records the name and version, so no file is created or opened until a database is
        // first requested.
        super(context, "dalterix_client_db_" + userGuid + ".db", null, DATABASE_VERSION);
        mContext = context;
    }



    /**
     * Copies in 4096-byte chunks until read returns -1, writes exactly the bytes each read
     * reported, and returns the running total. For example, a 10000-byte stream read in full
     * chunks is written as 4096, 4096 and 1808 bytes, and the method returns 10000. Neither stream
     * is closed here, so the caller owns both.
     */
    public static int copyAllBytes(InputStream in, OutputStream out) throws IOException {
        byte[] buff = new byte[4096];
        int bytesCopied = 0;
        int bytesRead = -1;
        while ((bytesRead = in.read(buff)) != -1) {
            out.write(buff, 0, bytesRead);
            bytesCopied += bytesRead;
        }
        return bytesCopied;
    }

    /**
     * Collects the whole stream in memory through copyAllBytes. An empty stream gives a
     * zero-length array. The input stream is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        copyAllBytes(in, bao);
        return bao.toByteArray();
    }

    /**
     * Opens the named asset, loads it fully and closes it in the finally block, so the stream is
     * released even when reading throws. If the asset cannot be opened, open throws IOException
     * before the try, and there is nothing to close.
     */
    public static byte[] readAsset(Context context, String asset) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        InputStream input = assets.open(asset);
        try {
            return readAllBytes(input);
        } finally {
            input.close();
        }
    }

    /** Executes all the SQL statements in the given array with the given database. */
    public static int executeSqlStatements(SQLiteDatabase db, String[] statements) {
        int n = 0;
        for (String statement : statements) {
            // Trimming removes the whitespace and line breaks that the script splitter leaves
            // around each piece, so blank fragments reduce to empty strings.
            statement = statement.trim();
            // Fragments that are empty after trimming are skipped and not counted, so the return
            // value is the number of statements actually executed, not the array length.
            if (statement.length() > 0) {
                // If execSQL throws, the loop stops and the exception propagates. Statements that
                // already ran stay applied unless the caller holds an open transaction.
                db.execSQL(statement);
                ++n;
            }
        }
        return n;
    }

    /**
     * Runs the statements as one unit. setTransactionSuccessful is reached only when every
     * statement succeeds, and endTransaction in the finally block then commits. If any statement
     * throws, the whole batch rolls back and the exception propagates instead of a count being
     * returned.
     */
    public static int executeSqlStatementsInTx(SQLiteDatabase db, String[] statements) {
        int n = 0;
        db.beginTransaction();
        try {
            n = executeSqlStatements(db, statements);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /** Executes all the statements in the given SQL script, in a transaction if inTx is set. */
    public static int executeSqlScript(Context context, SQLiteDatabase db, String asset, boolean inTx)
            throws IOException {
        // The asset is read whole and decoded as UTF-8 before any statement is split out or run.
        byte[] initBytes = readAsset(context, asset);
        String sql = new String(initBytes, "UTF-8");
        // Splits on a semicolon followed by optional whitespace and then a line break, and the
        // semicolon itself is dropped. For "CREATE TABLE t(a);\nINSERT INTO t VALUES(1);\n" the
        // pieces are "CREATE TABLE t(a)" and "INSERT INTO t VALUES(1)", and split discards the
        // trailing empty string. A final semicolon with no newline after it stays in the last
        // piece. A semicolon followed by a newline inside a quoted string also splits there.
        String[] statements = sql.split(";(\\s)*[\n\r]");
        int n = 0;
        // With inTx, the whole script commits or rolls back together. Without it, each statement
        // takes effect as it runs, unless the caller already holds a transaction.
        if(inTx) {
            n = executeSqlStatementsInTx(db, statements);
        }else{
            n = executeSqlStatements(db, statements);
        }
        Log.i(LOG_TAG, "Executed " + n + " statements from SQL script '" + asset + "'");
        return n;
    }


    /**
     * SQLiteOpenHelper calls this once, when the file has no schema version yet. It runs inside a
     * transaction that the helper commits before recording DATABASE_VERSION. An exception that
     * escapes rolls all of it back, so creation is tried again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // Indexes are dropped before their tables. IF EXISTS turns each drop into a no-op on a
        // fresh file, so these statements change something only when objects with these names are
        // already present. The names are the same ones created further down.
        db.execSQL("DROP INDEX IF EXISTS indexPracticePlayerFaultAssocID");
        db.execSQL("DROP INDEX IF EXISTS indexSubCategoryIDCategory");
        db.execSQL("DROP INDEX IF EXISTS indexSubCategoryID");
        db.execSQL("DROP INDEX IF EXISTS indexSeasonID");
        db.execSQL("DROP INDEX IF EXISTS indexPraticeID");
        db.execSQL("DROP INDEX IF EXISTS indexPraticeExerciseAssocID");
        db.execSQL("DROP INDEX IF EXISTS indexPracticeLabelID");
        db.execSQL("DROP INDEX IF EXISTS indexPositionID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerPositionAssocID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerNotesPlayerID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerNotesID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerImageAssocID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerExerciseAssocRowID");
        db.execSQL("DROP INDEX IF EXISTS indexPlayerExerciseAssocID");
        db.execSQL("DROP INDEX IF EXISTS indexImagesID");
        db.execSQL("DROP INDEX IF EXISTS indexGameSportID");
        db.execSQL("DROP INDEX IF EXISTS indexGameSeasonID");
        db.execSQL("DROP INDEX IF EXISTS indexGamePlayerNoteID");
        db.execSQL("DROP INDEX IF EXISTS indexGameID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventPlayersPlayerID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventPlayersID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventPlayersGameEventID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventPlayerID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventGameID");
        db.execSQL("DROP INDEX IF EXISTS indexGameEventEventZone");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseSubCategoryAssocIDSubCategory");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseSubCategoryAssocIDExercise");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseLanguageProductID");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseLanguageLanguageCode");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseLanguageID");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseLanguageExerciseID");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseID");
        db.execSQL("DROP INDEX IF EXISTS indexExerciseAuthorID");
        db.execSQL("DROP INDEX IF EXISTS indexCategoryID");
        db.execSQL("DROP INDEX IF EXISTS indexInAppProdutsID");
        db.execSQL("DROP INDEX IF EXISTS indexInAppProdutsProductID");
        db.execSQL("DROP INDEX IF EXISTS indexCompetitionID");
        db.execSQL("DROP INDEX IF EXISTS indexAuthorID");

        // Same guard for tables: this clears any leftover table so each CREATE TABLE below, which
        // has no IF NOT EXISTS, cannot fail because the name is taken.
        db.execSQL("DROP TABLE IF EXISTS PracticePlayerFaultAssoc");
        db.execSQL("DROP TABLE IF EXISTS SubCategory");
        db.execSQL("DROP TABLE IF EXISTS Season");
        db.execSQL("DROP TABLE IF EXISTS PraticeExerciseAssoc");
        db.execSQL("DROP TABLE IF EXISTS Pratice");
        db.execSQL("DROP TABLE IF EXISTS PracticeLabel");
        db.execSQL("DROP TABLE IF EXISTS Position");
        db.execSQL("DROP TABLE IF EXISTS PlayerPositionAssoc");
        db.execSQL("DROP TABLE IF EXISTS PlayerNotes");
        db.execSQL("DROP TABLE IF EXISTS PlayerImageAssoc");
        db.execSQL("DROP TABLE IF EXISTS PlayerExerciseAssoc");
        db.execSQL("DROP TABLE IF EXISTS Player");
        db.execSQL("DROP TABLE IF EXISTS Images");
        db.execSQL("DROP TABLE IF EXISTS GamePlayerNote");
        db.execSQL("DROP TABLE IF EXISTS GameEventPlayers");
        db.execSQL("DROP TABLE IF EXISTS GameEvent");
        db.execSQL("DROP TABLE IF EXISTS Game");
        db.execSQL("DROP TABLE IF EXISTS ExerciseSubCategoryAssoc");
        db.execSQL("DROP TABLE IF EXISTS ExerciseLanguage");
        db.execSQL("DROP TABLE IF EXISTS Exercise");
        db.execSQL("DROP TABLE IF EXISTS Category");
        db.execSQL("DROP TABLE IF EXISTS InAppProduts");
        db.execSQL("DROP TABLE IF EXISTS Competition");
        db.execSQL("DROP TABLE IF EXISTS Author");

        // The numbered trailing comments give each column's zero-based position in declaration
        // order, which is the order of a SELECT * cursor. Inserting a column in the middle shifts
        // the positions after it. rowID is declared INTEGER and is the sole primary key, so SQLite
        // uses it as an alias of the table's rowid. current_timestamp fills lastChangeDate with
        // the UTC insert time.
        db.execSQL("CREATE TABLE " + "Author" + " ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "Name" + " VARCHAR (255)," //1
                + "IsDefault" + " INTEGER NOT NULL," //2
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp, PRIMARY KEY ("+"rowID"+")"  //3
                + ");");

        // Both part-time columns carry the same defaults that onUpgrade adds, 45 and 0. In a fresh
        // table they sit before lastChangeDate at positions 7 and 8. An upgraded table has them
        // after lastChangeDate, because ADD COLUMN appends, so read these columns by name.
        db.execSQL("CREATE TABLE " + "Competition" + " ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "competitionName" + " VARCHAR (255)," //1
                + "competitionDescription" + " VARCHAR (3000)," //2
                + "dateStart" + " VARCHAR (25)," //3
                + "dateEnd" + " VARCHAR (25)," //4
                + "imagePath" + " VARCHAR (255)," //5
                + "IsDefault" + " INTEGER DEFAULT 0," //6
                + "competitionRegularPartTime" + " INTEGER DEFAULT 45," //7
                + "competitionExtensionPartTime" + " INTEGER DEFAULT 0,"  //8
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY ("+"rowID"+")"
                + ");");

        // rowID has no NOT NULL here. lastChangeDate defaults to an empty string rather than to
        // the insert time used by the other tables. ProductID gets its own index below and is the
        // column that ExerciseLanguage refers to.
        db.execSQL("CREATE TABLE " + "InAppProduts" + " ("
                + "rowID" + " INTEGER, " //0
                + "ReferenceName" + " VARCHAR (255), "  //1
                + "ProductID" + " VARCHAR (255), "   //2
                + "IN_APP_PRODUCT_TYPE" + " INTEGER, "   //3
                + "lastChangeDate" + " DATETIME DEFAULT ''"
                + ", PRIMARY KEY ("+"rowID"+")"
                + " );");

        // Category rows carry a LanguageCode and a UserModified flag that defaults to 0. The rowID
        // key is referenced by SubCategory.IDCategory.
        db.execSQL("CREATE TABLE " + "Category" + " ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "Name" + " VARCHAR (255)," //1
                + "catDescription" + " VARCHAR (3000)," //2
                + "Color" + " VARCHAR (15)," //3
                + "LanguageCode" + " VARCHAR (25)," //4
                + "UserModified" + " INTEGER DEFAULT 0," //5
                + "lastChangeDate" +" DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY ("+"rowID"+")"
                + ");");


        // AuthorID is indexed below but declares no foreign key, so the schema does not tie it to
        // Author. MinNumberOfPlayers defaults to 1. The other numeric columns default to NULL.
        db.execSQL("CREATE TABLE " + "Exercise" + " ("
                + "rowID" + " INTEGER," //0
                + "DrawPath" + " VARCHAR (255)," //1
                + "VideoPath" + " VARCHAR (255)," //2
                + "IsFavorite" + " INTEGER," //3
                + "ExerciseTime" + " INTEGER," //4
                + "MinNumberOfPlayers" + " INTEGER DEFAULT 1," //5
                + "OrderOnTable" + " INTEGER," //6
                + "MinNumberOfGoalKeepers" + " INTEGER," //7
                + "Editable" + " INTEGER," //8
                + "AuthorID" + " INTEGER," //9
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY ("+"rowID"+")"
                + ");");

        // The composite primary key allows one row per exercise and language code. For example,
        // exercise 7 can have one row for each of two codes, but not two rows for the same code.
        // rowID defaults to 0 and is not a key here.
        db.execSQL("CREATE TABLE "+ "ExerciseLanguage"+" " +
                "(Name"+" VARCHAR (255)," +//0
                "Purpose"+" VARCHAR (255)," +// 1
                "Description"+" VARCHAR (3000)," +// 2
                "Ressources"+" VARCHAR (3000)," +// 3
                "ImagePath"+" VARCHAR (255)," +// 4
                "ProductID"+" VARCHAR (255)," +// 5
                "LanguageCode"+" VARCHAR (25)," +// 6
                "exerciseID"+" INTEGER," +// 7
                "rowID"+" INTEGER DEFAULT 0," +// 8
                "lastChangeDate" + " DATETIME DEFAULT current_timestamp," +
                "PRIMARY KEY("+"exerciseID"+", "+"LanguageCode"+")," +
                "FOREIGN KEY ("+"exerciseID"+") REFERENCES "+"Exercise"+" ("+"rowID"+")" +
                "FOREIGN KEY ("+"ProductID"+") REFERENCES "+"InAppProduts"+" ("+"ProductID"+")"
                +");");

        // Links exercises to subcategories many-to-many. The composite primary key rejects linking
        // the same exercise and subcategory twice. rowID defaults to 0 and plays no part in
        // uniqueness.
        db.execSQL("CREATE TABLE " + "ExerciseSubCategoryAssoc" + " ("
                + "exerciseID" + " INTEGER NOT NULL,"  //0
                + "subCategoryID" + " INTEGER NOT NULL,"  //1
                + "rowID" + " INTEGER DEFAULT 0,"   //2
                +  "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "FOREIGN KEY ("+"exerciseID"+") REFERENCES "+"Exercise"+" ("+"rowID"+"),"
                + "FOREIGN KEY ("+"subCategoryID"+") REFERENCES "+"SubCategory"+" ("+"rowID"+"),"

                + "PRIMARY KEY"+" ("+"exerciseID"+", "+"subCategoryID"+")"+


                ");");

        // SeasonID refers to Season, which is created later. SQLite accepts references to tables
        // that do not exist yet and resolves them only when rows change, so the creation order
        // need not follow the foreign keys. Scores start at 0 and competitionId at 1.
        db.execSQL( "CREATE TABLE "+ "Game" +" ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "SeasonID" + " INTEGER," //1
                + "SportID" + " INTEGER," //2
                + "OppositeTeamLogo" + " VARCHAR (255)," //3
                + "OppositeTeamName" + " VARCHAR (255)," //4
                + "AtHome" + " INTEGER," //5
                + "Date" + " VARCHAR (255)," //6
                + "competitionId" + " INTEGER DEFAULT 1," //7
                + "CompetitionName" + " VARCHAR (255)," //8
                + "CompetitionPlace" + " VARCHAR (255)," //9
                + "ScoreMyTeam" + " INTEGER DEFAULT 0," //10
                + "ScoreOppositeTeam" + " INTEGER DEFAULT 0," //11
                + "isBroadcasted" + " INTEGER DEFAULT 0," //12
                + "oppositeID"+" INTEGER DEFAULT 0," //13
                + "lastChangeDate" +" DATETIME DEFAULT current_timestamp,"
                +  "PRIMARY KEY (" + "rowID" + "),"
                +  "FOREIGN KEY (" + "SeasonID" + ")" + " REFERENCES " + "Season" + "(" + "rowID" + ")"
                +")" + ";");

        // Each event needs a game, an event id, a time and a type. PlayerID may be NULL, so an
        // event can exist without a player. EventPart defaults to 1, and eventTextNote defaults to
        // an empty string.
        db.execSQL("CREATE TABLE "+"GameEvent"+" ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "GameID" + " INTEGER NOT NULL," //1
                + "PlayerID" + " INTEGER," //2
                + "eventID" + " INTEGER NOT NULL," //3
                + "EventTime" + " INTEGER NOT NULL," //4
                + "EventZone" + " VARCHAR (50)," //5
                + "eventType" + " INTEGER NOT NULL," //6
                + "eventTextNote" + " VARCHAR (5000) DEFAULT ''," //7
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp," //8
                + "EventPart"+" INTEGER DEFAULT 1," //9
                +"PRIMARY KEY ("+"rowID"+"),"
                +"FOREIGN KEY ("+"GameID"+") REFERENCES "+"Game"+" ("+"rowID"+")"
                +"FOREIGN KEY ("+"PlayerID"+") REFERENCES "+"Player"+" ("+"rowID"+")"
                +  ");");

        // The composite primary key allows a player at most once per game event. rowID defaults to
        // 0 and, being outside the key, may repeat.
        db.execSQL("CREATE TABLE "+ "GameEventPlayers" +" ("
                + "rowID" + " INTEGER NOT NULL DEFAULT 0," //0
                + "GameEventID" + " INTEGER NOT NULL," //1
                + "PlayerID" + " INTEGER NOT NULL," //2
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY"+" ("+"GameEventID"+", "+"PlayerID"+"),"+
                "FOREIGN KEY ("+"GameEventID"+") REFERENCES "+"GameEvent"+" ("+"rowID"+")"
                +"FOREIGN KEY ("+"PlayerID"+") REFERENCES "+"Player"+" ("+"rowID"+")"
                +");");

        // UNIQUE (playerID, gammeID) allows one note row per player per game. A second insert for
        // the same pair is rejected by the constraint. playedTime defaults to 45 and convocado to
        // 1 when not given.
        db.execSQL("CREATE TABLE "+ "GamePlayerNote" +" ("
                + "rowID" + " INTEGER NOT NULL," //0
                + "gammeID" + " INTEGER NOT NULL," //1
                + "playerID" + " INTEGER NOT NULL," //2
                + "note" + " VARCHAR (8000)," //3
                + "playedTime" + " INTEGER DEFAULT 45," //4
                + "convocado" + " INTEGER DEFAULT 1," //5
                + "positionIDGamme" + " INTEGER DEFAULT 0," //6
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp," //7
                + "UNIQUE " + "(" + "playerID" + ", "+   "gammeID"+ "),"
                + "FOREIGN KEY " + "(" + "gammeID"+ ")" + " REFERENCES " + "GamePlayerNote" + " (" + "rowID" + "),"
                + "FOREIGN KEY " + "(" + "playerID"+ ")" + " REFERENCES " + "Player" + " (" + "rowID" + "),"
                + "FOREIGN KEY " + "(" + "positionIDGamme"+ ")" + " REFERENCES " + "Position" + " (" + "rowID" + "),"
                + "PRIMARY KEY ("+"rowID"+")"

                + ");");

        // imageName is UNIQUE, and SQLite still accepts any number of rows whose imageName is
        // NULL. IMAGE_TYPE must be given. The isPublic, commited and deleted flags start at 0.
        db.execSQL("CREATE TABLE "+ "Images" +" ("
                +  "rowID"+" INTEGER NOT NULL," //0
                + "imageName" + " VARCHAR (50) UNIQUE," //1
                + "IMAGE_TYPE" + " INTEGER NOT NULL," //2
                + "isPublic" + " INTEGER DEFAULT 0," //3
                + "commited" + " INTEGER DEFAULT 0," //4
                + "gameID"+ " INTEGER," //5
                + "DATE"+ " VARCHAR (25)," //6
                + "Note" + " VARCHAR (1000)," //7
                + "deleted" + " INTEGER DEFAULT 0," //8
                + "lastChangeDate"+ " DATETIME DEFAULT CURRENT_TIMESTAMP," //9
                + "PRIMARY KEY ("+"rowID"+")"

                + ");");

        // playerGuid is UNIQUE, yet its default is one fixed literal. So only one row can be
        // inserted without an explicit guid, and a second such insert breaks the constraint. Most
        // other text columns also default to fixed literals rather than NULL.
        db.execSQL("CREATE TABLE "+ "Player" +" ("
                +  "rowID"+" INTEGER NOT NULL," //0
                + "nameFirst" + " VARCHAR (255) DEFAULT 'nameFirst'," //1
                + "country" + " VARCHAR (255) DEFAULT 'country'," //2
                + "birthDate" + " VARCHAR (255) DEFAULT '11-11-1981'," //3
                + "positionID" + " INTEGER DEFAULT 0," //4
                + "height" + " FLOAT DEFAULT 70,"  //5
                + "hight"+ " INTEGER DEFAULT 170," //6
                + "picturePath"+ " VARCHAR (255) DEFAULT 'picturePath'," //7
                + "playerGuid" + " VARCHAR (100) UNIQUE DEFAULT 'playerGuid'," //8
                + "email"+ " VARCHAR (255)," //9
                + "active" + " INTEGER DEFAULT 1," //10
                + "playerNumber" + " INTEGER DEFAULT 1," //11
                + "currentSeasonID" + " INTEGER," //12
                + "isFavoriteForGame" + " INTEGER DEFAULT 1," //13
                + "nameLast" + " VARCHAR (255) DEFAULT ''," //14
                + "peDominante" + " INTEGER DEFAULT 1," //15
                + "managerEmail" + " VARCHAR(255) DEFAULT ''," //16
                + "playerPracticeStateId" + " INTEGER DEFAULT 1," //17
                + "lastChangeDate"+ " DATETIME DEFAULT CURRENT_TIMESTAMP," //18
                + "FOREIGN KEY " + "(" + "positionID"+ ")" + " REFERENCES " + "Position" + " (" + "rowID" + "),"
                + "PRIMARY KEY ("+"rowID"+")"

                + ");");

        // The composite primary key allows one note and grade per player for each
        // practice-exercise row. Inserting the same pair again fails. grade defaults to 1 and note
        // to an empty string.
        db.execSQL("CREATE TABLE "+ "PlayerExerciseAssoc" +" ("
                +  "practiceExerciseAssocID"+" INTEGER NOT NULL," //0
                + "playerID" + " INTEGER NOT NULL," //1
                + "note" + " VARCHAR (8000) DEFAULT ''," //2
                + "grade" + " FLOAT DEFAULT 1," //3
                + "rowID" + " INTEGER NOT NULL DEFAULT 0," //4
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp," //5

                + "FOREIGN KEY "+"("+"practiceExerciseAssocID"+")"+" REFERENCES "+"PraticeExerciseAssoc"+" ("+"rowID"+"),"
                + "FOREIGN KEY "+"("+"playerID"+")"+" REFERENCES "+"Player"+" ("+"rowID"+"),"
                + "PRIMARY KEY ("+"practiceExerciseAssocID"+", "+"playerID"+")"
                +               ");");

        // Joins images to players through a separate rowID key, so nothing in the schema stops the
        // same image and player pair from appearing more than once.
        db.execSQL("CREATE TABLE "+ "PlayerImageAssoc" +" ("
                +  "rowID" +" INTEGER NOT NULL," //0
                +  "imageID"  +" INTEGER," //1
                + "playerID" + " INTEGER," //2
                + "lastChangeDate" + " DATETIME DEFAULT CURRENT_TIMESTAMP," //3

                +"PRIMARY KEY ("+"rowID"+"),"
                + "FOREIGN KEY "+"("+"playerID"+")"+" REFERENCES "+"Player"+" ("+"rowID"+"),"
                        + "FOREIGN KEY "+"("+"imageID"+")"+" REFERENCES "+"Images"+" ("+"rowID"+")"
                +         ");");

        // note is NOT NULL, so an insert without note text fails. isPublic defaults to 1, which
        // makes notes public unless set otherwise.
        db.execSQL("CREATE TABLE "+ "PlayerNotes" +"("
                + "rowID" + " INTEGER NOT NULL," //0
                + "playerID" + " INTEGER NOT NULL," //1
                + "note" + " VARCHAR (5000) NOT NULL," //2
                + "date" + " VARCHAR (25)," //3
                + "isPublic" + " INTEGER DEFAULT 1," //4
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"

                + "FOREIGN KEY ("+"playerID"+") REFERENCES "+"Player"+" ("+"rowID"+"),"

                + "PRIMARY KEY ("+"rowID"+")"

                +");");

        // The composite primary key prevents assigning the same position to a player twice. rowID
        // defaults to 0 and is not unique.
        db.execSQL("CREATE TABLE "+"PlayerPositionAssoc"+" ("
                + "playerID" + " INTEGER NOT NULL,"  //0
                + "positionID" + " INTEGER NOT NULL,"  //1
                + "rowID" + " INTEGER DEFAULT 0,"   //2
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "FOREIGN KEY ("+"playerID"+") REFERENCES "+"Player"+" ("+"rowID"+"),"
                + "FOREIGN KEY ("+"positionID"+") REFERENCES "+"Position"+" ("+"rowID"+"),"

                + "PRIMARY KEY"+" ("+"playerID"+", "+"positionID"+")"+
                ");");

        // Position rows are referenced by Player.positionID, PlayerPositionAssoc and
        // GamePlayerNote.positionIDGamme. The locked flag defaults to 0.
        db.execSQL("CREATE TABLE "+"Position"+" ("
                + "rowID" + " INTEGER NOT NULL,"  //0
                + "name" + " VARCHAR (255)," //1
                + "positionDescription" + " VARCHAR (500)," //2
                + "locked" + " INTEGER DEFAULT 0," //3
                + "lastChangeDate" + " DATETIME DEFAULT CURRENT_TIMESTAMP," //4

                + "PRIMARY KEY ("+"rowID"+")"
                + ");");

        // The primary key is (rowID, LanguageCode), so the same rowID may appear once per
        // language. Because the key is composite, rowID is not a rowid alias and, being NOT NULL,
        // must be supplied on insert.
        db.execSQL("CREATE TABLE "+"PracticeLabel"+" ("
                + "rowID" + " INTEGER NOT NULL,"  //0
                + "Name" + " VARCHAR (255)," //1
                + "practiceLabelDescription" + " VARCHAR (3000)," //2
                + "Colour" + " VARCHAR (20)," //3
                + "Deleted" + " INTEGER DEFAULT 0," //4
                + "IsDefault" + " INTEGER," //5
                + "LanguageCode" + " VARCHAR (25)," //6
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY ("+"rowID"+", "+"LanguageCode"+")"
                + ");");

        // Name, Date and Completed are NOT NULL. Completed defaults to 0, so an insert must still
        // provide Name and Date. SeasonID and PracticeLabelID link a practice to its season and
        // label.
        db.execSQL("CREATE TABLE "+ "Pratice" +"("
                + "rowID"+" INTEGER NOT NULL," //0
                + "Name" + " VARCHAR (255) NOT NULL," //1
                + "IconePath" + " VARCHAR (25)," //2
                + "Date" + " VARCHAR (25) NOT NULL," //3
                + "Completed" + " INTEGER DEFAULT 0 NOT NULL," //4
                + "CompletedDate" + " VARCHAR (25)," //5
                + "PracticeTemplateID" + " INTEGER," //6
                + "Committed" + " INTEGER DEFAULT 0," //7
                + "PracticeLabelID" + " INTEGER," //8
                + "Note" + " VARCHAR (500)," //9
                + "SeasonID" + " INTEGER," //10
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp," //11

                + "FOREIGN KEY ("+"PracticeLabelID"+") REFERENCES "+"PracticeLabel"+" ("+"rowID"+"),"
                + "FOREIGN KEY ("+"SeasonID"+") REFERENCES "+"Season"+" ("+"rowID"+"),"
                + "PRIMARY KEY ("+"rowID"+")"
                + ");");


        // The primary key (exerciseId, languageCode, practiceId) lets a practice hold a given
        // exercise once per language. ExerciseEfectiveTime, ExerciseTime and languageCode must be
        // supplied, OrderOnTable defaults to 10000 and runsInPararel to 0.
        db.execSQL("CREATE TABLE "+"PraticeExerciseAssoc"+" ("
                + "rowID" + " INTEGER NOT NULL DEFAULT 0,"  //0
                + "exerciseId" + " INTEGER NOT NULL,"  //1
                + "practiceId" + " INTEGER NOT NULL,"   //2
                + "ExerciseEfectiveTime" + " INTEGER NOT NULL,"   //3
                + "ExerciseTime" + " INTEGER NOT NULL,"   //4
                + "OrderOnTable" + " INTEGER DEFAULT 10000,"   //5
                + "ExerciseNote" + " VARCHAR (3000)," //6
                + "MinNumberOfPlayers" + " INTEGER DEFAULT 1," //7
                + "MinNumberOfGoalKeepers" + " INTEGER," //8
                + "SubCategoryID" + " INTEGER," //9
                + "languageCode" + " VARCHAR (25) NOT NULL," //10
                + "runsInPararel" + " INTEGER DEFAULT 0," //11
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"

                + "PRIMARY KEY"+" ("+"exerciseId"+", "+"languageCode"+", "+"practiceId"+"),"

                + "FOREIGN KEY ("+"exerciseId"+") REFERENCES "+"ExerciseLanguage"+" ("+"exerciseId"+"),"
                + "FOREIGN KEY ("+"practiceId"+") REFERENCES "+"Pratice"+" ("+"rowID"+"),"
                + "FOREIGN KEY ("+"SubCategoryID"+") REFERENCES "+"SubCategory"+" ("+"rowID"+")"

                + ");");


        // seasonGuid is UNIQUE. Rows that leave it NULL do not conflict with each other. isDefault
        // and deleted have no default, so they read as NULL unless set.
        db.execSQL("CREATE TABLE "+"Season"+" ("
                + "rowID" + " INTEGER NOT NULL,"  //0
                + "Name" + " VARCHAR (255)," //1
                + "seasonDescription" + " VARCHAR (255)," //2
                + "dateStart" + " VARCHAR (25)," //3
                + "dateEnd" + " VARCHAR (25)," //4
                + "teamName" + " VARCHAR (255)," //5
                + "teamLogo" + " VARCHAR (255)," //6
                + "isDefault" + " INTEGER," //7
                + "deleted" + " INTEGER," //8
                + "seasonGuid" + " VARCHAR (100) UNIQUE," //9
                + "lastChangeDate" + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                + "PRIMARY KEY ("+"rowID"+")"
                + ");");

        // IDCategory is NOT NULL, so every subcategory must name a category. It has its own index
        // below for lookups by category.
        db.execSQL("CREATE TABLE "+"SubCategory"+" ("
                + "rowID" + " INTEGER NOT NULL,"  //0
                + "Name" + " VARCHAR (255)," //1
                + "IDCategory" + " INTEGER NOT NULL,"   //2
                + "subCatDescription" + " VARCHAR (3000)," //3
                + "Color" + " VARCHAR (15)," //4
                + "LanguageCode" + " VARCHAR (25)," //5
                + "UserModified" + " INTEGER DEFAULT 0," //6
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp,"
                + "PRIMARY KEY ("+"rowID"+")"
                +"FOREIGN KEY ("+"IDCategory"+") REFERENCES "+"Category"+" ("+"rowID"+")"
                +       ");");

        // playerId, faultId and practiceId are all required, but no foreign keys are declared, so
        // these ids are not tied to other tables by the schema.
        db.execSQL("CREATE TABLE "+"PracticePlayerFaultAssoc"+"("
                + "rowID" + " INTEGER NOT NULL,"  //0
                + "playerId" + " INTEGER NOT NULL,"  //1
                + "faultId" + " INTEGER NOT NULL,"   //2
                + "practiceId" + " INTEGER NOT NULL,"   //3
                + "note" + " VARCHAR (500)," //4
                + "lastChangeDate" + " DATETIME DEFAULT current_timestamp, PRIMARY KEY"+" (rowID)"+

                ");");




        // Indexes are created only after every table exists, because CREATE INDEX needs its table.
        // Each name here is also in the drop list at the start of onCreate, so a new index should
        // get a matching drop there.
        db.execSQL("CREATE INDEX " + "indexAuthorID" + " ON " + "Author" + " (" + "rowID" +" ASC"+ ");");

        db.execSQL("CREATE INDEX indexCompetitionID ON Competition (rowID ASC);");

        db.execSQL("CREATE INDEX indexInAppProdutsID ON InAppProduts (rowID ASC);");

        db.execSQL("CREATE INDEX indexInAppProdutsProductID ON InAppProduts (ProductID ASC);");

        db.execSQL("CREATE INDEX indexCategoryID ON Category (rowID ASC);");

        db.execSQL("CREATE INDEX " + "indexExerciseAuthorID" + " ON " + "Exercise" + " (" + "AuthorID" +" ASC"+ ");");

        db.execSQL("CREATE INDEX " + "indexExerciseID" + " ON " + "Exercise" + " (" + "rowID" +" ASC"+ ");");

        db.execSQL("CREATE INDEX "+ "indexExerciseLanguageExerciseID" +" ON "+ "ExerciseLanguage" + " (" +"exerciseID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexExerciseLanguageID" +" ON "+ "ExerciseLanguage" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexExerciseLanguageLanguageCode" +" ON "+ "ExerciseLanguage" + " (" +"LanguageCode"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexExerciseLanguageProductID" +" ON "+ "ExerciseLanguage" + " (" +"ProductID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexExerciseSubCategoryAssocIDExercise" +" ON "+ "ExerciseSubCategoryAssoc" + " (" +"exerciseID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexExerciseSubCategoryAssocIDSubCategory" +" ON "+ "ExerciseSubCategoryAssoc" + " (" +"subCategoryID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventEventZone" +" ON "+ "GameEvent" + " (" +"EventZone"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventGameID" +" ON "+ "GameEvent" + " (" +"GameID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventID" +" ON "+ "GameEvent" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventPlayerID" +" ON "+ "GameEvent" + " (" +"PlayerID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventPlayersGameEventID" +" ON "+ "GameEventPlayers" + " (" +"GameEventID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventPlayersID" +" ON "+ "GameEventPlayers" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameEventPlayersPlayerID" +" ON "+ "GameEventPlayers" + " (" +"PlayerID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameID" +" ON "+ "Game" + " (" +"rowID"+" ASC"+");");

        // The column order (gammeID, playerID) lets this index serve lookups by game alone or by
        // game and player, but not by player alone.
        db.execSQL("CREATE INDEX "+ "indexGamePlayerNoteID" +" ON "+ "GamePlayerNote" + " (" +"gammeID"+", " + "playerID" +");");

        db.execSQL("CREATE INDEX "+ "indexGameSeasonID" +" ON "+ "Game" + " (" +"SeasonID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexGameSportID" +" ON "+ "Game" + " (" +"SportID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexImagesID" +" ON "+ "Images" + " (" +"rowID"+");");

        // Same columns, in the same order, as this table's primary key (practiceExerciseAssocID,
        // playerID).
        db.execSQL("CREATE INDEX "+ "indexPlayerExerciseAssocID" +" ON "+ "PlayerExerciseAssoc" + " (" +"practiceExerciseAssocID"+", " + "playerID" +");");

        db.execSQL("CREATE INDEX "+ "indexPlayerExerciseAssocRowID" +" ON "+ "PlayerExerciseAssoc" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexPlayerID" +" ON "+ "Player" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexPlayerImageAssocID" +" ON "+ "PlayerImageAssoc" + " (" +"rowID"+");");

        db.execSQL("CREATE INDEX "+ "indexPlayerNotesID" +" ON "+ "PlayerNotes" + " (" +"rowID"+");");

        db.execSQL("CREATE INDEX "+ "indexPlayerNotesPlayerID" +" ON "+ "PlayerNotes" + " (" +"playerID"+");");

        db.execSQL("CREATE INDEX "+ "indexPlayerPositionAssocID" +" ON "+ "PlayerPositionAssoc" + " (" +"playerID"+", " + "positionID" +");");

        db.execSQL("CREATE INDEX "+ "indexPositionID" +" ON "+ "Position" + " (" +"rowID"+");");

        db.execSQL("CREATE INDEX "+ "indexPracticeLabelID" +" ON "+ "PracticeLabel" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexPraticeExerciseAssocID" +" ON "+ "PraticeExerciseAssoc" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexPraticeID" +" ON "+ "Pratice" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexSeasonID" +" ON "+ "Season" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexSubCategoryID" +" ON "+ "SubCategory" + " (" +"rowID"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexSubCategoryIDCategory" +" ON "+ "SubCategory" + " (" +"IDCategory"+" ASC"+");");

        db.execSQL("CREATE INDEX "+ "indexPracticePlayerFaultAssocID" +" ON "+ "PracticePlayerFaultAssoc"+" (" +"rowID"+" ASC"+");");

        // The seed script runs last, once every table and index exists. inTx is false because
        // onCreate already runs inside the helper's transaction. An SQL error in the script
        // propagates and undoes the whole creation. An IOException is only logged, so the schema
        // is committed with empty tables and onCreate does not run again.
        try {
            executeSqlScript(mContext, db, "db_init_scripts.sql", false);
        } catch(IOException e) {
            Log.e(LOG_TAG, "Failed to initialize DB script ");
        }
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the stored version is below
     * DATABASE_VERSION. The version checks are cumulative: from version 1 both blocks run,
     * triggers dropped and then columns added, while from version 2 only the column additions run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < 2){
            // IF EXISTS makes each trigger drop harmless when the trigger is absent. onCreate
            // creates no triggers, so databases built fresh never have them.
            db.execSQL("DROP TRIGGER IF EXISTS trPracticePlayerFaultAssocLastUpdate");
            db.execSQL("DROP TRIGGER IF EXISTS trPlayerPositionAssoc");
            db.execSQL("DROP TRIGGER IF EXISTS trInsertPraticeExerciseAssoc");
            db.execSQL("DROP TRIGGER IF EXISTS trInsertExerciseSubCategoryAssoc");
            db.execSQL("DROP TRIGGER IF EXISTS trInsertExerciseLanguage");
            db.execSQL("DROP TRIGGER IF EXISTS trGameEventPlayers");
            db.execSQL("DROP TRIGGER IF EXISTS trGameEventLastUpdate");
            db.execSQL("DROP TRIGGER IF EXISTS trPracticeLabelLastUpdate");
            db.execSQL("DROP TRIGGER IF EXISTS trCompetitionLastUpdate");
        }

        if(oldVersion < 3){
            // ADD COLUMN appends after the existing columns, and the default fills existing rows,
            // so every stored competition gets 45 and then 0. The oldVersion guard keeps these
            // from running on a table that already has the columns, where ADD COLUMN would fail.
            db.execSQL("ALTER TABLE Competition ADD COLUMN competitionRegularPartTime INTEGER DEFAULT 45;");
            db.execSQL("ALTER TABLE Competition ADD COLUMN competitionExtensionPartTime INTEGER DEFAULT 0;");
        }
    }



}
