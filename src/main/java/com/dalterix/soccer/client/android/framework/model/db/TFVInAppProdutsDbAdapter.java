/*
 * Stores in-app product records (reference name, product id, numeric product type and a
 * last-change text) in one SQLite table and maps rows to and from TFVInAppProduts objects. The SQL
 * constants for creating and dropping the table and its two indexes are public, so the schema can
 * be built elsewhere. Every data method opens the database with a read or write lock, does its
 * work, and calls close() in a finally block, so no cursor or lock outlives the call.
 * saveClientObject and saveObjectForcingID choose between insert and update. Most reads go through
 * selectWhere, and lookups by product id ignore letter case.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVInAppProduts;
import com.dalterix.soccer.client.android.framework.model.InAppProductColumns;
import com.dalterix.soccer.client.android.framework.model.InAppProductType;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for the InAppProduts table, bound to it through the table name passed to the base
 * constructor. The column names below are the single source for every query in the class, so
 * renaming a column means changing only its constant and the schema string.
 */
@SuppressWarnings({"WeakerAccess", "TryFinallyCanBeTryWithResources"})
public class TFVInAppProdutsDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVInAppProduts, InAppProductColumns>
{

    //N4C - constantes classe------------------------------------------------------------------
    public static final String N4C_TABLE_IN_APP_PRODUCTS =                     "InAppProduts";
    public static final String N4C_TAB_IN_APP_PRODUCTS_TRIGGER_LAST_UPDATE =   "trInAppProdutsLastUpdate";
    public static final String N4C_TAB_IN_APP_PRODUCTS_INDEX_IN_APP_PRODUCTS_ID =     "indexInAppProdutsID";
    public static final String N4C_TAB_IN_APP_PRODUCTS_INDEX_IN_APP_PRODUCTS_PRODUCT_ID =     "indexInAppProdutsProductID";


    // Column names shared by the CREATE statement, the ContentValues keys and the cursor lookups;
    // a mismatch would make getColumnIndexOrThrow fail at read time.
    public static final String N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME =  "ReferenceName";
    public static final String N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID =     "ProductID";
    public static final String N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE =     "IN_APP_PRODUCT_TYPE";
    public static final String N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE =    "lastChangeDate";

    public static final String N4C_DROP_TABLE_IN_APP_PRODUCTS =                "DROP TABLE IF EXISTS " + N4C_TABLE_IN_APP_PRODUCTS;
    // rowID is declared INTEGER with a single-column PRIMARY KEY, so SQLite treats it as the rowid
    // alias and assigns it when an insert leaves it out. lastChangeDate defaults to an empty
    // string, not NULL, for rows inserted without it.
    public static final String N4C_CREATE_TABLE_IN_APP_PRODUCTS =
            "CREATE TABLE " + N4C_TABLE_IN_APP_PRODUCTS + " (" +
            "rowID" +  " INTEGER, " +
            N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME +      " VARCHAR (255), " +
            N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID +          " VARCHAR (255), " +
            N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE + " INTEGER, " +
            N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE +    " DATETIME DEFAULT '', " +
            "PRIMARY KEY (" + "rowID" + ") " +
            ");";

    // The index name here is a literal that repeats
    // N4C_TAB_IN_APP_PRODUCTS_INDEX_IN_APP_PRODUCTS_ID, so the create and drop strings must be
    // changed together with that constant.
    public static final String N4C_CREATE_INDEX_FOR_TAB_IN_APP_PRODUCTS_ID =
            "CREATE INDEX indexInAppProdutsID ON InAppProduts (rowID ASC);";

    public static final String N4C_DROP_INDEX_FOR_TAB_IN_APP_PRODUCTS_ID =
            "DROP INDEX IF EXISTS indexInAppProdutsID";

    // Indexes ProductID, the column that selectWithProdutID, exists and getProdutType filter on;
    // the literal name matches the drop statement below.
    public static final String N4C_CREATE_INDEX_FOR_TAB_IN_APP_PRODUCTS_PRODUCT_ID =
            "CREATE INDEX indexInAppProdutsProductID ON InAppProduts (ProductID ASC);";

    public static final String N4C_DROP_INDEX_FOR_TAB_IN_APP_PRODUCTS_PRODUCT_ID =
            "DROP INDEX IF EXISTS indexInAppProdutsProductID";

    //---methods-----------------------------------------------------------------------------------
    public TFVInAppProdutsDbAdapter(Context PContext, String PDatabaseName)
    {
        // Passes the table name so the base class knows which table this adapter works on.
        super(PContext, PDatabaseName,N4C_TABLE_IN_APP_PRODUCTS);
    }

