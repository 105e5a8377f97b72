/*
 * Holds a page number and page size, both as strings, and sends them unchanged under "cPg" and
 * "cPz".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestsAssocRequest
{
    private String page;
    private String pageSize;

    public RequestsAssocRequest()
    {

    }

    public void setPage(String value)
    {
        page = value;
    }

    public void setPageSize(String value)
    {
        pageSize = value;
    }


    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("cPg", page);
        json.put("cPz", pageSize);

        return json;
    }
}
