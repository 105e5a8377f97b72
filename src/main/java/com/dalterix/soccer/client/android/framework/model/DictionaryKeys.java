/*
 * Holds the string keys, each a kDIC_ prefixed text, for calendar summary counts, player and team
 * season statistics and per-game event tallies. The team season names further down are not new
 * keys but copies of player stats keys, so a team figure and the player figure with the same text
 * go under one identical key. No methods exist; callers read the static fields directly.
 */
package com.dalterix.soccer.client.android.framework.model;

/**
 * The fields are static but not final, so assigning one changes the key for every later reader; an
 * alias below keeps the text it copied when the class was initialized, not a later reassignment.
 */
public class DictionaryKeys {
	
	/**
	 * Five calendar summary counts: past and future games, and completed, uncompleted and delayed
	 * practices; the texts spell RESUMO and PRATICES and have to stay exactly as written to match
	 * entries under them.
	 */
	public static String calendarSummaryPastGamesCount = "kDIC_CALENDAR_RESUMO_PAST_GAMES_COUNT";
	public static String calendarSummaryFutureGamesCount = "kDIC_CALENDAR_RESUMO_FUTURE_GAMES_COUNT";
	public static String calendarSummaryCompletedPracticesCount = "kDIC_CALENDAR_RESUMO_COMPLETED_PRATICES_COUNT";
	public static String calendarSummaryUncompletedPracticesCount = "kDIC_CALENDAR_RESUMO_UNCOMPLETED_PRATICES_COUNT";
	public static String calendarSummaryDelayedPracticesCount = "kDIC_CALENDAR_RESUMO_DELAYED_PRATICES_COUNT";
	
