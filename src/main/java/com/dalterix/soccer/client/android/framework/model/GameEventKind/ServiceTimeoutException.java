/*
 * Checked exception that only passes its message to Exception's constructor.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

public class ServiceTimeoutException extends Exception
{
    public ServiceTimeoutException(String message)
    {
        super(message);
    }
}
