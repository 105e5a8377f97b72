package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Value object for one game's voting state, filled from a server JSON object by newInstance.
 * Collections stay null until newInstance sets them.
 */
public class TFVVotesAndSubsOfGame {
	/** The coach id */
    private String mCoachId;

    /** The game id */
    private int mGameId;

    /** The number of events in the game */
	private int mNumEventsInGame;

    /** The number of players summned to the game */
	private int mNumberOfSummanizedPlayers;

    /** The last change date */
	private String mGameLastChangeDate;

    /** The number of substitutions remaining */
	private int mSubsRemaningVotes;
	
    /** The state of the voting for this game */
	private Constants.TFVEnum_GameVotingState mGameVotingState;
	
    /** The man of the match votes occurred to this game */
    private ArrayList<TFVManOfTheMatchVote> mManOfTheMatchVotes;
    
	/** The user Id of the man of the match choosed */
	private int mManOfTheMatchChoiced;
    
    /** The subs of the match votes occurred to this game */
    private ArrayList<TFVSubsOfTheMatchVote> mSubsOfTheMatchVotes;

    /** The player Ids to In that can be winning for a subs vote */
    private ArrayList<Integer> mSubsOfTheMatchIdsToIn;
    
    /** The player Ids to Out that can be winning for a subs vote */
    private ArrayList<Integer> mSubsOfTheMatchIdsToOut;
	
    /**
     * @param jsonData - the json Data in TFVVotesAndSubsOfGame format
     * @return - the TFVVotesAndSubsOfGame built
     */
	public static TFVVotesAndSubsOfGame newInstance (JSONObject jsonData) {
		// Asserts are only active when enabled at runtime, so the null check below is still
		// needed.
		assert jsonData != null : "\n########\n# FAIL in "+ CommonUtils.callerLocation()
        + ".\n# JSON NULL \n########";
		
		// A null argument yields an object with default fields and null lists rather than an
		// exception.
		TFVVotesAndSubsOfGame newVote = new TFVVotesAndSubsOfGame();
		if(jsonData != null) {
			// optString and optInt return an empty string or 0 when a key is absent, so missing
			// fields never throw here.
			newVote.setCoachId(jsonData.optString("gOUid"));
			newVote.setGameId(jsonData.optInt("gId"));
			newVote.setNumEventsInGame(jsonData.optInt("gne"));
			newVote.setNumberOfSummanizedPlayers(jsonData.optInt("gnosp"));
			newVote.setGameLastChangeDate(jsonData.optString("glc"));
			newVote.setSubsRemaningVotes(jsonData.optInt("vsrv"));
			// The voting state is mapped from its integer code; an unknown or absent code (read as
			// 0) goes through getNameValue as well.
			newVote.setGameVotingState(Constants.TFVEnum_GameVotingState.getNameValue(
					jsonData.optInt("gVS")));
			// Absent "umofc" leaves this at 0.
			newVote.setManOfTheMatchChoiced(jsonData.optInt("umofc"));
			
			// optJSONArray returns null for a missing or non-array key, and the loop's length()
			// call then throws, so "poGL" must be present.
			JSONArray tmpArray = jsonData.optJSONArray("poGL");
			JSONObject tmpCurrentObject;
			TFVManOfTheMatchVote tmpCurrentVote;
			newVote.mManOfTheMatchVotes = new ArrayList<TFVManOfTheMatchVote>();
			// Entries that are not objects are skipped, so the list can be shorter than the array.
			for (int i = 0; i < tmpArray.length() ; i++) {
				tmpCurrentVote = new TFVManOfTheMatchVote();
				tmpCurrentObject = tmpArray.optJSONObject(i);
				if(tmpCurrentObject != null) {
					tmpCurrentVote.setPlayerId(tmpCurrentObject.optInt("pId"));
					tmpCurrentVote.setVotes(tmpCurrentObject.optInt("Count"));
					newVote.mManOfTheMatchVotes.add(tmpCurrentVote);
				}
			}
			
			// "soGL" must be present as an array for the same reason as "poGL".
			tmpArray = jsonData.optJSONArray("soGL");
			newVote.mSubsOfTheMatchVotes = new ArrayList<TFVSubsOfTheMatchVote>();
			// Each entry pairs an incoming and an outgoing player with a vote count; non-object
			// entries are dropped.
			for (int i = 0; i < tmpArray.length() ; i++) {
				TFVSubsOfTheMatchVote tmpCurrentVote2 = new TFVSubsOfTheMatchVote();
				tmpCurrentObject = tmpArray.optJSONObject(i);
				if(tmpCurrentObject != null) {
					tmpCurrentVote2.setPlayerInId(tmpCurrentObject.optInt("pIdIn"));
					tmpCurrentVote2.setPlayerOutId(tmpCurrentObject.optInt("pIdOut"));
					tmpCurrentVote2.setVotes(tmpCurrentObject.optInt("Count"));
					newVote.mSubsOfTheMatchVotes.add(tmpCurrentVote2);
				}
			}
			
			// "vspi" is required too; non-numeric entries come through optInt as 0 and are still
			// added.
			tmpArray = jsonData.optJSONArray("vspi");
			newVote.mSubsOfTheMatchIdsToIn = new ArrayList<Integer>();
			// Every index is added, so list positions match the array positions.
			for (int i = 0; i < tmpArray.length() ; i++) {
				int tmpCurrentVote2 = tmpArray.optInt(i);
				newVote.mSubsOfTheMatchIdsToIn.add(tmpCurrentVote2);
			}
			
			// "vspo" is handled like "vspi": required, with non-numeric entries stored as 0.
			tmpArray = jsonData.optJSONArray("vspo");
			newVote.mSubsOfTheMatchIdsToOut = new ArrayList<Integer>();
			for (int i = 0; i < tmpArray.length() ; i++) {
				int tmpCurrentVote2 = tmpArray.optInt(i);
				newVote.mSubsOfTheMatchIdsToOut.add(tmpCurrentVote2);
			}
		}
		return newVote;
	}

