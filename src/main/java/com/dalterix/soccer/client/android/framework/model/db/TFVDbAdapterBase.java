package com.dalterix.soccer.client.android.framework.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;

import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * TFV DB adapter base class
 */
public abstract class TFVDbAdapterBase {

    public enum LOCK_TYPE {
        READ_LOCK,
        WRITE_LOCK
    }

    protected SQLiteDatabase db;
    protected Context mContext;
    protected TFVDbHelper dbHelper;
    protected String mCoachId;
    protected String mBaseTable;
    /**
     * close() chooses which lock to release from this value, so close() must only follow a
     * successful lock in open() on the same instance.
     */
    private LOCK_TYPE mLockType;
    /**
     * Static and fair, so every adapter instance shares one lock across all tables and coaches,
     * and waiting threads acquire it in arrival order. A thread that already holds the read lock
     * must not call a method that opens for writing, because that waits forever.
     */
    private static final ReadWriteLock mRwLock = new ReentrantReadWriteLock(true);

    public TFVDbAdapterBase(Context context, String coachId, String baseTable) {
        mContext = context;
        mCoachId = coachId;
        mBaseTable = baseTable;
    }

    /**
     * Abre a pasta de banco de dados - os métodos selectObject e insert
     * trabalharão com esta pasta. É EXTREMAMENTE importante chamar close()
     * após chama-lo, para liberar o lock.
     */
    public void open(LOCK_TYPE lockType) {
        // Get the database in read or write mode
        if (lockType == LOCK_TYPE.READ_LOCK) {
            mRwLock.readLock().lock();
            // Set right after locking and before the database is opened, so a caller's
            // finally-block close() still releases the lock if opening the database throws.
            mLockType = lockType;
            dbHelper = new TFVDbHelper(mContext, mCoachId);
            db = dbHelper.getReadableDatabase();
        } else {
            mRwLock.writeLock().lock();
            mLockType = lockType;
            dbHelper = new TFVDbHelper(mContext, mCoachId);
            db = dbHelper.getWritableDatabase();
        }
    }

    /**
     * The unlock sits in finally so the lock is released even when db.close() throws.
     */
    public void close() {
        try {
            // Close the database
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Unlock
            if (mLockType == LOCK_TYPE.READ_LOCK) {
                mRwLock.readLock().unlock();
            } else {
                mRwLock.writeLock().unlock();
            }
        }
    }

    /**
     * Seleciona o último rowId inserido na tabela
     *
     * @param iLockTaken (boleano) - true se o chamador já abriu a pasta e detém o lock
     * @return Último rowId inserido
     */
    public int selectLastInsertedID(boolean iLockTaken) {
        // Stays 0 for an empty table, where MAX returns NULL and getInt reads it as 0.
        int rowId = 0;
        Cursor mCursor = null;

        String sql = "SELECT MAX(rowID) FROM " + mBaseTable;
        try {
            // Takes its own read lock only when the caller does not already hold one.
            if (!iLockTaken) {
                open(LOCK_TYPE.READ_LOCK);
            }

            mCursor = db.rawQuery(sql, null);
            if (mCursor != null) {
                // Posiciona primeiro registro
                if (mCursor.moveToFirst()) {
                    // Recupera informações...
                    rowId = mCursor.getInt(0);
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            if (!iLockTaken) {
                close();
            }
        }

        return rowId;
    }

    /**
     * Remove um objeto da tabela
     *
     * @param rowId - ID do objeto na tabela
     * @return Número de objetos removidos
     */
    public int deleteObject(int rowId) {
        assert rowId > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# DELETE in table - rowId \n########";
        int changed = 0;
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            // Locale.US keeps the number in ASCII digits, so the SQL parses on any device locale.
            changed = db.delete(mBaseTable, String.format(Locale.US, "rowID = %d", rowId), null);
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }
        return changed;
    }

    /**
     * Retorna true se objeto está na tabela, false caso contrário
     *
     * @param rowId - int com o ID do objeto na tabela
     * @return boolean
     */
    public boolean existsInDB(int rowId) {
        Cursor mCursor = null;
        // Stays -1 when no cursor comes back, so the method then returns false.
        int count = -1;

        try {
            open(LOCK_TYPE.READ_LOCK);

            String[] colsToSelect = { "rowID" };
            mCursor = db.query(mBaseTable, colsToSelect,
                    String.format(Locale.US, "rowID = %d", rowId), null, null, null, null);
            if (mCursor != null) {
                count = mCursor.getCount();
                Log.d("DB_ERRO", String.format(Locale.US, "tabela: %s rowId:%d count:%d", mBaseTable, rowId, mCursor.getCount()));
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            close();
        }

        return count > 0;
    }

    /**
     * Removes many items from database
     *
     * @param whereClause   - whereClause
     * @return The items count deleted
     */
    public int deleteObjects(String whereClause) {
        int changed;
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            // A null whereClause deletes every row in the table. The return value is the number of
            // rows removed.
            changed = db.delete(mBaseTable, whereClause,null);
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }
        return changed;
    }

    /**
     * Deletes all items in the database except those with the rowIds in the int[] received
     * @param rowIdsNotToDelete array with the rowIds NOT to delete
     * @return delete response code
     */
    public int deleteObjectsFromList(int[] rowIdsNotToDelete) {
        int changed;
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            StringBuilder whereClause = null;
            // When the array is null or empty, no filter is built and every row in the table is
            // deleted.
            if (rowIdsNotToDelete != null && rowIdsNotToDelete.length > 0) {
                whereClause = new StringBuilder();
                whereClause.append("rowID");
                whereClause.append(" NOT IN ");
                whereClause.append(DbUtils.formatRowIds(rowIdsNotToDelete));
            }
            changed = db.delete(mBaseTable, whereClause != null ? whereClause.toString() : null, null);
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }
        return changed;
    }
}
