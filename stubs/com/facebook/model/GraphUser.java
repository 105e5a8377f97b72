// Stand-in for the Facebook SDK's GraphUser: Facebook's Graph service can't be had here.
package com.facebook.model;

/**
 * A user as the Graph service describes them. Fields without a getter, such as "email",
 * "gender" and "locale", are read with {@link #getProperty(String)}.
 */
public interface GraphUser {

	String getId();

	String getName();

	String getFirstName();

	String getLastName();

	String getLink();

	String getBirthday();

	/**
	 * The value of the named field, or null when the user has none.
	 */
	Object getProperty(String name);
}
