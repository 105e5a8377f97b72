// Stand-in for the app's own backend, which can't be had here: the store of the small replacement
// web service (users, coaches' tables, follow requests, votes, wall messages and images).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The data the service works on, read from a data folder at start and changed in memory by the
 * calls. The folder holds users.json, requests.json, wall.json, votes.json (all JSON arrays),
 * settings.json, coaches/&lt;userId&gt;.json (table name to rows, rows keyed as the app's sync
 * reads them) and images/ (files by name, a coach's own under images/&lt;userId&gt;/).
 */
final class BackendStore {

	/** Child table, its column, parent table: the links between a coach's tables. */
	static final String[][] LINKS = {
		{"Game", "seasonID", "Season"}, {"Pratice", "seasonID", "Season"}, {"Player", "currentSeasonID", "Season"},
		{"GameEvent", "gameID", "Game"}, {"GameEvent", "playerID", "Player"},
		{"GameEventPlayers", "gameEventID", "GameEvent"}, {"GameEventPlayers", "playerID", "Player"},
		{"GamePlayerNote", "gammeID", "Game"}, {"GamePlayerNote", "playerID", "Player"},
		{"PlayerNotes", "playerID", "Player"}, {"PlayerPositionAssoc", "playerID", "Player"},
		{"PlayerImageAssoc", "playerID", "Player"}, {"PlayerImageAssoc", "imageID", "Images"}, {"Images", "gameID", "Game"},
		{"PraticeExerciseAssoc", "practiceId", "Pratice"}, {"PraticeExerciseAssoc", "exerciseId", "Exercise"},
		{"PlayerExerciseAssoc", "practiceExerciseAssocID", "PraticeExerciseAssoc"}, {"PlayerExerciseAssoc", "playerID", "Player"},
		{"PracticePlayerFaultAssoc", "practiceId", "Pratice"}, {"PracticePlayerFaultAssoc", "playerId", "Player"},
		{"ExerciseLanguage", "exerciseID", "Exercise"}, {"ExerciseSubCategoryAssoc", "exerciseID", "Exercise"},
		{"ExerciseSubCategoryAssoc", "subCategoryID", "SubCategory"}, {"SubCategory", "IDCategory", "Category"}
	};

	/** The user fields a follower may see (the keys the app's user parser reads). */
	static final String[] PUBLIC_USER_KEYS = {"UserId", "UserAlias", "FBookName", "AppName", "FullName", "AllowFollowers",
		"LastUpdate", "UserAbout", "FavoriteCotes", "autoAceptingRequests", "AllowAllSeasons", "AllowAllPlayers",
		"CertifiedUser", "FeaturedUser", "AllowFollowerToOpenMyExercices", "AllowFollowerToOpenAllMyPlayers"};

	static final int STATE_PENDING = 0, STATE_ACCEPTED = 1;

	final File dir;
	final JsonArray users, requests, wall, votes;
	final JsonObject settings;
	final Map<String, JsonObject> coaches = new HashMap<String, JsonObject>();
	final Map<String, Set<String>> deviceTokens = new HashMap<String, Set<String>>();

	BackendStore(File dir) throws IOException {
		this.dir = dir;
		users = read("users.json").getAsJsonArray();
		requests = read("requests.json").getAsJsonArray();
		wall = read("wall.json").getAsJsonArray();
		votes = read("votes.json").getAsJsonArray();
		JsonElement s = read("settings.json");
		settings = s.isJsonObject() ? s.getAsJsonObject() : new JsonObject();
		File[] files = new File(dir, "coaches").listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().endsWith(".json")) {
					coaches.put(f.getName().substring(0, f.getName().length() - 5),
							JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
				}
			}
		}
	}

	private JsonElement read(String name) throws IOException {
		File f = new File(dir, name);
		if (!f.isFile()) {
			return name.equals("settings.json") ? new JsonObject() : new JsonArray();
		}
		return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
	}

	// ---- values

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int num(JsonObject o, String key) {
		try {
			return (int) Double.parseDouble(str(o, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static List<Integer> ints(JsonObject o, String key) {
		List<Integer> list = new ArrayList<Integer>();
		JsonElement e = o == null ? null : o.get(key);
		if (e != null && e.isJsonArray()) {
			for (JsonElement i : e.getAsJsonArray()) {
				try {
					list.add((int) Double.parseDouble(i.getAsString()));
				} catch (RuntimeException ex) {
					// not a number: skipped
				}
			}
		}
		return list;
	}

	static String now() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date());
	}

	/** Whether the text starts with a "yyyy-MM" date. */
	static boolean isDate(String s) {
		return s != null && s.matches("\\d{4}-\\d{2}.*");
	}

	// ---- users

	/** The user whose id, e-mail, login name or alias is the key (compared ignoring case). */
	synchronized JsonObject user(String key) {
		if (key == null || key.trim().isEmpty()) {
			return null;
		}
		for (String field : new String[] {"UserId", "Email", "LoginName", "UserAlias"}) {
			for (JsonElement e : users) {
				if (str(e.getAsJsonObject(), field).equalsIgnoreCase(key.trim())) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/**
	 * The caller, from the registration JSON sent with every call: by login name and password, else
	 * by Facebook id, else by user id for a user that has no password.
	 */
	synchronized JsonObject caller(JsonObject reg) {
		String login = str(reg, "rULN"), password = str(reg, "rULP"), fbId = str(reg, "fId").toUpperCase(Locale.US), id = str(reg, "uID");
		JsonObject found = null;
		int rank = 4;
		for (JsonElement e : users) {
			JsonObject u = e.getAsJsonObject();
			String userFb = str(u, "FBId").toUpperCase(Locale.US);
			int r = !login.isEmpty() && (str(u, "LoginName").equalsIgnoreCase(login) || str(u, "Email").equalsIgnoreCase(login))
					&& !str(u, "Password").isEmpty() && str(u, "Password").equals(password) ? 1
					: !fbId.isEmpty() && !userFb.isEmpty() && (fbId.equals(userFb) || fbId.startsWith(userFb + "_")) ? 2
					: !id.isEmpty() && str(u, "UserId").equalsIgnoreCase(id) && str(u, "Password").isEmpty() ? 3 : 4;
			if (r < rank) {
				rank = r;
				found = u;
			}
		}
		return found;
	}

	/** The user fields a follower may see. */
	static JsonObject publicUser(JsonObject u) {
		JsonObject o = new JsonObject();
		for (String key : PUBLIC_USER_KEYS) {
			if (u.has(key)) {
				o.add(key, u.get(key));
			}
		}
		return o;
	}

	// ---- follow requests

	/** The request of the follower to the followed that is pending or accepted, or null. */
	synchronized JsonObject activeRequest(String followerId, String followedId) {
		for (JsonElement e : requests) {
			JsonObject r = e.getAsJsonObject();
			int state = num(r, "RequestState");
			if (str(r, "FollowerID").equalsIgnoreCase(followerId) && str(r, "FollowedID").equalsIgnoreCase(followedId)
					&& (state == STATE_PENDING || state == STATE_ACCEPTED)) {
				return r;
			}
		}
		return null;
	}

	synchronized JsonObject request(int rowId) {
		for (JsonElement e : requests) {
			if (num(e.getAsJsonObject(), "rowId") == rowId) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The requests the user sent or received, oldest first. */
	synchronized List<JsonObject> requestsOf(String userId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : requests) {
			JsonObject r = e.getAsJsonObject();
			if (str(r, "FollowerID").equalsIgnoreCase(userId) || str(r, "FollowedID").equalsIgnoreCase(userId)) {
				list.add(r);
			}
		}
		return list;
	}

	static int nextId(JsonArray rows) {
		int max = 0;
		for (JsonElement e : rows) {
			max = Math.max(max, num(e.getAsJsonObject(), "rowId"));
		}
		return max + 1;
	}

	// ---- a coach's tables

	synchronized List<JsonObject> rows(String coachId, String table) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		JsonObject tables = coaches.get(coachId);
		if (tables != null && tables.has(table) && tables.get(table).isJsonArray()) {
			for (JsonElement e : tables.getAsJsonArray(table)) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	synchronized JsonObject row(String coachId, String table, int rowId) {
		for (JsonObject r : rows(coachId, table)) {
			if (num(r, "rowId") == rowId) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Whether the viewer may see the row: the coach sees all; a follower needs an accepted request,
	 * and the request's seasons and players bound what he sees unless the coach allows all. A row
	 * linked to a row he may not see is hidden too.
	 */
	boolean allowed(String coachId, JsonObject viewer, String table, JsonObject row, Map<String, Boolean> memo) {
		String key = table + "#" + num(row, "rowId");
		Boolean known = memo.get(key);
		if (known != null) {
			return known;
		}
		boolean ok;
		JsonObject coach = user(coachId);
		if (viewer != null && str(viewer, "UserId").equalsIgnoreCase(coachId)) {
			ok = true;
		} else {
			JsonObject req = viewer == null ? null : activeRequest(str(viewer, "UserId"), coachId);
			ok = req != null && num(req, "RequestState") == STATE_ACCEPTED;
			if (ok && table.equals("Season") && num(coach, "AllowAllSeasons") != 1 && !ints(req, "RequestFollowedSeasonsList").isEmpty()) {
				ok = ints(req, "RequestFollowedSeasonsList").contains(num(row, "rowId"));
			}
			if (ok && table.equals("Player") && num(coach, "AllowAllPlayers") != 1 && !ints(req, "RequestFollowedPlayersList").isEmpty()) {
				ok = ints(req, "RequestFollowedPlayersList").contains(num(row, "rowId"));
			}
			memo.put(key, ok);
			for (String[] link : LINKS) {
				if (ok && link[0].equals(table) && num(row, link[1]) > 0) {
					JsonObject parent = row(coachId, link[2], num(row, link[1]));
					ok = parent == null || allowed(coachId, viewer, link[2], parent, memo);
				}
			}
		}
		memo.put(key, ok);
		return ok;
	}

	/**
	 * The rows ("Table#rowId") an update about one record covers: the record, the rows linked to
	 * it (down the links), the rows of the asked tables those link to (up), and the rows of asked
	 * tables that hang only from rows so reached (an exercise's texts).
	 */
	Set<String> scope(String coachId, String rootTable, int rootId, Set<String> asked) {
		Set<String> scope = new HashSet<String>();
		scope.add(rootTable + "#" + rootId);
		for (boolean changed = true; changed;) {
			changed = false;
			for (String[] link : LINKS) {
				for (JsonObject r : rows(coachId, link[0])) {
					if (scope.contains(link[2] + "#" + num(r, link[1]))) {
						changed |= scope.add(link[0] + "#" + num(r, "rowId"));
					}
				}
			}
		}
		for (boolean changed = true; changed;) {
			changed = false;
			for (String[] link : LINKS) {
				if (asked.contains(link[0]) || link[0].equals(rootTable)) {
					for (JsonObject r : rows(coachId, link[0])) {
						if (scope.contains(link[0] + "#" + num(r, "rowId")) && num(r, link[1]) > 0 && asked.contains(link[2])) {
							changed |= scope.add(link[2] + "#" + num(r, link[1]));
						}
					}
				}
			}
		}
		for (String[] link : LINKS) {
			if (asked.contains(link[0]) && linkCount(link[0]) == 1) {
				for (JsonObject r : rows(coachId, link[0])) {
					if (scope.contains(link[2] + "#" + num(r, link[1]))) {
						scope.add(link[0] + "#" + num(r, "rowId"));
					}
				}
			}
		}
		return scope;
	}

	private static int linkCount(String table) {
		int n = 0;
		for (String[] link : LINKS) {
			n += link[0].equals(table) ? 1 : 0;
		}
		return n;
	}

	/** The coach's default season, else his first, or null. */
	JsonObject defaultSeason(String coachId) {
		List<JsonObject> seasons = rows(coachId, "Season");
		for (JsonObject s : seasons) {
			if (num(s, "isDefault") == 1) {
				return s;
			}
		}
		return seasons.isEmpty() ? null : seasons.get(0);
	}

	// ---- images

	/** The image file by name, the coach's own first; null when there is none. */
	byte[] image(String ownerId, String name) throws IOException {
		String file = new File(name.replace('\\', '/')).getName();
		File images = new File(dir, "images");
		for (File f : new File[] {new File(new File(images, ownerId == null ? "" : ownerId), file), new File(images, file)}) {
			if (!file.isEmpty() && f.isFile() && f.getCanonicalPath().startsWith(images.getCanonicalPath())) {
				return Files.readAllBytes(f.toPath());
			}
		}
		return null;
	}
}
