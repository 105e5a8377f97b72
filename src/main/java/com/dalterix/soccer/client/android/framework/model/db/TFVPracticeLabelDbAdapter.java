/*
 * Stores practice labels in an SQLite table whose primary key is rowID plus LanguageCode, so one
 * label can have a separate row for each language. The class holds the DDL strings for the table,
 * an index on rowID and an after-update trigger that refreshes lastChangeDate. Its read and write
 * methods open the base adapter with a read or write lock, run their queries, and close it again
 * in a finally block. Insert and update first pass the object through
 * escapeSpecialCharsInProperties, and saveClientObject uses existsInDB to choose between them.
 * Deletes are allowed only when PracticeDataHelper's delete validation returns success, and two
 * reporting queries join practice tables to find labels and colours used within a date range.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.dalterix.soccer.client.android.framework.model.BusinessMessage;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.PracticeLabelColumns;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter contract for TFVPracticeLabel, with PracticeLabelColumns picking
 * which columns selectFieldValue and update touch. The table, lock handling and the db handle come
 * from TFVDbAdapterBase.
 */
public class TFVPracticeLabelDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPracticeLabel,PracticeLabelColumns> {

	/**
	 * Also passed to the base constructor, which keeps it as mBaseTable for deleteObject(int,
	 * String).
	 */
	public static final String N4C_TABLE_PRACTICE_LABEL = "PracticeLabel";

    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_NAME = "Name";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION = "practiceLabelDescription";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR = "Colour";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_DELETED = "Deleted";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT = "IsDefault";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE = "LanguageCode";
    public static final String N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

    public static final String N4C_TAB_PRACTICE_LABEL_INDEX_PRACTICE_LABEL_ID = "indexPracticeLabelID";
    public static final String N4C_TAB_PRACTICE_LABEL_TRIGGER_LAST_UPDATE = "trPracticeLabelLastUpdate";

    public static final String N4C_DROP_TABLE_PRACTICE_LABEL = "DROP TABLE IF EXISTS " + N4C_TABLE_PRACTICE_LABEL;
    /**
     * Because the key is (rowID, LanguageCode), the same rowID can appear once for each language.
     * This is why most lookups, updates and deletes in this class filter on both columns.
     */
    public static final String N4C_CREATE_TABLE_PRACTICE_LABEL = "CREATE TABLE " + N4C_TABLE_PRACTICE_LABEL + " (" +
            "rowID INTEGER NOT NULL," +
            N4C_TAB_PRACTICE_LABEL_FIELD_NAME + " VARCHAR (255)," +
            N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION + " VARCHAR (3000)," +
            N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR + " VARCHAR (20)," +
            N4C_TAB_PRACTICE_LABEL_FIELD_DELETED + " INTEGER DEFAULT 0," +
            N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT + " INTEGER," +
            N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + " VARCHAR (25)," +
            N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp," +
            "PRIMARY KEY (rowID, " + N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + "));";

    public static final String N4C_DROP_TRIGGER_FOR_TAB_PRACTICE_LABEL = "DROP TRIGGER IF EXISTS " + N4C_TAB_PRACTICE_LABEL_TRIGGER_LAST_UPDATE;
    /**
     * After any update, sets lastChangeDate to the current time on the row that has the updated
     * row's key (NEW.rowID and NEW.LanguageCode). As a result, a lastChangeDate written by
     * update() is replaced by the trigger's timestamp.
     */
    public static final String N4C_CREATE_TRIGGER_FOR_TAB_PRACTICE_LABEL = "CREATE TRIGGER " + N4C_TAB_PRACTICE_LABEL_TRIGGER_LAST_UPDATE +
            " AFTER UPDATE ON " + N4C_TABLE_PRACTICE_LABEL + " BEGIN " +
            "UPDATE "+N4C_TABLE_PRACTICE_LABEL +" SET " + N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE +" = DATETIME('now')" +
            " WHERE rowID = NEW.rowID AND " +
            "LanguageCode = NEW.LanguageCode; "+
            "END;";
    //////////////////////////////////////////////////////////////// indices
    public static final String N4C_DROP_INDEX_FOR_TAB_PRACTICE_LABEL = "DROP INDEX IF EXISTS " + N4C_TAB_PRACTICE_LABEL_INDEX_PRACTICE_LABEL_ID;
    /**
     * Supports lookups by rowID alone, such as selectWithId(int), selectFieldValue and the joins
     * on PL.rowID in the reporting queries.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_PRACTICE_LABEL = "CREATE INDEX " + N4C_TAB_PRACTICE_LABEL_INDEX_PRACTICE_LABEL_ID + " ON " + N4C_TABLE_PRACTICE_LABEL +
            " (rowID ASC);";

	/**
	 * Constructor del objeto PracticeLabelDbAdapter
	 * @param context Contexto de ejecucion
	 */
	public TFVPracticeLabelDbAdapter(Context context, String coachId) {
		// The coach id is kept by the base class as mCoachId and later passed to the delete
		// validation and the season adapter.
		super(context, coachId, N4C_TABLE_PRACTICE_LABEL);
	}