    @Override
    public void escapeSpecialCharsInProperties(TFVInAppProduts PObj)
    {
    }

    // Writes one row and returns the new row id, or -1 if SQLiteDatabase.insert reports failure.
    // When PIgnoreConflict is true the object's own rowId is written, so its id is kept; when
    // false rowID is left out and SQLite assigns the next id. On success the object's rowId is set
    // to the stored id, so callers can keep using the same instance.
    @Override
    public int insert(TFVInAppProduts PObj, boolean PIgnoreConflict)
    {
        escapeSpecialCharsInProperties(PObj);
        // Java asserts only run when assertions are enabled; otherwise a null object fails with a
        // NullPointerException at the first getter instead.
        assert PObj != null:"\n########\n" +
                "# FAIL in " + CommonUtils.callerLocation() + "." + "\n" +
                "# INSERT in table - obj null \n" +
                "########";

        int lResult;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
            // Stays -1 unless the insert returns a positive id.
            lResult = -1;
            ContentValues lValues = new ContentValues();

            if (PIgnoreConflict)
            {
                lValues.put("rowID", PObj.getRowId());
            }
            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME, PObj.getReferenceName());
            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID, PObj.getProductID());
            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE, PObj.getIN_APP_PRODUCT_TYPE());
            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE, PObj.getLastChangeDate());
            // The long row id is cast to int to fit the interface's int return.
            int lTempID = (int) db.insert(N4C_TABLE_IN_APP_PRODUCTS, null, lValues);
            // With assertions off, a failed insert (-1) does not stop here and falls through to
            // return -1.
            assert lTempID > 0:"\n########\n" +
                    "# FAIL in " + CommonUtils.callerLocation() + "." + "\n" +
                    "# INSERT in table " + N4C_TABLE_IN_APP_PRODUCTS + " values: " + lValues.toString() + " \n" +
                    "########";
            if (lTempID > 0)
            {
                PObj.setRowId(lTempID);
                lResult = lTempID;
            }
        }
        finally
        {
            close();
        }
        return lResult;
    }

    // Writes the chosen columns of the object to the row whose rowID equals the object's rowId and
    // returns the number of rows changed (0 if no such row). Each value in PFieldsToUpdate adds
    // one column to the SET list; repeating a column just writes the same value again.
    @Override
    public int update(TFVInAppProduts PObj, InAppProductColumns[] PFieldsToUpdate)
    {

        escapeSpecialCharsInProperties(PObj);
        assert PObj != null:"\n########\n" +
                "# FAIL in " + CommonUtils.callerLocation() + "." + "\n" +
                "# UPDATE in table - obj null \n" +
                "########";
        int lResult;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

            // A null column list means every column in InAppProductColumns is written.
            if (PFieldsToUpdate == null)
            {
                PFieldsToUpdate = InAppProductColumns.values();
            }

            ContentValues lValues = new ContentValues();

            if (PFieldsToUpdate != null)
            {
                for (InAppProductColumns lField : PFieldsToUpdate)
                {
                    switch (lField)
                    {
                        case REFERENCE_NAME:
                            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME, PObj.getReferenceName());
                            break;
                        case PRODUCT_ID:
                            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID, PObj.getProductID());
                            break;
                        case IN_APP_PRODUCT_TYPE:
                            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE, PObj.getIN_APP_PRODUCT_TYPE());
                            break;
                        case LAST_CHANGE_DATE:
                            lValues.put(N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE, PObj.getLastChangeDate());
                            break;
                    }
                }
            }

            assert lValues.size() > 0:"\n########\n" +
                    "# FAIL in " + CommonUtils.callerLocation() + "." + "\n" +
                    "# FIELDS FOR UPDATE NOT INDICATED \n" +
                    "########";

            // Locale.US keeps the formatted id in ASCII digits, e.g. rowId 42 gives "rowID = 42",
            // whatever the device locale.
            lResult = db.update(N4C_TABLE_IN_APP_PRODUCTS, lValues, String.format(Locale.US,"%s = %d", "rowID", PObj.getRowId()), null);
        }
        finally
        {
            close();
        }
        return lResult;
    }

    // Upserts by rowId. For an object whose id is already in the table, update runs and the result
    // is the changed-row count, e.g. 1. Otherwise insert keeps the object's id and the result is
    // that id, e.g. 7, or -1 on failure. Callers therefore must not read the result the same way
    // in both cases.
    @Override
    public int saveClientObject(TFVInAppProduts PObj)
    {
        int lResult;

        if (existsInDB(PObj.getRowId()))
        {
            lResult = update(PObj,null);
        }
        else
        {
            lResult = insert(PObj,true);
        }

        return lResult;
    }
    // Deletes any row with the object's id, then inserts the object under that same id. The delete
    // and the insert each open and close the database separately.
    @Override
    public int saveObjectForcingID(TFVInAppProduts PObj)
    {
        deleteObject(PObj.getRowId());
        return insert(PObj,true);
    }

    // A null WHERE clause makes the query return every row.
    @Override
    public ArrayList<TFVInAppProduts> selectAll()
    {
        return selectWhere(null);
    }

    // Returns the row with the given id as a new object, or null when no row matches. The result
    // is only handed back after moveToFirst succeeds, so a missing id never yields a half-filled
    // object.
    @Override
    public TFVInAppProduts selectWithId(int PIdToSearch)
    {
        TFVInAppProduts lObj = null;
        TFVInAppProduts lReturnValue = new TFVInAppProduts();
        Cursor lCursor = null;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // rowID is in this list, so the returned object's rowId is filled from the row.
            String[] lFields = new String[]
            {
                    "rowID",
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE
            };

            lCursor = db.query(N4C_TABLE_IN_APP_PRODUCTS, lFields, String.format(Locale.US,"%s = %d", "rowID", PIdToSearch), null, null, null, null);

            if (lCursor != null)
            {
                if (lCursor.moveToFirst())
                {
                    lReturnValue.setRowId(lCursor.getInt(lCursor.getColumnIndexOrThrow("rowID")));
                    lReturnValue.setReferenceName(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME)));
                    lReturnValue.setProductID(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID)));
                    lReturnValue.setIN_APP_PRODUCT_TYPE(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE)));
                    lReturnValue.setLastChangeDate(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE)));

                    lObj = lReturnValue;
                }
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }
        return lObj;
    }
    // Looks up a product by its ProductID, ignoring ASCII letter case. It returns a result only
    // when exactly one row matches; no match or two or more matches give null. For example, the id
    // it's_pack becomes ProductID='it''s_pack' COLLATE NOCASE. A null id becomes the text "null"
    // through String.valueOf.
    public TFVInAppProduts selectWithProdutID(String PProdutID, String PUnused)
    {
        String lClause;
        // single quotes are doubled so the id stays inside the SQL literal
        lClause = String.format(Locale.US, "%s='%s' COLLATE NOCASE", N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID, String.valueOf(PProdutID).replace("'", "''"));
        ArrayList<TFVInAppProduts> lRecords = selectWhere(lClause);
        TFVInAppProduts lResult = null;
        if (lRecords.size() == 1)
        {
            lResult = lRecords.get(0);
        }

        return lResult;
    }

    @Override
    public ArrayList<TFVInAppProduts> selectWhere(String PWhereClause)
    {
        ArrayList<TFVInAppProduts> lArray = null;
        Cursor lCursor = null;

        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            String[] lFields = new String[]
            {
                    "rowID",
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE

            };


            lCursor = db.query(N4C_TABLE_IN_APP_PRODUCTS, lFields, PWhereClause, null, null, null, "rowID" + " ASC");

            if (lCursor != null)
            {
                lArray = new ArrayList<>();
                if (lCursor.moveToFirst())
                {
                    // do/while is used because moveToFirst has already placed the cursor on the
                    // first row; the loop ends when moveToNext finds no more rows.
                    do
                    {
                        TFVInAppProduts lObj = new TFVInAppProduts();

                        lObj.setRowId(lCursor.getInt(lCursor.getColumnIndexOrThrow("rowID")));
                        lObj.setReferenceName(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME)));
                        lObj.setProductID(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID)));
                        lObj.setIN_APP_PRODUCT_TYPE(lCursor.getInt(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE)));
                        lObj.setLastChangeDate(lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE)));

                        lArray.add(lObj);
                    }
                    while (lCursor.moveToNext());
                }
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }
        return lArray;
    }

    // Reads the given columns of one row as strings, in the same order as PFieldsToSelect. For
    // example, [PRODUCT_ID, IN_APP_PRODUCT_TYPE] might give ["coins_100", "2"]: the integer type
    // column comes back as its text form. It returns null when no row has that id.
    @Override
    public String[] selectFieldValue(int PIdToSearch, InAppProductColumns[] PFieldsToSelect)
    {
        assert PFieldsToSelect.length > 0:"\n########\n" +
                "# FAIL in " + CommonUtils.callerLocation() + "." + "\n" +
                "# FIELDS NOT INDICATED \n" +
                "########";

        String[] lResult = null;
        Cursor lCursor = null;

        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            // lFields has one slot per requested column, so the projection matches the request
            // position by position.
            String[] lFields = new String[PFieldsToSelect.length];

            if (PFieldsToSelect != null)
            {
                for (int lC1 = 0; lC1 < PFieldsToSelect.length; lC1++)
                {
                    switch (PFieldsToSelect[lC1])
                    {
                        case REFERENCE_NAME:
                            lFields[lC1] = N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME;
                            break;
                        case PRODUCT_ID:
                            lFields[lC1] = N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID;
                            break;
                        case IN_APP_PRODUCT_TYPE:
                            lFields[lC1] = N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE;
                            break;
                        case LAST_CHANGE_DATE:
                            lFields[lC1] = N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE;
                            break;
                    }
                }
            }

            lCursor = db.query(N4C_TABLE_IN_APP_PRODUCTS, lFields, String.format(Locale.US,"%s = %d", "rowID", PIdToSearch), null, null, null, null);

            if (lCursor != null)
            {
                if (lCursor.moveToFirst())
                {
                    // The result array is only created once a row is found, which lets callers
                    // tell "no row" (null) apart from a row with NULL values.
                    lResult = new String[PFieldsToSelect.length];
                    for (int lC1 = 0; lC1 < PFieldsToSelect.length; lC1++)
                    {
                        switch (PFieldsToSelect[lC1])
                        {
                            case REFERENCE_NAME:
                                lResult[lC1] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_REFERENCE_NAME));
                                break;
                            case PRODUCT_ID:
                                lResult[lC1] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID));
                                break;
                            case IN_APP_PRODUCT_TYPE:
                                lResult[lC1] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE));
                                break;
                            case LAST_CHANGE_DATE:
                                lResult[lC1] = lCursor.getString(lCursor.getColumnIndexOrThrow(N4C_TAB_IN_APP_PRODUCTS_FIELD_LAST_CHANGE_DATE));
                                break;
                        }
                    }
                }
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }
        return lResult;
    }

    // Returns full records, not just ids, whose stored type equals the enum's integer value; e.g.
    // a type value of 2 gives the clause " IN_APP_PRODUCT_TYPE=2".
    public ArrayList<TFVInAppProduts> getInstaledProdutsIDsByType(InAppProductType PType)
    {
        String lClause;
        lClause = String.format(Locale.US, " %s=%d", N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE, PType.getValue());
        return selectWhere(lClause);
    }
    // Returns true when at least one row has this ProductID, ignoring case. The id is bound
    // through the ? placeholder, so quotes in it need no escaping.
    public boolean exists(String PProductID)
    {
        Cursor lCursor = null;
        boolean lResult;
        int lCot = 0;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            String lSQL;
            lSQL = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s=? COLLATE NOCASE",
                    N4C_TABLE_IN_APP_PRODUCTS,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID);


            lCursor = db.rawQuery(lSQL, new String[]{String.valueOf(PProductID)});
            if ((lCursor != null) && (lCursor.moveToFirst()))
            {
                // COUNT(*) always yields one row, so column 0 holds the match count.
                lCot = lCursor.getInt(0);
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }

        lResult = lCot > 0;

        return lResult;
    }

    // Returns the stored type of the first row whose ProductID matches, ignoring case, converted
    // through InAppProductType.fromValue. If no row matches, it returns null.
    public InAppProductType getProdutType(String PProductID)
    {
        Cursor lCursor = null;
        InAppProductType lResult = null;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            String lSQL;
            lSQL = String.format(Locale.US, "SELECT %s FROM %s WHERE %s=? COLLATE NOCASE",
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_IN_APP_PRODUCT_TYPE,
                    N4C_TABLE_IN_APP_PRODUCTS,
                    N4C_TAB_IN_APP_PRODUCTS_FIELD_PRODUCT_ID);


            lCursor = db.rawQuery(lSQL, new String[]{String.valueOf(PProductID)});
            if ((lCursor != null) && (lCursor.moveToFirst()))
            {
                lResult = InAppProductType.fromValue(lCursor.getInt(0));
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }
        return lResult;
    }
    // Counts every row in the table. If the query gives no cursor, the count stays 0.
    public int getNumberOfRecords()
    {
        Cursor lCursor = null;
        int lCot = 0;
        try
        {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            String lSQL;
            lSQL = String.format(Locale.US, "SELECT COUNT(*) FROM %s",
                    N4C_TABLE_IN_APP_PRODUCTS);

            lCursor = db.rawQuery(lSQL, null);
            if ((lCursor != null) && (lCursor.moveToFirst()))
            {
                lCot = lCursor.getInt(0);
            }
        }
        finally
        {
            if (lCursor != null)
            {
                lCursor.close();
            }
            close();
        }

        return lCot;
    }


}
