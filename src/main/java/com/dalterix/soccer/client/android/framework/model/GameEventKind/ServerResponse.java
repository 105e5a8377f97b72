/*
 * Holds the outcome of a server call: a code, message, value, two byte flags, an optional
 * exception and an arbitrary payload. fromJson fills it from a JSON object. The same fields can
 * instead be filled by running it as a SAX handler with a result tag. In that mode, startElement,
 * characters and endElement share insideResult and resultBuilder to gather the text of the element
 * named tag + "Result", unwrap CDATA and parse it as JSON. Errors inside these callbacks are
 * stored through setException instead of being thrown, so callers must check getException after
 * parsing.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.Locale;

import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ServerResponse extends DefaultHandler
{
    private int codeId;
    private String codeMessage;
    private String value;
    private byte valueIsEncoded;
    private byte valueIsEncrypted;

    private Exception exception;
    private Object payload;

    /**
     * This flag is set by startElement, read by characters to decide whether to append, and
     * cleared by endElement.
     */
    private boolean insideResult;
    private StringBuilder resultBuilder;

    /**
     * When the other constructors are used this stays null, and String.format turns it into the
     * text "null". Such a handler then matches only an element named "nullResult".
     */
    private String resultTag;

    public ServerResponse()
    {

    }

    public ServerResponse(Exception exception)
    {
        this.exception = exception;
    }

    public ServerResponse(String resultTag)
    {
        this.resultTag = resultTag;
    }

    public static ServerResponse fromJson(JSONObject jsonObject)
    {
        ServerResponse serverResponse = new ServerResponse();

        assert jsonObject != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# JSON NULL \n" +
                "########";

        // With assertions off, a null object returns a response with codeId 0, both flags 0 and
        // null strings.
        if (jsonObject != null)
        {
            // optString returns "" for a missing key, which maps to 0. For example, "12" gives 12.
            // Text that is not a number throws NumberFormatException, and nothing here catches it.
            // The byte fields below follow the same rule and also throw for values outside
            // -128..127.
            serverResponse.codeId = Integer.parseInt(!jsonObject.optString("rCodeID").equals("") ? jsonObject.optString("rCodeID") : "0");
            serverResponse.codeMessage = jsonObject.optString("rCodeM");
            serverResponse.value = jsonObject.optString("rVal");

            serverResponse.valueIsEncoded = Byte.parseByte(!jsonObject.optString("rEncd").equals("") ? jsonObject.optString("rEncd") : "0");
            serverResponse.valueIsEncrypted = Byte.parseByte(!jsonObject.optString("rEnc").equals("") ? jsonObject.optString("rEnc") : "0");
        }

        return serverResponse;
    }

    public int getCodeId()
    {
        return codeId;
    }

    public void setException(Exception value)
    {
        exception = value;
    }

    public void setPayload(Object value)
    {
        payload = value;
    }

    public String getCodeMessage()
    {
        return codeMessage;
    }

    public String getValue()
    {
        return value;
    }

    public byte getValueIsEncoded()
    {
        return valueIsEncoded;
    }

    public byte getValueIsEncrypted()
    {
        return valueIsEncrypted;
    }

    public Exception getException()
    {
        return exception;
    }

    public Object getPayload()
    {
        return payload;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        try
        {
            // For example, resultTag "Login" matches "LoginResult". A matching start resets the
            // builder, so a second such element replaces the earlier text.
            if (localName.equals(String.format(Locale.US, "%s%s", this.resultTag, "Result")))
            {
                this.insideResult = true;
                this.resultBuilder = new StringBuilder("");
            }
        }
        catch (Exception ex)
        {
            setException(ex);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        try
        {
            if (this.insideResult)
            {
                // SAX may deliver one element's text across several calls, so the chunks are
                // appended rather than assigned.
                this.resultBuilder.append(new String(ch, start, length));
            }
        }
        catch (Exception e)
        {
            setException(e);
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
    {
        try
        {
            if (localName.equals(String.format(Locale.US, "%s%s", this.resultTag, "Result")))
            {
                insideResult = false;

                // If unwrapping returns null, nothing is parsed and the fields keep their previous
                // values.
                String resultJsonString = CommonUtils.unwrapCdata(resultBuilder.toString());

                if (resultJsonString != null)
                {
                    JSONObject jsonObject = new JSONObject(resultJsonString);

                    if (jsonObject != null)
                    {
                        // These use the same default and parse rules as fromJson. Here, though, a
                        // malformed number or bad JSON is caught below and stored as the
                        // exception.
                        codeId = Integer.parseInt(!jsonObject.optString("rCodeID").equals("") ? jsonObject.optString("rCodeID") : "0");
                        codeMessage = jsonObject.optString("rCodeM");
                        value = jsonObject.optString("rVal");
                        valueIsEncoded = Byte.parseByte(!jsonObject.optString("rEncd").equals("") ? jsonObject.optString("rEncd") : "0");
                        valueIsEncrypted = Byte.parseByte(!jsonObject.optString("rEnc").equals("") ? jsonObject.optString("rEnc") : "0");
                    }
                }
            }
        }
        catch (Exception ex)
        {
            setException(ex);
        }
    }

    @Override
    public String toString()
    {
        String result = "";

        // Gives one "Label: value" line per field. The exception and payload are not included.
        result = "CodeID: " + this.getCodeId() + "\nCodeMessage: " + this.getCodeMessage() + "\nValue: " + this.getValue() + "\nValueIsEncoded: " + this.getValueIsEncoded() + "\nValueIsEncripted: " + this.getValueIsEncrypted();

        return result;
    }
}
