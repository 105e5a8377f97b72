// Stand-in for the app's own backend, which can't be had here: the figures of GetStatsForServerToClient,
// computed from a coach's tables in the store.
package backend;

import static backend.BackendStore.str;
import static backend.BackendStore.num;
import static backend.BackendStore.ints;

import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Season figures, a player's season figures and the practice charts (time per sub-category,
 * category or practice label) of one coach, counting only the rows the caller may see.
 */
final class BackendStats {

	private static final int EV_RED = 2, EV_YELLOW = 3, EV_PLAYER_IN = 4, EV_PLAYER_OUT = 5, EV_GOAL = 6, EV_KICK_TO_GK = 7,
			EV_KICK_OUT = 8, EV_OFFSIDE = 14, EV_WIN_BALL = 16, EV_LOST_BALL = 17;
	/** The event owner kind of the opposing team's events. */
	private static final int OPPONENT_EVENT = 3;

	private BackendStats() {
	}

	static JsonObject stats(BackendStore store, JsonObject me, JsonObject req) throws BackendService.Refusal {
		JsonObject coach = store.user(str(req, "cId"));
		if (coach == null) {
			throw new BackendService.Refusal(20002, "There is no such coach");
		}
		View v = new View(store, str(coach, "UserId"), me);
		int type = num(req, "JSONTOKEN_STATS_TYPE");
		JsonObject o = new JsonObject();
		if (type == 0 || type == 4) {
			List<Integer> seasons = type == 0 ? ints(req, "seasons") : new ArrayList<Integer>();
			if (type == 4 || seasons.isEmpty()) {
				for (JsonObject s : v.rows("Season")) {
					if (type == 0 || num(s, "rowId") == num(req, "sId")) {
						seasons.add(num(s, "rowId"));
					}
				}
			}
			JsonArray list = new JsonArray();
			for (int seasonId : seasons) {
				JsonObject entry = type == 0 ? seasonFigures(v, seasonId) : playerFigures(v, seasonId, ints(req, "players"));
				entry.addProperty("cId", str(req, "cId"));
				entry.addProperty("sId", seasonId);
				list.add(entry);
			}
			o.add("seasons", list);
		} else {
			o.add("tL", charts(v, type, req));
		}
		return o;
	}

	/** A coach's rows as one viewer may see them. */
	private static final class View {
		final BackendStore store;
		final String coachId;
		final JsonObject viewer;
		final Map<String, Boolean> memo = new HashMap<String, Boolean>();

		View(BackendStore store, String coachId, JsonObject viewer) {
			this.store = store;
			this.coachId = coachId;
			this.viewer = viewer;
		}

