/*
 * Lists the states a follow request can be in, each with a fixed integer code that getValue
 * returns.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum FollowRequestState{
	REQUEST_STATE_PENDING(0),
    REQUEST_STATE_ACEPTED(1),
    REQUEST_STATE_REFUSED(2),
	/**
	 * Code 3 is not used, so the codes run 0 to 2, then 4 to 7.
	 */
	REQUEST_STATE_BLOQUED(4),
	REQUEST_STATE_REMOVED_BY_FOLLOWED(5),
    REQUEST_STATE_REMOVED_BY_FOLLOWER(6),
	REQUEST_STATE_CANCELED_BY_FOLLOWER(7);

    private final int value;

    private FollowRequestState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
