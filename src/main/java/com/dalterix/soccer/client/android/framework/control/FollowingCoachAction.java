/*
 * Selects which of three following-coach operations FollowingCoachLoader runs in the background.
 */
package com.dalterix.soccer.client.android.framework.control;

public enum FollowingCoachAction
{
	SEND_FOLLOWING_COACH_REQUEST,
	REMOVE_FOLLOWING_COACH,
	SET_DEFAULT_FOLLOWING_COACH
}
