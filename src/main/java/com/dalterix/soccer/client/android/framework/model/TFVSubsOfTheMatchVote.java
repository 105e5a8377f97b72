/*
 * Plain mutable holder for a vote count attached to a pair of player ids, one going out and one
 * coming in; the setters store values unchecked.
 */
package com.dalterix.soccer.client.android.framework.model;

public class TFVSubsOfTheMatchVote {
	private int mPlayerOutId;
	private int mPlayerInId;
	private int mVotes;
	
	public int getPlayerInId() {
		return mPlayerInId;
	}
	public int getPlayerOutId() {
		return mPlayerOutId;
	}
	public int getVotes() {
		return mVotes;
	}
	public void setPlayerInId(int iPlayerInId) {
		this.mPlayerInId = iPlayerInId;
	}
	public void setPlayerOutId(int iPlayerOutId) {
		this.mPlayerOutId = iPlayerOutId;
	}
	public void setVotes(int iVotes) {
		this.mVotes = iVotes;
	}
}
