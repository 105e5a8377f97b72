/*
 * Stores links between exercises and sub-categories in an SQLite table keyed by the pair
 * (exerciseID, subCategoryID), and maps its rows to and from TFVExerciseSubCategoryAssoc objects.
 * The schema strings create the table, two single-column indexes and an insert trigger that
 * numbers each new row's separate rowID column. Each data method takes a read or write lock
 * through open and releases it with close in a finally block. For that reason, methods that need
 * existsInDB call it outside their own open/close pair. Writes and deletes find a row by its pair,
 * while selectWithId and selectFieldValue look it up by the rowID column.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVExerciseSubCategoryAssoc;
import com.dalterix.soccer.client.android.framework.model.ExerciseCategoryColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TFVExerciseSubCategoryAssocDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVExerciseSubCategoryAssoc, ExerciseCategoryColumns>
{
	public static final String N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC = "ExerciseSubCategoryAssoc";
	/**
	 * The composite primary key allows only one row per pair. rowID is an ordinary column, not the
	 * key: it defaults to 0 so that the trigger can replace it with a real number.
	 */
	public static final String N4C_CREATE_TABLE_EXERCISE_SUB_CATEGORY_ASSOC = "CREATE TABLE " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " " +
			"(exerciseID INTEGER NOT NULL," + 
			"subCategoryID INTEGER NOT NULL," + 
			"rowID INTEGER DEFAULT 0," + 

			"lastChangeDate DATETIME DEFAULT current_timestamp," +
			
			"FOREIGN KEY (exerciseID) REFERENCES Exercise (rowID)," + 
			"FOREIGN KEY (subCategoryID) REFERENCES SubCategory (rowID)," + 
			
			"PRIMARY KEY (exerciseID, subCategoryID));";
	
	public static final String N4C_DROP_TABLE_EXERCISE_SUB_CATEGORY_ASSOC = "DROP TABLE IF EXISTS " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC;

	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID		= "exerciseID";
	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID	= "subCategoryID";
	
	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE	= "lastChangeDate";
	
	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_TRIGGER_ROWID = "trInsertExerciseSubCategoryAssoc";
	/**
	 * After each insert, every row still holding rowID 0 gets MAX(rowID)+1. With rows numbered 3
	 * and 7 plus a new 0 row, the max is 7, so the new row becomes 8; in an otherwise empty table
	 * it becomes 1. A row inserted with an explicit rowID of 0 is renumbered the same way.
	 */
	public static final String N4C_CREATE_TRIGGER_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC = "CREATE TRIGGER " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_TRIGGER_ROWID + " "+
			"AFTER INSERT ON " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " "+
			"BEGIN "+ 
				"UPDATE " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " " +
					"SET rowID = (SELECT MAX(rowID) FROM " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + ") + 1 " +
					"WHERE rowID = 0; " +
			"END;";
	public static final String N4C_DROP_TRIGGER_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC = "DROP TRIGGER IF EXISTS " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_TRIGGER_ROWID;
	
	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_EXERCISE = "indexExerciseSubCategoryAssocIDExercise";
	/**
	 * Indexes lookups by exerciseID alone, and the index below does the same for subCategoryID
	 * alone.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC_ID_EXERCISE = "CREATE INDEX " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_EXERCISE + " ON " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " (" + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID + " ASC);";
	public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC_ID_EXERCISE = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_EXERCISE;
	
	public static final String N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_SUB_CATEGORY = "indexExerciseSubCategoryAssocIDSubCategory";
	public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC_ID_SUB_CATEGORY = "CREATE INDEX " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_SUB_CATEGORY + " ON " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " (" + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID + " ASC);";
	public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_SUB_CATEGORY_ASSOC_ID_SUB_CATEGORY = "DROP INDEX IF EXISTS " + N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_INDEX_ID_SUB_CATEGORY;

	public TFVExerciseSubCategoryAssocDbAdapter(Context ctx, String databaseName)
	{
		// The base adapter receives the table name; the this.db handle used below is inherited
		// from it.
		super(ctx, databaseName, N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC);
	}

	@Override
	public int saveClientObject(TFVExerciseSubCategoryAssoc assoc)
	{
	    // existsInDB returns -1 when no row has this pair, so any found rowID, including 0, takes
	    // the update path, which rewrites every mapped column of that pair's row. Otherwise insert
	    // is asked to store the object's own rowID.
	    if(existsInDB(assoc.getExerciseID(), assoc.getSubCategoryID()) > -1)
	        return update(assoc, null);
	    else
	        return insert(assoc, true);
	}
	
	@Override
	public int saveObjectForcingID(TFVExerciseSubCategoryAssoc assoc)
	{
	    // The row carrying this rowID, and any row holding the same pair, are removed first so
	    // that the insert below can reuse that number.
	    deleteObject(assoc.getRowId());
	    deAssocExercise(assoc.getExerciseID(), assoc.getSubCategoryID());
	    
	    // The pair's row was just deleted, so the existence check inside insert finds nothing and
	    // the caller's rowID is written as given.
	    return insert(assoc, true);
	}
	
	@Override
	public int insert(TFVExerciseSubCategoryAssoc obj, boolean insertRowId)
    {
	    assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# INSERT in table - obj null \n########"; 
	    
	    // an existing association returns its rowID instead of inserting again
	    int nRetRowID = existsInDB(obj.getExerciseID(), obj.getSubCategoryID());
	    // Only a positive rowID returns early. A pair stored with rowID 0 goes on to db.insert,
	    // which then returns -1 because of the primary key, so the method returns -1.
	    if(nRetRowID > 0) 
	        return nRetRowID;
	    
	    try
        {
            open(LOCK_TYPE.WRITE_LOCK);
            
            ContentValues initialValues = new ContentValues();
            
            // When insertRowId is false, the column is left out, so it defaults to 0 and the
            // trigger numbers it. When it is true, the caller's rowID is stored as is.
            if(insertRowId)
               initialValues.put("rowID", obj.getRowId());
            
            initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID, obj.getExerciseID());
            initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID, obj.getSubCategoryID());
            
            initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
    
            // The value returned here is SQLite's internal row id, not necessarily the rowID
            // column that the trigger fills.
            nRetRowID = (int) this.db.insert(N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, null, initialValues);
            assert nRetRowID > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# INSERT in table " + N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC + " values: " + initialValues.toString() + " \n########";
        }
        finally
        {
            close();
        }
        
        // After a successful insert, the pair is looked up again to read the stored rowID column.
        // This runs after close because existsInDB takes and releases its own read lock.
        if(nRetRowID > 0)
            nRetRowID = existsInDB(obj.getExerciseID(), obj.getSubCategoryID());
        // The object receives the stored rowID only on success. A failed insert returns -1 and
        // leaves the object's rowID untouched.
        if(nRetRowID > 0)
            obj.setRowId(nRetRowID);
        else
            nRetRowID = -1;

        return nRetRowID;
    }

	@Override
	public int update(TFVExerciseSubCategoryAssoc obj, ExerciseCategoryColumns[] fieldsto)
	{
	    assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# UPDATE in table - obj null \n########";
        
        try
        {
            open(LOCK_TYPE.WRITE_LOCK);
            
            // A null list means every value the enum defines. Only the four cases below produce
            // columns, so update(assoc, null) rewrites exerciseID, subCategoryID, rowID and
            // lastChangeDate for the matching pair.
            if(fieldsto == null)
                fieldsto = ExerciseCategoryColumns.values();

            ContentValues initialValues = new ContentValues();
            
            if(fieldsto != null)
    		{
    			for (ExerciseCategoryColumns fieldField : fieldsto)
    			{
    				switch (fieldField)
    				{                
					case EXERCISE_ID:
						initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID, obj.getExerciseID());
						break;

					case SUB_CATEGORY_ID:
						initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID, obj.getSubCategoryID());
						break;

					case ROWID:
						initialValues.put("rowID", obj.getRowId());
						break;

					case LAST_CHANGE_DATE:
						initialValues.put(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
						break;
    
                    // Enum constants with no column in this table add nothing. If none of the
                    // requested constants map to a column, the values stay empty.
                    default:
                        break;
                    }
                }
            }
            
            assert initialValues.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# FIELDS FOR UPDATE NOT INDICATED \n########"; 
            
            // Rows are matched by the pair, not by rowID, and the IDs are formatted with %d under
            // Locale.US so the digits are always ASCII. The result is the number of rows changed:
            // 1 if the pair is stored, 0 if not.
            return this.db.update(
            		N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, 
                    initialValues, 
                    String.format(Locale.US, "%s = %d AND %s = %d", 
                    		N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID, 
                    		obj.getExerciseID(),
                    		N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID,
                    		obj.getSubCategoryID()), 
                    null);
        }
        finally
        {
            close();
        }
    }
	
	public void deAssocExercise(int exerciseID, int subCategoryID)
	{
		try
		{
            open(LOCK_TYPE.WRITE_LOCK);
            
            // Deletes the pair's row. A pair that is not stored deletes nothing and raises no
            // error. SQLite matches column names without regard to case, so exerciseId here names
            // the exerciseID column.
            String query = String.format(Locale.US, 
            		"DELETE FROM %s WHERE exerciseId=%d AND subCategoryId=%d", 
            		N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, exerciseID, subCategoryID);
            
            this.db.execSQL(query);
		}
		catch(Exception ex)
		{
			throw ex;
		}
		finally
		{
			close();
		}
	}
	
	public void assocExercise(int exerciseID, int subCategoryID)
	{
		TFVExerciseSubCategoryAssoc cat = new TFVExerciseSubCategoryAssoc();
		cat.setSubCategoryID(subCategoryID);
		cat.setExerciseID(exerciseID);
		
		// Passing false leaves rowID to the trigger. If the pair is already linked with a positive
		// rowID, insert returns that rowID and writes nothing. The result is discarded, so callers
		// cannot tell which happened.
		insert(cat, false);
	}
	
	public boolean isExercise(int exerciseID, int subCategoryID)
	{
		int result = 0;
		
		try
		{
            open(LOCK_TYPE.READ_LOCK);
            
            // With the primary key, the count is 0 or 1, so the method returns true exactly when
            // the link is stored.
            String query = String.format(Locale.US, 
            		"SELECT COUNT(*) FROM %s WHERE exerciseId=%d AND subCategoryId=%d", 
            		N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, exerciseID, subCategoryID);
            
            Cursor cur = this.db.rawQuery(query, null);
    		
    		if(cur != null)
    		{
    			if(cur.moveToFirst())
    				result = cur.getInt(0);
    		}
    		
    		if(cur != null)
    			cur.close();
		}
		catch(Exception ex)
		{
			throw ex;
		}
		finally
		{
			close();
		}
		
		return result > 0;
	}
	
	/**
	 * Returns the pair's rowID column, or -1 when no row matches. The primary key allows at most
	 * one match, so only the first cursor row is read. A row still holding rowID 0 yields 0, which
	 * the callers treat differently: saveClientObject tests for > -1, while insert tests for > 0.
	 */
	public int existsInDB(int exerciseID, int subCategoryID)
	{
		Cursor cur = null;
		int result = -1;
		
		try
		{
            open(LOCK_TYPE.READ_LOCK);
            String columns[] = {
            		"rowID" };
            
            cur = db.query(
            		N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, 
            		columns, 
            		String.format(Locale.US, "%s = %d AND %s = %d",
            				N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID, 
            				exerciseID,
                    		N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID,
                    		subCategoryID), 
            		null, 
            		null, 
            		null, 
            		null);
    		
    		if(cur != null)
    		{
    			if(cur.moveToFirst())
    			{
    				result = cur.getInt(cur.getColumnIndexOrThrow("rowID"));
    			}
    		}
    		
    		if(cur != null)
    			cur.close();
		}
		catch(Exception ex)
		{
			throw ex;
		}
		finally
		{
			close();
		}
		
		return result;
	}

	
	@Override
	public ArrayList<TFVExerciseSubCategoryAssoc> selectAll()
    {
        // A null selection makes selectWhere return every row of the table.
        return selectWhere(null);
    }

	public ArrayList<TFVExerciseSubCategoryAssoc> selectAllFromChoach(String where)
	{
		return selectWhere(null);
	}
	
	@Override
	public String[] selectFieldValue(int rowId, ExerciseCategoryColumns[] fields)
    {
        Cursor cur = null;
        
        assert fields.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# FIELDS NOT INDICATED \n########"; 
        
        String[] w = null;
        
        try
        {
            open(LOCK_TYPE.READ_LOCK);
            // The result array lines up with fields by index. For example, asking for
            // {SUB_CATEGORY_ID, ROWID} on a row with subCategoryID 12 and rowID 5 gives {"12",
            // "5"}, because every value is read back as text.
            String columns[] = new String[fields.length];
            if(fields != null)
            {
                for (int i = 0; i < fields.length; i++) 
                {
                    switch(fields[i])
                    {
                    case EXERCISE_ID:
                    	columns[i] = N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID;
                        break;

                    case SUB_CATEGORY_ID:
                        columns[i] = N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID;
                        break;

                    case ROWID:
                        columns[i] = "rowID";
                        break;

                    case LAST_CHANGE_DATE:
                        columns[i] = N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE;
                        break;

                    default:
                        break;
                    }
                }
            }
            
            // Looks up the row by the rowID column. If no row matches, w stays null and null is
            // returned.
            cur = db.query(
            		N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, 
                    columns, 
                    String.format(Locale.US, "%s = %d", "rowID", rowId), 
                    null, 
                    null, 
                    null, 
                    null);

            if(cur != null)
            {
                if(cur.moveToFirst())
                {
                	w = new String[fields.length];
                	for (int i=0; i < fields.length; i++) 
                    {
                        switch(fields[i])
                        {
						case EXERCISE_ID:
							w[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID));
							break;

						case SUB_CATEGORY_ID:
							w[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID));
							break;

						case ROWID:
							w[i] = cur.getString(cur.getColumnIndexOrThrow("rowID"));
							break;

						case LAST_CHANGE_DATE:
							w[i] = cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE));
							break;

                        default:
                            break;
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            // The cursor is closed before close releases the lock, and both happen even when a
            // column lookup throws.
            if(cur != null)
                cur.close();
            
            close();
        }

        return w;
    }

	@Override
	public ArrayList<TFVExerciseSubCategoryAssoc> selectWhere(String where)
	{
        Cursor cur = null;
        ArrayList<TFVExerciseSubCategoryAssoc> arrReturn = null;
        
        try
        {
            // The where string is passed unchanged as the SQL selection with no bound arguments,
            // so callers must supply a complete, valid clause.
            open(LOCK_TYPE.READ_LOCK);
            String columns[] = {
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID,
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID,
            	"rowID",
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE,
            	};
            
            cur = db.query(
                    N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, 
                    columns, 
                    where, 
                    null, 
                    null, 
                    null, 
                    null);

            if(cur != null)
            {
                // The list is created before any row is read, so a query with no matches returns
                // an empty list, not null.
                arrReturn = new ArrayList<TFVExerciseSubCategoryAssoc>();
                if(cur.moveToFirst())
                {
                    do
                    {
                        TFVExerciseSubCategoryAssoc obj = new TFVExerciseSubCategoryAssoc();
                        
                        obj.setExerciseID(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID)));
                        obj.setSubCategoryID(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID)));
                        obj.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));

                        obj.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE)));
                        
                        arrReturn.add(obj);
                    }
                    while(cur.moveToNext());
                }
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            if(cur != null)
                cur.close();
            
            close();
        }

        return arrReturn;
	}

	@Override
	public TFVExerciseSubCategoryAssoc selectWithId(int _id)
    {
        Cursor cur = null;
        TFVExerciseSubCategoryAssoc obj = null;
        
        try
        {
            open(LOCK_TYPE.READ_LOCK);
            // This object is handed out only once a row is found, so an unknown rowID returns
            // null.
            TFVExerciseSubCategoryAssoc objReturn = new TFVExerciseSubCategoryAssoc();
            String columns[] = {
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID,
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID,
            	"rowID",
            	N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE,
            	};
            
            cur = db.query(
                    N4C_TABLE_EXERCISE_SUB_CATEGORY_ASSOC, 
                    columns, 
                    String.format(Locale.US, "%s = %d" ,
                            "rowID", _id),
                    null, 
                    null, 
                    null, 
                    null);

            if(cur != null)
            {                
                if(cur.moveToFirst())
                {
                    obj = objReturn;
                    obj.setExerciseID(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_EXERCISE_ID)));
                    obj.setSubCategoryID(cur.getInt(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_SUB_CATEGORY_ID)));
                    obj.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));
                    obj.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow(N4C_TAB_EXERCISE_SUB_CATEGORY_ASSOC_FIELD_LAST_CHANGE_DATE)));
                }
            }
        }
        catch(Exception ex)
        {
           throw ex;
        }
        finally
        {
            if(cur != null)
                cur.close();
            
            close();
        }

        return obj;
    }

	@Override
	public void escapeSpecialCharsInProperties(TFVExerciseSubCategoryAssoc obj)
	{
	}

}
