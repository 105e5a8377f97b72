/*
 * Stores and queries player-to-position associations in an SQLite table keyed by the pair
 * (playerID, positionID), with a separate rowID column that an insert trigger numbers. The string
 * constants hold the table, trigger and index statements and the column names used to build every
 * query. Each method that touches the table opens the inherited db handle with a read or write
 * lock and closes it in a finally block, so no connection stays open between calls. Higher-level
 * calls such as assocPlayer, deAssocPlayer and saveClientObject first check for the pair with
 * isPlayer or existsInDB, then insert, delete or update. The id -1 marks a temporary player or
 * position: deleteAllTemporaryRecords removes such rows, and
 * updateAllAssocsWithTemporaryPlayerIdToPlayId gives them a real player id.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.PlayerPositionColumns;
import com.dalterix.soccer.client.android.framework.model.TFVPlayerPositionAssoc;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter contract for TFVPlayerPositionAssoc rows, keyed on
 * PlayerPositionColumns for field selection; the table name is handed to the base constructor.
 */
public class TFVPlayerPositionAssocDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPlayerPositionAssoc, PlayerPositionColumns>
{
   // Constant for table creation.
   public static final String N4C_DROP_TABLE_PLAYER_POSITION_ASSOC         = "DROP TABLE IF EXISTS PlayerPositionAssoc";
   public static final String N4C_DROP_TRIGGER_FOR_TAB_PLAYER_POSITION_ASSOC = "DROP TRIGGER IF EXISTS trPlayerPositionAssoc";
   public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_POSITION_ASSOC = "DROP INDEX IF EXISTS indexPlayerPositionAssocID";
   /**
    * The pair (playerID, positionID) is the primary key, so a player can hold each position only
    * once. rowID is an ordinary column that defaults to 0 until the trigger below replaces it.
    */
   public static final String N4C_CREATE_TABLE_PLAYER_POSITION_ASSOC        = "CREATE TABLE PlayerPositionAssoc (" +
         "playerID INTEGER NOT NULL," +
         "positionID INTEGER NOT NULL," +
         "rowID INTEGER DEFAULT 0," +
         "lastChangeDate DATETIME DEFAULT current_timestamp," +
         "FOREIGN KEY (playerID) REFERENCES Player (rowID)," +
         "FOREIGN KEY (positionID) REFERENCES Position (rowID)," +
         "PRIMARY KEY (playerID, positionID));";
   /**
    * After each insert, any row still at rowID 0 gets the current maximum plus one. Example: rows
    * numbered 1 to 5 plus a new row at 0 give MAX 5, so the new row becomes 6; an empty table's
    * first row gets 0 + 1 = 1. A row inserted with an explicit nonzero rowID is left as given.
    */
   public static final String N4C_CREATE_TRIGGER_FOR_TAB_PLAYER_POSITION_ASSOC = "CREATE TRIGGER trPlayerPositionAssoc " +
         "AFTER INSERT " +
         "ON PlayerPositionAssoc " +
         "BEGIN " +
         "UPDATE PlayerPositionAssoc SET rowID = (SELECT MAX(rowID) FROM PlayerPositionAssoc) + 1 " +
         "WHERE rowID = 0;" +
         " END;";
   /**
    * Covers the same two columns as the primary key, in the same order.
    */
   public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_POSITION_ASSOC  = "CREATE INDEX indexPlayerPositionAssocID " +
         "ON PlayerPositionAssoc " +
         "(playerID, positionID);";
   
   // Constants.
   public static final String N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID = "playerID";
   public static final String N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID = "positionID";
   public static final String N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
   public static final String N4C_TABLE_PLAYER_POSITION_ASSOC               = "PlayerPositionAssoc";
   public static final String N4C_TAB_PLAYER_POSITION_ASSOC_INDEX_PLAYER_POSITION_ASSOC_ID = "indexPlayerPositionAssocID";
   public static final String N4C_TAB_PLAYER_POSITION_ASSOC_TRIGGER_ROWID = "trPlayerPositionAssoc";

