// Stand-in for the app's own backend, which can't be had here: the web service's methods, each
// computing its answer from the request and the store.
package backend;

import static backend.BackendStore.str;
import static backend.BackendStore.num;
import static backend.BackendStore.ints;

import com.dalterix.soccer.client.android.framework.model.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The methods of the web service. Each takes the request JSON (stringJSON) and the caller's
 * registration JSON (idJSON's "jOBJ") and answers the JSON wrapper {rCodeID, rCodeM, rVal, rEncd,
 * rEnc}. A code of 20000 or more is a refusal the app shows as an error.
 */
final class BackendService {

	/** A refusal: the code (20000 or more) and its message. */
	static final class Refusal extends Exception {
		final int code;

		Refusal(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** Substitution votes one user may give per game. */
	private static final int SUB_VOTES = 3;

	/** The methods answered compacted besides the images: those the test screens read. */
	private static final Set<String> COMPACTED = Set.of("WebServerServicesConfiguration", "SetRequestState", "MakeVoteForEntetieAndGetVotesForSameEntetie");

	private final BackendStore store;

	BackendService(BackendStore store) {
		this.store = store;
	}

	/**
	 * Runs the method and answers its wrapper JSON. The base URL is the address the caller reached
	 * this server at, for the pages the answers point to.
	 */
	String call(String method, JsonObject req, JsonObject reg, String baseUrl) {
		int code = 0;
		String message = "OK";
		Object value;
		try {
			synchronized (store) {
				value = run(method, req, reg, baseUrl);
			}
		} catch (Refusal r) {
			code = r.code;
			message = r.getMessage();
			value = "";
		}
		JsonObject wrapper = new JsonObject();
		wrapper.addProperty("rCodeID", code);
		wrapper.addProperty("rCodeM", message);
		// Images go Base64-encoded ("compacted"), as the app always decodes them, and so do the answers
		// the test screens always decode (the app's parser decodes those by the flag); the rest plain.
		boolean compacted = value instanceof byte[] || (code == 0 && COMPACTED.contains(method));
		byte[] bytes = value instanceof byte[] ? (byte[]) value : value.toString().getBytes(StandardCharsets.UTF_8);
		wrapper.addProperty("rVal", compacted ? Base64.getEncoder().encodeToString(bytes) : value.toString());
		wrapper.addProperty("rEncd", compacted ? 1 : 0);
		wrapper.addProperty("rEnc", 0);
		return wrapper.toString();
	}

	private Object run(String m, JsonObject req, JsonObject reg, String baseUrl) throws Refusal {
		JsonObject me = store.caller(reg);
		if (m.equals("SayHello")) {
			return "Hello " + (me != null ? str(me, "FullName") : "guest") + ", it is " + BackendStore.now() + " UTC";
		} else if (m.equals("WebServerServicesConfiguration")) {
			return configuration(me);
		} else if (m.equals("UpdateN4CUser")) {
			return updateUser(me, req.has("nU") ? req.getAsJsonObject("nU") : new JsonObject(), reg);
		} else if (m.equals("GetUserInfo")) {
			return userInfo(req);
		} else if (m.equals("GetCertifiedUsers") || m.equals("GetFeaturedUsers")) {
			JsonArray list = new JsonArray();
			for (JsonElement e : store.users) {
				if (num(e.getAsJsonObject(), m.equals("GetCertifiedUsers") ? "CertifiedUser" : "FeaturedUser") == 1) {
					list.add(BackendStore.publicUser(e.getAsJsonObject()));
				}
			}
			return object("tRL", list);
		} else if (m.equals("GetPubImageFromServer")) {
			return imageJson(null, "pub_" + str(req, "appName") + "_" + str(req, "screen") + ".png");
		} else if (m.equals("GetManOfTheMatchConfiguration")) {
			return manOfTheMatchConfiguration(me, str(req, "tNm"), baseUrl);
		} else if (m.equals("VerifyRecipe")) {
			// No store key is held here, so no receipt can be verified: every one is refused.
			JsonObject o = new JsonObject();
			o.addProperty("InAppPurchageProductID", str(req, "InAppPurchageProductID"));
			o.addProperty("InAppPurchageProductLanguageCode", str(req, "InAppPurchageProductLanguageCode"));
			o.addProperty("InAppPurchageValidRecipValue", 0);
			return o;
		} else if (me == null && m.equals("GetRequestsAssocToUser")) {
			// A fan whom the server doesn't know yet (a first Facebook sign-in) has no requests.
			return requestsOf("", num(req, "cPg"), num(req, "cPz"));
		}
		if (me == null) {
			throw new Refusal(20001, "Unknown user: sign in first");
		}
		String myId = str(me, "UserId");
		if (m.equals("SendFollowingRequest")) {
			return sendFollowingRequest(me, req.has("UserFollowingRequest") ? req.getAsJsonObject("UserFollowingRequest") : new JsonObject());
		} else if (m.equals("GetRequestsAssocToUser")) {
			return requestsOf(myId, num(req, "cPg"), num(req, "cPz"));
		} else if (m.equals("SetRequestState")) {
			return setRequestState(myId, req);
		} else if (m.equals("GetCoachDataFromServerToFollower")) {
			return coachData(me, req);
		} else if (m.equals("GetStatsForServerToClient")) {
			return BackendStats.stats(store, me, req);
		} else if (m.equals("MakeVoteForEntetieAndGetVotesForSameEntetie")) {
			return vote(me, req);
		} else if (m.equals("GetWallMessages")) {
			return wallMessages(myId, req);
		} else if (m.equals("MakeActionOnWallMessage")) {
			return wallAction(myId, num(req, "rowId"), num(req, "mAt"));
		} else if (m.equals("GetUserProfileImage")) {
			JsonObject u = store.user(str(req, "uId"));
			return imageJson(null, u == null ? "" : str(u, "ProfileImage"));
		} else if (m.equals("GetImageWithNameFromServer")) {
			return imageJson(str(req, "fCID"), str(req, "iNm"));
		} else if (m.equals("HandleUserDeviceToken")) {
			Set<String> tokens = store.deviceTokens.computeIfAbsent(myId, k -> new HashSet<String>());
			if (num(req, "uDTo") == 1) {
				tokens.add(str(req, "uDT"));
			} else {
				tokens.remove(str(req, "uDT"));
			}
			return String.valueOf(tokens.size());
		}
		throw new Refusal(20000, "Unknown method " + m);
	}

	private static JsonObject object(String key, JsonElement value) {
		JsonObject o = new JsonObject();
		o.add(key, value);
		return o;
	}

	// ---- users

	private JsonObject configuration(JsonObject me) {
		JsonObject o = new JsonObject();
		o.addProperty("uEx", me != null ? 1 : 0);
		o.addProperty("uId", me != null ? str(me, "UserId") : "");
		o.addProperty("uAl", me != null ? str(me, "UserAlias") : "");
		o.addProperty("uNews", me != null ? str(me, "News") : "");
		o.addProperty("nUab", me != null ? str(me, "AbTestGroup") : "");
		// The pro level is the store's, never the app's own claim.
		o.addProperty("pro", me != null ? num(me, "ProLevel") : 0);
		o.addProperty("aFl", me != null ? num(me, "AllowFollowers") : 0);
		for (String flag : new String[] {"asg", "asp", "aaf", "aspp", "aspex"}) {
			o.addProperty(flag, me != null ? num(me, flag) : 0);
		}
		o.addProperty("fiv", str(store.settings, "serverVersion"));
		o.addProperty("rSB", str(store.settings, "restrictionBefore"));
		o.addProperty("rSA", str(store.settings, "restrictionAfter"));
		return o;
	}

	/** Registers the caller, or updates him, and answers his user id. */
	private JsonObject updateUser(JsonObject me, JsonObject nu, JsonObject reg) {
		if (me == null) {
			me = new JsonObject();
			String id = str(reg, "uID");
			me.addProperty("UserId", id.isEmpty() || store.user(id) != null ? UUID.randomUUID().toString().toUpperCase() : id);
			me.addProperty("LoginName", str(reg, "rULN"));
			me.addProperty("Password", str(reg, "rULP"));
			me.addProperty("FBId", str(reg, "fId"));
			me.addProperty("RegType", str(reg, "fId").isEmpty() ? 2 : 1);
			me.addProperty("AllowFollowers", 1);
			store.users.add(me);
		}
		String[][] fields = {{"nFM", "Email"}, {"nFN", "FullName"}, {"nUA", "UserAlias"}, {"apN", "AppName"}, {"nUab", "AbTestGroup"},
			{"iosV", "OsVersion"}, {"dvc", "Device"}, {"asg", "asg"}, {"asp", "asp"}, {"aaf", "aaf"}, {"aspp", "aspp"}, {"aspex", "aspex"}};
		for (String[] f : fields) {
			if (!str(nu, f[0]).isEmpty()) {
				me.add(f[1], nu.get(f[0]));
			}
		}
		me.addProperty("LastUpdate", BackendStore.now());
		return object("title", new JsonPrimitive(str(me, "UserId")));
	}

	/** The user asked for by id (or e-mail, login name), else by alias, else by Facebook id. */
	private JsonObject userInfo(JsonObject req) {
		JsonObject u = store.user(str(req, "uId"));
		u = u != null ? u : store.user(str(req, "uAl"));
		for (JsonElement e : store.users) {
			String fb = str(req, "fIF");
			u = u == null && !fb.isEmpty() && fb.equalsIgnoreCase(str(e.getAsJsonObject(), "FBId")) ? e.getAsJsonObject() : u;
		}
		JsonArray found = new JsonArray();
		if (u != null) {
			found.add(BackendStore.publicUser(u));
		}
		JsonArray list = new JsonArray();
		list.add(object("sUMOui", found));
		return object("sUMO", list);
	}

	// ---- follow requests

	private JsonObject sendFollowingRequest(JsonObject me, JsonObject body) throws Refusal {
		JsonObject target = store.user(str(body, "UserToFollowAlias"));
		if (target == null) {
			target = store.user(str(body, "UserToFollowUserId"));
		}
		String myId = str(me, "UserId");
		if (target == null || target == me) {
			throw new Refusal(20002, "There is no such coach to follow");
		}
		if (num(target, "AllowFollowers") != 1) {
			throw new Refusal(20003, str(target, "UserAlias") + " takes no followers");
		}
		String targetId = str(target, "UserId");
		JsonObject r = store.activeRequest(myId, targetId);
		if (r == null) {
			r = new JsonObject();
			r.addProperty("rowId", BackendStore.nextId(store.requests));
			r.addProperty("FollowerID", myId);
			r.addProperty("FollowedID", targetId);
			r.add("RequestFollowedSeasonsList", new JsonArray());
			r.add("RequestFollowedPlayersList", new JsonArray());
			r.addProperty("RequestState", num(target, "autoAceptingRequests") == 1 ? BackendStore.STATE_ACCEPTED : BackendStore.STATE_PENDING);
			store.requests.add(r);
		}
		r.addProperty("PresentationMessage", str(body, "PresentationMessage"));
		r.addProperty("RequestDate", BackendStore.now());
		return requestsOf(myId, 0, 0);
	}

	/** The user's requests (one page of them when a page size is given) and his counts. */
	private JsonObject requestsOf(String userId, int page, int pageSize) {
		List<JsonObject> all = store.requestsOf(userId);
		JsonArray list = new JsonArray(), keep = new JsonArray();
		int accepted = 0, pending = 0;
		for (int i = 0; i < all.size(); i++) {
			JsonObject r = all.get(i);
			int state = num(r, "RequestState");
			accepted += state == BackendStore.STATE_ACCEPTED ? 1 : 0;
			pending += state == BackendStore.STATE_PENDING ? 1 : 0;
			if (state == BackendStore.STATE_ACCEPTED || state == BackendStore.STATE_PENDING) {
				keep.add(String.valueOf(num(r, "rowId")));
			}
			if (pageSize <= 0 || (i >= page * pageSize && i < (page + 1) * pageSize)) {
				JsonObject item = r.deepCopy();
				item.addProperty("FollowerName", name(str(r, "FollowerID")));
				item.addProperty("FollowedName", name(str(r, "FollowedID")));
				list.add(item);
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("n4cServerToken_acceptedRequests", accepted);
		o.addProperty("n4cServerToken_pendingRequests", pending);
		o.add("n4cServerToken_requestsIDsThatUserCanKeep", keep);
		o.add("tRL", list);
		return o;
	}

	private String name(String userId) {
		JsonObject u = store.user(userId);
		return u == null ? "" : !str(u, "UserAlias").isEmpty() ? str(u, "UserAlias") : str(u, "FullName");
	}

	/** The followed answers (accepts, refuses, blocks, removes); the follower removes or cancels. */
	private JsonObject setRequestState(String myId, JsonObject req) throws Refusal {
		JsonObject r = store.request(num(req, "rowId"));
		int state = num(req, "RequestStateID");
		boolean followed = r != null && str(r, "FollowedID").equalsIgnoreCase(myId);
		boolean follower = r != null && str(r, "FollowerID").equalsIgnoreCase(myId);
		if (!(followed && (state == 1 || state == 2 || state == 4 || state == 5)) && !(follower && (state == 6 || state == 7))) {
			throw new Refusal(20004, "This request can't be set to that state by you");
		}
		r.addProperty("RequestState", state);
		if (followed && state == 1) {
			r.add("RequestFollowedSeasonsList", req.has("RequestFollowedSeasonsList") ? req.get("RequestFollowedSeasonsList") : new JsonArray());
			r.add("RequestFollowedPlayersList", req.has("RequestFollowedPlayersList") ? req.get("RequestFollowedPlayersList") : new JsonArray());
		}
		return r;
	}

	// ---- a coach's data

	/**
	 * The coach's rows the follower lacks or holds older, in the tables he asked for and the scope
	 * of the update type, with the ids of every row he may keep.
	 */
	private JsonObject coachData(JsonObject me, JsonObject req) throws Refusal {
		JsonObject coach = store.user(str(req, "uId"));
		if (coach == null) {
			throw new Refusal(20002, "There is no such coach");
		}
		String coachId = str(coach, "UserId");
		String lastSync = str(req, "lSD").replace('#', ' ');
		String month = BackendStore.isDate(str(req, "cSMd")) ? str(req, "cSMd") : lastSync;
		Map<String, Map<Integer, String>> held = new LinkedHashMap<String, Map<Integer, String>>();
		JsonArray tHOL = req.has("tHOL") ? req.getAsJsonArray("tHOL") : new JsonArray();
		for (JsonElement e : tHOL) {
			JsonObject tho = e.getAsJsonObject().getAsJsonObject("tHO");
			Map<Integer, String> rows = new HashMap<Integer, String>();
			if (tho.has("tCOL")) {
				for (JsonElement c : tho.getAsJsonArray("tCOL")) {
					String[] kv = c.getAsString().replace('#', ' ').split("=", 2);
					try {
						rows.put(Integer.parseInt(kv[0].trim()), kv.length > 1 ? kv[1] : "");
					} catch (NumberFormatException ex) {
						// not a row id: skipped
					}
				}
			}
			held.put(str(tho, "tN"), rows);
		}
		Set<String> scope = null;
		if (num(req, "sGu") == 1) {
			scope = store.scope(coachId, "Game", num(req, "gId"), held.keySet());
		} else if (num(req, "sPu") == 1) {
			scope = store.scope(coachId, "Pratice", num(req, "prId"), held.keySet());
		} else if (num(req, "sPlu") == 1) {
			scope = store.scope(coachId, "Player", num(req, "pId"), held.keySet());
		} else if (num(req, "cPpu") == 1) {
			scope = store.scope(coachId, "Player", num(req, "cPpuPid"), held.keySet());
		}
		boolean calendar = num(req, "cLU") == 1 && BackendStore.isDate(month);
		Map<String, Boolean> memo = new HashMap<String, Boolean>();
		JsonArray allowedIds = new JsonArray(), updates = new JsonArray();
		for (Map.Entry<String, Map<Integer, String>> t : held.entrySet()) {
			JsonArray ids = new JsonArray(), send = new JsonArray();
			for (JsonObject row : store.rows(coachId, t.getKey())) {
				int id = num(row, "rowId");
				if (!store.allowed(coachId, me, t.getKey(), row, memo)) {
					continue;
				}
				ids.add(id);
				boolean inScope = scope != null ? scope.contains(t.getKey() + "#" + id)
						: !calendar || !(t.getKey().equals("Game") || t.getKey().equals("Pratice")) || str(row, "date").startsWith(month.substring(0, 7));
				String changed = str(row, "lastChangeDate");
				String has = t.getValue().get(id);
				if (inScope && (has == null || has.compareTo(changed) < 0 || changed.compareTo(lastSync) > 0)) {
					send.add(row);
				}
			}
			JsonObject allowed = new JsonObject();
			allowed.addProperty("tN", t.getKey());
			allowed.add("tIDL", ids);
			allowedIds.add(allowed);
			JsonObject update = new JsonObject();
			update.addProperty("tN", t.getKey());
			update.add("tIDL", object("tRL", send));
			updates.add(update);
		}
		JsonObject o = new JsonObject();
		o.addProperty("fCID", coachId);
		o.add("rCS", allowedIds);
		o.add("rUL", updates);
		o.addProperty("cSMd", month);
		for (String flag : new String[] {"cLU", "cGU", "cAuxU", "cPpu", "cGru", "sGu", "sPu", "sPlu", "cPpuPid", "pId", "prId", "gId"}) {
			o.addProperty(flag, num(req, flag));
		}
		int flags = 0;
		for (String flag : new String[] {"cLU", "cGU", "cAuxU", "cPpu", "cGru", "sGu", "sPu", "sPlu"}) {
			flags += num(req, flag);
		}
		// No kind named: a full update.
		o.addProperty("cUI", flags == 0 ? 1 : 0);
		JsonObject season = store.defaultSeason(coachId);
		o.addProperty("sId", season == null ? 0 : num(season, "rowId"));
		return o;
	}

	// ---- votes

	/** Records the caller's man-of-the-match and substitution votes for a game, and counts them. */
	private JsonObject vote(JsonObject me, JsonObject req) throws Refusal {
		JsonObject coach = store.user(str(req, "gOUid"));
		JsonObject game = coach == null ? null : store.row(str(coach, "UserId"), "Game", num(req, "gId"));
		if (game == null || !store.allowed(str(coach, "UserId"), me, "Game", game, new HashMap<String, Boolean>())) {
			throw new Refusal(20002, "There is no such game to vote on");
		}
		String coachId = str(coach, "UserId");
		List<Integer> mom = ints(req, "poGL"), in = ints(req, "pIGL"), out = ints(req, "pOGL");
		if (votingOpen(coachId, game)) {
			JsonObject mine = myVotes(coachId, num(game, "rowId"), str(me, "UserId"));
			if (!mom.isEmpty()) {
				mine.addProperty("mom", mom.get(0));
			}
			JsonArray subs = mine.getAsJsonArray("subs");
			for (int i = 0; i < Math.min(in.size(), out.size()) && subs.size() < SUB_VOTES; i++) {
				JsonArray pair = new JsonArray();
				pair.add(in.get(i));
				pair.add(out.get(i));
				subs.add(pair);
			}
		}
		return voteCounts(coachId, game, str(me, "UserId"));
	}

	/** Voting is open from the game's start until its season ends. */
	boolean votingOpen(String coachId, JsonObject game) {
		JsonObject season = store.row(coachId, "Season", num(game, "seasonID"));
		String now = BackendStore.now();
		return str(game, "date").compareTo(now) <= 0 && (season == null || str(season, "dateEnd").isEmpty() || str(season, "dateEnd").compareTo(now) >= 0);
	}

	/** The user's vote record for the game, made when he has none. */
	JsonObject myVotes(String coachId, int gameId, String userId) {
		for (JsonElement e : store.votes) {
			JsonObject v = e.getAsJsonObject();
			if (str(v, "coachId").equalsIgnoreCase(coachId) && num(v, "gameId") == gameId && str(v, "userId").equalsIgnoreCase(userId)) {
				return v;
			}
		}
		JsonObject v = new JsonObject();
		v.addProperty("coachId", coachId);
		v.addProperty("gameId", gameId);
		v.addProperty("userId", userId);
		v.add("subs", new JsonArray());
		store.votes.add(v);
		return v;
	}

	JsonObject voteCounts(String coachId, JsonObject game, String userId) {
		int gameId = num(game, "rowId");
		Map<Integer, Integer> mom = new LinkedHashMap<Integer, Integer>();
		Map<String, Integer> subs = new LinkedHashMap<String, Integer>();
		JsonObject mine = null;
		for (JsonElement e : store.votes) {
			JsonObject v = e.getAsJsonObject();
			if (str(v, "coachId").equalsIgnoreCase(coachId) && num(v, "gameId") == gameId) {
				if (v.has("mom")) {
					mom.merge(num(v, "mom"), 1, Integer::sum);
				}
				for (JsonElement s : v.getAsJsonArray("subs")) {
					subs.merge(s.getAsJsonArray().get(0).getAsInt() + ":" + s.getAsJsonArray().get(1).getAsInt(), 1, Integer::sum);
				}
				mine = str(v, "userId").equalsIgnoreCase(userId) ? v : mine;
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("gOUid", coachId);
		o.addProperty("gId", gameId);
		int events = 0, longest = 0;
		for (JsonObject ev : store.rows(coachId, "GameEvent")) {
			events += num(ev, "gameID") == gameId ? 1 : 0;
		}
		List<JsonObject> squad = new ArrayList<JsonObject>();
		for (JsonObject note : store.rows(coachId, "GamePlayerNote")) {
			if (num(note, "gammeID") == gameId && num(note, "convocado") == 1) {
				squad.add(note);
				longest = Math.max(longest, num(note, "playedTime"));
			}
		}
		o.addProperty("gne", events);
		o.addProperty("gnosp", squad.size());
		o.addProperty("glc", str(game, "lastChangeDate"));
		o.addProperty("vsrv", SUB_VOTES - (mine == null ? 0 : mine.getAsJsonArray("subs").size()));
		o.addProperty("gVS", votingStateCode(votingOpen(coachId, game)));
		o.addProperty("umofc", mine == null ? 0 : num(mine, "mom"));
		JsonArray poGL = new JsonArray(), soGL = new JsonArray(), vspi = new JsonArray(), vspo = new JsonArray();
		for (Map.Entry<Integer, Integer> c : mom.entrySet()) {
			JsonObject item = new JsonObject();
			item.addProperty("pId", c.getKey());
			item.addProperty("Count", c.getValue());
			poGL.add(item);
		}
		for (Map.Entry<String, Integer> c : subs.entrySet()) {
			JsonObject item = new JsonObject();
			item.addProperty("pIdIn", Integer.parseInt(c.getKey().split(":")[0]));
			item.addProperty("pIdOut", Integer.parseInt(c.getKey().split(":")[1]));
			item.addProperty("Count", c.getValue());
			soGL.add(item);
		}
		// The squad split in two: vspi those on the field (the summoned who played the game's longest
		// time), whom a vote takes off; vspo the bench (the other summoned), whom it brings on.
		for (JsonObject note : squad) {
			(num(note, "playedTime") == longest ? vspi : vspo).add(num(note, "playerID"));
		}
		o.add("poGL", poGL);
		o.add("soGL", soGL);
		o.add("vspi", vspi);
		o.add("vspo", vspo);
		return o;
	}

	/** The app's code for an open vote, or for one that isn't, found through its own mapping. */
	private static int votingStateCode(boolean open) {
		for (int code = 0; code < 16; code++) {
			try {
				if ((Constants.TFVEnum_GameVotingState.getNameValue(code) == Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN) == open) {
					return code;
				}
			} catch (RuntimeException e) {
				// no state has this code
			}
		}
		return -1;
	}

	private JsonObject manOfTheMatchConfiguration(JsonObject me, String teamName, String baseUrl) {
		String coachId = "";
		for (Map.Entry<String, JsonObject> c : store.coaches.entrySet()) {
			for (JsonObject s : store.rows(c.getKey(), "Season")) {
				coachId = !teamName.isEmpty() && teamName.equalsIgnoreCase(str(s, "teamName")) ? c.getKey() : coachId;
			}
		}
		if (coachId.isEmpty() && me != null) {
			for (JsonObject r : store.requestsOf(str(me, "UserId"))) {
				if (coachId.isEmpty() && num(r, "RequestState") == BackendStore.STATE_ACCEPTED && str(r, "FollowerID").equalsIgnoreCase(str(me, "UserId"))) {
					coachId = str(r, "FollowedID");
				}
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("coachId", coachId);
		o.addProperty("teamSingleGamePage", baseUrl + BackendServer.VOTE_GAME_PATH);
		o.addProperty("teamAllGamesPage", baseUrl + BackendServer.VOTE_GAMES_PATH);
		o.addProperty("voteEncoded", 0);
		return o;
	}

	// ---- wall

	/** One page (newest first) of the news of the coaches the user follows, or the general news. */
	private JsonObject wallMessages(String myId, JsonObject req) {
		int type = num(req, "nT"), page = num(req, "cPg"), size = num(req, "cPz");
		String hashTag = str(req, "hT"), category = str(req, "cA");
		Set<String> followed = new HashSet<String>();
		followed.add(myId.toLowerCase());
		for (JsonObject r : store.requestsOf(myId)) {
			if (num(r, "RequestState") == BackendStore.STATE_ACCEPTED && str(r, "FollowerID").equalsIgnoreCase(myId)) {
				followed.add(str(r, "FollowedID").toLowerCase());
			}
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : store.wall) {
			JsonObject w = e.getAsJsonObject();
			boolean coachNews = num(w, "nT") == 0;
			if ((type == 2 || (type == 0) == coachNews) && (!coachNews || followed.contains(str(w, "UserId").toLowerCase()))
					&& (hashTag.isEmpty() || str(w, "WallMessage").contains("#" + hashTag))
					&& (category.isEmpty() || category.equals(str(w, "cA")))) {
				found.add(w);
			}
		}
		found.sort((a, b) -> str(b, "CreationDate").compareTo(str(a, "CreationDate")));
		JsonArray list = new JsonArray();
		size = size > 0 ? size : found.size();
		for (int i = page * size; i >= 0 && i < Math.min(found.size(), (page + 1) * size); i++) {
			JsonObject w = found.get(i), item = new JsonObject();
			for (String key : new String[] {"rowId", "CreationDate", "ImagePath", "UserId", "VideoPath", "WallMessage", "visibilityID"}) {
				item.add(key, w.has(key) ? w.get(key) : new JsonPrimitive(""));
			}
			JsonObject owner = store.user(str(w, "UserId"));
			item.addProperty("ExternalMessageOwnerFullName", owner == null ? "" : str(owner, "FullName"));
			item.addProperty("ExternalNumberOfLikes", w.has("Likes") ? w.getAsJsonArray("Likes").size() : 0);
			item.addProperty("ExternalNumberOfUnLikes", w.has("UnLikes") ? w.getAsJsonArray("UnLikes").size() : 0);
			list.add(item);
		}
		return object("tRL", list);
	}

	/** Deletes (the owner only), likes or unlikes a message; answers its counts. */
	private JsonObject wallAction(String myId, int rowId, int action) throws Refusal {
		JsonObject w = null;
		for (JsonElement e : store.wall) {
			w = num(e.getAsJsonObject(), "rowId") == rowId ? e.getAsJsonObject() : w;
		}
		if (w == null || (action == 0 && !str(w, "UserId").equalsIgnoreCase(myId))) {
			throw new Refusal(20004, "This message can't take that action from you");
		}
		JsonObject o = new JsonObject();
		o.addProperty("rowId", rowId);
		if (action == 0) {
			store.wall.remove(w);
			o.addProperty("deleted", 1);
			return o;
		}
		for (String key : new String[] {"Likes", "UnLikes"}) {
			if (!w.has(key)) {
				w.add(key, new JsonArray());
			}
			w.getAsJsonArray(key).remove(new JsonPrimitive(myId));
		}
		w.getAsJsonArray(action == 1 ? "Likes" : "UnLikes").add(myId);
		o.addProperty("ExternalNumberOfLikes", w.getAsJsonArray("Likes").size());
		o.addProperty("ExternalNumberOfUnLikes", w.getAsJsonArray("UnLikes").size());
		return o;
	}

	// ---- images

	/** The image as the app reads it, {iNm, iData (Base64)}, itself Base64-encoded. */
	private byte[] imageJson(String ownerId, String name) throws Refusal {
		byte[] data;
		try {
			data = name.isEmpty() ? null : store.image(ownerId, name);
		} catch (java.io.IOException e) {
			data = null;
		}
		if (data == null) {
			throw new Refusal(20005, "There is no image " + name);
		}
		JsonObject o = new JsonObject();
		o.addProperty("iNm", new java.io.File(name.replace('\\', '/')).getName());
		o.addProperty("iData", Base64.getEncoder().encodeToString(data));
		return o.toString().getBytes(StandardCharsets.UTF_8);
	}
}
