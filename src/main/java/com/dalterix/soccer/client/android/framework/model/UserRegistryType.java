/*
 * Lists the ways a user can be registered (none, Facebook only, server only, both, or unknown),
 * each with an integer code.
 */
package com.dalterix.soccer.client.android.framework.model;

/**
 * Type of user registry
 */
public enum UserRegistryType {
    N4CServerUserRegestryType_None(0),
    N4CServerUserRegestryType_JustFacebook(1),
    N4CServerUserRegestryType_JustServerRegistry(2),
    N4CServerUserRegestryType_FacebookAndServerRegistry(3),
    N4CServerUserRegestryType_Unknow(4);

    private final int value;

    private UserRegistryType(int value) {
        this.value = value;
    }

    public static UserRegistryType fromValue(int value) {
        // This scans all five constants; codes outside 0 to 4 return null rather than the Unknow
        // constant, so callers must check for null.
        for (UserRegistryType u : values()) {
            if (u.value == value)
                return u;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
