/*
 * Holds paging, news type, hashtag and category filter values for a wall messages request.
 * toJsonObject writes them under "cPg", "cPz", "nT", "hT" and "cA".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.model.WallNewsType;

import org.json.JSONException;
import org.json.JSONObject;

public class WallMessagesRequest
{
    private WallNewsType newsType;
    private String page;
    private String pageSize;
    private String hashTag;
    private String categoryFilter;

    public WallMessagesRequest()
    {

    }

    public void setNewsType(WallNewsType value)
    {
        newsType = value;
    }

    public void setPage(String value)
    {
        page = value;
    }

    public void setPageSize(String value)
    {
        pageSize = value;
    }

    public void setHashTag(String value)
    {
        hashTag = value;
    }

    public void setCategoryFilter(String value)
    {
        categoryFilter = value;
    }


    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("cPg", page);
        json.put("cPz", pageSize);
        // newsType must be set before this call, because getValue() is called on it directly and a
        // null value throws NullPointerException.
        json.put("nT", newsType.getValue());
        json.put("hT", hashTag);
        json.put("cA", categoryFilter);


        return json;
    }
}