	/**
	 * Player season statistics keys. Each value is matched by its exact text, so a spelling such
	 * as GOALSSSUM in playerStatsGoalsSum must stay as written; changing it also changes
	 * SCORED_GOALS, which copies it.
	 */
	public static String playerStatsTotalGamesPlayed = "kDIC_PLAYERSTATS_TOTALGAMESPLAYED";
	public static String playerStatsTotalGamesInSquadList = "kDIC_PLAYERSTATS_TOTALGAMESINSQUADLIST";
	public static String playerStatsTotalGamesCompleted = "kDIC_PLAYERSTATS_TOTALGAMESCOMPLETED";
	public static String playerStatsTotalGamesStarted = "kDIC_PLAYERSTATS_TOTALGAMESSTARTED";
	public static String playerStatsTotalTeamGames = "kDIC_PLAYERSTATS_TOTALTEAMGAMES";
	public static String playerStatsMinutesPlayedSum = "kDIC_PLAYERSTATS_MINUTESPLAYEDSUM";
	public static String playerStatsSeasonName = "kDIC_PLAYERSTATS_SEASONNAME";
	public static String playerStatsPlayerId = "kDIC_PLAYERSTATS_PLAYERID";
	public static String playerStatsRedCardsSum = "kDIC_PLAYERSTATS_REDCARDSSUM";
	public static String playerStatsGoalsSum = "kDIC_PLAYERSTATS_GOALSSSUM";
	public static String playerStatsYellowCardsSum = "kDIC_PLAYERSTATS_YELLOWCARDSSUM";
	public static String playerStatsGoodKicks = "kDIC_PLAYERSTATS_GOOD_KICKS";
	public static String playerStatsBadKicks = "kDIC_PLAYERSTATS_BAD_KICKS";
	/**
	 * Home and away totals come in pairs: names ending in HomeSum carry HOME in their text and
	 * names ending in OutSum carry OUT, e.g. playerStatsTiesOutSum is kDIC_PLAYERSTATS_TIESOUTSUM.
	 */
	public static String playerStatsTiesOutSum = "kDIC_PLAYERSTATS_TIESOUTSUM";
	public static String playerStatsTiesHomeSum = "kDIC_PLAYERSTATS_TIESHOMESUM";
	/**
	 * The Wins keys differ from the Victories keys further down (WINSOUTSUM against
	 * VICTORIESOUTSUM); WIN and WIN_AWAY copy the Victories pair, so a figure kept under a Wins
	 * key is not reached through them.
	 */
	public static String playerStatsWinsOutSum = "kDIC_PLAYERSTATS_WINSOUTSUM";
	public static String playerStatsWinsHomeSum = "kDIC_PLAYERSTATS_WINSHOMESUM";
	public static String playerStatsDefeatsOutSum = "kDIC_PLAYERSTATS_DEFEATSOUTSUM";
	/**
	 * playerStatsDefeatHomeSum (DEFEATHOMESUM) and playerStatsDefeatsHomeSum (DEFEATSHOMESUM) are
	 * two distinct keys with different text; LOSS copies the second one.
	 */
	public static String playerStatsDefeatHomeSum = "kDIC_PLAYERSTATS_DEFEATHOMESUM";
	public static String playerStatsSeasonPractices = "kDIC_PLAYERSTATS_SEASONPRACTICES";
	public static String playerStatsSeasonPracticesTime = "kDIC_PLAYERSTATS_SEASONPRACTICESTIME";
	public static String playerStatsLostPossessionHomeSum = "kDIC_PLAYERSTATS_LOSTPOSSESSION_HOMESUM";
	public static String playerStatsLostPossessionOutSum = "kDIC_PLAYERSTATS_LOSTPOSSESSION_OUTSUM";
	public static String playerStatsWinPossessionHomeSum = "kDIC_PLAYERSTATS_WINPOSSESSION_HOMESUM";
	public static String playerStatsWinPossessionOutSum = "kDIC_PLAYERSTATS_WINPOSSESSION_OUTSUM";
	public static String playerStatsShotOnTargetHomeSum = "kDIC_PLAYERSTATS_SHOTONTARGET_HOMESUM";
	public static String playerStatsShotOnTargetOutSum = "kDIC_PLAYERSTATS_SHOTONTARGET_OUTSUM";
	public static String playerStatsShotOffTargetHomeSum = "kDIC_PLAYERSTATS_SHOTOFFTARGET_HOMESUM";
	public static String playerStatsShotOffTargetOutSum = "kDIC_PLAYERSTATS_SHOTOFFTARGET_OUTSUM";
	public static String playerStatsOffsideHomeSum = "kDIC_PLAYERSTATS_OFFSIDE_HOMESUM";
	public static String playerStatsOffsideOutSum = "kDIC_PLAYERSTATS_OFFSIDE_OUTSUM";
	public static String playerStatsYellowCardsHomeSum = "kDIC_PLAYERSTATS_YELLOWCARDSHOMESUM";
	public static String playerStatsYellowCardsOutSum = "kDIC_PLAYERSTATS_YELLOWCARDSOUTSUM";
	public static String playerStatsRedCardsHomeSum = "kDIC_PLAYERSTATS_REDCARDSHOMESUM";
	public static String playerStatsRedCardsOutSum = "kDIC_PLAYERSTATS_REDCARDSOUTSUM";
	public static String playerStatsGoalsSufferedSum = "kDIC_PLAYERSTATS_GOALSSUFFEREDSSSUM";
	public static String playerStatsGoalsHomeSum = "kDIC_PLAYERSTATS_GOALSHOMESSUM";
	public static String playerStatsGoalsOutSum = "kDIC_PLAYERSTATS_GOALSOUTSUM";
	public static String playerStatsGoalsSufferedHomeSum = "kDIC_PLAYERSTATS_GOALSSUFFEREDHOMESSUM";
	public static String playerStatsGoalsSufferedOutSum = "kDIC_PLAYERSTATS_GOALSSUFFEREDOUTSUM";
	public static String playerStatsDefeatsHomeSum = "kDIC_PLAYERSTATS_DEFEATSHOMESUM";
	public static String playerStatsVictoriesHomeSum = "kDIC_PLAYERSTATS_VICTORIESHOMESUM";
	public static String playerStatsVictoriesOutSum = "kDIC_PLAYERSTATS_VICTORIESOUTSUM";

