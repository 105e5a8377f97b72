package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.SeasonColumn;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TFVSeasonDbAdapter extends TFVDbAdapterBase implements
		TFVDbAdapterMethods<TFVSeason, SeasonColumn> {

	// TAB SEASON
    public static final String N4C_TABLE_SEASON = "Season";
    public static final String N4C_TAB_SEASON_FIELD_NAME = "Name";
    public static final String N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION = "seasonDescription";
    public static final String N4C_TAB_SEASON_FIELD_DATE_START = "dateStart";
    public static final String N4C_TAB_SEASON_FIELD_DATE_END = "dateEnd";
    public static final String N4C_TAB_SEASON_FIELD_TEAM_NAME = "teamName";
    public static final String N4C_TAB_SEASON_FIELD_TEAM_LOGO = "teamLogo";
    public static final String N4C_TAB_SEASON_FIELD_IS_DEFAULT = "isDefault";
    public static final String N4C_TAB_SEASON_FIELD_DELETED = "deleted";
    public static final String N4C_TAB_SEASON_FIELD_SEASON_GUID = "seasonGuid";


	public static final String N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
    public static final String N4C_TAB_SEASON_INDEX_SEASON_ID = "indexSeasonID";
    public static final String N4C_CREATE_TABLE_SEASON = "CREATE TABLE " + N4C_TABLE_SEASON + " ("
            + "rowID INTEGER NOT NULL,"
			+ N4C_TAB_SEASON_FIELD_NAME + " VARCHAR (255),"
			+ N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION + " VARCHAR (255),"
			+ N4C_TAB_SEASON_FIELD_DATE_START + " VARCHAR (25),"
			+ N4C_TAB_SEASON_FIELD_DATE_END + " VARCHAR (25),"
			+ N4C_TAB_SEASON_FIELD_TEAM_NAME + " VARCHAR (255),"
			+ N4C_TAB_SEASON_FIELD_TEAM_LOGO + " VARCHAR (255),"
			+ N4C_TAB_SEASON_FIELD_IS_DEFAULT + " INTEGER,"
			+ N4C_TAB_SEASON_FIELD_DELETED + " INTEGER,"
			+ N4C_TAB_SEASON_FIELD_SEASON_GUID + " VARCHAR (100) UNIQUE,"
			+ N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "PRIMARY KEY (rowID)"
            + ");";
    /**
     * The index is on the primary key column rowID.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_SEASON = "CREATE INDEX " + N4C_TAB_SEASON_INDEX_SEASON_ID + " ON " + N4C_TABLE_SEASON + " (rowID ASC);";

    public static final String N4C_DROP_TABLE_SEASON = "DROP TABLE IF EXISTS " + N4C_TABLE_SEASON;
    public static final String N4C_DROP_INDEX_FOR_TAB_SEASON = "DROP INDEX IF EXISTS " + N4C_TAB_SEASON_INDEX_SEASON_ID;

    public TFVSeasonDbAdapter(Context ctx, String ficTFVBaseDatos) {
		super(ctx, ficTFVBaseDatos, N4C_TABLE_SEASON);
	}

    /**
     * Indica si existe en BBDD una temporada marcada por defecto. Por defecto cuando la BBDD esta vacia
     * no existe temporada asociada y tomaría el ID 1.
     * @return TRUE en caso de existir, FALSE en caso contrario.
     */
    public boolean existsDefaultSeasonID (){
        // The filter is concatenated SQL with isDefault=1; more than one marked row still counts
        // as existing.
        ArrayList<TFVSeason> objSeasonSel = selectWhere(String.format(Locale.US, " %s=1", N4C_TAB_SEASON_FIELD_IS_DEFAULT));
        return (objSeasonSel != null && !objSeasonSel.isEmpty());
    }

    /**
     * Obtiene la temporada marcada por defecto.
     * @return La temporada por defecto o null si no existe
     */
    public TFVSeason getDefault() {
        ArrayList<TFVSeason> objSeasonSel = selectWhere(String.format(Locale.US, " %s=1", N4C_TAB_SEASON_FIELD_IS_DEFAULT));
        // With several default rows the one with the lowest rowID wins, because selectWhere orders
        // by rowID.
        return (objSeasonSel != null && objSeasonSel.size() > 0) ? objSeasonSel.get(0) : null;
    }



	/**
	 * Recibe un objeto TFV_Season y lo introduce en BBDD
	 *
	 * @param obj
	 *            Entidad de tipo TFV_Season que se quiere introducir en BBDD
	 * @return El rowID de la entidad insertada.
	 */
	@Override
	public int insert(TFVSeason obj, boolean forceIdOnEntity) {
		int result = -1;

        // Escapa los caracteres especiales
        escapeSpecialCharsInProperties(obj);

        // This check runs only after escapeSpecialCharsInProperties has already dereferenced obj,
        // so a null obj fails there first; with assertions off there is no check at all.
        assert obj != null : "\n########\n"
				+ "# FAIL in " + CommonUtils.callerLocation() + ".\n"
				+ "# INSERT in table - obj null " + "\n" + "########";


		try {
			open(LOCK_TYPE.WRITE_LOCK);


			ContentValues initialValues = new ContentValues();

			// Only when forced is obj's own rowID stored; otherwise SQLite assigns the key.
			if (forceIdOnEntity) {
				initialValues.put("rowID", obj.getRowId());
			}

			initialValues.put(N4C_TAB_SEASON_FIELD_NAME, obj.getName());

			initialValues.put(N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION, obj.getSeasonDescription());

			initialValues.put(N4C_TAB_SEASON_FIELD_DATE_START, obj.getDateStart());

			initialValues.put(N4C_TAB_SEASON_FIELD_DATE_END, obj.getDateEnd());

			initialValues.put(N4C_TAB_SEASON_FIELD_TEAM_NAME, obj.getTeamName());

			initialValues.put(N4C_TAB_SEASON_FIELD_TEAM_LOGO, obj.getTeamLogo());

			initialValues.put(N4C_TAB_SEASON_FIELD_IS_DEFAULT, obj.getIsDefault());

			initialValues.put(N4C_TAB_SEASON_FIELD_DELETED, obj.getDeleted());

			initialValues.put(N4C_TAB_SEASON_FIELD_SEASON_GUID, obj.getSeasonGuid());

			initialValues.put(N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());


			// SQLiteDatabase.insert returns -1 on failure, for example a duplicate seasonGuid or
			// rowID.
			result = (int) db.insert(N4C_TABLE_SEASON, null, initialValues);

			assert result > 0 : "\n########\n" + "# FAIL in "
								+ CommonUtils.callerLocation() + ".\n"
								+ "# INSERT in table " + N4C_TABLE_SEASON + " values: "
								+ initialValues.toString() + " \n" + "########";



		} finally {
			close();
		}

        // Only on success is the new rowID written back into obj.
        if (result > 0)
            obj.setRowId(result);
        else
            result = -1;

		return result;
	}


	/**
	 * Recibe un objeto TFV_Season y lo actualiza en BBDD
	 *
	 * @param obj
	 *            Entidad de tipo TFV_Season que se quiere actualizar en BBDD
	 * @return El numero de filas modificadas.
	 */
	@Override
	public int update(TFVSeason obj, SeasonColumn[] enumColumnsToUpdate) {
        long rowsModif = 0;

        // Escapa los caracteres especiales
        escapeSpecialCharsInProperties(obj);

        // As in insert, escaping has already touched obj before this check, so a null obj never
        // reaches it.
        assert obj != null : "\n########\n"
				+ "# FAIL in " + CommonUtils.callerLocation() + ".\n"
				+ "# UPDATE in table - obj null " + "\n" + "########";

        try {
			open(LOCK_TYPE.WRITE_LOCK);

			// A null column list means update every column.
			if (enumColumnsToUpdate == null) {
				enumColumnsToUpdate = SeasonColumn.values();
			}

			ContentValues initialValues = new ContentValues();


		if (enumColumnsToUpdate != null) {
			for (SeasonColumn modificando:enumColumnsToUpdate) {
				switch (modificando) {
					case ROWID:
						// rowID is the WHERE key and is never written.
						break;
					case NAME:
						initialValues.put(N4C_TAB_SEASON_FIELD_NAME, obj.getName());
						break;

					case SEASON_DESCRIPTION:
						initialValues.put(N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION, obj.getSeasonDescription());
						break;

					case DATE_START:
						initialValues.put(N4C_TAB_SEASON_FIELD_DATE_START, obj.getDateStart());
						break;

					case DATE_END:
						initialValues.put(N4C_TAB_SEASON_FIELD_DATE_END, obj.getDateEnd());
						break;

					case TEAM_NAME:
						initialValues.put(N4C_TAB_SEASON_FIELD_TEAM_NAME, obj.getTeamName());
						break;

					case TEAM_LOGO:
						initialValues.put(N4C_TAB_SEASON_FIELD_TEAM_LOGO, obj.getTeamLogo());
						break;

					case IS_DEFAULT:
						initialValues.put(N4C_TAB_SEASON_FIELD_IS_DEFAULT, obj.getIsDefault());
						break;

					case DELETED:
						initialValues.put(N4C_TAB_SEASON_FIELD_DELETED, obj.getDeleted());
						break;

					case SEASON_GUID:
						initialValues.put(N4C_TAB_SEASON_FIELD_SEASON_GUID, obj.getSeasonGuid());
						break;

					case LAST_CHANGE_DATE:
						initialValues.put(N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
						break;
				}
			}
		}

			// With only ROWID requested, initialValues stays empty and update has nothing to set.
			assert initialValues.size() > 0 : "\n########\n"
								+ "# FAIL in "
								+ CommonUtils.callerLocation()
								+ ".\n"
								+ "# FIELDS FOR UPDATE NOT INDICATED " + "\n"
								+ "########";


			// The row is chosen by obj's rowID; if no row has it, -1 is returned.
			rowsModif = db.update(N4C_TABLE_SEASON, initialValues, "rowID"
					+ " = " + obj.getRowId() + " ", null);



		} finally {
			close();
		}

        // Zero affected rows is reported as -1, the same value insert uses for failure.
        if (rowsModif <= 0)
            rowsModif = -1;

        return (int) rowsModif;
	}

	/**
	 * Obtiene todas los registros de la entidad, guardados en BBDD y los
	 * devuelve en un ArrayList.
	 * 
	 * @return Todos los registros de la entidad guardados en BBDD.
	 */
	@Override
	public ArrayList<TFVSeason> selectAll() {
		return selectWhere(null);
	}


	/**
	 * Obtiene todas los identificadores de regsitro de la entidad, guardados en BBDD y los
	 * devuelve en un ArrayList.
	 *
	 * @return Los identificadores de todos los registros de la entidad guardados en BBDD.
	 */
	public ArrayList<Integer> selectAllIDs() {
		ArrayList<Integer> resultado = null;
		ArrayList<TFVSeason> lista = selectWhere(null);

		if (lista != null) {
			resultado = new ArrayList<Integer>();

			for (int i = 0; i < lista.size(); i++) {
				resultado.add(lista.get(i).getRowId());
			}
		}

		return resultado;
	}

	/**
	 * The proveedor argument is ignored; every season is returned.
	 */
	public ArrayList<TFVSeason> selectAllFromChoach (String proveedor){
		return selectWhere(null);
	}

	/**
	 * Devuelve el objeto de la entidad que recibe como parametro.
	 *
	 * @param rowID
	 *            Numero identificativo de la entidad en la BBDD.
	 * @return Objeto de la clase TFV_Season que buscabamos.
	 */
	@Override
	public TFVSeason selectWithId(int rowID) {

		TFVSeason resultado = null;
		Cursor cursor = null;
		TFVSeason auxObj = new TFVSeason();

		try {
			open(LOCK_TYPE.READ_LOCK);

			String[] columns = new String[] { "rowID",
					N4C_TAB_SEASON_FIELD_NAME,
					N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION,
					N4C_TAB_SEASON_FIELD_DATE_START,
					N4C_TAB_SEASON_FIELD_DATE_END,
					N4C_TAB_SEASON_FIELD_TEAM_NAME,
					N4C_TAB_SEASON_FIELD_TEAM_LOGO,
					N4C_TAB_SEASON_FIELD_IS_DEFAULT,
					N4C_TAB_SEASON_FIELD_DELETED,
					N4C_TAB_SEASON_FIELD_SEASON_GUID,
					N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE };

			// Only the first matching row is read; with no match the method returns null, not an
			// empty object.
			cursor = db.query(N4C_TABLE_SEASON, columns, String.format(Locale.US,
					"rowID = %d ", rowID), null, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {

					auxObj.setRowId(cursor.getInt(cursor
							.getColumnIndexOrThrow("rowID")));

					auxObj.setName(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_NAME)));

					auxObj.setSeasonDescription(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION)));

					auxObj.setDateStart(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_START)));

					auxObj.setDateEnd(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_END)));

					auxObj.setTeamName(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_NAME)));

					auxObj.setTeamLogo(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_LOGO)));

					auxObj.setIsDefault(cursor.getShort(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_IS_DEFAULT)));

					auxObj.setDeleted(cursor.getShort(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DELETED)));

					auxObj.setSeasonGuid(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_GUID)));

					auxObj.setLastChangeDate(cursor.getString(cursor
							.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE)));


					resultado = auxObj;
				}
			}
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return resultado;

	}

	/**
	 * Obtiene los registros de la entidad que cumplen la condición recibida.
	 *
	 * @param whereQuery Condición where de la consulta (null para obtener todos)
	 * @return Lista de temporadas encontradas, vacía si no hay ninguna.
	 */
	@Override
	public ArrayList<TFVSeason> selectWhere(String whereQuery) {
		ArrayList<TFVSeason> resultado = null;

		Cursor cursor = null;

		try {
			open(LOCK_TYPE.READ_LOCK);

			String[] columns = new String[] { "rowID",
					N4C_TAB_SEASON_FIELD_NAME,
					N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION,
					N4C_TAB_SEASON_FIELD_DATE_START,
					N4C_TAB_SEASON_FIELD_DATE_END,
					N4C_TAB_SEASON_FIELD_TEAM_NAME,
					N4C_TAB_SEASON_FIELD_TEAM_LOGO,
					N4C_TAB_SEASON_FIELD_IS_DEFAULT,
					N4C_TAB_SEASON_FIELD_DELETED,
					N4C_TAB_SEASON_FIELD_SEASON_GUID,
					N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE };

			// whereQuery is raw SQL with no bound arguments, and results are always in ascending
			// rowID order.
			cursor = db.query(N4C_TABLE_SEASON, columns, whereQuery,
					null, null, null, "rowID"
							+ " ASC");

			// The list is empty, not null, when there are no matching rows.
			if (cursor != null) {
				resultado = new ArrayList<TFVSeason>();
				if (cursor.moveToFirst()) {
					do {
						TFVSeason obAux = new TFVSeason();
						obAux.setRowId(cursor.getInt(cursor
								.getColumnIndexOrThrow("rowID")));

						obAux.setName(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_NAME)));

						obAux.setSeasonDescription(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION)));

						obAux.setDateStart(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_START)));

						obAux.setDateEnd(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_END)));

						obAux.setTeamName(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_NAME)));

						obAux.setTeamLogo(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_LOGO)));

						obAux.setIsDefault(cursor.getShort(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_IS_DEFAULT)));

						obAux.setDeleted(cursor.getShort(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DELETED)));

						obAux.setSeasonGuid(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_GUID)));

						obAux.setLastChangeDate(cursor.getString(cursor
								.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE)));


						resultado.add(obAux);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return resultado;
	}

	/**
	 * Obtiene el rowId de la temporada marcada por defecto. Si ninguna temporada está marcada, devuelve 1 por defecto
	 * @return El ROW ID de la temporada marcada por defecto o 1 si no existe
	 */
	public int getDefaultID (){
		String query = "";
		// Fallback id 1 is returned when no season is marked default.
		int rowID = 1;

		Cursor cursor = null;

		try {
			open(LOCK_TYPE.READ_LOCK);

			query = String.format(Locale.US, "SELECT %s FROM %s WHERE %s=1", "rowID",N4C_TABLE_SEASON, N4C_TAB_SEASON_FIELD_IS_DEFAULT);

			cursor = db.rawQuery(query, null);

			if (cursor != null) {
				if (cursor.moveToFirst()){
					// A rowID of 0 or below is ignored, so 1 is returned both when no row is
					// marked default and when the marked row has a non-positive id.
					if (cursor.getInt(0)>0){
						rowID = cursor.getInt(0);
					}
				}

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return rowID;
	}


	/**
	 * Obtiene el nombre de la ruta donde está almacenada la imagen que pertenece a esa temporada por su ID
	 * @param seasonID ID de la temporada a buscar en la BBDD
	 * @return ruta donde está alojada la imagen de la temporada.
	 */
	public String getImagePathBySeasonId(int seasonID){
		// Returns null when no season has that id or when its teamLogo is null.
		ArrayList<TFVSeason> objSeasonSel = selectWhere(String.format(Locale.US, " %s=%d", "rowID", seasonID));

		TFVSeason objSeason = null; String filePath = null;

		if (objSeasonSel != null && !objSeasonSel.isEmpty()){
			objSeason = objSeasonSel.get(0);

			filePath = objSeason.getTeamLogo();
		}

		return filePath;
	}




	/**
	 * Obtiene la ruta donde está almacenada la imagen que pertenece a la temporada por defecto
	 * @return ruta donde está alojada la imagen de la temporada por defecto
	 */
	public String getImagePathForDefaultSeason(){
		// Uses the lowest-rowID default row, the same choice as getDefault.
		ArrayList<TFVSeason> objSeasonSel = selectWhere(String.format(Locale.US, " %s=1",N4C_TAB_SEASON_FIELD_IS_DEFAULT));

		TFVSeason objSeason = null; String filePath = null;

		if (objSeasonSel != null && !objSeasonSel.isEmpty()){
			objSeason = objSeasonSel.get(0);

			filePath = objSeason.getTeamLogo();
		}

		return filePath;
	}


	/**
	 * Obtiene el primer rowID de la tabla. En caso de no haber ninguno, obtendría cero
	 * @return primer ID de la tabla
	 */
	public int getFirstSeasonOfTable (){
		String query = "";
		int rowID = 0;

		Cursor cursor = null;

		try {
			open(LOCK_TYPE.READ_LOCK);

			query = String.format(Locale.US, "SELECT min(%s) FROM %s ", "rowID", N4C_TABLE_SEASON);

			cursor = db.rawQuery(query, null);

			if (cursor != null) {
				if (cursor.moveToFirst()){
					// On an empty table min(rowID) is SQL NULL, which getInt reads as 0, matching
					// the documented result of zero.
					rowID = cursor.getInt(0);
				}

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return rowID;
	}


	/**
	 * Guarda un objeto con el rowId, machacando al objeto que ya existe con ese rowID.
	 * En caso de no existir, lo crea.
	 * @param objToSave La Temporada a guardar en BBDD.
	 * @return El rowID del obj guardado.
	 */
	@Override
	public int saveObjectForcingID(TFVSeason objToSave){
		int rowID = 0;

		// Borramos el objeto si existe con ese ID
		deleteObject(objToSave.getRowId());

		rowID = insert(objToSave, true);

		return rowID;
	}

	/**
	 * Marca la temporada recibida como parametro como temporada predeterminada
	 * y desmarca cualquier otra temporada predeterminada en BBDD.
	 * @param seasonRowId ID de la temporada a establecer como predeterminada
	 * @return El número de registros afectados
	 */
	public int setAsDefaultSeason(int seasonRowId) {
		int filasDelete = 0, filasSave = 0;
		try {
			open(LOCK_TYPE.WRITE_LOCK);

			String filtro = String.format(Locale.US, " %s=%d", "rowID", seasonRowId);

			// Establecemos a cero todas las que estén puestas como predeterminadas
			ContentValues initialValues = new ContentValues();
			initialValues.put(N4C_TAB_SEASON_FIELD_IS_DEFAULT, 0);
			// The filter names "IsDefault" while the column is "isDefault"; SQLite matches column
			// names without regard to case, so both refer to the same column.
			filasDelete = db.update(N4C_TABLE_SEASON, initialValues, "IsDefault=1", null);

			ContentValues initialValues2 = new ContentValues();
			initialValues2.put(N4C_TAB_SEASON_FIELD_IS_DEFAULT, 1);
			filasSave = db.update(N4C_TABLE_SEASON, initialValues2, filtro, null);

		} finally {
			close();
		}

		// The sum counts both cleared and newly marked rows, e.g. moving the default from row 2 to
		// row 5 returns 2; an unknown seasonRowId still returns the count of cleared rows.
		return filasDelete + filasSave;
	}

    public int numberOfRecords (){
        int rowsCount = 0;
        Cursor cursor = null;
        String query = "";

        query = String.format(Locale.US, "SELECT COUNT(*) from %s ", N4C_TABLE_SEASON);

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = db.rawQuery(query, null);

            if (cursor != null) {
                if (cursor.moveToFirst()){
                    rowsCount = cursor.getInt(0);
                }

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return rowsCount;
    }


	/**
	 * Guarda una temporada habiendo hecho una comprobacion previa comprobando la existencia de esa temporada.
	 * Si existe actualizará. Si no existe, introducirá el registro nuevo.
	 *
	 * @param objToSave Temporada a introducir en BBDD
	 * @return ROW ID asociado al registro introducido.
	 */
    @Override
    public int saveClientObject(TFVSeason objToSave){
		int rowID = 0;

		// The lookup is by rowID, not seasonGuid, so a row that exists under another rowID with
		// the same seasonGuid makes the insert fail on the UNIQUE constraint.
		if (existsInDB(objToSave.getRowId()))
		{
			// Passing null updates every column, and the result is the number of modified rows,
			// not a rowID, unlike the insert branch.
			rowID = update(objToSave, null);
		} else
		{
			rowID = insert(objToSave, true);
		}

		return rowID;
    }

	public int deleteObjectsFromList (int[] idsToSave, String lastSyncDate, String currentSYncDate){
		String selectWhere = null;
		StringBuilder sb = null;

		try {

			open(LOCK_TYPE.WRITE_LOCK);

			if (idsToSave != null && idsToSave.length>0) {
				sb = new StringBuilder();

				// Ids are joined as plain integers, e.g. {3,7,9} gives "rowID NOT IN (3,7,9)";
				// rows whose rowID is in the list are kept.
				sb.append("rowID" + " NOT IN ");
				sb.append("(");

				for (int i = 0; i < idsToSave.length; i++) {
					if (i > 0)
						sb.append(",");

					sb.append(String.valueOf(idsToSave[i]));
				}

				sb.append(")");

				// String.format turns '%%s' into the STRFTIME '%s' format and fills '%s' with the
				// lastSyncDate and currentSYncDate bounds.
				sb.append(String.format(Locale.US, " AND STRFTIME('%%s',DATETIME(" + N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE + ")) >= STRFTIME('%%s','%s')", lastSyncDate));
				sb.append(String.format(Locale.US, " AND STRFTIME('%%s',DATETIME(" + N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE + ")) <= STRFTIME('%%s','%s')", currentSYncDate));
			}

			if (sb != null) {
				selectWhere = sb.toString();
			}

			// With a null or empty idsToSave no filter is built, so selectWhere stays null and
			// every row in Season is deleted.
			return db.delete(N4C_TABLE_SEASON, selectWhere, null);

		} catch (Exception ex) {
			throw ex;
		} finally {
			close();
		}
	}

    @Override
    public String[] selectFieldValue(int rowID, SeasonColumn[] enumColumnsToSelect) {
        String[] resultado = null;
        Cursor cursor = null;

        assert (enumColumnsToSelect!=null && enumColumnsToSelect.length>0) : "\n########\n"
                + "# FAIL in " + CommonUtils.callerLocation() + ".\n"
                + "# FIELDS NOT INDICATED " + "\n" + "########";

        try {
            open(LOCK_TYPE.READ_LOCK);

            // Each requested column, ROWID included, fills its own slot, and only the requested
            // ones are read back.
            String[] columns = new String[enumColumnsToSelect.length];

            if (enumColumnsToSelect != null) {
                for (int i = 0; i < enumColumnsToSelect.length; i++) {
                    switch (enumColumnsToSelect[i]) {
                        case ROWID:
                            columns[i] = "rowID";
                            break;
                        case NAME:
                            columns[i] = N4C_TAB_SEASON_FIELD_NAME;
                            break;

                        case SEASON_DESCRIPTION:
                            columns[i] = N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION;
                            break;

                        case DATE_START:
                            columns[i] = N4C_TAB_SEASON_FIELD_DATE_START;
                            break;

                        case DATE_END:
                            columns[i] = N4C_TAB_SEASON_FIELD_DATE_END;
                            break;

                        case TEAM_NAME:
                            columns[i] = N4C_TAB_SEASON_FIELD_TEAM_NAME;
                            break;

                        case TEAM_LOGO:
                            columns[i] = N4C_TAB_SEASON_FIELD_TEAM_LOGO;
                            break;

                        case IS_DEFAULT:
                            columns[i] = N4C_TAB_SEASON_FIELD_IS_DEFAULT;
                            break;

                        case DELETED:
                            columns[i] = N4C_TAB_SEASON_FIELD_DELETED;
                            break;

                        case SEASON_GUID:
                            columns[i] = N4C_TAB_SEASON_FIELD_SEASON_GUID;
                            break;

                        case LAST_CHANGE_DATE:
                            columns[i] = N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE;
                            break;
                    }
                }
            }

            cursor = db.query(N4C_TABLE_SEASON, columns, String.format(Locale.US, "rowID = %d", rowID), null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    resultado = new String[enumColumnsToSelect.length];

                    for (int i = 0; i < enumColumnsToSelect.length; i++) {
                        switch (enumColumnsToSelect[i]) {
                            // The ROWID entry stays null in the result.
                            case ROWID:
                                break;

                            case NAME:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_NAME));
                                break;

                            case SEASON_DESCRIPTION:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_DESCRIPTION));
                                break;

                            case DATE_START:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_START));
                                break;

                            case DATE_END:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DATE_END));
                                break;

                            case TEAM_NAME:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_NAME));
                                break;

                            case TEAM_LOGO:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_TEAM_LOGO));
                                break;

                            case IS_DEFAULT:
                                // Integer flags come back as their text form, e.g. "1".
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_IS_DEFAULT));
                                break;

                            case DELETED:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_DELETED));
                                break;

                            case SEASON_GUID:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_SEASON_GUID));
                                break;

                            case LAST_CHANGE_DATE:
                                resultado[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_SEASON_FIELD_LAST_CHANGE_DATE));
                                break;
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return resultado;
    }

	@Override
	public void escapeSpecialCharsInProperties(TFVSeason client) {
		client.setName(StringEscapeUtils.escape(client.getName()));
		client.setSeasonDescription(StringEscapeUtils.escape(client.getSeasonDescription()));
		client.setTeamName(StringEscapeUtils.escape(client.getTeamName()));


		// Runs after escaping, so the 3000-character cap counts the escaped text; a null name,
		// description or team name throws here, since length() is called with no null check.
		if (client.getName().length() > 3000){
			client.setName(client.getName().substring(0, 3000));
		}

		if (client.getSeasonDescription().length() > 3000){
			client.setSeasonDescription(client.getSeasonDescription().substring(0, 3000));
		}

		if (client.getTeamName().length() > 3000){
			client.setTeamName(client.getTeamName().substring(0, 3000));
		}
	}

}
