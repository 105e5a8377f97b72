/*
 * Stores and reads the per-language text of exercises (name, purpose, description, resources,
 * image path, product ID) in a SQLite table keyed by exercise ID plus language code. The static
 * strings hold the DDL for that table, an insert trigger that numbers a separate rowID column,
 * four indexes and the matching drop statements. Every data method opens the inherited db with a
 * read or write lock, runs its statement, and in a finally block closes its cursor and then the
 * connection. saveClientObject chains existsInDB with update or insert, each opening and closing
 * on its own. selectAll, selectAllfilter without filters and selectExerciseLanguage all build
 * their lists through selectWhere.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.dalterix.soccer.client.android.framework.model.ExerciseColumns;
import com.dalterix.soccer.client.android.framework.model.InAppProductType;
import com.dalterix.soccer.client.android.framework.model.TFVExerciseLanguage;
import com.dalterix.soccer.client.android.framework.model.TFVExercisesFilter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter contract for TFVExerciseLanguage rows, with ExerciseColumns
 * values choosing the fields that update writes and selectFieldValue reads.
 */
public class TFVExerciseLanguageDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVExerciseLanguage, ExerciseColumns> {
	
	// ******************************
	// NAME TABLE AND EVERY FIELD
	// ******************************	
	public static final String N4C_TABLE_EXERCISE_LANGUAGE = "ExerciseLanguage";

    /**
     * Column names; Description and Ressources are declared VARCHAR(3000), the length
     * escapeSpecialCharsInProperties trims them to.
     */
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME = "Name";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE = "Purpose";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION = "Description";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES = "Ressources";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH = "ImagePath";;
	public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID = "ProductID";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE = "LanguageCode";
    /**
     * Together with LanguageCode this forms the primary key, so an exercise has at most one row
     * per language; it references the rowID column of the Exercise table.
     */
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID = "exerciseID";
    public static final String N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

    // ******************************
	// NAME INDEXES FOR EVERY FIELD
	// ******************************
    public static final String N4C_TAB_EXERCISE_LANGUAGE_INDEX_ID = "indexExerciseLanguageID";
	/**
	 * The drop scripts below use these same index names, so renaming one here changes both the
	 * create and the drop statement.
	 */
	public static final String N4C_TAB_EXERCISE_LANGUAGE_INDEX_LANGUAGE_CODE = "indexExerciseLanguageLanguageCode";
	public static final String N4C_TAB_EXERCISE_LANGUAGE_INDEX_EXERCISE_ID = "indexExerciseLanguageExerciseID";
	public static final String N4C_TAB_EXERCISE_LANGUAGE_INDEX_PRODUCT_ID = "indexExerciseLanguageProductID";
	/**
	 * Name shared by the trigger creation script and its drop script.
	 */
	public static final String N4C_TAB_EXERCISE_LANGUAGE_TRIGGER_ROWID = "trInsertExerciseLanguage";
	
	// ******************************
	// TABLE CREATION SCRIPTS
	// ******************************
	public static final String N4C_CREATE_TABLE_EXERCISE_LANGUAGE = "CREATE TABLE " + N4C_TABLE_EXERCISE_LANGUAGE + " ("
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME + " VARCHAR (255),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE + " VARCHAR (255),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION + " VARCHAR (3000),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES + " VARCHAR (3000),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH + " VARCHAR (255),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID + " VARCHAR (255),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE + " VARCHAR (25),"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID + " INTEGER,"
	        + "rowID INTEGER DEFAULT 0,"
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp,"
	        + "PRIMARY KEY(" + N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID + ", " + N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE + "),"
	        + "FOREIGN KEY (" + N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID + ") REFERENCES Exercise (rowID)"
	        + "FOREIGN KEY (" + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID + ") REFERENCES InAppProduts (ProductID)"
	        + ");";

