/*
 * Holds database-wide settings: schema version, file name prefix and extensions for the database
 * and its journal, the init script file name, and the 3000-character text cap.
 */
package com.dalterix.soccer.client.android.framework.model.db;

public class TFVConstantsDb {

	public static final int N4C_DB_VERSION = 3;

	public static final String N4C_DB_VERSION_DISPLAY = "0.00";

	public static final String N4C_DB_NAME_EXT = ".db";

	public static final String N4C_DB_NAME_EXT_JOURNAL = N4C_DB_NAME_EXT + "-journal";

	public static final String N4C_DB_NAME_PREFIX = "dalterix_client_db_";

	public static final int MAX_CHARS_PERMITED_TO_SAVE = 3000;

	public static final String DB_INITSCRIPTS = "db_init_scripts.sql";

}
