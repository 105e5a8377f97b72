package com.dalterix.soccer.client.android.framework.model.db;

/**
 * Each constant carries an explicit int code, so the codes stay fixed even if the declaration
 * order of the constants changes.
 */
public enum TFVStatsDbAdapter$TFVEnum_GameResult {
	GameResult_VictoryHome(0),
	GameResult_VictoryOut(1),
	GameResult_TieHome(2),
	GameResult_TieOut(3),
	GameResult_DefeatHome(4),
	GameResult_DefeatOut(5);
	private final int value;
	
	private TFVStatsDbAdapter$TFVEnum_GameResult(int value){
		this.value=value;
	}
	
	public int getValue(){
		return value;
	}
}
