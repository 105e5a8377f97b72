/*
 * Only ERROR changes how Notifier shows a message: it changes the dialog background.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Kind of message the Notifier shows.
 */
public enum NotifierMessageType {
	JSNotifier_MESSAGE_TYPE_ERROR,
	JSNotifier_MESSAGE_TYPE_INFO
}