	/**
	 * A team's season figures: the server sends them under these keys and the season stats
	 * screen reads them back under the same player stats keys. WIN, LOSS and TIES count the home
	 * games and their _AWAY variants the away games; the ball possession keys without _HOME count
	 * the away games.
	 */
	public static String PLAYED_GAMES = playerStatsTotalTeamGames;
	/**
	 * Every alias reads a key field declared above it: static fields initialize in textual order
	 * and a forward reference by simple name would not compile, so this block has to stay below
	 * the keys it copies.
	 */
	public static String TOTAL_YELLOW_CARDS = playerStatsYellowCardsSum;
	public static String TOTAL_YELLOW_CARDS_HOME = playerStatsYellowCardsHomeSum;
	public static String TOTAL_YELLOW_CARDS_AWAY = playerStatsYellowCardsOutSum;
	public static String TOTAL_RED_CARDS = playerStatsRedCardsSum;
	public static String TOTAL_RED_CARDS_HOME = playerStatsRedCardsHomeSum;
	public static String TOTAL_RED_CARDS_AWAY = playerStatsRedCardsOutSum;
	public static String SCORED_GOALS = playerStatsGoalsSum;
	public static String SCORED_GOALS_HOME = playerStatsGoalsHomeSum;
	public static String SCORED_GOALS_AWAY = playerStatsGoalsOutSum;
	public static String SUFFERED_GOALS = playerStatsGoalsSufferedSum;
	public static String SUFFERED_GOALS_HOME = playerStatsGoalsSufferedHomeSum;
	public static String SUFFERED_GOALS_AWAY = playerStatsGoalsSufferedOutSum;
	/**
	 * For example WIN holds kDIC_PLAYERSTATS_VICTORIESHOMESUM and WIN_AWAY holds
	 * kDIC_PLAYERSTATS_VICTORIESOUTSUM; both are the same String objects held by the Victories
	 * fields, so == and equals agree.
	 */
	public static String WIN = playerStatsVictoriesHomeSum;
	public static String WIN_AWAY = playerStatsVictoriesOutSum;
	public static String TIES = playerStatsTiesHomeSum;
	public static String TIES_AWAY = playerStatsTiesOutSum;
	/**
	 * LOSS and LOSS_AWAY take DEFEATSHOMESUM and DEFEATSOUTSUM, the Defeats pair with an S on both
	 * sides.
	 */
	public static String LOSS = playerStatsDefeatsHomeSum;
	public static String LOSS_AWAY = playerStatsDefeatsOutSum;
	public static String LOST_BALL_POSSESSION = playerStatsLostPossessionOutSum;
	public static String LOST_BALL_POSSESSION_HOME = playerStatsLostPossessionHomeSum;
	public static String WIN_BALL_POSSESSION = playerStatsWinPossessionOutSum;
	public static String WIN_BALL_POSSESSION_HOME = playerStatsWinPossessionHomeSum;
	
	/**
	 * Per-game event counts, each as a MyTeam and OtherTeam pair: yellow and red cards, KICKGKS,
	 * KICKOUTS, corner kicks, offsides and penalties, seven pairs in all.
	 */
	public static String gameEventStatsMyTeamYellowCards = "kDIC_GAME_EVENTSTATS_MYTEAM_YELLOWCARDS";
	public static String gameEventStatsOtherTeamYellowCards = "kDIC_GAME_EVENTSTATS_OTHERTEAM_YELLOWCARDS";
	public static String gameEventStatsMyTeamRedCards = "kDIC_GAME_EVENTSTATS_MYTEAM_REDCARDS";
	public static String gameEventStatsOtherTeamRedCards = "kDIC_GAME_EVENTSTATS_OTHERTEAM_REDCARDS";
	public static String gameEventStatsMyTeamKickGks = "kDIC_GAME_EVENTSTATS_MYTEAM_KICKGKS";
	public static String gameEventStatsOtherTeamKickGks = "kDIC_GAME_EVENTSTATS_OTHERTEAM_KICKGKS";
	public static String gameEventStatsMyTeamKickOuts = "kDIC_GAME_EVENTSTATS_MYTEAM_KICKOUTS";
	public static String gameEventStatsOtherTeamKickOuts = "kDIC_GAME_EVENTSTATS_OTHERTEAM_KICKOUTS";
	public static String gameEventStatsMyTeamCornerKick = "kDIC_GAME_EVENTSTATS_MYTEAM_CORNERKICK";
	public static String gameEventStatsOtherTeamCornerKick = "kDIC_GAME_EVENTSTATS_OTHERTEAM_CORNERKICK";
	public static String gameEventStatsMyTeamOffside = "kDIC_GAME_EVENTSTATS_MYTEAM_OFFSIDE";
	public static String gameEventStatsOtherTeamOffside = "kDIC_GAME_EVENTSTATS_OTHERTEAM_OFFSIDE";
	public static String gameEventStatsMyTeamPenalty = "kDIC_GAME_EVENTSTATS_MYTEAM_PENALTY";
	public static String gameEventStatsOtherTeamPenalty = "kDIC_GAME_EVENTSTATS_OTHERTEAM_PENALTY";
		
}