	/**
	 * Escaping happens on the caller's object itself, so after the call it holds the escaped and
	 * truncated name and description. With mantenerID the object's own rowId is written. Without
	 * it, the rowID key is left out of the insert and the object receives the returned id on
	 * success.
	 */
	@Override
	public int insert(TFVPracticeLabel obj, boolean mantenerID) {
        //escape special chars
        escapeSpecialCharsInProperties(obj);
		int resultado = -1;

		///////////////
		// comprobamos
		///////////////
		assert(obj != null):"\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table - obj null \n########";

		try {
			// The write lock is held until close() runs in the finally block, including when the
			// insert throws.
			this.open(LOCK_TYPE.WRITE_LOCK);

			ContentValues initialValues = new ContentValues();

			/////////////////////////////////////////////
			// rellenamos el contenido para los insert
			////////////////////////////////////////////
			if (mantenerID) {
				// Rows for other languages of the same label use the same rowID, so keeping the id
				// is how a translation is added next to an existing row.
				initialValues.put( "rowID", obj.getRowId() );
			}
			initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_NAME, obj.getName() );
            initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION, obj.getPracticeLabelDescription() );
            initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR, obj.getColour());
			initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_DELETED, obj.getDeleted());
			initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT, obj.getIsDefault());
            initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE, obj.getLanguageCode());
            // The key is always present, so the column default current_timestamp is not used here.
            // A null date is stored as NULL.
            initialValues.put( N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());


			///////////////////////
			// INSERTAMOS EN LA BD
			///////////////////////
			resultado = (int) db.insert(N4C_TABLE_PRACTICE_LABEL, null, initialValues);
			// Runs only when Java assertions are enabled. Otherwise a failed insert goes on to the
			// check below.
			assert(resultado > 0):"\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table "+N4C_TABLE_PRACTICE_LABEL+" values: "+initialValues.toString()+" \n########";
		}
		catch(Exception e) {
			throw e;
		}
		finally {
			this.close();
		}


		// db.insert returns -1 on failure. Any result of 0 or less is reported as -1 and the
		// object is left untouched. On success without mantenerID, the object's rowId is set to the
		// returned value; with mantenerID the object keeps its own rowID.
		if(resultado>0) {
			// actualizamos el objeto con el nuevo rowId
			if (!mantenerID) {
				obj.setRowId(resultado);
			}
		}else{
			resultado = -1;
		}

		return resultado;
	}


	/**
	 * Upsert keyed by the object's rowId and language code. An existing row gets a full update
	 * (null fields means every column), and a missing row is inserted with its id kept. Returns
	 * the affected row count from update, or the id or -1 from insert. The existence check and the
	 * write take separate locks.
	 */
	@Override
	public int saveClientObject(TFVPracticeLabel practiceLabel) {
		int ret = -1;
		boolean existsRowID = existsInDB(practiceLabel.getRowId(), practiceLabel.getLanguageCode());
		if (existsRowID) {
			ret = update(practiceLabel, null);
		}else{
			ret = insert(practiceLabel, true);
		}
		return ret;
	}

	/**
	 * Delete-then-insert for the (rowId, languageCode) pair. If the delete validation refuses, the
	 * old row stays in place, the insert meets the primary key, and -1 is returned.
	 */
	@Override
	public int saveObjectForcingID(TFVPracticeLabel practiceLabelDB) {
		// deleting registry
		deleteObject(practiceLabelDB.getRowId(), practiceLabelDB.getLanguageCode());

		// inserting again
		return insert(practiceLabelDB, true);
	}

	/**
	 * The null selection returns every row in every language, including rows whose Deleted flag is
	 * set, sorted by rowID.
	 */
	@Override
	public ArrayList<TFVPracticeLabel> selectAll() {
		return selectWhere(null);
	}

	/**
	 * Devuelve todos los practice labels; el coach no se usa en la consulta
	 *
	 * @param coachId
	 * @return
	 */
	public ArrayList<TFVPracticeLabel> selectAllFromChoach(String coachId) {
		return selectWhere(null);
	}

	/**
	 * Select las practica label segun el idioma de usuario
	 * @param languageCode
     * @param useUserLanguage
     * @return
     */
	public ArrayList<TFVPracticeLabel> selectAllWithLanguageCode (String languageCode, boolean useUserLanguage) {
        if (useUserLanguage) {
            // sqlEscapeString adds the surrounding quotes and doubles any inner quote, so the %s
            // has no quotes of its own. For "es" the filter becomes LanguageCode='es' OR
            // LanguageCode='USER_LANGUAGE_CODE', which also returns rows stored under that literal
            // marker.
            return selectWhere(String.format(Locale.US, " LanguageCode=%s OR LanguageCode='%s' ORDER BY rowID",
                    DatabaseUtils.sqlEscapeString(languageCode), "USER_LANGUAGE_CODE"));
        } else {
            // Same filter without the marker rows, so only the given language is returned.
            return selectWhere(String.format(Locale.US, " LanguageCode=%s ORDER BY rowID",
                    DatabaseUtils.sqlEscapeString(languageCode)));
        }
    }

	/**
	 * Elimina el practice label por su id si la validacion de borrado lo permite
	 * @param rowId
	 * @return
	 */
	@Override
	public int deleteObject(int rowId) {
		// The validator is given a label with only rowId set. It sees no name, language or colour,
		// so it can only judge by id.
		BusinessMessage bsm = BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		TFVPracticeLabel practiceLabel = new TFVPracticeLabel();
		practiceLabel.setRowId(rowId);

		bsm = PracticeDataHelper.getDeleteValidationMessage(mContext, mCoachId, practiceLabel);
		if (bsm != BusinessMessage.BUSINESS_MESSAGE_SUCESS) {
			// Returns 0, meaning no rows removed, when validation returns anything other than
			// success.
			return 0;
		}
		// Only the rowId reaches the base delete. This class does not set which language rows it
		// removes.
		return super.deleteObject(rowId);
	}

	/**
	 * Elimina el practice label por idioma del usuario
	 * @param rowId
	 * @return
     */
	public int deleteObject(int rowId, String languageCode) {
		// Returns 0 when no row matches the pair or validation refuses. Otherwise returns the
		// number of rows deleted, at most 1 given the primary key.
		BusinessMessage bsm = BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		int ret = 0;
		// Loads the real row so the validator sees its stored data. selectWithId opens and closes
		// its own read lock before the write lock below is taken, so the two locks never nest.
		TFVPracticeLabel practiceLabelDB = selectWithId(rowId, languageCode);

		/////////////////////////
		// OBJETO PARA COMPROBAR
		/////////////////////////
		if(practiceLabelDB!=null) {
			bsm = PracticeDataHelper.getDeleteValidationMessage(mContext, mCoachId, practiceLabelDB);
			if (bsm == BusinessMessage.BUSINESS_MESSAGE_SUCESS) {
				try {
					this.open(LOCK_TYPE.WRITE_LOCK);

                    // rowId is an int and is formatted directly with %d. The language code is
                    // bound as a ? argument, so any quotes in it are not parsed as SQL.
                    final String STR_DELETION = "rowID = %d AND " +
                            N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + " = ?";

                    String where = String.format(Locale.US, STR_DELETION, rowId);
                    ret = db.delete(mBaseTable, where, new String[]{languageCode});

				} catch (Exception e) {
					throw e;
				} finally {
					this.close();
				}
			}
		}
		return ret;
	}

	/***
	 * Check if exists in db de practice label
	 * @param rowId
     * @param languageCode
     * @return
		 */
    public boolean existsInDB(int rowId, String languageCode){
        // True when at least one row has both the rowID and the language code. Only rowID is
        // fetched, because only the row count matters.
        boolean ret = false;
        Cursor mCursor = null;

        try{
            this.open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // Especificamos las columnas / campos que deseamos
            String[] columnsToObtain = {"rowID"};

            // ejecucion del SELECT
            String STR_SELECTION = "rowID = %d AND " +
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + " = ?";
            String where = String.format(Locale.US, STR_SELECTION, rowId);

            mCursor = db.query(N4C_TABLE_PRACTICE_LABEL, columnsToObtain, where, new String[]{languageCode}, null, null, null);

            // si hay cursor -> comprobamos si tiene filas
            if (mCursor != null) {
                ret = mCursor.getCount()>0;
            }

        }
        catch(Exception e){
            throw e;
        }
        finally{
            if (mCursor!=null) mCursor.close();
            this.close();
        }
        return ret;
    }


	/**
	 * Obtiene la lista de colores de los labels usados en los practice del dia indicado
	 * @param selectedDate
	 * @param selPlayersCondition
     * @return
     */
	public ArrayList<String> getAllLabelColoursHitedOnPretended(String selectedDate, String selPlayersCondition) {
		// Returns each distinct colour of labels attached to practices dated within the calendar
		// day of selectedDate. selectedDate must have at least 10 characters; only its first 10
		// are used as the day part.
		ArrayList<String> ret = new ArrayList<String>();
		Cursor mCursor = null;

		if( selPlayersCondition == null || selPlayersCondition.equals("") ) {
			// The condition is pasted straight into the SQL after AND. " 1=1" keeps the statement
			// valid when no player filter is given. Any non-empty value must be a boolean SQL
			// expression that uses the aliases P and PL.
			selPlayersCondition = " 1=1";
		}

		// convertimos la fecha y la preparamos par el SQL
		String dateOnly = selectedDate.substring(0, 10);
		// The two bounds cover the whole day to the second, and the query compares them
		// inclusively. The time part of selectedDate is discarded.
		String beginningOfDay = String.format(Locale.US, "%s 00:00:00", dateOnly);
		String endOfDay = String.format(Locale.US, "%s 23:59:59", dateOnly);

		try {
			this.open(LOCK_TYPE.READ_LOCK);
			// sentencia que queremos ejecutar
            final String DUREX_QUERY = "SELECT PL.Colour FROM %s as P INNER JOIN %s as PL ON P.PracticeLabelID=PL.rowID " +
                    "WHERE strftime('%%s',datetime(?)) <= strftime('%%s', datetime(P.Date)) AND " +
                    "strftime('%%s',datetime(?)) >= strftime('%%s', datetime(P.Date)) AND %s " +
                    "GROUP BY PL.Colour";

            // Format arguments fill the practice table alias P, the label table alias PL, and then
            // the player condition.
            String sqlQuery = String.format(Locale.US,DUREX_QUERY , "Pratice",  N4C_TABLE_PRACTICE_LABEL,
                    selPlayersCondition);

			// ejecutamos la Query
			mCursor = db.rawQuery(sqlQuery, new String[]{beginningOfDay, endOfDay});

			// si hay cursor -> lo recorremos para obtener los colores
			if (mCursor != null) {
				// miramos si puede y se mueve al primer elemento
				if(mCursor.moveToFirst()) {
					// GROUP BY PL.Colour yields one row per colour, so the list has no duplicates.
					// A label with a NULL colour adds a null entry.
					do {
						// obtenemos el elemento y lo anyadimos a la lista
						String color = mCursor.getString(0);
						ret.add(color);
					} while (mCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (mCursor != null) {
				mCursor.close();
			}
			this.close();
		}

		return ret;
	}

	/**
	 * method to get default id for practice label table
	 * @return default id
     */
	public int getDefaultID() {
		// Searches every language and takes the first IsDefault=1 row in rowID order. Returns 0
		// when no label is marked default.
		int ret = 0;

		ArrayList<TFVPracticeLabel> arrPracticeLabel = selectWhere(" " + N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT + "=1");
		if (arrPracticeLabel!=null && arrPracticeLabel.size()>0){
			ret = arrPracticeLabel.get(0).getRowId();
		}

		return ret;
	}

	/**
	 * Returns labels in the app's current language that are used by completed practices in the
	 * default season. Those practices must be dated between startDate and endDate inclusive and
	 * not later than now. When playerIDs is given, only practices with an exercise association for
	 * one of those players count.
	 */
	public ArrayList<TFVPracticeLabel> statsGetAllPracticeLabelsFromDate(String startDate, String endDate, int[] playerIDs){
		ArrayList<TFVPracticeLabel> ret = new ArrayList<TFVPracticeLabel>();
		Cursor mCursor = null;

		String playerIDCondition = "";
		// A null or empty array adds no player filter, so every qualifying practice counts.
		if(playerIDs != null && playerIDs.length > 0){
			final String QUERY_PLAYER_COND = " AND PEA.rowID IN (SELECT DISTINCT practiceExerciseAssocID " +
					"FROM %s WHERE playerID IN %s)";

			// The formatted ids are placed right after IN, so DbUtils.formatRowIds must produce a
			// parenthesised list for the SQL to parse.
			playerIDCondition = String.format(	Locale.US, QUERY_PLAYER_COND, "PlayerExerciseAssoc",
					DbUtils.formatRowIds(playerIDs));
		}
		// Taken from LanguageUtils, not from a parameter, so results follow the app's current
		// language setting.
		String languageCode = LanguageUtils.getLanguageCode();

		try
		{
			this.open(LOCK_TYPE.READ_LOCK);

			// SELECT * is used and the columns are then read by name, so column order in the table
			// does not matter. The three ? values are bound in order as language, start date and
			// end date. The season id is formatted in with %d.
			final String QUERY_STATS_PRACTICE_LABELS = "SELECT * FROM %s WHERE languageCode=? AND rowID IN (SELECT DISTINCT PracticeLabelID FROM %s AS P " +

					"INNER JOIN %s AS PEA ON P.rowID = PEA.practiceId AND STRFTIME('%%s',DATETIME(?)) <= strftime('%%s', DATETIME(P.date)) AND " +
					"STRFTIME('%%s',DATETIME(?)) >= STRFTIME('%%s', DATETIME(P.date)) AND " +
					"STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s', DATETIME('now')) " +
					"AND P.SeasonId = %d AND P.Completed=1 %s)";

			// The default season id comes from a separate TFVSeasonDbAdapter call, made while this
			// adapter still holds its read lock.
			String query = String.format(Locale.US, QUERY_STATS_PRACTICE_LABELS, N4C_TABLE_PRACTICE_LABEL,
					"Pratice", "PraticeExerciseAssoc",
					new TFVSeasonDbAdapter(mContext, mCoachId).getDefaultID(),
					playerIDCondition);

			// ejecutamos la Query
			mCursor = db.rawQuery(query, new String[]{languageCode, startDate, endDate});

			// si hay cursor -> lo recorremos para modelar los objetos
			if (mCursor != null) {
				// crea la lista a devolver
				ret = new ArrayList<TFVPracticeLabel>();
				// miramos si puede y se mueve al primer elemento
				if(mCursor.moveToFirst()) {
					// Each row becomes a new label object. Deleted and IsDefault are read as
					// shorts, and lastChangeDate is read as text.
					do {
						// obtenemos el elemento y lo anyadimos a la lista
						TFVPracticeLabel practiceLabel = new TFVPracticeLabel();
						practiceLabel.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
						practiceLabel.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_NAME)));
						practiceLabel.setPracticeLabelDescription(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION)));
						practiceLabel.setColour(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR)));
						practiceLabel.setDeleted(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_DELETED)));
						practiceLabel.setIsDefault(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT)));
                        practiceLabel.setLanguageCode(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE)));
                        practiceLabel.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE)));
						ret.add(practiceLabel);

					} while (mCursor.moveToNext());
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			if (mCursor!=null) mCursor.close();
			this.close();
		}

		return ret;
	}

    /**
     * Selecciona el practice label por su id e idioma
     * @param rowId
	 * @param languageCode
     *
     * @return el practice label con datos de la BD, o null si no existe
     */
    public TFVPracticeLabel selectWithId(int rowId, String languageCode)
    {
        // Returns null when no row matches. The primary key allows at most one match, so only the
        // first cursor row is read.
        TFVPracticeLabel ret = null;

        // objeto que rellenara con los datos de la BD
        TFVPracticeLabel objRet = new  TFVPracticeLabel();

        //cursor principal
        Cursor mCursor = null;


        try
        {
            this.open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // Especificamos las columnas / campos que deseamos
            String[] columnsToObtain = {"rowID", N4C_TAB_PRACTICE_LABEL_FIELD_NAME,
                    N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION, N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR,
                    N4C_TAB_PRACTICE_LABEL_FIELD_DELETED, N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT,
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE, N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE};

            // ejecucion del SELECT
			final String STR_SELECTION = "rowID = %d AND " +
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + " = ?";

            String where = String.format(Locale.US, STR_SELECTION, rowId);

            // The rowID is formatted into the selection, and the language code is bound as the
            // single selection argument.
            mCursor = db.query(N4C_TABLE_PRACTICE_LABEL, columnsToObtain, where, new String[]{languageCode}, null, null, null);


            // si hay cursor -> lo recorremos para modelar los objetos
            if (mCursor != null) {
                // miramos si puede y se mueve al primer elemento
                if(mCursor.moveToFirst()) {
                    // obtenemos el elemento y lo anyadimos a la lista
                    objRet.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
                    objRet.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_NAME)));
                    objRet.setPracticeLabelDescription(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION)));
                    objRet.setColour(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR)));
                    objRet.setDeleted(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_DELETED)));
                    objRet.setIsDefault(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT)));
                    objRet.setLanguageCode(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE)));
                    objRet.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE)));
                    ret = objRet;

                }
            }

        }
        catch(Exception e)
        {
            throw e;
        }
        finally{
            if (mCursor!=null) mCursor.close();
            this.close();
        }

        return ret;
    }
	

	@Override
	public ArrayList<TFVPracticeLabel> selectWhere(String where)
	{
		// Returns null only when the cursor is null. Otherwise it returns a list that may be
		// empty, sorted by rowID ascending.
		ArrayList<TFVPracticeLabel> ret = null;
		
		// Cursor
		Cursor mCursor = null;

		try
		{
			this.open(LOCK_TYPE.READ_LOCK);		
	
			// Especificamos las columnas / campos que deseemos
			String[] columnsToObtain = {"rowID", N4C_TAB_PRACTICE_LABEL_FIELD_NAME,
                    N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION, N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR,
					N4C_TAB_PRACTICE_LABEL_FIELD_DELETED, N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT,
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE, N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE};
			
			// ejecucion del SELECT
			
			mCursor = db.query(N4C_TABLE_PRACTICE_LABEL, columnsToObtain, where, null, null, null, "rowID ASC");

			// si hay cursor -> lo recorremos para modelar los objetos
			if (mCursor != null)
			{
				// crea la lista a devolver
				ret = new ArrayList<TFVPracticeLabel>();
				// miramos si puede y se mueve al primer elemento
				if(mCursor.moveToFirst())
				{
					// A new object is built for each row, so list entries never share state.
					do
					{
						// objeto que rellenara con los datos de la BD
						TFVPracticeLabel objRet = new  TFVPracticeLabel();
						
						// obtenemos el elemento y lo anyadimos a la lista
						objRet.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
						objRet.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_NAME)));
                        objRet.setPracticeLabelDescription(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION)));
                        objRet.setColour(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR)));
						objRet.setDeleted(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_DELETED)));
						objRet.setIsDefault(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT)));
                        objRet.setLanguageCode(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE)));
                        objRet.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE)));

						ret.add(objRet);
						
					}while(mCursor.moveToNext());

				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			if (mCursor!=null) mCursor.close();
			this.close();
		}
	
		return ret;

	}


    /**
     * Selecciona el practice label por su id
     * @param rowId
     *
     * @return el practice label con datos de la BD, o null si no existe
     */
    @Override
    public TFVPracticeLabel selectWithId(int rowId)
    {
        // Filters on rowID only. When a label has rows in several languages, the returned one is
        // whichever the cursor yields first, so its language is not fixed.
        TFVPracticeLabel ret = null;

        // objeto que rellenara con los datos de la BD
        TFVPracticeLabel objRet = new  TFVPracticeLabel();

        //cursor principal
        Cursor mCursor = null;


        try
        {
            this.open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // Especificamos las columnas / campos que deseamos
            String[] columnsToObtain = {"rowID", N4C_TAB_PRACTICE_LABEL_FIELD_NAME,
                    N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION, N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR,
                    N4C_TAB_PRACTICE_LABEL_FIELD_DELETED, N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT,
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE, N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE};

            // ejecucion del SELECT
            String where = String.format(Locale.US, "rowID = %d", rowId);

            // No ORDER BY is given, so with several language rows the chosen one depends on
            // SQLite's scan order.
            mCursor = db.query(N4C_TABLE_PRACTICE_LABEL, columnsToObtain, where, null, null, null, null);


            // si hay cursor -> lo recorremos para modelar los objetos
            if (mCursor != null) {
                // miramos si puede y se mueve al primer elemento
                if(mCursor.moveToFirst()) {
                    objRet.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
                    objRet.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_NAME)));
                    objRet.setPracticeLabelDescription(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION)));
                    objRet.setColour(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR)));
                    objRet.setDeleted(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_DELETED)));
                    objRet.setIsDefault(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT)));
                    objRet.setLanguageCode(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE)));
                    objRet.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE)));
                    ret = objRet;
                }
            }

        }
        catch(Exception e)
        {
            throw e;
        }
        finally{
            if (mCursor!=null) mCursor.close();
            this.close();
        }

        return ret;
    }

 
	/**
	 * Returns the requested columns as strings, in the same order as fields, from the row found by
	 * rowID alone. Returns null when no row exists.
	 */
	@Override
	public String[] selectFieldValue(int rowId, PracticeLabelColumns[] fields) {
		String ret[] = null;

		//////////////////////////
		// comprobamos los campos
		//////////////////////////
		assert(fields.length>0):"\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS NOT INDICATED \n########";

		///////////////////////
		// cursor que usaremos
		///////////////////////
		Cursor mCursor = null;

		try
		{
			this.open(LOCK_TYPE.READ_LOCK);

			///////////////////////////////////////////
			// creamos el array de campos a devolver
			///////////////////////////////////////////
			String[] columnsToObtain = new String[fields.length];
			if (fields!=null){
				for (int i=0; i<fields.length; i++){
					// Maps each enum value to its column name at the same position, so the second
					// loop can read the values back by name.
					switch (fields[i]){
						case NAME:
							columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_NAME;
							break;
                        case PRACTICE_LABEL_DESCRIPTION:
                            columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION;
                            break;
                        case COLOUR:
                            columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR;
                            break;
						case DELETED:
							columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_DELETED;
							break;
						case IS_DEFAULT:
                            columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT;
							break;
						case LANGUAGE_CODE:
                            columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE;
							break;
                        case LAST_CHANGE_DATE:
                            columnsToObtain[i]=TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE;
                            break;
                        default:
                            break;
					}
				}
			}

			// ejecucion del SELECT
			String STR_SELECTION = "rowID = %d";

			// With several language rows for the id, only the first row from the cursor is read.
			mCursor = db.query(N4C_TABLE_PRACTICE_LABEL, columnsToObtain, String.format(Locale.US, STR_SELECTION, rowId), null, null, null, null);

			// si hay cursor -> lo recorremos para modelar los objetos
			if (mCursor != null)
			{
				// miramos si puede y se mueve al primer elemento
				if(mCursor.moveToFirst()) {
					// se crea el array para devolver
					ret = new String[fields.length];
					
					//campos
					for (int i = 0; i < fields.length; i++) {
						switch (fields[i]) {
						case NAME:
							ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_NAME));
							break;
                        case PRACTICE_LABEL_DESCRIPTION:
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION));
                            break;
                        case COLOUR:
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR));
                            break;
                        case DELETED:
                            // getString on an integer column returns its text form, so flags such
                            // as Deleted and IsDefault come back as "0" or "1".
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_DELETED));
                            break;
						case IS_DEFAULT:
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT));
							break;
						case LANGUAGE_CODE:
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE));
							break;
                        case LAST_CHANGE_DATE:
                            ret[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(TFVPracticeLabelDbAdapter.N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE));
                            break;
                        default:
                            break;
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally{
			if (mCursor!=null) mCursor.close();
            this.close();
		}

		return ret;
	}

	/**
	 * Writes the chosen fields to the single row that matches the object's rowId and language
	 * code. Returns the number of affected rows, which is 0 when that pair is absent. A null
	 * fields array means all enum values. ROWID and LANGUAGE_CODE then rewrite the key with the
	 * same values used in the WHERE clause, so the key does not change.
	 */
	@Override
	public int update(TFVPracticeLabel obj, PracticeLabelColumns [] fields) {
        // Escaping and truncation run before the values are read, and they change the caller's
        // object just as insert does.
        escapeSpecialCharsInProperties(obj);
		// resultado de AffectedRows
		int afRows = 0;

		///////////////
		// comprobamos
		///////////////
		assert(obj != null):"\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# UPDATE in table - obj null \n########";

		try {
			this.open(LOCK_TYPE.WRITE_LOCK);

			// Si los campos a actualizar no estan indicados -> actualizamos todos
			if (fields == null) {
				// When no fields are given, this makes the update cover every column the enum
				// lists.
				fields = PracticeLabelColumns.values();
			}

			///////////////////////////////////////////
			// rellenamos el contenido para las update
			////////////////////////////////////////////
			ContentValues updateValues = new ContentValues();

			if (fields!=null){
				for (PracticeLabelColumns field : fields){
					switch (field){
						case ROWID:
							updateValues.put("rowID", obj.getRowId());
							break;
						case NAME:
							updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_NAME, obj.getName());
							break;
                        case PRACTICE_LABEL_DESCRIPTION:
                            updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_PRACTICE_LABEL_DESCRIPTION, obj.getPracticeLabelDescription());
                            break;
                        case COLOUR:
                            updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_COLOUR, obj.getColour());
                            break;
						case DELETED:
							updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_DELETED, obj.getDeleted());
							break;
						case IS_DEFAULT:
							updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_IS_DEFAULT, obj.getIsDefault());
							break;
						case LANGUAGE_CODE:
							updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE, obj.getLanguageCode());
							break;
                        case LAST_CHANGE_DATE:
                            updateValues.put(N4C_TAB_PRACTICE_LABEL_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
                            break;
                        default:
                            break;
					}
				}
			}

			/////////////////////////////////////////////////////
			// comprobamos que al menos hay un campo a actualizar
			/////////////////////////////////////////////////////
			assert(updateValues.size()>0):"\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

			////////////////////////////
			// ejecutamos el UPDATE
			////////////////////////////
            final String STR_CONDITION = "rowID = %d AND " +
                    N4C_TAB_PRACTICE_LABEL_FIELD_LANGUAGE_CODE + " = ?";
			String conditionWhere = String.format(Locale.US, STR_CONDITION, obj.getRowId());

			// The language code is bound as an argument. After the update, the trigger replaces
			// lastChangeDate with the current time.
			afRows = db.update(N4C_TABLE_PRACTICE_LABEL, updateValues, conditionWhere, new String[]{obj.getLanguageCode()});

		}
		catch(Exception e) {
			throw e;
		}
		finally {
			this.close();
		}

		return afRows;
	}

    /**
     * Escapes the name and description, then cuts them to the VARCHAR sizes declared in the CREATE
     * TABLE statement. Escaping first means any characters added by escaping count toward the
     * limit.
     */
    @Override
    public void escapeSpecialCharsInProperties (TFVPracticeLabel obj) {
        obj.setName(StringEscapeUtils.escape(obj.getName()));
        obj.setPracticeLabelDescription(StringEscapeUtils.escape(obj.getPracticeLabelDescription()));

        // se recortan los textos al tamanyo de las columnas de la tabla
        if (obj.getName().length() > 255) {
            obj.setName(obj.getName().substring(0, 255));
        }

        // The limit 3000 matches VARCHAR (3000) for practiceLabelDescription. Shorter text is left
        // unchanged.
        if (obj.getPracticeLabelDescription().length() > 3000) {
            obj.setPracticeLabelDescription(obj.getPracticeLabelDescription().substring(0, 3000));
        }
    }

}
