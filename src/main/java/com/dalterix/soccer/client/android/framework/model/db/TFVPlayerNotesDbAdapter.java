package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVPlayerNotes;
import com.dalterix.soccer.client.android.framework.model.PlayerNoteColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TFVPlayerNotesDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPlayerNotes, PlayerNoteColumns> {
	public static final String N4C_TABLE_PLAYER_NOTES = "PlayerNotes";
	
	/**
	 * playerID references Player (rowID). lastChangeDate falls back to current_timestamp only when
	 * the insert omits it, but insert always supplies the object's value.
	 */
	public static final String N4C_CREATE_TABLE_PLAYER_NOTES ="CREATE TABLE " + N4C_TABLE_PLAYER_NOTES + "(rowID INTEGER NOT NULL,playerID INTEGER NOT NULL,note VARCHAR (5000) NOT NULL,date VARCHAR (25),isPublic INTEGER DEFAULT 1,lastChangeDate DATETIME DEFAULT current_timestamp,FOREIGN KEY (playerID) REFERENCES Player (rowID),PRIMARY KEY (rowID));";
	/**
	 * The index on playerID serves the per-player select and delete queries.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_NOTES_PLAYER_ID ="CREATE INDEX " + TFVPlayerNotesDbAdapter.N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_PLAYER_ID + " ON " + N4C_TABLE_PLAYER_NOTES + " (playerID);";
	public static final String N4C_CREATE_INDEX_FOR_TAB_PLAYER_NOTES_ID = "CREATE INDEX " + TFVPlayerNotesDbAdapter.N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_ID + " ON " + N4C_TABLE_PLAYER_NOTES + " (rowID);";

	/**
	 * The drop statements use IF EXISTS so they can run on a database where the table or index was
	 * never created.
	 */
	public static final String N4C_DROP_TABLE_PLAYER_NOTES 					  = "DROP TABLE IF EXISTS " + N4C_TABLE_PLAYER_NOTES;
	public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_NOTES_PLAYER_ID  = "DROP INDEX IF EXISTS " + TFVPlayerNotesDbAdapter.N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_PLAYER_ID;
	public static final String N4C_DROP_INDEX_FOR_TAB_PLAYER_NOTES_ID 		  = "DROP INDEX IF EXISTS " + TFVPlayerNotesDbAdapter.N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_ID;
	
	public static final String N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID  		= "playerID";
	public static final String N4C_TAB_PLAYER_NOTES_FIELD_NOTE        		= "note";
	public static final String N4C_TAB_PLAYER_NOTES_FIELD_DATE        		= "date";
	public static final String N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC   		= "isPublic";
	public static final String N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE  = "lastChangeDate";
	
	public static final String N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_ID        = "indexPlayerNotesID";
	public static final String N4C_TAB_PLAYER_NOTES_INDEX_PLAYER_NOTES_PLAYER_ID = "indexPlayerNotesPlayerID";
	
	public TFVPlayerNotesDbAdapter(Context con, String dataBaseName) {
		super(con, dataBaseName, N4C_TABLE_PLAYER_NOTES);
	}
	

	/**
	 * Borra todas las notas referidas a un jugador (identificado por playerID).
	 * 
	 * @param playerID	Identificador del jugador del que se desean borrar las notas.
	 */
	public void deleteAllNotesFromPlayer(int playerID){
		String whereClause = "";
		
		// %d with Locale.US keeps the id as plain ASCII digits, so the WHERE text stays valid SQL
		// whatever the device locale is.
		whereClause += String.format(Locale.US," PlayerID=%d", playerID);
		
		deleteObjects(whereClause);
	}
	
	
	/**
	 * Escapa los caracteres especiales de aquellas propiedades de tipo String.
	 * 
	 * @param notes objeto cliente de tipo TFVPlayerNotes  
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVPlayerNotes notes)
	{
		//Se eliminan los caracteres reservados de SQL 
		notes.setNote(StringEscapeUtils.escape(notes.getNote()));
		
		//Se comprueba su longitud de acuerdo con el campo de la base de datos
		if(notes.getNote().length() > 5000) notes.setNote(notes.getNote().substring(0, 5000));
	}

	
	/**
	 * Inserta un registro en la tabla.
	 * @param playerNotes 		Objeto a insertar.
	 * @param insertIDForced 	Si es <code>true</code>, se inserta forzando el id proporcionado.
	 * @return	si es > 0, el id con el que se ha insertado en la base de datos;
	 * 			si es <=0, se ha producido un error.
	 */
	@Override
	public int insert(TFVPlayerNotes playerNotes, boolean insertIDForced) {
		
		escapeSpecialCharsInProperties(playerNotes);
		assert playerNotes !=null : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table - obj null \n########";
		
		int id=-1;
		try{
			// Each call opens with a write lock and closes in finally, so the lock is released
			// even when the insert throws.
			this.open(LOCK_TYPE.WRITE_LOCK);		
	        ContentValues insertValues = new ContentValues();
	        final String TABLENAME = N4C_TABLE_PLAYER_NOTES;
	        
	        // rowID is only written when forced. Otherwise SQLite assigns the next value for the
	        // INTEGER primary key, and that value comes back from insert.
	        if(insertIDForced) insertValues.put ("rowID",playerNotes.getRowId()); 
	        insertValues.put (N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID,playerNotes.getPlayerID());
			insertValues.put (N4C_TAB_PLAYER_NOTES_FIELD_NOTE,playerNotes.getNote());
			insertValues.put (N4C_TAB_PLAYER_NOTES_FIELD_DATE,playerNotes.getDate());
			insertValues.put (N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC,playerNotes.getIsPublic());
			insertValues.put (N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE,playerNotes.getLastChangeDate());
			// SQLiteDatabase.insert returns -1 on failure and the new row id otherwise. The cast
			// to int assumes ids stay within int range.
			id = (int) db.insert(TABLENAME, null, insertValues);
		
	        assert id > 0 : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# INSERT in table "+TABLENAME+" values: "+insertValues.toString()+" \n########";
		}
		catch(Exception e){
			throw e;
		}
		finally {
			this.close();
		}
		
		// On success the generated or forced id is copied back into the object, so later update
		// calls target the same row. Any result of 0 or less is normalised to -1.
		if(id > 0) playerNotes.setRowId(id);
		else	   id =-1;
		
		return id;
	}

	@Override
	public int saveClientObject(TFVPlayerNotes playerNotes) {
			
			// This is an upsert keyed on rowID. An existing row is overwritten in every column,
			// because a null field list means all columns. Otherwise the object is inserted under
			// its own id, not a generated one.
			if(existsInDB(playerNotes.getRowId())) return (update(playerNotes,null));
			else								   return (insert(playerNotes,true));
	}

	
	/**
	 * Inserta un elemento cuyo id es el proporcionado.
	 * 
	 * @param playerNotes	El objeto a insertar.
	 * @return	si es > 0, el id con el que se ha insertado en la base de datos;
	 * 			si es <=0, se ha producido un error.
	 */
	@Override
	public int saveObjectForcingID(TFVPlayerNotes playerNotes) {
		
		// The existing row with this rowID is deleted first so that the insert with the forced id
		// cannot collide with the primary key. If the insert then fails, the old row stays
		// deleted.
		deleteObject(playerNotes.getRowId());
		return (insert(playerNotes,true));
	}

	@Override
	public ArrayList<TFVPlayerNotes> selectAll() {
		return (selectWhere(null));
	}

	public ArrayList<TFVPlayerNotes> selectAll(boolean isPublic) {
		
		if(isPublic)return (selectWhere(null));
		else		return (selectWhere(null));
	}

	public ArrayList<TFVPlayerNotes> selectAllFromChoach(String ayudante) {
		return (selectWhere(null));
	}

	/**
	 * Devuelve todas las notas de un jugador (identificado por playerID).
	 * 
	 * @param playerID 	Identificador del jugador del que se desean recuperar las notas.
	 * @return	Todas las notas almacenadas referidas al jugador especificado.
	 */
	public ArrayList<TFVPlayerNotes> selectAllNotesFromPlayer(int playerID){
		String whereClause = "";
		
		// The id is formatted with Locale.US so the digits stay ASCII. The result is ordered by
		// rowID descending, as in selectWhere.
		whereClause += String.format(Locale.US," PlayerID=%d", playerID);
		
		return (selectWhere(whereClause));
	}


	@Override
	public String[] selectFieldValue(int rowID, PlayerNoteColumns[] fields) {
		String[] values=null;
		
		assert fields.length > 0 : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS NOT INDICATED \n########";
		
		Cursor cursorResultados=null;
		try{
			// A read lock is enough here. The cursor is closed before the adapter in finally, so
			// it is never used after the database is closed.
			this.open(LOCK_TYPE.READ_LOCK);	
			// The requested column array has one slot per requested field, in the same order. A
			// field with no mapping leaves a null slot, and query then treats that slot as a
			// missing column name.
			String[] camposBuscados = new String[fields.length];
			String table = N4C_TABLE_PLAYER_NOTES; 
			
			if (fields !=null) {
				for (int i=0;i < fields.length;i++){
					switch (fields[i]){
						case PLAYER_ID 			: {camposBuscados[i]=N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID; break;}
						case NOTE 				: {camposBuscados[i]=N4C_TAB_PLAYER_NOTES_FIELD_NOTE; break;}
						case DATE 				: {camposBuscados[i]=N4C_TAB_PLAYER_NOTES_FIELD_DATE; break;}
						case IS_PUBLIC			: {camposBuscados[i]=N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC; break;}
						case LAST_CHANGE_DATE	: {camposBuscados[i]=N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE; break;}
						default					: break;
					}
				}
			}
			
			cursorResultados = db.query(table, camposBuscados,
									    String.format(Locale.US,"rowID = %d",rowID),null,null,null,null);
	
			if(cursorResultados != null){
				if(cursorResultados.moveToFirst())
				{	
					// The values array is built only when a row exists. The result is null when
					// the rowID is not found, and each slot i holds the text form of fields[i].
					values = new String[fields.length];
					// Añadir tantos métodos como campos queramos recuperar.
					for (int i=0;i < fields.length;i++){
						switch (fields[i]){
							case PLAYER_ID			: {values[i]=cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID)); break;}
							case NOTE				: {values[i]=cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_NOTE)); break;}
							case DATE				: {values[i]=cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_DATE)); break;}
							case IS_PUBLIC			: {values[i]=cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC)); break;}
							case LAST_CHANGE_DATE 	: {values[i]=cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE)); break;}
							default					: break;
						}
					}
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		finally {
			if (cursorResultados != null) cursorResultados.close();
			this.close();
		}
		
		return (values);
	}

	/**
	 * Devuelve los registros de la tabla que cumplen el filtro, ordenados por rowID descendente.
	 * 
	 * @param filter 	Cadena con elementos where para la query (sin incluir el where).
	 * @return	Lista de los objetos de la tabla que cumplen el filtro.
	 */
	@Override
	public ArrayList<TFVPlayerNotes> selectWhere(String filter){
	
		ArrayList<TFVPlayerNotes> resultados=null;
	    Cursor cursorResultados=null;
		try{
			this.open(LOCK_TYPE.READ_LOCK);		
	        String[] dataColumns = {"rowID",N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID,N4C_TAB_PLAYER_NOTES_FIELD_NOTE,
	        						N4C_TAB_PLAYER_NOTES_FIELD_DATE,N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC, N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE};
	        String table = N4C_TABLE_PLAYER_NOTES;
	        
			// The filter is used as the WHERE clause with no bound arguments, so callers must
			// format any values into it. A null filter returns every row. Rows come back newest id
			// first.
			cursorResultados = db.query(table,dataColumns, filter,
										null,null,null,"rowID DESC");

			if(cursorResultados != null){
				// A list is always returned when the query gives a cursor, and it is empty when
				// nothing matches.
				resultados = new ArrayList<TFVPlayerNotes>();
				if(cursorResultados.moveToFirst())
				do {
					TFVPlayerNotes object = new TFVPlayerNotes();
					
					object.setRowId(cursorResultados.getInt(cursorResultados.getColumnIndexOrThrow("rowID")));
					object.setPlayerID(cursorResultados.getInt(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID)));
					object.setNote(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_NOTE)));
					object.setDate(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_DATE)));
					// isPublic is read as a short. The column defaults to 1 when an insert leaves
					// it out.
					object.setIsPublic(cursorResultados.getShort(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC)));
					object.setLastChangeDate(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE)));
					
					resultados.add(object);
				}while(cursorResultados.moveToNext());
			}
		}
		catch(Exception e){
			throw e;
		}
		finally {
			if (cursorResultados != null) cursorResultados.close();
			this.close();
		}
		return (resultados);
	}

	@Override
	public TFVPlayerNotes selectWithId(int rowID) {
		TFVPlayerNotes data=null;
	    Cursor cursorResultados=null;
		try{
			this.open(LOCK_TYPE.READ_LOCK);
			data = new TFVPlayerNotes();
	        String[] dataColumns = {"rowID",N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID,N4C_TAB_PLAYER_NOTES_FIELD_NOTE,
	        						N4C_TAB_PLAYER_NOTES_FIELD_DATE,N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC, N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE};
	        String table = N4C_TABLE_PLAYER_NOTES;
	        
			cursorResultados = db.query(table,dataColumns, 
										 String.format(Locale.US,"rowID = %d",rowID),
										 null,null,null,null);

			if(cursorResultados != null){
				if(cursorResultados.moveToFirst()){
					data.setRowId(cursorResultados.getInt(cursorResultados.getColumnIndexOrThrow("rowID")));
					data.setPlayerID(cursorResultados.getInt(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID)));
					data.setNote(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_NOTE)));
					data.setDate(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_DATE)));
					data.setIsPublic(cursorResultados.getShort(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC)));
					data.setLastChangeDate(cursorResultados.getString(cursorResultados.getColumnIndexOrThrow(N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE)));
				}
				else data = null;
			}
			else data = null;
		}
		catch(Exception e){
			throw e;
		}
		finally {
			if (cursorResultados != null) cursorResultados.close();
			this.close();
		}
		return (data);
	}

	/**
	 * Actualiza un registro en la tabla. Permite actualizar los campos especificados.
	 * @param playerNotes El objeto con el que realizar la actualización.
	 * @param fields Los campos que se desean actualizar.
	 * @return el número de registros afectados.	
	 */
	@Override
	public int update(TFVPlayerNotes playerNotes, PlayerNoteColumns[] fields) {
		
		escapeSpecialCharsInProperties(playerNotes);
		assert playerNotes !=null : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# UPDATE in table - obj null \n########";
		try{
			this.open(LOCK_TYPE.WRITE_LOCK);

			// A null field list means every column in PlayerNoteColumns. Only the columns listed
			// are written, and rowID is never changed by this method.
			if(fields == null) fields = PlayerNoteColumns.values();
			
	        ContentValues values = new ContentValues();

			// Añadir tantos métodos como campos queramos insertar.
			
			if (fields !=null) {
				for (PlayerNoteColumns field : fields){
					switch (field){
						case PLAYER_ID 			: {values.put (N4C_TAB_PLAYER_NOTES_FIELD_PLAYER_ID, playerNotes.getPlayerID()); break;}
						case NOTE 				: {values.put (N4C_TAB_PLAYER_NOTES_FIELD_NOTE, playerNotes.getNote()); break;}
						case DATE 				: {values.put (N4C_TAB_PLAYER_NOTES_FIELD_DATE, playerNotes.getDate()); break;}
						case IS_PUBLIC	 		: {values.put (N4C_TAB_PLAYER_NOTES_FIELD_IS_PUBLIC, playerNotes.getIsPublic()); break;}
						case LAST_CHANGE_DATE 	: {values.put (N4C_TAB_PLAYER_NOTES_FIELD_LAST_CHANGE_DATE, playerNotes.getLastChangeDate()); break;}
						default					: break;
					}
				}
			}
			assert values.size() > 0 : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

			// This returns the number of rows changed. That is 0 when no row has this rowID, and
			// at most 1 because rowID is the primary key.
			int rows = db.update(N4C_TABLE_PLAYER_NOTES, values, 
							 			String.format(Locale.US,"rowID = %d",playerNotes.getRowId()), null);
			return rows;
		}
		catch(Exception e){
			throw e;
		}	
		finally {
			this.close();
		}
	}


	/**
	 * Actualiza todas las notas cuyo playerID sea el temporal (-1), con el id proporcionado.
	 * 
	 * @param newPlayerID	Identificador del jugador que se asigna a dichas notas.
	 */
	public void updateAllNotesWithTemporaryPlayerIdToPlayId(int newPlayerID){
		try{
			this.open(LOCK_TYPE.WRITE_LOCK);		
			
			// Every note whose playerID is -1 is reassigned to newPlayerID in a single statement.
			// SQLite matches column names without regard to case, so PlayerID and PlayerId both
			// refer to the playerID column.
			String query = String.format(Locale.US, "UPDATE %s SET PlayerID=%d WHERE PlayerId=%d",N4C_TABLE_PLAYER_NOTES, 
																					  newPlayerID,
																					  -1);
			
			// rawQuery no ejecuta la sentencia hasta que se recorre el cursor
			db.execSQL(query);
		}
		catch(Exception e){
			throw e;
		}
		finally {
			this.close();
		}
	}
}
