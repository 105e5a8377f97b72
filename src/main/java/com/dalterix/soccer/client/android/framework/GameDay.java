/*
 * Plain holder that GamesSyncCallback fills once per day of the month; a second setGame or
 * setPractice for the same day replaces the first, so each day keeps one game and one practice.
 */
package com.dalterix.soccer.client.android.framework;

import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;

/**
 * The game and the practice of one day of the calendar; either may be null.
 */
class GameDay {
	private TFVGame game;
	private TFVPratice practice;

	public TFVGame getGame() {
		return game;
	}

	public void setGame(TFVGame game) {
		this.game = game;
	}

	public TFVPratice getPractice() {
		return practice;
	}

	public void setPractice(TFVPratice practice) {
		this.practice = practice;
	}
}
