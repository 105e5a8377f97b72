// Stand-in for the Facebook SDK's GraphLocation: Facebook's Graph service can't be had here.
package com.facebook.model;

/**
 * A place of a Graph object.
 */
public interface GraphLocation {

	String getStreet();

	String getCity();

	String getState();

	String getCountry();

	String getZip();

	double getLatitude();

	double getLongitude();
}
