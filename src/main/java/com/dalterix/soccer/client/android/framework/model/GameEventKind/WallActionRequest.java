/*
 * Holds a row id, a wall message action and a message text. toJsonObject sends the row id under
 * "rowId" and the action's value under "mAt".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.model.WallMessageAction;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WallActionRequest
{
    private long rowId;
    private WallMessageAction messageAction;
    private String messageText;

    public WallActionRequest()
    {

    }

    public void setRowId(long value)
    {
        rowId = value;
    }

    public void setMessageAction(WallMessageAction value)
    {
        // This guard applies only when assertions are enabled. A null action stored here makes
        // toJsonObject throw NullPointerException at getValue().
        assert value != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# ACTION INVALID \n" +
                "########";

        messageAction = value;
    }

    public void setMessageText(String messageText)
    {
        this.messageText = messageText;
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("rowId", rowId);
        // messageAction must be set before this call; rowId is sent as 0 if never set.
        json.put("mAt", messageAction.getValue());

        return json;
    }
}