   public TFVPlayerPositionAssocDbAdapter( Context context, String appName)
   {
      super( context, appName, N4C_TABLE_PLAYER_POSITION_ASSOC );
   }
   /**
    * Asocia un player a una posición.
    * @param playerId
    * @param positionId
    * @return true si fue OK
    */
   public boolean assocPlayer( int playerId, int positionId)
   {
      // Returns true when the pair already exists, so repeated calls add nothing; only a failed
      // insert yields false.
      boolean bReturn = true;
      
      if (!isPlayer( playerId, positionId))
      {
         TFVPlayerPositionAssoc o = new TFVPlayerPositionAssoc();
         o.setPlayerId( playerId);
         o.setPositionID( positionId);
         // The insert leaves rowID out so the trigger numbers the row. insert returns -1 on
         // failure, hence the <= 0 test. The existence check and the insert each open and close
         // the database separately.
         long lRowID = insert( o, false);
         if (lRowID <= 0) bReturn = false;
      }
      
      return bReturn;
   }
   /**
    * Deletes the pair only when isPlayer finds it, and returns true in every case, including when
    * there was nothing to delete.
    */
   public boolean deAssocPlayer( int playerId, int positionId)
   {
      if (isPlayer( playerId, positionId))
         deleteObjects( String.format( Locale.US, " " +  N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + "=%d AND " +  N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + "=%d", playerId, positionId));
      return true;
   }
   /**
    * Borra todos los registros que poseen id provisorios para player o posición.
    */
   public void deleteAllTemporaryRecords()
   {
      // Deletes.   
      deleteObjects( String.format( Locale.US, " " +  N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + "=%d OR " +  N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID +"=%d", -1, -1));
   }

   /**
    * Removes the one row for the pair and returns the count from SQLiteDatabase.delete, which is 0
    * or 1 because of the primary key. The asserts only run when assertions are enabled.
    */
   public int deleteObject( int playerId, int positionId)
   {
      assert playerId > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
            "DELETE in table" + " - playerId " + "\n########";
      
      assert positionId > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
            "DELETE in table" + " - positionId " + "\n########";
      
      try
      {
         // Opens database.
         open( LOCK_TYPE.WRITE_LOCK);                 
         // Delete string.
         String del = String.format(Locale.US, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + " = %d AND "  + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + " = %d", playerId, positionId);
         return db.delete( N4C_TABLE_PLAYER_POSITION_ASSOC, del, null);
      }
      finally
      {
         // Runs in finally so the write lock taken by open is released even if delete throws.
         close();
      }
   }

   /**
    * Has no body, so no property is altered before saving.
    */
   @Override
   public void escapeSpecialCharsInProperties( TFVPlayerPositionAssoc obj)
   {
   }

   /**
    * Devuelve un indicador de existencia de la asociación entre player y posición.
    * @param playerId
    * @param positionId
    * @return true si existe
    */
   public boolean existsInDB( int playerId, int positionId)
   {
      Cursor cursor        = null;
      // -1 means no row was found. A found row yields its rowID, which is 0 or more: 0 before the
      // trigger runs, then 1 upward. So iID > -1 means the pair exists.
      int iID    = -1;
      
      try
      {
         // Opens database.
         open( LOCK_TYPE.READ_LOCK);
         
         // Query to execute.
         String columns[] = {"rowID"};
         String selection = String.format(Locale.US,N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + " = %d AND "  + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + " = %d", playerId, positionId);
         String[] selectionArgs = null;
         String groupBy = null;
         String having = null;
         String orderBy = null;
         // Executes query.
         cursor = db.query( N4C_TABLE_PLAYER_POSITION_ASSOC, columns, selection, selectionArgs, groupBy, having, orderBy);
         // Gets de data of query.
         if (cursor != null)
         {
            // Only the first row is read; the primary key allows at most one.
            if (cursor.moveToFirst())
               iID = cursor.getInt( cursor.getColumnIndexOrThrow( "rowID"));
         }
      }
      finally
      {
         // Closes cursor.
         if (cursor != null) cursor.close();         
         // Closes database.
         close();
      }
            
      return ((iID > -1));      
   }