		List<JsonObject> rows(String table) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject r : store.rows(coachId, table)) {
				if (store.allowed(coachId, viewer, table, r, memo)) {
					list.add(r);
				}
			}
			return list;
		}

		/** The season's games already played. */
		List<JsonObject> playedGames(int seasonId) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			String now = BackendStore.now();
			for (JsonObject g : rows("Game")) {
				if (num(g, "seasonID") == seasonId && str(g, "date").compareTo(now) <= 0) {
					list.add(g);
				}
			}
			return list;
		}
	}

	private static void add(JsonObject o, String key, int n) {
		o.addProperty(key, num(o, key) + n);
	}

	/** Adds one to the home or the away key; a key never added to reads as 0 in the app. */
	private static void addSide(JsonObject o, boolean home, String homeKey, String awayKey) {
		add(o, home ? homeKey : awayKey, 1);
	}

	private static JsonObject seasonFigures(View v, int seasonId) {
		JsonObject o = new JsonObject();
		o.addProperty(DictionaryKeys.PLAYED_GAMES, 0);
		for (JsonObject g : v.playedGames(seasonId)) {
			boolean home = num(g, "atHome") == 1;
			int mine = num(g, "scoreMyTeam"), theirs = num(g, "scoreOppositeTeam");
			add(o, DictionaryKeys.PLAYED_GAMES, 1);
			addSide(o, home, mine > theirs ? DictionaryKeys.WIN : mine == theirs ? DictionaryKeys.TIES : DictionaryKeys.LOSS,
					mine > theirs ? DictionaryKeys.WIN_AWAY : mine == theirs ? DictionaryKeys.TIES_AWAY : DictionaryKeys.LOSS_AWAY);
			add(o, DictionaryKeys.SCORED_GOALS, mine);
			add(o, home ? DictionaryKeys.SCORED_GOALS_HOME : DictionaryKeys.SCORED_GOALS_AWAY, mine);
			add(o, DictionaryKeys.SUFFERED_GOALS, theirs);
			add(o, home ? DictionaryKeys.SUFFERED_GOALS_HOME : DictionaryKeys.SUFFERED_GOALS_AWAY, theirs);
			for (JsonObject e : v.rows("GameEvent")) {
				if (num(e, "gameID") != num(g, "rowId") || num(e, "eventType") == OPPONENT_EVENT) {
					continue;
				}
				int kind = num(e, "eventID");
				if (kind == EV_YELLOW || kind == EV_RED) {
					add(o, kind == EV_YELLOW ? DictionaryKeys.TOTAL_YELLOW_CARDS : DictionaryKeys.TOTAL_RED_CARDS, 1);
					addSide(o, home, kind == EV_YELLOW ? DictionaryKeys.TOTAL_YELLOW_CARDS_HOME : DictionaryKeys.TOTAL_RED_CARDS_HOME,
							kind == EV_YELLOW ? DictionaryKeys.TOTAL_YELLOW_CARDS_AWAY : DictionaryKeys.TOTAL_RED_CARDS_AWAY);
				} else if (kind == EV_WIN_BALL || kind == EV_LOST_BALL) {
					// The plain key holds the away count, beside its _HOME twin.
					addSide(o, home, kind == EV_WIN_BALL ? DictionaryKeys.WIN_BALL_POSSESSION_HOME : DictionaryKeys.LOST_BALL_POSSESSION_HOME,
							kind == EV_WIN_BALL ? DictionaryKeys.WIN_BALL_POSSESSION : DictionaryKeys.LOST_BALL_POSSESSION);
				}
			}
		}
		return o;
	}

	private static JsonObject playerFigures(View v, int seasonId, List<Integer> players) {
		JsonObject o = new JsonObject();
		int playerId = players.isEmpty() ? 0 : players.get(0);
		o.addProperty(DictionaryKeys.playerStatsPlayerId, playerId);
		JsonObject season = v.store.row(v.coachId, "Season", seasonId);
		o.addProperty(DictionaryKeys.playerStatsSeasonName, season == null ? "" : str(season, "name"));
		List<JsonObject> games = v.playedGames(seasonId);
		o.addProperty(DictionaryKeys.playerStatsTotalTeamGames, games.size());
		for (JsonObject g : games) {
			int gameId = num(g, "rowId");
			boolean home = num(g, "atHome") == 1;
			JsonObject note = null;
			for (JsonObject n : v.rows("GamePlayerNote")) {
				note = num(n, "gammeID") == gameId && num(n, "playerID") == playerId ? n : note;
			}
			if (note == null || num(note, "convocado") != 1) {
				continue;
			}
			add(o, DictionaryKeys.playerStatsTotalGamesInSquadList, 1);
			Set<Integer> kinds = new HashSet<Integer>();
			for (JsonObject e : v.rows("GameEvent")) {
				if (num(e, "gameID") != gameId || num(e, "playerID") != playerId) {
					continue;
				}
				int kind = num(e, "eventID");
				kinds.add(kind);
				if (kind == EV_GOAL || kind == EV_YELLOW || kind == EV_RED) {
					add(o, kind == EV_GOAL ? DictionaryKeys.playerStatsGoalsSum : kind == EV_YELLOW ? DictionaryKeys.playerStatsYellowCardsSum : DictionaryKeys.playerStatsRedCardsSum, 1);
				}
				String[][] sides = {{"" + EV_GOAL, DictionaryKeys.playerStatsGoalsHomeSum, DictionaryKeys.playerStatsGoalsOutSum},
					{"" + EV_YELLOW, DictionaryKeys.playerStatsYellowCardsHomeSum, DictionaryKeys.playerStatsYellowCardsOutSum},
					{"" + EV_RED, DictionaryKeys.playerStatsRedCardsHomeSum, DictionaryKeys.playerStatsRedCardsOutSum},
					{"" + EV_OFFSIDE, DictionaryKeys.playerStatsOffsideHomeSum, DictionaryKeys.playerStatsOffsideOutSum},
					{"" + EV_WIN_BALL, DictionaryKeys.playerStatsWinPossessionHomeSum, DictionaryKeys.playerStatsWinPossessionOutSum},
					{"" + EV_LOST_BALL, DictionaryKeys.playerStatsLostPossessionHomeSum, DictionaryKeys.playerStatsLostPossessionOutSum},
					{"" + EV_KICK_TO_GK, DictionaryKeys.playerStatsShotOnTargetHomeSum, DictionaryKeys.playerStatsShotOnTargetOutSum},
					{"" + EV_KICK_OUT, DictionaryKeys.playerStatsShotOffTargetHomeSum, DictionaryKeys.playerStatsShotOffTargetOutSum}};
				for (String[] side : sides) {
					if (Integer.parseInt(side[0]) == kind) {
						addSide(o, home, side[1], side[2]);
					}
				}
			}
			int minutes = num(note, "playedTime");
			if (minutes > 0) {
				add(o, DictionaryKeys.playerStatsTotalGamesPlayed, 1);
				add(o, DictionaryKeys.playerStatsMinutesPlayedSum, minutes);
				add(o, DictionaryKeys.playerStatsTotalGamesStarted, kinds.contains(EV_PLAYER_IN) ? 0 : 1);
				add(o, DictionaryKeys.playerStatsTotalGamesCompleted, kinds.contains(EV_PLAYER_IN) || kinds.contains(EV_PLAYER_OUT) ? 0 : 1);
				int mine = num(g, "scoreMyTeam"), theirs = num(g, "scoreOppositeTeam");
				addSide(o, home, mine > theirs ? DictionaryKeys.playerStatsWinsHomeSum : mine == theirs ? DictionaryKeys.playerStatsTiesHomeSum : DictionaryKeys.playerStatsDefeatHomeSum,
						mine > theirs ? DictionaryKeys.playerStatsWinsOutSum : mine == theirs ? DictionaryKeys.playerStatsTiesOutSum : DictionaryKeys.playerStatsDefeatsOutSum);
			}
		}
		Set<Integer> practices = new HashSet<Integer>();
		int practiceTime = 0;
		for (JsonObject pe : v.rows("PlayerExerciseAssoc")) {
			JsonObject assoc = num(pe, "playerID") == playerId ? v.store.row(v.coachId, "PraticeExerciseAssoc", num(pe, "practiceExerciseAssocID")) : null;
			JsonObject practice = assoc == null ? null : v.store.row(v.coachId, "Pratice", num(assoc, "practiceId"));
			if (practice != null && num(practice, "seasonID") == seasonId) {
				practices.add(num(practice, "rowId"));
				practiceTime += num(assoc, "exerciseEfectiveTime") > 0 ? num(assoc, "exerciseEfectiveTime") : num(assoc, "exerciseTime");
			}
		}
		o.addProperty(DictionaryKeys.playerStatsSeasonPractices, practices.size());
		o.addProperty(DictionaryKeys.playerStatsSeasonPracticesTime, practiceTime);
		return o;
	}

	/**
	 * Practice time by sub-category (type 1), category (2) or practice label (3), one entity event
	 * per exercise or practice, within the season, dates and players asked.
	 */
	private static JsonArray charts(View v, int type, JsonObject req) {
		int seasonId = num(req, "sId");
		String from = str(req, "dMin"), to = str(req, "dMax");
		List<Integer> players = ints(req, "players");
		JsonArray events = new JsonArray();
		Map<Integer, Integer> practiceTime = new HashMap<Integer, Integer>();
		for (JsonObject assoc : v.rows("PraticeExerciseAssoc")) {
			JsonObject practice = v.store.row(v.coachId, "Pratice", num(assoc, "practiceId"));
			String date = practice == null ? "" : str(practice, "date");
			if (practice == null || (seasonId > 0 && num(practice, "seasonID") != seasonId)
					|| (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
				continue;
			}
			boolean withPlayer = players.isEmpty();
			for (JsonObject pe : v.rows("PlayerExerciseAssoc")) {
				withPlayer |= num(pe, "practiceExerciseAssocID") == num(assoc, "rowId") && players.contains(num(pe, "playerID"));
			}
			if (!withPlayer) {
				continue;
			}
			int minutes = num(assoc, "exerciseEfectiveTime") > 0 ? num(assoc, "exerciseEfectiveTime") : num(assoc, "exerciseTime");
			practiceTime.merge(num(practice, "rowId"), minutes, Integer::sum);
			JsonObject sub = v.store.row(v.coachId, "SubCategory", num(assoc, "subCategoryID"));
			if (type != 3 && sub != null) {
				events.add(event(type == 1 ? num(sub, "rowId") : num(sub, "IDCategory"), minutes, date));
			}
		}
		if (type == 3) {
			for (Map.Entry<Integer, Integer> p : practiceTime.entrySet()) {
				JsonObject practice = v.store.row(v.coachId, "Pratice", p.getKey());
				events.add(event(num(practice, "practiceLabelID"), p.getValue(), str(practice, "date")));
			}
		}
		JsonArray tables = new JsonArray();
		for (String table : type == 1 ? new String[] {"SubCategory"} : type == 2 ? new String[] {"Category", "SubCategory"} : new String[] {"PracticeLabel"}) {
			tables.add(table(table, v.rows(table)));
		}
		tables.add(table("StatEntityEvent", events));
		return tables;
	}

	private static JsonObject event(int entityId, int value, String date) {
		JsonObject e = new JsonObject();
		e.addProperty("entetyID", entityId);
		e.addProperty("entetyValue", value);
		e.addProperty("date", date);
		return e;
	}

	private static JsonObject table(String name, Iterable<?> rows) {
		JsonArray list = new JsonArray();
		for (Object r : rows) {
			list.add((com.google.gson.JsonElement) r);
		}
		JsonObject t = new JsonObject();
		t.addProperty("tN", name);
		t.add("tRL", list);
		return t;
	}
}