    /**
     * After each insert, any row still holding the default rowID 0 gets one more than the current
     * maximum; with existing rowIDs 1, 2 and 5, a row inserted without a rowID becomes 6. A row
     * inserted with a nonzero rowID is left alone. Because rowID is a declared column, SQLite
     * resolves that name to it rather than to its built-in row id.
     */
    public static final String N4C_CREATE_TRIGGER_FOR_TAB_EXERCISE_LANGUAGE = "CREATE TRIGGER " + N4C_TAB_EXERCISE_LANGUAGE_TRIGGER_ROWID + " AFTER INSERT ON " + N4C_TABLE_EXERCISE_LANGUAGE + " BEGIN UPDATE " + N4C_TABLE_EXERCISE_LANGUAGE + " SET rowID = (SELECT MAX(rowID) FROM " + N4C_TABLE_EXERCISE_LANGUAGE + ") + 1 WHERE rowID = 0; END;";
    /**
     * Serves the lookups by rowID in selectWithId and selectFieldValue.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_LANGUAGE_ID = "CREATE INDEX " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_ID + " ON " + N4C_TABLE_EXERCISE_LANGUAGE + " ("
	        + "rowID ASC);";
	public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_LANGUAGE_LANGUAGE_CODE = "CREATE INDEX " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_LANGUAGE_CODE + " ON " + N4C_TABLE_EXERCISE_LANGUAGE + " ("
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE + " ASC);";
	/**
	 * Serves the exerciseID filters used by existsInDB, update and selectExerciseLanguage.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_LANGUAGE_EXERCISE_ID = "CREATE INDEX " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_EXERCISE_ID + " ON " + N4C_TABLE_EXERCISE_LANGUAGE + " ("
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID + " ASC);";
	public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_LANGUAGE_PRODUCT_ID = "CREATE INDEX " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_PRODUCT_ID + " ON " + N4C_TABLE_EXERCISE_LANGUAGE + " ("
	        + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID + " ASC);";

	// ******************************
	// TABLE DROP SCRIPTS
	// ******************************
	public static final String N4C_DROP_TABLE_EXERCISE_LANGUAGE = "DROP TABLE IF EXISTS " + N4C_TABLE_EXERCISE_LANGUAGE;
    /**
     * IF EXISTS lets each drop succeed even when the object is already gone.
     */
    public static final String N4C_DROP_TRIGGER_FOR_TAB_EXERCISE_LANGUAGE = "DROP TRIGGER IF EXISTS " + N4C_TAB_EXERCISE_LANGUAGE_TRIGGER_ROWID;
    public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_LANGUAGE_ID = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_ID;
	public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_LANGUAGE_LANGUAGE_CODE = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_LANGUAGE_CODE;
	public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_LANGUAGE_EXERCISE_ID = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_EXERCISE_ID;
	public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_LANGUAGE_PRODUCT_ID = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_LANGUAGE_INDEX_PRODUCT_ID;

	/**
	 * Passes the language code and this table's name up to TFVDbAdapterBase.
	 */
	public TFVExerciseLanguageDbAdapter(Context pContext, String pCodeLanguage) {
		super(pContext, pCodeLanguage, N4C_TABLE_EXERCISE_LANGUAGE);
	}

