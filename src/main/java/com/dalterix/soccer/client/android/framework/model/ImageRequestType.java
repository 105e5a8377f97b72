package com.dalterix.soccer.client.android.framework.model;

/**
 * Kinds of image request the client can issue.
 */
public enum ImageRequestType {
    /** The user profile image request type */
    GET_USER_PROFILE_IMAGE,
    /** The wall image request type */
    GET_WALL_IMAGE,
    /** The coach data image request type */
    GET_COACH_DATA_IMAGE
}
