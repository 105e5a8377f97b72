/*
 * Stores and reads soccer sub-categories in a SQLite table, turning rows into TFVSubCategory
 * objects and objects back into ContentValues. Methods that touch the database open it through the
 * base adapter with a read or write lock and close it in a finally block, so callers need no
 * open/close order of their own. List reads go through selectWhere, which joins each row to its
 * Category row; selectWithId and selectFieldValue read this table alone. Writes escape the text
 * fields first, deletes first pass a validation check from PracticeDataHelper, and the save
 * methods pick insert or update from existsInDB.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVExerciseSubCategoryAssoc;
import com.dalterix.soccer.client.android.framework.model.TFVSubCategory;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.SubCategoryColumn;
import com.dalterix.soccer.client.android.framework.model.BusinessMessage;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 
 *         Comandos relativos a tabela SUB CATEGORY
 * 
 */
public class TFVSubCategoryDbAdapter extends TFVDbAdapterBase implements
		TFVDbAdapterMethods<TFVSubCategory, SubCategoryColumn> {

	// Query's para a tabela SUB CATEGORY

	public static final String N4C_TABLE_SUB_CATEGORY = "SubCategory";
	/**
	 * Column names shared by the CREATE statement, the ContentValues keys and the cursor lookups,
	 * so renaming one changes all three uses together.
	 */
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_NAME = "Name";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY = "IDCategory";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION = "subCatDescription";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_COLOR = "Color";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE = "LanguageCode";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED = "UserModified";
	public static final String N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
	/**
	 * Index names are used by both the CREATE INDEX and DROP INDEX statements, which keeps the two
	 * matched.
	 */
	public static final String N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID = "indexSubCategoryID";
	public static final String N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID_CATEGORY = "indexSubCategoryIDCategory";

	// Drops
	public static final String N4C_DROP_TABLE_SUB_CATEGORY = "DROP TABLE IF EXISTS "
			+ N4C_TABLE_SUB_CATEGORY;
	/**
	 * IF EXISTS lets the drop run on a database where the index was never created.
	 */
	public static final String N4C_DROP_INDEX_FOR_TAB_SUB_CATEGORY_ID = "DROP INDEX IF EXISTS "
			+ N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID;
	public static final String N4C_DROP_INDEX_FOR_TAB_SUB_CATEGORY_ID_CATEGORY = "DROP INDEX IF EXISTS "
			+ N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID_CATEGORY;

	// Creates
	public static final String N4C_CREATE_TABLE_SUB_CATEGORY = "CREATE TABLE "
			+ N4C_TABLE_SUB_CATEGORY + " (rowID"
			+ " INTEGER NOT NULL," + N4C_TAB_SUB_CATEGORY_FIELD_NAME
			+ " VARCHAR (255),"
			+ N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY + " INTEGER NOT NULL,"
			+ N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION
			+ " VARCHAR (3000)," + N4C_TAB_SUB_CATEGORY_FIELD_COLOR
			+ " VARCHAR (15)," + N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE
			+ " VARCHAR (25)," + N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED
			+ " INTEGER DEFAULT 0,"
			+ N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE
			+ " DATETIME DEFAULT current_timestamp,PRIMARY KEY (rowID"
			+ ")FOREIGN KEY ("
			+ N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY
			+ ") REFERENCES Category"
			+ " (rowID"
			+ "));";

	/**
	 * Index on the primary key column; the single-row reads below filter by rowID.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_SUB_CATEGORY_ID = "CREATE INDEX "
			+ N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID
			+ " ON "
			+ N4C_TABLE_SUB_CATEGORY
			+ " (rowID"
			+ " ASC);";
	/**
	 * Index on the IDCategory column, the one that references Category.rowID.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_SUB_CATEGORY_ID_CATEGORY = "CREATE INDEX "
			+ N4C_TAB_SUB_CATEGORY_INDEX_SUB_CATEGORY_ID_CATEGORY
			+ " ON "
			+ N4C_TABLE_SUB_CATEGORY
			+ " ("
			+ N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY + " ASC);";

	/**
	 * The table name given to the base becomes mBaseTable, which selectWhere puts into its FROM
	 * clause.
	 */
	public TFVSubCategoryDbAdapter(Context context, String coachId) {
		super(context, coachId, TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY);
	}

	/**
	 * Builds a stub sub-category carrying only the row id and asks PracticeDataHelper whether it
	 * may be removed; any answer other than the success constant returns 0 and nothing is deleted,
	 * otherwise the base class deletes the row. The test uses != on references, so it depends on
	 * BusinessMessage results being shared constants.
	 */
	@Override
	public int deleteObject(int rowID) {
		BusinessMessage JSONresult = BusinessMessage.BUSINESS_MESSAGE_SUCESS;
		TFVSubCategory subCat = new TFVSubCategory();
		subCat.setRowId(rowID);
		JSONresult = PracticeDataHelper.getDeleteValidationMessage(mContext,
				mCoachId, subCat);
		if (JSONresult != BusinessMessage.BUSINESS_MESSAGE_SUCESS) {
			return 0;
		}

		return super.deleteObject(rowID);
	}// method

	/**
	 * Escapes name and description, then cuts each to at most 3000 characters. Escaping happens
	 * before the cut, so the limit counts escaped characters: an escaped description of 3010
	 * characters keeps its first 3000. The length checks call length() on the escaped values, so
	 * those must be non-null.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVSubCategory obj) {
		obj.setName(StringEscapeUtils.escape(obj.getName()));
		obj.setSubCatDescription(StringEscapeUtils.escape(obj.getSubCatDescription()));
		if (obj.getName().length() > 3000) {
			obj.setName(obj.getName().substring(0, 3000));
		}
		if (obj.getSubCatDescription().length() > 3000) {
			obj.setSubCatDescription(obj.getSubCatDescription().substring(0,
					3000));
		}
	}

	/**
	 * Recuperar todas as SubCategorias que são do coach
	 */
	public ArrayList<TFVSubCategory> getAllPersonalSubCategories() {
		// os rowIDs pessoais começam em 1000001
		final String queryString = String.format(Locale.US,
				"TSC.rowID >= %d",
				1000001);

		// The TSC alias is defined only in selectWhere's query, so this fragment works only when
		// passed through that method.
		return selectWhere(queryString);
	}

	/**
	 * Escapes the object, writes all seven data columns, and, when hasRowID is true, also writes
	 * the object's own rowID; otherwise SQLite assigns one. On success the new id is written back
	 * into obj and returned; on failure -1 is returned and obj keeps its old id.
	 */
	@Override
	public int insert(TFVSubCategory obj, boolean hasRowID) {
		// Escape dos caracteres
		escapeSpecialCharsInProperties(obj);
		assert obj != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# INSERT in table - obj null \n########";
		// Stays -1 if the insert fails, which the check after the finally block turns into the -1
		// result.
		int recID = -1;
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			ContentValues initialValues = new ContentValues();
			// Only when hasRowID is true is rowID sent, which lets synced records keep ids given
			// elsewhere.
			if (hasRowID) {
				initialValues.put(
						"rowID",
						obj.getRowId());
			}
			initialValues.put(
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME,
					obj.getName());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY,
							obj.getIDCategory());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION,
							obj.getSubCatDescription());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR,
							obj.getColor());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE,
							obj.getLanguageCode());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED,
							obj.getUserModified());
			initialValues
					.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE,
							obj.getLastChangeDate());
			// SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be inserted,
			// for example when the given rowID already exists.
			recID = (int) db.insert(TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY,
					null, initialValues);
			assert recID > 0L : "\n########\n# FAIL in "
					+ CommonUtils.callerLocation()
					+ ".\n# INSERT in table "
					+ TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY
					+ " values: " + initialValues.toString() + " \n########";
		} catch (Exception ex) {
			// Rethrown so the caller sees the failure, while the finally block still releases the
			// lock.
			throw ex;
		} finally {
			close();
		}
		// Only a positive id is copied into obj, so a failed insert leaves the object's row id
		// unchanged.
		if (recID > 0) {
			obj.setRowId(recID);
			return recID;
		}
		return -1;
	}

	/**
	 * Verificar se existem alguns exercicios associados á subCategoria dada
	 * 
	 * @param subCategoryID
	 * @return Número de exercicios associados à SubCategoria dada
	 */
	public int numberOfExercisesAssocToSubCategoryWithId(int subCategoryID) {
		// Counts rows of ExerciseSubCategoryAssoc whose subCategoryId matches; stays 0 if the
		// cursor is null or has no row.
		int numberOfExercises = 0;
		Cursor c = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			String query = String
					.format(Locale.US,
							"SELECT COUNT(*) FROM %s WHERE subCategoryId=%d",
							"ExerciseSubCategoryAssoc",
							subCategoryID);

			c = db.rawQuery(query, null);
			if (c != null) {
				// COUNT(*) yields exactly one row, so the first column holds the count, e.g. 3 for
				// three linked exercises.
				if (c.moveToFirst()) {
					numberOfExercises = c.getInt(0);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}
		return numberOfExercises;
	}// method

	/**
	 * The existence check picks the path: a new id is inserted with the client's own rowID; a
	 * known id gets a full update, since a null column list means every column.
	 */
	@Override
	public int saveClientObject(TFVSubCategory clientObj) {
		if (!existsInDB(clientObj.getRowId())) {
			// não existe insere
			return insert(clientObj, true);
		}

		// existe update
		return update(clientObj, null);
	}// method

	/**
	 * Deletes any row with this id, then inserts with the same id. If validation refuses the
	 * delete, the old row stays and the insert with that rowID returns -1.
	 */
	@Override
	public int saveObjectForcingID(TFVSubCategory obj) {
		// verificar se existe, existendo primeiro apaga
		deleteObject(obj.getRowId());

		return insert(obj, true);
	}// method

	@Override
	public ArrayList<TFVSubCategory> selectAll() {

		// selectWhere turns null into 1=1, so every sub-category that has a matching Category row
		// is returned; the inner join leaves out rows whose IDCategory matches no Category.
		return selectWhere(null);
	}// select

	/**
	 * Seleccionar todas as subCategorias (o code de linguagem não é usado)
	 * 
	 * @param languageCode
	 */
	public ArrayList<TFVSubCategory> selectAllFromChoach(String languageCode) {

		// 1=1 selects every row, giving the same result as selectAll.
		String queryString = "1=1";

		return selectWhere(queryString);

	}// method

	/**
	 * Selecionar os ids das subCategorias de todas as associações a
	 * exercicios (o exerciceID não é usado)
	 * 
	 * @param exerciceID
	 */
	public ArrayList<Integer> selectAllSubCategoriesIdsAssocToExercice(
			int exerciceID) {
		// A fresh adapter is built with this adapter's context and coach id, so it reads the same
		// coach's database.
		TFVExerciseSubCategoryAssocDbAdapter exAssoc = new TFVExerciseSubCategoryAssocDbAdapter(
				mContext, mCoachId);
		ArrayList<TFVExerciseSubCategoryAssoc> listAssoc = exAssoc
				.selectWhere("1=1");
		// Returns null, not an empty list, when no associations exist, so callers must test for
		// null.
		if (listAssoc == null || listAssoc.size() <= 0) {
			return null;
		} else {
			ArrayList<Integer> listSubCateArrayList = new ArrayList<Integer>();
			// One entry per association, so a sub-category linked to several exercises appears
			// once for each link.
			for (int i = 0; i < listAssoc.size(); i++) {
				listSubCateArrayList.add(listAssoc.get(i).getSubCategoryID());
			}// percorrer a lista

			return listSubCateArrayList;
		}

	}// method

	/**
	 * Maps each requested column to its name, reads the one row with id viewID, and returns its
	 * values as strings in the order they were requested. Every value is read with getString, so
	 * numbers come back as text, e.g. IDCategory 7 becomes "7". Returns null when no row has that
	 * id.
	 */
	@Override
	public String[] selectFieldValue(int viewID,
			SubCategoryColumn[] fieldsToReturn) {

		// indicar pelo menos um field
		assert fieldsToReturn.length > 0 : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FIELDS NOT INDICATED \n########";

		// return variables;
		String[] arrFields = null;

		Cursor c = null;
		try {
			// Opening database - abrir a base de dados
			open(LOCK_TYPE.READ_LOCK);
			// @formatter:off

			String[] colums = new String[fieldsToReturn.length];// Arrayfields na
																// base de dados

			if (fieldsToReturn != null) {
				// Each position in colums matches the same position in fieldsToReturn, which the
				// second loop relies on when filling arrFields.
				for (int i = 0; i < fieldsToReturn.length; i++) {
					switch (fieldsToReturn[i]) {

					case NAME:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME;// String
						break;

					case ID_CATEGORY:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY;// int
						break;

					case SUB_CAT_DESCRIPTION:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION;// String
						break;

					case COLOR:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR;
						break;

					case LANGUAGE_CODE:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE;
						break;

					case USER_MODIFIED:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED;// Integer
						break;
					case LAST_CHANGE_DATE:
						colums[i] = TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE;// Date
						break;
					}// swith
				}// for
			}// if

			// @formatter:on

			String where = String.format(Locale.US, "rowID = %d",
					viewID);

			// Only the requested columns are projected, so each getColumnIndexOrThrow below finds
			// a column that was asked for.
			c = db.query(TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY,
					colums, where, null, null, null, null);

			if (c != null) {// if
				if (c.moveToFirst()) {// if
					// The array is created only when a row exists; with no row the method returns
					// null.
					arrFields = new String[fieldsToReturn.length];
					// @formatter:off
					for (int i = 0; i < fieldsToReturn.length; i++) {
						switch (fieldsToReturn[i]) {

						case NAME:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME));
							break;

						case ID_CATEGORY:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY));
							break;

						case SUB_CAT_DESCRIPTION:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION));
							break;

						case COLOR:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR));
							break;

						case LANGUAGE_CODE:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE));
							break;

						case USER_MODIFIED:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED));
							break;

						case LAST_CHANGE_DATE:

							arrFields[i] = c
									.getString(c.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE));
							break;

						}// swith
					}// for
						// @formatter:on
				}// if
			}// if
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}

		return arrFields;
	}// method

	/**
	 * Selecionar uma SubCategoria com um ID e um languageCode
	 * 
	 * @param rowID
	 * @param languageCode
	 */
	public TFVSubCategory selectSubCategorieWithId(int rowID,
			String languageCode) {
		// as plicas são duplicadas para o literal SQL
		String where = String
				.format(Locale.US,
						"TSC.rowID = %d AND TSC."
								+ TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE
								+ "='%s' COLLATE NOCASE", rowID,
						languageCode == null ? null : languageCode.replace("'", "''"));

		// COLLATE NOCASE makes the language match ignore case, so "EN" matches a stored "en".
		ArrayList<TFVSubCategory> listSubCageroriesArrayList = selectWhere(where);

		// Exactly one match is required; no match or several matches both return null.
		if (listSubCageroriesArrayList != null
				&& listSubCageroriesArrayList.size() == 1) {
			return listSubCageroriesArrayList.get(0);
		}

		return null;

	}// method

	/**
	 * Runs one joined query with the caller's WHERE fragment pasted in as given, so the fragment
	 * must be valid SQL written against the aliases TSC (this table) and TC (Category). A null or
	 * empty fragment selects all rows. Returns an empty list when nothing matches, and null only
	 * if the cursor itself is null.
	 */
	@Override
	public ArrayList<TFVSubCategory> selectWhere(String whereClause) {
		// verificar inputs
		if (whereClause == null || whereClause.equals("")) {
			whereClause = "1=1";
		}// if

		// Array List para Preenchimento
		ArrayList<TFVSubCategory> arrSubCategoryArrayList = null;
		Cursor c = null;
		try {
			// Abrir Base de Dados
			open(LOCK_TYPE.READ_LOCK);

			// query string
			String queryString = "SELECT TSC.*, TC.name AS name FROM %s AS TSC INNER JOIN %s AS TC ON TSC.IDCategory = TC.rowID WHERE %s";
			// %s slots in order: this table from mBaseTable, the Category table, then the WHERE
			// fragment.
			queryString = String.format(Locale.US, queryString, mBaseTable,
					"Category", whereClause);

			c = db.rawQuery(queryString, null);

			if (c != null) {// if
				// instanciar o array
				arrSubCategoryArrayList = new ArrayList<TFVSubCategory>();
				// mover para o primeiro elemento
				if (c.moveToFirst()) {// if
					// One object is built per joined row, in cursor order; rows are not
					// de-duplicated.
					do {

						// crear objecto a ser adicionado e popular
						TFVSubCategory objSubCategory = new TFVSubCategory();

						objSubCategory
								.setRowId(c.getInt(c
										.getColumnIndexOrThrow("rowID")));
						objSubCategory
								.setName(c.getString(c
										.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME)));
						objSubCategory
								.setIDCategory(c.getInt(c
										.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY)));
						objSubCategory
								.setSubCatDescription(c
										.getString(c
												.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION)));
						objSubCategory
								.setColor(c.getString(c
										.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR)));
						objSubCategory
								.setLanguageCode(c
										.getString(c
												.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE)));
						// UserModified is read with getShort, matching the 0 or 1 values written
						// by insert and update.
						objSubCategory
								.setUserModified(c
										.getShort(c
												.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED)));
						objSubCategory
								.setLastChangeDate(c
										.getString(c
												.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE)));
						// TC.name: nome da categoria do join
						objSubCategory
								.setExternalCategoryName(c.getString(c
										.getColumnIndexOrThrow("name")));

						// adicionar ao array
						arrSubCategoryArrayList.add(objSubCategory);// add obj

					} while (c.moveToNext());
				}// if
			}// if
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}

		return arrSubCategoryArrayList;
	}// method

	@Override
	public TFVSubCategory selectWithId(int rowID) {
		// Stays null unless a row with this id is found, so the caller gets null rather than an
		// empty object.
		TFVSubCategory result = null;
		// obj resultado
		TFVSubCategory objSubCategory = new TFVSubCategory();
		Cursor c = null;
		try {
			// Opening database - Abrir a base de dados
			open(LOCK_TYPE.READ_LOCK);

			String[] columns = { "rowID",
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED,
					TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE };

			String where = String.format(Locale.US, "rowID = %d",
					rowID);

			// This reads the table without the Category join, so a row is returned even when its
			// category is absent, and the external category name is left unset.
			c = db.query(TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY, columns,
					where, null, null, null, null);

			if (c != null) {// if
				if (c.moveToFirst()) {// if

					objSubCategory
							.setRowId(c.getInt(c
									.getColumnIndexOrThrow("rowID")));
					objSubCategory
							.setName(c.getString(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME)));
					objSubCategory
							.setIDCategory(c.getInt(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY)));
					objSubCategory
							.setSubCatDescription(c.getString(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION)));
					objSubCategory
							.setColor(c.getString(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR)));
					objSubCategory
							.setLanguageCode(c.getString(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE)));
					objSubCategory
							.setUserModified(c.getShort(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED)));
					objSubCategory
							.setLastChangeDate(c.getString(c
									.getColumnIndexOrThrow(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE)));
					result = objSubCategory;
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			if (c != null) {
				c.close();
			}
			close();
		}

		return result;
	}// method

	/**
	 * Todas as subCategories deixam de estar marcadas com "modificado pelo
	 * utilizador"
	 */
	public void setAllRecordsModifiedByUserToUnModifiedByUser() {
		try {
			// Opening database - abrir a base de dados
			open(LOCK_TYPE.WRITE_LOCK);

			// One UPDATE clears the flag on every row set to 1; rows holding any other value are
			// left as they are.
			String where = String
					.format(Locale.US,
							"UPDATE %s SET UserModified=0 WHERE UserModified=1",
							TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY);

			db.execSQL(where);

		} catch (Exception ex) {
			throw ex;
		} finally {

			close();
		}

	}// method

	/**
	 * statistics
	 * 
	 * Selecionar todas as subCategorias que têm uma relação com uma data tendo
	 * esta que se encontrar entre o inicio e fim de uma epoca desportiva
	 * 
	 * @param startOfSeason
	 * @param endOfSeason
	 * @param rowIDs
	 * @return List<TFVSubCategory> or null
	 */
	public ArrayList<TFVSubCategory> statsGetAllSubCategoriesFromDate(
			String startOfSeason, String endOfSeason, int[] rowIDs) {
		// Cláusula para filtros de jogadores
		String sqlInnerQueryForFilterPlayers = "";
		// The player filter is added only for a non-empty id array; null or empty means no filter
		// on players.
		if (rowIDs != null && rowIDs.length > 0) {
			// The output of DbUtils.formatRowIds is placed right after IN, so it must be a
			// parenthesised list.
			sqlInnerQueryForFilterPlayers = String
					.format(Locale.US,
							" AND TSC.rowID IN (SELECT DISTINCT practiceExerciseAssocID"
									+ " FROM %s WHERE playerID"
									+ " IN %s )",
							"PlayerExerciseAssoc",
							DbUtils.formatRowIds(rowIDs));
		}
		// '%%s' comes out of String.format as %s, the STRFTIME format for seconds since the epoch,
		// so dates are compared as numbers. A row passes when its date lies between startOfSeason
		// and endOfSeason inclusive, is not later than now, belongs to the default season and is
		// completed. The two season dates are placed inside quotes as given.
		String queryString = String
				.format(Locale.US,
						"TSC.PracticeID IN ("
								+ "  SELECT rowID from %s    WHERE    "
								+ "STRFTIME('%%s',DATETIME('%s')) <= STRFTIME('%%s', DATETIME(date)) AND    "
								+ "STRFTIME('%%s',DATETIME('%s')) >= STRFTIME('%%s', DATETIME(date)) AND    "
								+ "STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', DATETIME('now')) AND    "
								+ "SeasonId = %d AND    "
								+ "Completed=1) %s",
						"Pratice", startOfSeason,
						endOfSeason,
						new TFVSeasonDbAdapter(mContext, mCoachId)
								.getDefaultID(), sqlInnerQueryForFilterPlayers);
		// Passing the fragment through selectWhere supplies the TSC alias and the Category join it
		// relies on.
		return selectWhere(queryString);
	}

	/**
	 * Escapes the object and writes only the listed columns, or every column when the list is
	 * null, to the row whose rowID equals obj.getRowId(). Returns the number of rows SQLite
	 * changed, 0 when no row has that id.
	 */
	@Override
	public int update(TFVSubCategory obj, SubCategoryColumn[] fieldsToUpdate) {
		// Escape dos caracteres
		escapeSpecialCharsInProperties(obj);
		assert obj != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# UPDATE in table - obj null \n########";
		int affectedRows = -1;
		try {
			// Opening database - Abrir a base de dados
			open(LOCK_TYPE.WRITE_LOCK);

			ContentValues updateValues = new ContentValues();

			if (fieldsToUpdate == null) {// if
				// A null list becomes every constant of SubCategoryColumn, so the update rewrites
				// all columns the switch handles.
				fieldsToUpdate = SubCategoryColumn.values();
			}// if

			if (fieldsToUpdate != null) {// if

				// Each constant adds one key to updateValues; a constant listed twice just puts
				// the same value again.
				for (SubCategoryColumn category : fieldsToUpdate) {// for
					switch (category) {

					case NAME:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_NAME,
										obj.getName());
						break;

					case ID_CATEGORY:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_ID_CATEGORY,
										obj.getIDCategory());
						break;

					case SUB_CAT_DESCRIPTION:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_SUB_CAT_DESCRIPTION,
										obj.getSubCatDescription());
						break;

					case COLOR:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_COLOR,
										obj.getColor());
						break;

					case LANGUAGE_CODE:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LANGUAGE_CODE,
										obj.getLanguageCode());
						break;

					case USER_MODIFIED:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_USER_MODIFIED,
										obj.getUserModified());
						break;
					case LAST_CHANGE_DATE:
						updateValues
								.put(TFVSubCategoryDbAdapter.N4C_TAB_SUB_CATEGORY_FIELD_LAST_CHANGE_DATE,
										obj.getLastChangeDate());
						break;
					}// swith

				}// for
			}// if

			assert updateValues.size() > 0 : "\n########\n# FAIL in "
					+ CommonUtils.callerLocation()
					+ ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

			// The object's own rowID selects the row, so at most one row is changed.
			String where = String.format(Locale.US, "rowID = %d ",
					obj.getRowId());

			affectedRows = db.update(TFVSubCategoryDbAdapter.N4C_TABLE_SUB_CATEGORY,
					updateValues, where, null);

		} catch (Exception ex) {
			throw ex;
		} finally {
			close();
		}

		return affectedRows;
	}// method

}