	/**
	 * Escapes Description and Ressources, then cuts each to 3000 characters to fit their
	 * VARCHAR(3000) columns. The length check runs after escaping, so text that escaping lengthens
	 * past 3000 is truncated too: a 2998-character text that grows to 3004 keeps its first 3000.
	 * The other fields are left as they are.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVExerciseLanguage unit) {
		unit.setDescription(StringEscapeUtils.escape(unit.getDescription()));
		unit.setRessources(StringEscapeUtils.escape(unit.getRessources()));
		
		if (unit.getDescription().length() > 3000) {
			unit.setDescription(unit.getDescription().substring(0, 3000));
		}
		if (unit.getRessources().length() > 3000) {
			unit.setRessources(unit.getRessources().substring(0, 3000));
		}
	}

	/**
	 * Reports whether a row with this name exists by counting matches; the count is stored in
	 * exerciseID and any count above zero yields true.
	 */
	public boolean existsExerciseWithName(String name) {
		int exerciseID = 0;
		Cursor cursor = null;
		
		try {		
			open(LOCK_TYPE.READ_LOCK);
			String n4cExerciseLanguagesQuery = "";
			
			// A name with double quotes but no single quote, or the reverse, is matched with =
			// COLLATE NOCASE. A name with neither or both goes through LIKE, where % and _ inside
			// the name act as wildcards: "Rondo" then behaves as a case-insensitive equality, but
			// "Rondo_1" also matches "Rondo-1". Every branch binds the name as a parameter, so its
			// quotes need no escaping.
			if (name.contains("\"") && !name.contains("'"))  {
				n4cExerciseLanguagesQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE name=? COLLATE NOCASE AND languageCode = ?", N4C_TABLE_EXERCISE_LANGUAGE);
			}
			else if (!name.contains("\"") && name.contains("'")) {
				n4cExerciseLanguagesQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE name=? COLLATE NOCASE AND languageCode = ?", N4C_TABLE_EXERCISE_LANGUAGE);					
			}
			else {
				n4cExerciseLanguagesQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE name LIKE ? COLLATE NOCASE AND languageCode = ?", N4C_TABLE_EXERCISE_LANGUAGE);
			}
			
			// Both values are bound as parameters; the language code bound is the literal text
			// USER_LANGUAGE_CODE.
			cursor = db.rawQuery(n4cExerciseLanguagesQuery, new String[]{name, "USER_LANGUAGE_CODE"});
	
			if (cursor != null && cursor.moveToFirst()) {
				exerciseID = cursor.getInt(0);
			}
		} catch (Exception ex) {
			// Rethrows unchanged; the finally below still closes the cursor and then the
			// connection on both the normal and the exception path.
			throw ex;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		
		return (exerciseID > 0) ? true:false;
				
				
	}
	
	/* 
	 * ESTA FUNCION RESPONDERA SI UN EJERCICIO (EXERCICE) EXISTE EN LA TABLA DE EJERCICIOS
	 * PREGUNTANDO PRIMERO ENTRE SU EXERCICE_ID y su LANGUAGE_CODE
	 * (PARAMETROS DE ENTRADA)
	 *  */
	public int existsInDB(int exerciseID, String languageCode) {
		// -1 stays the result when no row matches, so saveClientObject tests for > -1; a stored
		// rowID of 0 still counts as present.
		int rowId = -1;
		Cursor cursor = null;
		
		try {		
			open(LOCK_TYPE.READ_LOCK);
			String [] columns = new String[]{"rowID"};
			// exerciseID is formatted into the SQL as a number while the language code is bound as
			// a parameter. The composite primary key allows at most one matching row, so
			// moveToFirst reads the only candidate.
			String where = String.format(Locale.US, "%s = %d AND %s = ?", N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, exerciseID, N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE);		

			cursor = db.query(N4C_TABLE_EXERCISE_LANGUAGE, columns, where, new String[]{languageCode}, null, null, null);		
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					rowId = cursor.getInt(cursor.getColumnIndexOrThrow("rowID"));
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		
		return rowId;				
	}
	
	/*
	 * CREA UN NUEVO IDIOMA DE EJERCICIO EN LA BASE DE DATOS DEL CLIENTE
	 * (PARAMETROS DE ENTRADA)
	 * -obj = IDIOMA DE EJERCICIO A INSERTAR.
	 */
	@Override
	public int insert(TFVExerciseLanguage obj, boolean autoincrementRowId) {
				
		// Checked only when Java assertions are enabled; otherwise a null obj fails at the first
		// getter call.
		assert(obj != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
		int result = -1;
		
		try {		
			open(LOCK_TYPE.WRITE_LOCK);
					
			ContentValues n4cInitialValues = new ContentValues();
			
			// When autoincrementRowId is true the caller's rowId is written and the trigger keeps
			// it unless it is 0; when false the column takes its default 0 and the trigger numbers
			// the row.
			if (autoincrementRowId) {
				n4cInitialValues.put("rowID", obj.getRowId());	
			}
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME, obj.getName());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE, obj.getPurpose());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION, obj.getDescription());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES, obj.getRessources());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH, obj.getImagePath());
            n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID, obj.getProductID());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE, obj.getLanguageCode());
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, obj.getExerciseID());
			// lastChangeDate is always put, so the column's current_timestamp default is not
			// applied from here; a null value is stored as NULL.
			n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
	
			// SQLiteDatabase.insert returns -1 on failure, for example when the (exerciseID,
			// LanguageCode) pair already exists and violates the primary key.
			long returnValue = db.insert(N4C_TABLE_EXERCISE_LANGUAGE, null, n4cInitialValues);
			
			assert(returnValue > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table " + N4C_TABLE_EXERCISE_LANGUAGE + " values: " + n4cInitialValues.toString() + " \n########";
			
			// Narrowed from long to fit the method's int return type.
			result = (int) returnValue;	
			
		} catch (Exception ex) {
			throw ex;
		} finally {		
			close();			
		}
		
		// A non-positive insert result is normalised to -1, and the object's rowId is left
		// unchanged in that case. On success without autoincrementRowId, the object's rowId is set
		// to the value insert returned; with it the object keeps the rowID it wrote.
		if (result > 0) {
			if (!autoincrementRowId) {
				obj.setRowId(result);
			}
		} else {
			result = -1;
		}	
		return result;
	}

	/*
	 * ACTUALIZA EL REGISTRO SI YA EXISTE PARA SU EJERCICIO E IDIOMA, SI NO LO INSERTA
	 */
	@Override
	public int saveClientObject(TFVExerciseLanguage obj) {
		// A row already present for this exercise and language is updated in every column;
		// otherwise the object is inserted with its own rowId. existsInDB closes its connection
		// before update or insert opens a new one, so the check and the write run as separate
		// operations.
		return (existsInDB(obj.getExerciseID(), obj.getLanguageCode()) > -1) ? update(obj, null) : insert(obj, true);
	}

	/*
	 * BORRA EL REGISTRO CON EL MISMO ROWID Y LO VUELVE A INSERTAR CON ESE ROWID
	 */
	@Override
	public int saveObjectForcingID(TFVExerciseLanguage obj) {
		// The delete goes by the object's rowId, not by its exercise and language key, before the
		// object is inserted again with that rowId.
		deleteObject(obj.getRowId());
		return insert(obj, true);
	}

	/*
	 * ACTUALIZA LOS DATOS DE UN IDIOMA DE EJERCICIO EN LA BASE DE DATOS DEL CLIENTE
	 * (PARAMETROS DE ENTRADA)
	 * -obj = IDIOMA DE EJERCICIO A ACTUALIZAR.
	 */
	@Override
	public int update(TFVExerciseLanguage obj, ExerciseColumns[] columns) {
		
		assert(obj != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
		
		try {		
			open(LOCK_TYPE.WRITE_LOCK);
			// A null column list means every ExerciseColumns value is written.
			if (columns == null) {
				columns = ExerciseColumns.values();
			}
			int returnValue = 0;
			
			ContentValues n4cInitialValues = new ContentValues();
			if (columns != null) {
				// Each requested column copies the matching getter value; naming a column twice
				// just overwrites the same ContentValues key.
				for (ExerciseColumns column : columns) {
					switch (column) {
					case NAME:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME, obj.getName());
						break;
					case PURPOSE:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE, obj.getPurpose());
						break;
					case DESCRIPTION:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION, obj.getDescription());
						break;
					case RESSOURCES:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES, obj.getRessources());
						break;
					case IMAGE_PATH:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH, obj.getImagePath());
						break;
					case PRODUCT_ID:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID, obj.getProductID());
						break;
					case LANGUAGE_CODE:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE, obj.getLanguageCode());
						break;
					case EXERCISE_ID:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, obj.getExerciseID());
						break;					
					case ROWID:
						n4cInitialValues.put("rowID", obj.getRowId());
						break;
					case LAST_CHANGE_DATE:
						n4cInitialValues.put(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
						break;
					default:
						break;
					}
				}	
			}

			// Checked only when assertions are enabled.
			assert(n4cInitialValues.size() > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
			
			// The row is located by the object's own exerciseID and language code, so writing
			// EXERCISE_ID or LANGUAGE_CODE through this method sets them to the values just
			// matched, and a rowId in the object is written as data rather than used to find the
			// row.
			String where = String.format(Locale.US, "%s = %d AND %s = ?", N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, obj.getExerciseID(), N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE);

			// Returns the number of rows changed: 0 when no row has this key, and at most 1 given
			// the primary key.
			returnValue = db.update(N4C_TABLE_EXERCISE_LANGUAGE, n4cInitialValues, where, new String[]{obj.getLanguageCode()});
			return returnValue;
			
		} catch (Exception ex) {
			throw ex;
		} finally {		
			close();			
		}
		
	}
	
	/*
	 * OBTIENE UN CONJUNTO DE PROPIEDADES DE UN EJERCICIO
	 * (PARAMETROS DE ENTRADA)
	 * -pExerciseID = ID DEL REGISTRO.
	 * -pFields = CAMPOS DE LA TABLA QUE SE QUIEREN SELECCIONAR.
	 */
	@Override
	public String[] selectFieldValue(int pExerciseID, ExerciseColumns[] pFields) {
		// Stays null when no row matches; otherwise holds one string per requested field in the
		// order of pFields.
		String[] result = null;
		
		assert(pFields.length > 0) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
		Cursor cursor = null;
		
		try {		
			open(LOCK_TYPE.READ_LOCK);
			
			// columns[i] is the projection for pFields[i]; pFields {NAME, ROWID} gives columns
			// {"Name", "rowID"} and, for a matching row, a result such as {"Rondo", "12"}.
			String [] columns = new String[pFields.length];

			if (pFields != null) {
				for (int i = 0; i < pFields.length; i++) {
					switch(pFields[i]) {
					case NAME:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME;
						break;
					case PURPOSE:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE;
						break;
					case DESCRIPTION:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION;
						break;
					case RESSOURCES:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES;
						break;
					case IMAGE_PATH:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH;
						break;
					case PRODUCT_ID:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID;
						break;
					case LANGUAGE_CODE:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE;
						break;
					case EXERCISE_ID:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID;
						break;
					case ROWID:
						columns[i] = "rowID";
						break;
					case LAST_CHANGE_DATE:
						columns[i] = N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE;
						break;
					default:
						break;
					}
				}
			}
			
			// pExerciseID is compared with the rowID column, not with the exerciseID column.
			String where = String.format(Locale.US, "rowID = %d", pExerciseID);		

			cursor = db.query(N4C_TABLE_EXERCISE_LANGUAGE, columns, where, null, null, null, null);		
			if (cursor != null) {
			    if (cursor.moveToFirst()) {
			    	// Values are read back by column name and returned as text, so numeric columns
			    	// such as rowID and exerciseID come back in their string form.
			    	result = new String[pFields.length];
			    	for (int i = 0; i < pFields.length; i++) {
			    		switch(pFields[i]) {
						case NAME:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME));
							break;
						case PURPOSE:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE));
							break;
						case DESCRIPTION:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION));
							break;
						case RESSOURCES:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES));
							break;
						case IMAGE_PATH:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH));
							break;
						case PRODUCT_ID:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID));
							break;
						case LANGUAGE_CODE:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE));
							break;
						case EXERCISE_ID:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID));
							break;
						case ROWID:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow("rowID"));
							break;
						case LAST_CHANGE_DATE:
							result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE));
							break;
			    		}
			    	}	
			    }
			}
			
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (cursor != null) {			
				cursor.close();     
			}
			
			close();	
		}
		
		return result;				
	}
	
	@Override
	public TFVExerciseLanguage selectWithId(int rowId) {
		// result stays null unless a row is found; obj is filled but returned only once
		// moveToFirst succeeds.
		TFVExerciseLanguage result = null;
		TFVExerciseLanguage obj = new TFVExerciseLanguage();
		Cursor cursor = null;
		
		try {		
			open(LOCK_TYPE.READ_LOCK);
			String [] columns = new String[]{N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME, N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE, N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION, N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES, N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH, N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID, N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE, N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, "rowID", N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE};
			// rowID names the declared column, so this looks up the number the trigger or an
			// explicit insert assigned.
			String where = String.format(Locale.US, "rowID = %d", rowId);

		    cursor = db.query(N4C_TABLE_EXERCISE_LANGUAGE, columns, where, null, null, null, null);		
		    if (cursor != null) {
		        if (cursor.moveToFirst()) {	        
		            obj.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME)));
		            obj.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE)));
		            obj.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION)));
		            obj.setRessources(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES)));
		            obj.setImagePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH)));
		            obj.setProductID(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID)));
		            obj.setLanguageCode(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE)));
		            obj.setExerciseID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID)));
					obj.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
		            obj.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE)));
		            result = obj;
		        }
		    }
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (cursor != null) {
				cursor.close();     
			}
			close();			
		}
		
		return result;				
	}
	
	/*
	 * OBTIENE TODOS LOS IDIOMAS DE EJERCICIO DE LA BASE DE DATOS DEL CLIENTE
	 */
	@Override
	public ArrayList<TFVExerciseLanguage> selectAll() {	
		// A null where clause makes selectWhere return every row.
		return this.selectWhere(null);	
	}

	public ArrayList<TFVExerciseLanguage> selectAllFromChoach(String langCode) {	
		return this.selectWhere(null);
	}

	public ArrayList<TFVExerciseLanguage> selectAllOld(boolean showAll) {
		return (showAll) ? this.selectWhere(null) : this.selectWhere(" deleted=0");
	}

	/**
	 * With filters active, the query joins exercises to their language rows, subcategory
	 * associations, subcategories and in-app products, skips exercises whose product type equals
	 * the template type, and returns one object per exercise.
	 */
	public ArrayList<TFVExerciseLanguage> selectAllfilter(TFVExercisesFilter filters) {
		ArrayList<TFVExerciseLanguage> exercises = new ArrayList<TFVExerciseLanguage>();
		
		//SI SON VACIOS LOS FILTROS OBTENEMOS TODOS LOS EJERCICIOS.
		if(filters == null ||  !filters.haveFiltersActive()) {
			exercises = this.selectWhere(null);
		}
		else {

			Cursor cursor = null;
			String SelectEjerciciosFilterQuery = "";
			String n4cWhereCategory = "";
			String n4cWhereSubCategory = "";

			//FILTRANDO POR SUBCATEGORIA.
			if (filters.filteringBySubCategorieInCategorie()) {
				// Subcategory filtering takes precedence and restricts both subcategory and
				// category, so at most one of the two clauses is non-empty; category 3 alone gives
				// " AND SC.IDCategory = 3 ".
				n4cWhereSubCategory = String.format(Locale.US," AND SC.rowID = %d AND SC.IDCategory = %d ", 
						filters.getSelectedSubCategorieID(), filters.getSelectedCategorieID());
			}
			//FILTRANDO POR CATEGORIA.
			else if (filters.filteringByCategorie()) {
				n4cWhereCategory = String.format(Locale.US, " AND SC.IDCategory = %d ", filters.getSelectedCategorieID());
			}

			try {
				open(LOCK_TYPE.READ_LOCK);

				// The seven language columns are qualified with the EL alias so they stay apart
				// from same-named columns in E.*, such as ProductID.
				String N4C_TAB_EXERCISE_LANGUAGE_JOINED = "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME + ", " + "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE  + ", " +
						                                  "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION  + ", " + "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES + ", " +
						                                  "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH  + ", " + "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID + ", " +
						                                  "EL." + N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE ;


				// GROUP BY E.rowID folds the several rows an exercise yields when it sits in more
				// than one subcategory or has more than one language row, keeping one row per
				// exercise. The product join compares ProductIDs case-insensitively, and whichever
				// optional clause is empty adds nothing after the type test.
				SelectEjerciciosFilterQuery = String.format(Locale.US,
						"SELECT %s, E.* FROM %s AS E " +
						"INNER JOIN %s EL ON E.rowID = EL.exerciseId " +
						"INNER JOIN %s AS ASSOC ON E.rowID = ASSOC.exerciseId " +
						"INNER JOIN %s AS SC ON ASSOC.IDSubCategory" +
						" = SC.rowID" +
						" INNER JOIN %s IAP ON E.ProductID" +
						"=IAP.ProductID" +
						" COLLATE NOCASE WHERE IAP.Type<>%d %s %s GROUP BY E.rowID",
						N4C_TAB_EXERCISE_LANGUAGE_JOINED,
						"Exercise", 
						N4C_TABLE_EXERCISE_LANGUAGE, 
						"ExerciseSubCategoryAssoc", 
						"SubCategory",
						"InAppProduts", 
						InAppProductType.IN_APP_PRODUCT_TYPE_TEMPLATE.getValue(), 
						n4cWhereCategory, 
						n4cWhereSubCategory);

				cursor = db.rawQuery(SelectEjerciciosFilterQuery, null);		

				if (cursor != null) {		
					if (cursor.moveToFirst()) {
						do {	
							// Only the seven language fields are set; the exercise ID, rowId and
							// last change date are not read from this cursor.
							TFVExerciseLanguage obj = new TFVExerciseLanguage();
							
							// Values are read by position. The EL.* language columns come first in
							// the select list, so they are positions 0..6; E.* follows them.
							// Changing the select list changes which values these indexes pick up.
							obj.setName(cursor.getString(0));				
							obj.setPurpose(cursor.getString(1));
							obj.setDescription(cursor.getString(2));
							obj.setRessources(cursor.getString(3));
							obj.setImagePath(cursor.getString(4));
							obj.setProductID(cursor.getString(5));
							obj.setLanguageCode(cursor.getString(6));

							exercises.add(obj);
						}while (cursor.moveToNext());		
					}
				}

			} catch (Exception ex) {
				throw ex;
			} finally {
				if (cursor != null) {
					cursor.close();     
				}
				close();			
			}
		}

		return exercises;
	}
	
	public TFVExerciseLanguage selectExerciseLanguage(int pRowId, String pLanguageCode) {
		// pRowId is matched against exerciseID. sqlEscapeString wraps the code in single quotes
		// and doubles any inside it, so es becomes 'es'; String.valueOf turns a null code into the
		// text null, which is then quoted as 'null'.
		String whereFiltros = String.format(Locale.US, " %s = %d AND %s = %s ", 
				N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, pRowId, N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE, DatabaseUtils.sqlEscapeString(String.valueOf(pLanguageCode)));

		ArrayList<TFVExerciseLanguage> list = this.selectWhere(whereFiltros);
		
		// Returns the first match or null; the primary key allows at most one row.
		return (list != null && list.size() > 0) ? list.get(0):null;
	}


	/*
	 * OBTIENE UNA LISTA DE EJERCICIOS QUE CUMPLEN CON LA CONDICION
	 * (PARAMETROS DE ENTRADA)
	 * -pWhere = CADENA SQL CON LA CONDICION PARA OBTENER LOS EJERCICIOS DE LA BASE DE DATOS DEL CLIENTE
	 */
	@Override
	public ArrayList<TFVExerciseLanguage> selectWhere(String pWhere) {
		// Stays null only if the query yields no cursor; when nothing matches, an empty list is
		// returned instead.
		ArrayList<TFVExerciseLanguage> exercises = null;
		Cursor cursor = null;
		
		try {		
			open(LOCK_TYPE.READ_LOCK);
			String [] columns = new String[]{N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME, N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE, N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION, 
									         N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES, N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH, N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID, 
									         N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE, N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID, "rowID",
									         N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE};

		    // pWhere is raw SQL passed without bound arguments, so callers must quote values
		    // themselves, as selectExerciseLanguage does; null selects all rows.
		    cursor = db.query(N4C_TABLE_EXERCISE_LANGUAGE, columns, pWhere, null, null, null, null);		
		    if (cursor != null) {
		        
		        exercises = new ArrayList<TFVExerciseLanguage>();
		        if (cursor.moveToFirst()) {
		            do {
		            	TFVExerciseLanguage obj = new TFVExerciseLanguage();
		            	// Columns are looked up by name, so reordering the projection above does
		            	// not change which value each setter receives.
		            	obj.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_NAME)));
		            	obj.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PURPOSE)));
		            	obj.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_DESCRIPTION)));
		            	obj.setRessources(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_RESSOURCES)));
		            	obj.setImagePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_IMAGE_PATH)));
		            	obj.setProductID(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_PRODUCT_ID)));
		            	obj.setLanguageCode(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LANGUAGE_CODE)));
		            	obj.setExerciseID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_EXERCISE_ID)));
		            	obj.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
		            	obj.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_LANGUAGE_FIELD_LAST_CHANGE_DATE)));

		            	exercises.add(obj);
		            } while (cursor.moveToNext());		
		        }
		    }
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (cursor != null) {
				cursor.close();     
			}
			close();			
		}
		
		return exercises;				
	}
	
}