	/** @return the mCoachId */
	public String getCoachId() {
		return mCoachId;
	}

	/** @return the mGameId */
	public int getGameId() {
		return mGameId;
	}

	/** @return the mNumEventsInGame */
	public int getNumEventsInGame() {
		return mNumEventsInGame;
	}

	/** @return the mNumberOfSummanizedPlayers */
	public int getNumberOfSummanizedPlayers() {
		return mNumberOfSummanizedPlayers;
	}

	/** @return the mGameLastChangeDate */
	public String getGameLastChangeDate() {
		return mGameLastChangeDate;
	}

	/** @return the mSubsRemaningVotes */
	public int getSubsRemaningVotes() {
		return mSubsRemaningVotes;
	}

	/** @return the mGameVotingState */
	public Constants.TFVEnum_GameVotingState getGameVotingState() {
		return mGameVotingState;
	}

	/** @return the mManOfTheMatchVotes */
	public ArrayList<TFVManOfTheMatchVote> getManOfTheMatchVotes() {
		// Returns the internal list itself, so callers that change it change this object.
		return mManOfTheMatchVotes;
	}

	/** @return the mManOfTheMatchChoiced */
	public int getManOfTheMatchChoiced() {
		return mManOfTheMatchChoiced;
	}

	/** @return the mSubsOfTheMatchVotes */
	public ArrayList<TFVSubsOfTheMatchVote> getSubsOfTheMatchVotes() {
		return mSubsOfTheMatchVotes;
	}

	/** @return the mSubsOfTheMatchIdsToIn */
	public ArrayList<Integer> getSubsOfTheMatchIdsToIn() {
		return mSubsOfTheMatchIdsToIn;
	}

	/** @return the mSubsOfTheMatchIdsToOut */
	public ArrayList<Integer> getSubsOfTheMatchIdsToOut() {
		return mSubsOfTheMatchIdsToOut;
	}

	/** @param mCoachId the mCoachId to set */
	public void setCoachId(String mCoachId) {
		this.mCoachId = mCoachId;
	}

	/** @param mGameId the mGameId to set */
	public void setGameId(int mGameId) {
		this.mGameId = mGameId;
	}

	/** @param mNumEventsInGame the mNumEventsInGame to set */
	public void setNumEventsInGame(int mNumEventsInGame) {
		this.mNumEventsInGame = mNumEventsInGame;
	}

	/** @param mNumberOfSummanizedPlayers the mNumberOfSummanizedPlayers to set */
	public void setNumberOfSummanizedPlayers(int mNumberOfSummanizedPlayers) {
		this.mNumberOfSummanizedPlayers = mNumberOfSummanizedPlayers;
	}

	/** @param mGameLastChangeDate the mGameLastChangeDate to set */
	public void setGameLastChangeDate(String mGameLastChangeDate) {
		this.mGameLastChangeDate = mGameLastChangeDate;
	}

	/** @param mSubsRemaningVotes the mSubsRemaningVotes to set */
	public void setSubsRemaningVotes(int mSubsRemaningVotes) {
		this.mSubsRemaningVotes = mSubsRemaningVotes;
	}

	/** @param mGameVotingState the mGameVotingState to set */
	public void setGameVotingState(Constants.TFVEnum_GameVotingState mGameVotingState) {
		this.mGameVotingState = mGameVotingState;
	}

	/** @param mManOfTheMatchVotes the mManOfTheMatchVotes to set */
	public void setManOfTheMatchVotes(ArrayList<TFVManOfTheMatchVote> mManOfTheMatchVotes) {
		this.mManOfTheMatchVotes = mManOfTheMatchVotes;
	}

	/** @param mManOfTheMatchChoiced the mManOfTheMatchChoiced to set */
	public void setManOfTheMatchChoiced(int mManOfTheMatchChoiced) {
		this.mManOfTheMatchChoiced = mManOfTheMatchChoiced;
	}

	/** @param mSubsOfTheMatchVotes the mSubsOfTheMatchVotes to set */
	public void setSubsOfTheMatchVotes(ArrayList<TFVSubsOfTheMatchVote> mSubsOfTheMatchVotes) {
		this.mSubsOfTheMatchVotes = mSubsOfTheMatchVotes;
	}

	/** @param mSubsOfTheMatchIdsToIn the mSubsOfTheMatchIdsToIn to set */
	public void setSubsOfTheMatchIdsToIn(ArrayList<Integer> mSubsOfTheMatchIdsToIn) {
		this.mSubsOfTheMatchIdsToIn = mSubsOfTheMatchIdsToIn;
	}

	/** @param mSubsOfTheMatchIdsToOut the mSubsOfTheMatchIdsToOut to set */
	public void setSubsOfTheMatchIdsToOut(ArrayList<Integer> mSubsOfTheMatchIdsToOut) {
		this.mSubsOfTheMatchIdsToOut = mSubsOfTheMatchIdsToOut;
	}
	
}
