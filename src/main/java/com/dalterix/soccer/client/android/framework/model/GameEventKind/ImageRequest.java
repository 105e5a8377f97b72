/*
 * Holds an image name, file id and numeric image type and writes them under "iNm", "fCID" and
 * "iT".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageRequest
{
    private String fileId;
    private String imageName;
    private int imageType;

    public ImageRequest()
    {

    }
    public void setImageType(int type)
    {
        imageType = type;
    }

    public void setImageName(String name)
    {
        imageName = name;
    }

    /**
     * Only a null value is rejected, and only when assertions are enabled; otherwise null is
     * stored as is.
     */
    public void setFileId(String value)
    {
        assert value != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# FOLLOWED_COACH_ID INVALID \n" +
                "########";

        fileId = value;
    }

    /**
     * imageType is sent as 0 when setImageType was never called.
     */
    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("iNm", imageName);
        json.put("fCID", fileId);
        json.put("iT", imageType);

        return json;
    }
}
