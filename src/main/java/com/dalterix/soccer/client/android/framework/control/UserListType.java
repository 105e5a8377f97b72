/*
 * Tells a list request which of the two server user lists to fetch.
 */
package com.dalterix.soccer.client.android.framework.control;

/**
 * Which server users a list shows: the featured or the certified ones.
 */
public enum UserListType {
	FEATURED_USERS,
	CERTIFIED_USERS
}
