/*
 * Names the three kinds of load a DataLoader can perform.
 */
package com.dalterix.soccer.client.android.framework.control;

public enum DataType {
	DATA_TYPE_TABLE, DATA_TYPE_TABLE_ARRAY, DATA_TYPE_QUERY;

}