   @Override
   public int insert( TFVPlayerPositionAssoc obj, boolean bIncludeRowID)
   {
      assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
                           "INSERT in table" + " - obj null " + "\n########";      

      // First holds SQLite's own row id from db.insert, then the rowID column read back from the
      // table.
      long lRowID = -1;
      try
      {
         // Opens database.
         open( LOCK_TYPE.WRITE_LOCK);
         
         // Insert the new association.
         ContentValues newValues = new ContentValues();
         
         // Adds association data to values.
         if (bIncludeRowID) newValues.put( "rowID", obj.getRowId());
         // ROWID is added only when bIncludeRowID is set; otherwise the column default 0 lets the
         // trigger number the row.
         newValues.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID, obj.getPositionID());
         newValues.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID, obj.getPlayerID());
         // The date is always put. A null date from obj is therefore stored as NULL instead of the
         // column default current_timestamp.
         newValues.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
         
         // Insert.
         lRowID = (int) db.insert(N4C_TABLE_PLAYER_POSITION_ASSOC, null, newValues);
         assert lRowID > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
                                      "INSERT in table " + N4C_TABLE_PLAYER_POSITION_ASSOC + " values: " + newValues.toString() +
                                      " \n########";      
         // Reads back the stored rowID column, which the trigger may have filled in.
         if (lRowID > 0)
         {
            // The row is found again by its key pair because db.insert returns SQLite's internal
            // row id, which need not equal the rowID column. When bIncludeRowID is false, that
            // column was set by the trigger.
            Cursor cursor = db.rawQuery( String.format( Locale.US, "SELECT rowID FROM %s WHERE " + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + "=%d AND " + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + "=%d", N4C_TABLE_PLAYER_POSITION_ASSOC, obj.getPlayerID(), obj.getPositionID()), null);
            try
            {
               // If the cursor is empty, lRowID keeps the value from db.insert.
               if (cursor != null && cursor.moveToFirst()) lRowID = cursor.getLong( 0);
            }
            finally
            {
               if (cursor != null) cursor.close();
            }
         }

      }
      finally
      {
         // Closes database.
         close();
      }
            
      // Sets rowid in object.
      if (lRowID <= 0)
         lRowID = -1;
      else
         obj.setRowId( (int)lRowID);
                  
      // Returns the rowID, which is also stored in obj, or -1 when the insert failed.
      return ((int)lRowID);
   }
   /**
    * Indica si un player esta asociado a una posicion
    * @param playerId
    * @param positionId
    * @return true si esta asociado
    */
   public boolean isPlayer( int playerId, int positionId)
   {
      int iCount = 0;
      Cursor cursor = null;

      try
      {
         // Opens database.
         open( LOCK_TYPE.READ_LOCK);
         
         // The ids are formatted with %d and Locale.US, so the query text always has plain ASCII
         // digits.
         String sql = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE " + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + "=%d AND " + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + "=%d", N4C_TABLE_PLAYER_POSITION_ASSOC, playerId, positionId);      
         
         cursor = db.rawQuery( sql, null);
         if (cursor != null && cursor.moveToFirst())
         {
            iCount  = cursor.getInt( 0);
         }
      }
      finally
      {
         // Clossing cursor.
         if (cursor != null) cursor.close();
         // Closes database.
         close();
      }
      // Any count above zero means the pair is present. A missing or empty cursor leaves the count
      // at 0, so the result is false.
      return (iCount <= 0)?false:true;
   }

   @Override
   public int saveClientObject( TFVPlayerPositionAssoc obj)
   {
      // An existing pair is rewritten with every column, because null fields means all of them,
      // and that includes rowID from obj. A new pair is inserted keeping obj's rowID; a rowID of 0
      // still lets the trigger number it.
      boolean i = existsInDB( obj.getPlayerID(), obj.getPositionID());
      if (i) return update( obj, null); else return insert( obj, true);
   }

   @Override
   public int saveObjectForcingID( TFVPlayerPositionAssoc obj)
   {
      // Deletes through the inherited one-argument deleteObject using obj's rowID, then reinserts
      // keeping that rowID. The trigger leaves a nonzero value as given.
      deleteObject( obj.getRowId());
      return insert( obj, true);
   }

   @Override
   public ArrayList<TFVPlayerPositionAssoc> selectAll()
   {
      // A null selection makes SQLiteDatabase.query return every row.
      return selectWhere( null);
   }
   /**
    * Select without selection parameters so must return all associations.
    */
   public ArrayList<TFVPlayerPositionAssoc> selectAllFromChoach( String strCoach)
   {
      // Runs the same query as selectAll, so every association is returned.
      return selectWhere( null);
   }   

   @Override
   public String[] selectFieldValue( int rowId, PlayerPositionColumns[] fields)
   {
      Cursor cursor        = null;
      String arrReturn[] = null;
      
      // Assertions.
      assert fields.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
                                      "FIELDS NOT INDICATED " + "\n########";

      try
      {
         // Opens database.
         open( LOCK_TYPE.READ_LOCK);         
         // columns lines up with fields by index. The result loop below fills arrReturn in the
         // same order.
         String columns[] = new String[fields.length];
         if (fields != null)
         {
            for (int i=0; i < fields.length; i++)
            {
               switch( fields[i])
               {
                  case PLAYER_ID:
                     columns[i] = N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID;
                     break;
                  case POSITION_ID:
                     columns[i] = N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID;
                     break;
                  case LAST_CHANGE_DATE:
                     columns[i] = N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE;
                     break;
               }
            }
         }
         
         // Finds the row by the rowID column, not by the key pair.
         String selection = String.format( Locale.US, "rowID" + " = %d", rowId);
         String[] selectionArgs = null;
         String groupBy = null;
         String having = null;
         String orderBy = null;
         cursor = db.query( N4C_TABLE_PLAYER_POSITION_ASSOC, columns, selection, selectionArgs, groupBy, having, orderBy);
         // Gets de data of query.
         if (cursor != null)
         {            
            // arrReturn stays null when no row has that rowID. Otherwise each entry is the
            // column's value as text, for example playerID 7 as "7".
            if (cursor.moveToFirst())
            {
               // Creates array for return parameters.
               arrReturn = new String[fields.length];               
               // Filling return parameters.
               for (int i=0; i < fields.length; i++)
               {
                  switch( fields[i])
                  {
                     case PLAYER_ID:
                        arrReturn[i] = cursor.getString( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID));
                        break;
                     case POSITION_ID:
                        arrReturn[i] = cursor.getString( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID));
                        break;
                     case LAST_CHANGE_DATE:
                        arrReturn[i] = cursor.getString( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE));
                        break;
                  }
               }
            }      
         }
      }
      finally
      {
         // Closes cursor.
         if (cursor != null) cursor.close();
         // Closes database.
         close();
      }      
      return arrReturn;
   }

   @Override
   public ArrayList<TFVPlayerPositionAssoc> selectWhere( String selection)
   {
      Cursor cursor        = null;
      // Stays null only if query returns no cursor; a query that matches nothing yields an empty
      // list.
      ArrayList<TFVPlayerPositionAssoc> arrReturn = null;
      
      try
      {
         // Opens database.
         open( LOCK_TYPE.READ_LOCK);         
         // Adds project fields.
         String columns[] = {"rowID", N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE};
         String[] selectionArgs = null;
         String groupBy = null;
         String having = null;
         String orderBy = null;
         cursor = db.query( N4C_TABLE_PLAYER_POSITION_ASSOC, columns, selection, selectionArgs, groupBy, having, orderBy);
         // Gets de data of query.
         if (cursor != null)
         {
            // Creating return array.
            arrReturn = new ArrayList<TFVPlayerPositionAssoc>();
            // Reading result and storing it in the list.
            if (cursor.moveToFirst())
            {
               do
               {
                  TFVPlayerPositionAssoc obj = new TFVPlayerPositionAssoc();
                  
                  // Columns are looked up by name, so their order in the columns array does not
                  // matter.
                  obj.setRowId( cursor.getInt( cursor.getColumnIndexOrThrow( "rowID")));
                  obj.setPositionID( cursor.getInt( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID)));
                  obj.setPlayerId( cursor.getInt( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID)));
                  obj.setLastChangeDate( cursor.getString( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE)));
      
                  arrReturn.add( obj);
               }while(cursor.moveToNext());
            }      
         }
      }
      finally
      {
         // Closes cursor.
         if (cursor != null) cursor.close();
         // Closes database.
         close();
      }      
      return arrReturn;
   }

   /**
    * Returns a TFVPlayerPositionAssoc with specific rowid.
    * @param rowId
    * @return the association, or null if not found
    */      
   @Override
   public TFVPlayerPositionAssoc selectWithId( int rowId)
   {
      Cursor cursor        = null;
      TFVPlayerPositionAssoc arrReturn = null;
      TFVPlayerPositionAssoc obj = new TFVPlayerPositionAssoc();
      
      try
      {
         // Opens database.
         open( LOCK_TYPE.READ_LOCK);
         // Sql query and execution.
         String columns[] = {"rowID", N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE};
         String selection = String.format( Locale.US, "rowID" + " = %d", rowId);
         String[] selectionArgs = null;
         String groupBy = null;
         String having = null;
         String orderBy = null;
         cursor = db.query( N4C_TABLE_PLAYER_POSITION_ASSOC, columns, selection, selectionArgs, groupBy, having, orderBy);
         // Gets de data of query.
         if (cursor != null)
         {
            
            if (cursor.moveToFirst())
            {
               obj.setRowId( cursor.getInt( cursor.getColumnIndexOrThrow( "rowID")));
               obj.setPositionID( cursor.getInt( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID)));
               obj.setPlayerId( cursor.getInt( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID)));
               obj.setLastChangeDate( cursor.getString( cursor.getColumnIndexOrThrow( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE)));
               
               // obj is filled in advance but only returned through arrReturn when a row matches,
               // so a miss returns null.
               arrReturn = obj;
            }      
         }
      }
      finally
      {
         // Closes cursor.
         if (cursor != null) cursor.close();
         // Closes database.
         close();
      }      
      return arrReturn;
   }   
   

   @Override
   public int update( TFVPlayerPositionAssoc obj, PlayerPositionColumns[] fields)
   {
      assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# " + 
                  "UPDATE in table" + " - obj null " + "\n########";

      try
      {
         // Opens database.
         open( LOCK_TYPE.WRITE_LOCK);
         
         // Verification to know if all fields should be updated.
         if (fields==null)
         {
            // Select all fields from enumerated types.
            fields = PlayerPositionColumns.values();         
         }
             
         // *************************** Creating array of content values for database operation.
         ContentValues values = new ContentValues();
         // Filling content values.
         if (fields != null)
         {
            // With fields null, every PlayerPositionColumns value is written, ROWID included, so
            // obj's rowId replaces the stored one.
            for (PlayerPositionColumns f : fields)
            {
               switch( f)
               {
                  case ROWID:
                     values.put( "rowID", obj.getRowId());
                     break;
                  case PLAYER_ID:
                     values.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID, obj.getPlayerID());
                     break;
                  case POSITION_ID:
                     values.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID, obj.getPositionID());
                     break;
                  case LAST_CHANGE_DATE:
                     values.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
                     break;
               }
            }
         }
         
         // Executes update,
         assert values.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + 
                                                     ".\n# " + "FIELDS FOR UPDATE NOT INDICATED " + "\n########";
         // The row is located by obj's current player and position ids, which are also written
         // when those fields are chosen. Returns the number of rows changed, which is 0 if the
         // pair is absent.
         return db.update( N4C_TABLE_PLAYER_POSITION_ASSOC, values, String.format(Locale.US, N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID + " = %d AND " + N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_POSITION_ID + " = %d", obj.getPlayerID(), obj.getPositionID()), null);
      }
      finally
      {
         // Closes database.
         close();
      }      
   }

   // Others methods.
   /**
    * Los registros que estan con playerID igual al id provisorio (-1) se actualizan para que sea PlayId.
    * @param playerId
    */
   public void updateAllAssocsWithTemporaryPlayerIdToPlayId( int playerId)
   {
      try
      {
         // Opens database.
         open( LOCK_TYPE.WRITE_LOCK);
         // Update string.
         String del = String.format(Locale.US, " PlayerId=%d", -1);
         ContentValues values = new ContentValues();
         values.put( N4C_TAB_PLAYER_POSITION_ASSOC_FIELD_PLAYER_ID, playerId);
         // All matching rows are rewritten in one statement. Example: rows (-1, 3) and (-1, 5)
         // with playerId 12 become (12, 3) and (12, 5). If (12, 3) already existed, the result
         // would violate the primary key.
         db.update( N4C_TABLE_PLAYER_POSITION_ASSOC, values, del, null);
      }
      finally
      {
         // Closes database.
         close();
      }      

   }   

}
