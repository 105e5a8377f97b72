/*
 * Holds a player ID and that player's vote count, set and read through plain accessors, with no
 * other logic.
 */
package com.dalterix.soccer.client.android.framework.model;

public class TFVManOfTheMatchVote{

	private int mPlayerId;
	private int mVotes;

	public int getPlayerId() {
		return mPlayerId;
	}
	public int getVotes() {
		return mVotes;
	}
	public void setPlayerId(int playerId) {
		this.mPlayerId = playerId;
	}
	public void setVotes(int votes) {
		this.mVotes = votes;
	}
}
