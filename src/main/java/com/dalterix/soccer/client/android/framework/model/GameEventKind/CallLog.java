package com.dalterix.soccer.client.android.framework.model.GameEventKind;

/**
 * Records the name, start, response and end times, and response code of one service call. The times are
 * stored without any unit or check in this class.
 */
class CallLog
{
    final ServiceRequest serviceRequest;
    private String callName;
    private long endTime;
    private int responseCode;
    private long responseTime;
    private long startTime;

    CallLog(ServiceRequest serviceRequest)
    {
        this.serviceRequest = serviceRequest;
    }

    public String getCallName()
    {
        return callName;
    }

    public void setCallName(String callName)
    {
        this.callName = callName;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    public void setResponseCode(int responseCode)
    {
        this.responseCode = responseCode;
    }

    public long getResponseTime()
    {
        return responseTime;
    }

    public void setResponseTime(long responseTime)
    {
        this.responseTime = responseTime;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }
}
