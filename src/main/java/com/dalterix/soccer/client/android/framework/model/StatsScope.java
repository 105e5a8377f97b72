/*
 * Gives three scopes for statistics: all, general, or games.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.io.Serializable;

public enum StatsScope implements Serializable {
	ALL,
	GENERAL,
	GAMES
}
