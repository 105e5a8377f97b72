/*
 * Builds the JSON body of a coach data sync request. Callers fill the fields through the setters
 * and then call toJsonObject. That method checks the update type and coach id with assertions,
 * then writes the coach id, the table list from buildTablesJson and the last sync date. It then
 * writes a set of 0/1 flags chosen by comparing the update type against specific constants,
 * followed by the three numeric ids. buildTablesJson asks PracticeDataHelper which tables belong
 * to the update type and which rows each table has, passing on the context, coach id, filter and
 * ids. For that reason the context should be set before toJsonObject is called.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoachDataRequest {
    private Context context;
    private UpdateType updateType;
    private String followedCoachId;
    private String lastSyncDate;
    /**
     * The three ids start at -1 and are sent as -1 under "gId", "prId" and "pId" when no setter is
     * called.
     */
    private int gameId = -1;
    private String filter;
    private int practiceLabelId = -1;
    private int playerPracticeId = -1;
    private String syncMode;

    public CoachDataRequest() {
        // A new request defaults to the full client update, so a caller that sets nothing else
        // still gets a full-update payload.
        updateType = UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_FULL;
    }

    /**
     * For each table name this adds {"tHO": {"tN": name, "tCOL": [rows]}} to the array, keeping
     * the order PracticeDataHelper returns. Each row must hold at least two entries, because
     * row[0] and row[1] are read without a length check.
     */
    private JSONArray buildTablesJson() throws ParseException, JSONException {
        ArrayList<String> tablesName = PracticeDataHelper.getTablesToUpdate(updateType);
        ArrayList<String[]> table;
        JSONArray tablesArray = new JSONArray();

        for (String tableName : tablesName) {
            table = PracticeDataHelper.getUpdatableRowsForTable(context, tableName, this.followedCoachId, filter, gameId,
                    practiceLabelId, playerPracticeId);

            JSONObject tableJson = new JSONObject();
            tableJson.put("tN", tableName);

            JSONArray rowsJson = new JSONArray();

            for (String[] row : table) {
                // Every space in the joined string becomes '#', the key included. For example, row
                // {"name", "A B"} becomes "name=A#B".
                String fields = row[0] + "=" + row[1];

                fields = fields.replace(' ', '#');

                rowsJson.put(fields);
            }

            tableJson.put("tCOL", rowsJson);
            tablesArray.put(new JSONObject().put("tHO", tableJson));
        }

        return tablesArray;
    }

    public JSONObject toJsonObject() throws ParseException, JSONException {
        JSONObject json = new JSONObject();

        // Both checks run only when assertions are enabled. Without them, a null coach id is sent
        // as "", and a null update type just leaves every flag at 0.
        assert updateType != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# UPDTATE TYPE EMPTY (" + updateType + ") \n" +
                "########";

        assert followedCoachId != null && !followedCoachId.equals("") : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# FOLLOWED COACH ID EMPTY (" + updateType + ") \n" +
                "########";

        json.put("uId", followedCoachId != null ? followedCoachId : "");

        json.put("tHOL", buildTablesJson());

        // A null or empty date is replaced by DateUtils.formatYearAgoUtc(true) and stored back in
        // the field, so later calls on this object send that same date.
        if (lastSyncDate == null || lastSyncDate.equals("")) {
            lastSyncDate = DateUtils.formatYearAgoUtc(true);
        }

        json.put("lSD", lastSyncDate);

        // Each flag is 1 only when updateType is exactly that constant, and 0 otherwise.
        json.put("cGru", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES ? 1 : 0);

        json.put("cSMd", syncMode != null ? syncMode : "");

        json.put("cLU", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_CALENDAR ? 1 : 0);

        json.put("cAuxU", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR ? 1 : 0);

        json.put("cGU", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_GALLERY ? 1 : 0);

        json.put("cPpu", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES ? 1 : 0);

        // The player practice id goes under "cPpuPid" only for the player-practices type and is -1
        // otherwise, while "pId" below always carries it.
        json.put("cPpuPid", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES ? playerPracticeId : -1);

        json.put("sGu", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME ? 1 : 0);

        json.put("sPu", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PRACTICE ? 1 : 0);

        json.put("sPlu", updateType == UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS ? 1 : 0);

        json.put("pId", playerPracticeId);
        json.put("prId", practiceLabelId);
        json.put("gId", gameId);

        return json;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    public void setFollowedCoachId(String followedCoachId) {
        // This only rejects null; an empty id passes here and is caught by the assertion in
        // toJsonObject.
        assert followedCoachId != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# FOLLOWED_COACH_ID INVALID \n" +
                "########";

        this.followedCoachId = followedCoachId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setPracticeLabelId(int practiceLabelId) {
        this.practiceLabelId = practiceLabelId;
    }

    public void setPlayerPracticeId(int playerPracticeId) {
        this.playerPracticeId = playerPracticeId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSyncMode(String syncMode) {
        this.syncMode = syncMode;
    }
}
