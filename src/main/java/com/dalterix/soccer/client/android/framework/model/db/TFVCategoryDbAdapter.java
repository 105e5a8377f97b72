/*
 * Maps TFVCategory objects to rows of the SQLite Category table and back, and runs read-only
 * queries that join categories with the subcategory, exercise-association and practice tables. The
 * public constants hold the table schema and the create and drop statements for the table and its
 * index. Each method that touches db directly opens it under a read or write lock first and calls
 * close in a finally block, so the lock is released even when a query throws. Writes go through
 * escapeSpecialCharsInProperties, which rewrites the passed object in place before its values are
 * copied into ContentValues. Most category reads funnel through selectWhere, which builds one
 * TFVCategory per cursor row.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.model.BusinessMessage;
import com.dalterix.soccer.client.android.framework.model.CategoryTableColumns;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVCategory;
import com.dalterix.soccer.client.android.framework.model.TFVExerciseSubCategoryAssoc;
import com.dalterix.soccer.client.android.framework.model.TFVSubCategory;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter contract for TFVCategory, with CategoryTableColumns as the enum
 * callers use to choose columns in update and selectFieldValue.
 */
public class TFVCategoryDbAdapter
	extends TFVDbAdapterBase
	implements
	TFVDbAdapterMethods<TFVCategory, CategoryTableColumns>
{

	// start with default constants

	public static final String N4C_TABLE_CATEGORY                           = "Category";


	/**
	 * Column names shared by the schema string, ContentValues keys and cursor lookups, so renaming
	 * one here changes all of them together.
	 */
	public static final String N4C_TAB_CATEGORY_FIELD_NAME = "Name";
	public static final String N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION       = "catDescription";
	public static final String N4C_TAB_CATEGORY_FIELD_COLOR = "Color";
	public static final String N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE         = "LanguageCode";
	public static final String N4C_TAB_CATEGORY_FIELD_USER_MODIFIED         = "UserModified";
	public static final String N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE      = "lastChangeDate";

	public static final String N4C_TAB_CATEGORY_INDEX_CATEGORY_ID           = "indexCategoryID";

	/**
	 * rowID is an INTEGER column declared as the table's primary key, so SQLite uses it as the row
	 * id and assigns one when an insert leaves it out. The UserModified and lastChangeDate
	 * defaults only apply to columns absent from an insert, and insert below always supplies both.
	 */
	public static final String N4C_CREATE_TABLE_CATEGORY                    = "CREATE TABLE "
	  + N4C_TABLE_CATEGORY
	  + " ("
	  + "rowID"
	  + " INTEGER NOT NULL,"
	  + N4C_TAB_CATEGORY_FIELD_NAME
	  + " VARCHAR (255),"
	  + N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION
	  + " VARCHAR (3000),"
	  + N4C_TAB_CATEGORY_FIELD_COLOR
	  + " VARCHAR (15),"
	  + N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE
	  + " VARCHAR (25),"
	  + N4C_TAB_CATEGORY_FIELD_USER_MODIFIED
	  + " INTEGER DEFAULT 0,"
	  + N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE
	  + " DATETIME DEFAULT current_timestamp,"
	  + "PRIMARY KEY ("
	  + "rowID"
	  + ")"
	  + ");";

	/**
	 * Uses IF EXISTS, so running it on a database without the table is not an error.
	 */
	public static final String N4C_DROP_TABLE_CATEGORY                      = "DROP TABLE IF EXISTS "
	                                                                   + N4C_TABLE_CATEGORY;

	/**
	 * Builds an ascending index named indexCategoryID on rowID. The drop statement below removes
	 * it by that same name.
	 */
	public static final String N4C_CREATE_INDEX_FOR_TAB_CATEGORY            = "CREATE INDEX "
	                                                                   + N4C_TAB_CATEGORY_INDEX_CATEGORY_ID
	                                                                   + " ON "
	                                                                   + N4C_TABLE_CATEGORY
	                                                                   + " ("
	                                                                   + "rowID"
	                                                                   + " ASC);";

	// drop index using the index name
	public static final String N4C_DROP_INDEX_FOR_TAB_CATEGORY              = "DROP INDEX IF EXISTS "
	                                                                   + N4C_TAB_CATEGORY_INDEX_CATEGORY_ID;

	// end with default constants

	public TFVCategoryDbAdapter(Context context, String coachID) {
		// Hands the Category table name to the base adapter together with the context and coach
		// id.
		super(context, coachID, N4C_TABLE_CATEGORY);
	}

	/**
	 * Builds a TFVCategory holding only the row id, because the delete validation helper takes an
	 * object rather than an id. A failed validation returns 0, the same value as deleting no row.
	 */
	@Override
	public int deleteObject(int rowID) {
		TFVCategory category = new TFVCategory();
		category.setRowId(rowID);
		// the row is only deleted when the helper reports success
		return PracticeDataHelper.getDeleteValidationMessage(mContext, mCoachId, category) != BusinessMessage.BUSINESS_MESSAGE_SUCESS
		  ? 0 : super.deleteObject(rowID);
	}

	/**
	 * Decides between update and insert by asking the base class whether the row id is already
	 * present. On the update path the returned value is db.update's count of changed rows. On the
	 * insert path it is the new row id, or -1.
	 */
	@Override
	public int saveClientObject(TFVCategory clientObject) {
		int rowID = -1;
		if (existsInDB(clientObject.getRowId())) {
			// update
			rowID = this.update(clientObject, null);
		} else {
			// insert
			rowID = this.insert(clientObject, true);
		}
		return rowID;
	}

	/**
	 * Deletes through deleteObject, so the PracticeDataHelper validation applies here too. It then
	 * inserts with the object's own row id. When the old row is still there, the insert hits the
	 * primary key and the result is -1.
	 */
	@Override
	public int saveObjectForcingID(TFVCategory clientObject) {
		deleteObject(clientObject.getRowId());
		return insert(clientObject, true);
	}

	/**
	 * Mutates the passed object and is called at the start of both insert and update. Text is
	 * escaped first and then capped. For example, a 3005-character escaped description keeps its
	 * first 3000 characters.
	 */
	@Override
	public void escapeSpecialCharsInProperties(TFVCategory obj) {
		// limit the string size for DB
		obj.setName(StringEscapeUtils.escape(obj.getName()));
		obj.setCatDescription(StringEscapeUtils.escape(obj.getCatDescription()));

		// getName and getCatDescription are dereferenced here, so both must be non-null after
		// escaping.
		if (obj.getName().length() > 3000) {
			obj.setName(obj.getName().substring(0, 3000));
		}
		if (obj.getCatDescription().length() > 3000) {
			obj.setCatDescription(obj.getCatDescription().substring(
			  0, 3000));
		}
	}

	/**
	 * Verifica por rowid y código de idioma
	 */
	public boolean existsInDBWithLanguage(TFVCategory newCat, boolean withLanguage) {
		boolean exists = false;
		Cursor cursor = null;
		try {
			int rowID = 0;

			open(LOCK_TYPE.READ_LOCK);
			// The row id is formatted straight into the SQL as an integer, while the language code
			// goes through a bound argument.
			String sql = String.format(Locale.US, "SELECT COUNT(*) FROM %s "
			  + "WHERE rowId=%d AND %s=?", N4C_TABLE_CATEGORY,
			  newCat.getRowId(),
			  N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE);
			cursor = db.rawQuery(sql, new String[] { String.valueOf(newCat.getLanguageCode()) });

			if (cursor != null && cursor.moveToFirst()) {
				rowID = cursor.getInt(0);
			}

			if (rowID > 0) {
				exists = true;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return exists;
	}

	@Override
	public int insert(TFVCategory clientObject, boolean useServerID) {
		escapeSpecialCharsInProperties(clientObject);

		assert clientObject != null : "\n########\n# FAIL in " + CommonUtils.callerLocation()
		  + ".\n# INSERT in table - obj null \n########";
		try {

			int newID = -1;

			// The write lock is taken inside the try, so close in finally runs even if opening or
			// inserting throws.
			open(LOCK_TYPE.WRITE_LOCK);

			ContentValues initialValues = new ContentValues();

			if (useServerID) {
				initialValues.put("rowID", clientObject.getRowId());
			}

			initialValues.put(N4C_TAB_CATEGORY_FIELD_NAME, clientObject.getName());
			initialValues.put(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION, clientObject.getCatDescription());
			initialValues.put(N4C_TAB_CATEGORY_FIELD_COLOR, clientObject.getColor());
			initialValues.put(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE, clientObject.getLanguageCode());
			initialValues.put(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED, clientObject.getUserModified());
			initialValues.put(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE, clientObject.getLastChangeDate());

			// db.insert returns a long row id, or -1 on failure. It is cast to int, matching the
			// int ids used everywhere else in this adapter.
			newID = (int) db.insert(TFVCategoryDbAdapter.N4C_TABLE_CATEGORY, null, initialValues);

			// The assert only fires when assertions are enabled. Otherwise the branch below
			// handles a failed insert.
			assert newID > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table "
			  + TFVCategoryDbAdapter.N4C_TABLE_CATEGORY + " values: "
			  + initialValues.toString() + " \n########";

			// On success the object's row id is overwritten with the stored id. This matters when
			// SQLite chose it because useServerID was false.
			if (newID > 0) {
				// se asigna el id de la BD al objeto para que este puede
				// ser manejado en otro momento
				clientObject.setRowId(newID);
			} else {
				newID = -1;
			}

			return newID;

		} finally {
			close();
		}
	}

	@Override
	public int update(TFVCategory obj, CategoryTableColumns[] fields) {
		escapeSpecialCharsInProperties(obj);

		// obj no puede ser null
		// debe de tener los fields indicados para actualizar
		assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation()
		  + ".\n# UPDATE in table - obj null \n########";
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// si no se indican los fields se debe de tomar todos los campos
			if (fields == null) {
				fields = CategoryTableColumns.values();
			}

			ContentValues contentValues = new ContentValues();

			if (fields != null) {
				for (CategoryTableColumns categoryFlags : fields) {
					// Each enum constant maps to one column. Any constant without a case is
					// ignored, so a new enum value writes nothing until a case is added here.
					switch (categoryFlags) {
					case NAME:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_NAME, obj.getName());
						break;
					case CAT_DESCRIPTION:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION, obj.getCatDescription());
						break;
					case COLOR:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_COLOR, obj.getColor());
						break;
					case USER_MODIFIED:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED, obj.getUserModified());
						break;
					case LANGUAGE_CODE:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE, obj.getLanguageCode());
						break;
					case LAST_CHANGE_DATE:
						contentValues.put(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE,
						  obj.getLastChangeDate());
						break;
					default:
						break;
					}
				}
			}

			assert contentValues.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation()
			  + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

			// The row id is formatted into the where clause as a decimal integer, so no selection
			// arguments are needed.
			return db.update(TFVCategoryDbAdapter.N4C_TABLE_CATEGORY, contentValues,
			  String.format(Locale.US, "rowID = %d",
			    obj.getRowId()), null);
		} finally {
			close();
		}
	}

	@Override
	public String[] selectFieldValue(int rowID, CategoryTableColumns[] fields) {
		assert fields.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation()
		  + ".\n# FIELDS NOT INDICATED \n########";
		String[] values = null;
		Cursor cursor = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			// columns[i] stays null for any constant without a case below.
			String[] columns = new String[fields.length];
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					switch (fields[i]) {
					case NAME:
						columns[i] = N4C_TAB_CATEGORY_FIELD_NAME;
						break;
					case CAT_DESCRIPTION:
						columns[i] = N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION;
						break;
					case COLOR:
						columns[i] = N4C_TAB_CATEGORY_FIELD_COLOR;
						break;
					case LANGUAGE_CODE:
						columns[i] = N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE;
						break;
					case USER_MODIFIED:
						columns[i] = N4C_TAB_CATEGORY_FIELD_USER_MODIFIED;
						break;
					case LAST_CHANGE_DATE:
						columns[i] = N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE;
						break;
					default:
						break;
					}
				}
			}

			cursor = db.query(N4C_TABLE_CATEGORY, columns,
			  String.format(Locale.US, "rowID = %d", rowID), null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					values = new String[fields.length];
					for (int i = 0; i < fields.length; i++) {
						// Every value, including the integer UserModified column, is read with
						// getString. SQLite hands integers back as their text form, such as "0" or
						// "1".
						switch (fields[i]) {
						case NAME:
							values[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_NAME));
							break;
						case CAT_DESCRIPTION:
							values[i] = cursor.getString(cursor
							  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION));
							break;
						case COLOR:
							values[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_COLOR));
							break;
						case LANGUAGE_CODE:
							values[i] = cursor.getString(cursor
							  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE));
							break;
						case USER_MODIFIED:
							values[i] = cursor.getString(cursor
							  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED));
							break;
						case LAST_CHANGE_DATE:
							values[i] = cursor.getString(cursor
							  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE));
							break;
						default:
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
		return values;
	}

	@Override
	public ArrayList<TFVCategory> selectWhere(String where) {
		Cursor cursor = null;
		ArrayList<TFVCategory> categories = null;
		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] mColumnsCatagory = new String[] { "rowID", N4C_TAB_CATEGORY_FIELD_NAME,
			  N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION, N4C_TAB_CATEGORY_FIELD_COLOR,
			  N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE, N4C_TAB_CATEGORY_FIELD_USER_MODIFIED,
			  N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE };

			cursor = db.query(N4C_TABLE_CATEGORY, mColumnsCatagory, where, null, null, null, "rowID"
			  + " ASC");
			// A cursor with no rows still yields an empty list. Only a null cursor leaves the
			// result null.
			if (cursor != null) {
				categories = new ArrayList<TFVCategory>();
				TFVCategory category;
				if (cursor.moveToFirst()) {
					do {
						category = new TFVCategory();
						category.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
						category.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_NAME)));
						category.setCatDescription(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION)));
						category.setColor(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_COLOR)));
						category.setLanguageCode(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE)));
						// UserModified is read as a short, while selectFieldValue returns the same
						// column as text.
						category.setUserModified(cursor.getShort(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED)));
						category.setLastChangeDate(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE)));

						// Add the category to the list
						categories.add(category);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return categories;
	}

	@Override
	public ArrayList<TFVCategory> selectAll() {
		// Delegates with a null condition, so all categories come back in rowID order.
		return selectWhere(null);
	}

	/**
	 * Given a category id return the category data.
	 * 
	 * @param categoryId
	 *          the category id to match
	 * @return TFVCategory object, or null when no category has that id
	 */
	@Override
	public TFVCategory selectWithId(int categoryId) {

		Cursor cursor = null;
		TFVCategory category = new TFVCategory();
		try {
			open(LOCK_TYPE.READ_LOCK);
			String[] mColumnsCatagory = new String[] { "rowID", N4C_TAB_CATEGORY_FIELD_NAME,
			  N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION, N4C_TAB_CATEGORY_FIELD_COLOR,
			  N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE, N4C_TAB_CATEGORY_FIELD_USER_MODIFIED,
			  N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE };

			String where = String.format(Locale.US, "rowID" + " = %d", categoryId);

			cursor = db.query(N4C_TABLE_CATEGORY, mColumnsCatagory, where, null, null, null, null);
			if (cursor != null) {

				if (cursor.moveToFirst()) {
					category.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
					category.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_NAME)));
					category.setCatDescription(cursor.getString(cursor
					  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION)));
					category.setColor(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_COLOR)));
					category.setLanguageCode(cursor.getString(cursor
					  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE)));
					category.setUserModified(cursor.getShort(cursor
					  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED)));
					category.setLastChangeDate(cursor.getString(cursor
					  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE)));

					return category;
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return null;
	}

	/**
	 * Sets all records that are marked for userModified set to 0
	 */
	public void setAllRecordsModifiedByUserToUnModifiedByUser() {
		// Takes the write lock once and holds it across all the updates issued by the loop.
		try {
			open(LOCK_TYPE.WRITE_LOCK);
			// the same update is issued once per iteration up to the limit
			for (int i = 1; i < AppLimits.getLimit(); i++) {
				String sql = String.format(Locale.US,
				  "UPDATE %s SET UserModified=0 WHERE UserModified=1", N4C_TABLE_CATEGORY);
				db.execSQL(sql);
			}
		} finally {
			close();
		}
	}

	/**
	 * Single quotes in the language code are doubled before it is embedded, so "it's" becomes
	 * 'it''s'. The comparison ignores case. GROUP BY rowID is appended after the condition, and
	 * selectWhere then adds ORDER BY rowID. A category is returned only when exactly one row comes
	 * back; otherwise the result is null.
	 */
	public TFVCategory selectFromPurchasesWithId(int categoryId, String purchaseLanguage) {
		String where = String.format(Locale.US, "rowID" + "=%d " +
		  "AND " + N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE + "='%s' COLLATE NOCASE GROUP BY " + "rowID",
		  categoryId, String.valueOf(purchaseLanguage).replace("'", "''"));
		ArrayList<TFVCategory> categories = selectWhere(where);
		TFVCategory category = null;
		if (categories.size() == 1) {
			category = categories.get(0);
		}
		return category;
	}

	/**
	 * Metodo que se encarga de recolectar todas las subcategorías
	 * asociadas a una categoría especifica
	 * 
	 * @param categoryID
	 *          El id de la categoría
	 * @return Las subcategorías asociadas a la categoría
	 */
	public ArrayList<TFVSubCategory> selectAllSubCategoriesAssocToCategory(int categoryID) {

		// Delegates to the subcategory adapter, which opens and closes its own connection. This
		// adapter's lock is never taken here.
		TFVSubCategoryDbAdapter dbAdapterSubCategory = new TFVSubCategoryDbAdapter(mContext, mCoachId);

		// Matches subcategories by their IDCategory column, so the list holds every subcategory
		// whose parent is this category id.
		String where = String.format(Locale.US,
		  " IDCategory=%d",
		  categoryID);

		return dbAdapterSubCategory.selectWhere(where);
	}

	/**
	 * Metodo que se encarga de obtener la cantidad de subcategorías
	 * que están asociadas a la categoría
	 * 
	 * @param categoryID
	 *          El id de la categoría
	 * @return La cantidad de subcategorías asociadas
	 */
	public int numberOfSubCategoriesAssocToCategoryWithId(int categoryID) {

		Cursor cursor = null;
		int numberOfSubCatAssoc = 0;
		try {
			open(LOCK_TYPE.READ_LOCK);

			String sql = String.format(Locale.US,
			  "SELECT COUNT(*) FROM %s WHERE IDCategory=%d", "SubCategory",
			  categoryID);

			cursor = db.rawQuery(sql, null);

			if (cursor != null && cursor.moveToFirst()) {
				numberOfSubCatAssoc = cursor.getInt(0);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return numberOfSubCatAssoc;
	}

	/**
	 * Obtener todos los nombres de las subcategorías asociadas al ejercicio.
	 * 
	 * @param exerciseID
	 *          El id del ejercicio
	 * @return Arreglo con todas las subcategorías
	 */
	public ArrayList<String> getAllSubCategoriesNamesFromExercise(int exerciseID) {

		Cursor cursor = null;
		ArrayList<String> subCategories = new ArrayList<String>();
		try {
			open(LOCK_TYPE.READ_LOCK);
			// The inner join drops association rows whose subCategoryID has no SubCategory row.
			String sql = String.format(Locale.US, "SELECT SC.Name FROM %s "
			  + "ASSOC INNER JOIN %s SC on SC.rowID = ASSOC.subCategoryID "
			  + "WHERE ASSOC.exerciseId = %d",
			  "ExerciseSubCategoryAssoc", "SubCategory", exerciseID);

			cursor = db.rawQuery(sql, null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					subCategories.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return subCategories;
	}

	/**
	 * Obtener todas las asociaciones entre ejercicio y subcategoría por medio del
	 * ejercicio, junto con datos de la subcategoría asociada.
	 * 
	 * @param exerciseID
	 *          El ID del ejercicio que se quiere buscar las asociaciones.
	 * @return Todas las asociaciones encontradas para el ejercicio.
	 */
	public ArrayList<TFVExerciseSubCategoryAssoc> getAllExerciseSubCategoriesAssoc(int exerciseID) {

		Cursor cursor = null;
		ArrayList<TFVExerciseSubCategoryAssoc> list = new ArrayList<TFVExerciseSubCategoryAssoc>();
		try {
			open(LOCK_TYPE.READ_LOCK);
			String sql = String.format(Locale.US, "SELECT ASSOC.*, SC.* FROM %s ASSOC "
			  + "INNER JOIN %s SC on SC.rowID "
			  + "= ASSOC.subCategoryID "
			  + "WHERE ASSOC.exerciseId = %d",
			  "ExerciseSubCategoryAssoc", "SubCategory", exerciseID);

			cursor = db.rawQuery(sql, null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					TFVExerciseSubCategoryAssoc assoc = new TFVExerciseSubCategoryAssoc();

					// Values are read by position from ASSOC.* followed by SC.*. These indices
					// depend on the column order of both tables, and adding or reordering a column
					// in either one shifts them.
					assoc.setExerciseID(cursor.getInt(0)); // exerciceID
					assoc.setSubCategoryID(cursor.getInt(1)); // subCategoryID
					assoc.setRowId(cursor.getInt(2)); // rowID
					assoc.setLastChangeDate(cursor.getString(3)); // last change date
					assoc.setExternalSubCategoryName(cursor.getString(5));

					assoc.setExternalSubCategoryColor(cursor.getString(8));
					assoc.setExternalCategoryId(cursor.getInt(6));

					list.add(assoc);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}

		return list;
	}

	/**
	 * Counts every Category row regardless of language or coach. It returns 0 if the cursor is
	 * null.
	 */
	public int numberOfRecords() {
		Cursor cursor = null;
		int number = 0;
		try {
			String sql = String.format(Locale.US, "SELECT COUNT(*) from %s ", N4C_TABLE_CATEGORY);
			open(LOCK_TYPE.READ_LOCK);

			cursor = db.rawQuery(sql, null);

			if (cursor != null && cursor.moveToFirst()) {
				number = cursor.getInt(0);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return number;
	}

	public ArrayList<TFVCategory> getAllPersonalCategories() {
		// personal categories use ids from 1000001 on
		return selectWhere(String.format(Locale.US, "rowID" + " >= %d",
		  1000001));
	}

	/**
	 * The coachID argument is not used in the query, so this returns the same rows as selectAll.
	 */
	public ArrayList<TFVCategory> selectAllFromChoach(String coachID) {
		return selectWhere(null);
	}

	/**
	 * Obtener todas las categorías con el código de idioma indicado.
	 * 
	 * @param languageCode
	 *          Solamente las categorías con el idioma deseado.
	 * @return Un arreglo con las categorías que resultaron en la selección.
	 */
	public ArrayList<TFVCategory> selectAllCategoriesFromPurchasesDBWithLanguageCode(String languageCode) {
		// Doubles single quotes before embedding the code and compares without regard to case. A
		// null code becomes the literal text null through String.valueOf.
		return selectWhere(String.format(Locale.US, N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE +"='%s' COLLATE NOCASE",
		  String.valueOf(languageCode).replace("'", "''")));
	}

	/**
	 * Obtener todas las categorías cuyas subcategorías se usaron en prácticas
	 * completas dentro del rango de fecha
	 * 
	 * @param startDateStr
	 *          La fecha de inicio
	 * @param endDateStr
	 *          le fecha de fin
	 * @param playersFilter
	 *          Los ids de los jugadores a filtrar, o null para todos
	 * 
	 * @return Un arreglo con todas las categorías
	 */
	public ArrayList<TFVCategory> statsGetAllCategoriesFromDate(String startDateStr, String endDateStr
	  , int[] playersFilter) {

		Cursor cursor = null;

		ArrayList<TFVCategory> categories = new ArrayList<TFVCategory>();
		
    String playersWhereCondition = "";
		// The player filter is added only for a non-empty array. It keeps practice-exercise rows
		// whose rowID appears in PlayerExerciseAssoc for one of the listed players. With no
		// filter, the placeholder is filled with an empty string.
		if (playersFilter != null && playersFilter.length > 0) {
			playersWhereCondition = String.format(Locale.US,
			  " AND PEA.rowID IN (SELECT DISTINCT practiceExerciseAssocID FROM %s WHERE playerID IN %s)",
			  "PlayerExerciseAssoc",
        DbUtils.formatRowIds(playersFilter));
		}

		try {
			open(LOCK_TYPE.READ_LOCK);
			// The query nests three selections. It finds practices in the window, then the
			// subcategories used by those practices, then the categories that own those
			// subcategories. The doubled %% survives String.format as %, so each STRFTIME('%s',
			// ...) compares dates as epoch seconds. Both bounds are inclusive, practices dated
			// after now are excluded, and the remaining practices must belong to the default
			// season and be marked Completed=1.
			String sql = String.format(
			  Locale.US,
			  "SELECT * " // Todos los datos de la categoría
			    + "FROM %s C "
			    + "WHERE rowID IN ("
			    + "SELECT DISTINCT IDCategory from %s AS SC "
			    + "WHERE rowID IN (" // Todas las subcat que fueron utilizadas en las prácticas
			    + "   SELECT DISTINCT subCategoryID FROM %s AS PEA "
			    + "   WHERE PracticeId IN (" // Prácticas completas de la season activa dentro del rango de fecha
			    + "       SELECT rowID FROM %s "
			    + "       WHERE "
			    + "           STRFTIME('%%s',DATETIME(?)) <= strftime('%%s', DATETIME(date)) AND "
			    + "           STRFTIME('%%s',DATETIME(?)) >= STRFTIME('%%s', DATETIME(date)) AND "
			    + "           STRFTIME('%%s',DATETIME(Date)) <= STRFTIME('%%s', DATETIME('now')) AND "
			    + "           SeasonId = %d AND "
			    + "           Completed=1 "
			    + "           AND %s)"
			    + "   %s"
			    + "))",
			  TFVCategoryDbAdapter.N4C_TABLE_CATEGORY,
			  "SubCategory",
			  "PraticeExerciseAssoc",
			  "Pratice",
			  new TFVSeasonDbAdapter(mContext, mCoachId).getDefaultID(),
			  "1=1", playersWhereCondition);

			// The two question marks are bound in order, the start date and then the end date. A
			// null date is passed as the text "null".
			cursor = db.rawQuery(sql, new String[] { String.valueOf(startDateStr), String.valueOf(endDateStr) });

			if (cursor != null) {
				// The list is replaced here, so a null cursor still returns the empty list created
				// above.
				categories = new ArrayList<TFVCategory>();
				TFVCategory category;
				if (cursor.moveToFirst()) {
					do {
						category = new TFVCategory();
						// Columns are found by name because SELECT * returns the whole Category
						// row, matching the column set selectWhere reads.
						category.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
						category.setName(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_NAME)));
						category.setCatDescription(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_CAT_DESCRIPTION)));
						category.setColor(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_COLOR)));
						category.setLanguageCode(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LANGUAGE_CODE)));
						category.setUserModified(cursor.getShort(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_USER_MODIFIED)));
						category.setLastChangeDate(cursor.getString(cursor
						  .getColumnIndexOrThrow(N4C_TAB_CATEGORY_FIELD_LAST_CHANGE_DATE)));

						categories.add(category);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return categories;
	}
	
}
