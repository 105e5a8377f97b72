package com.dalterix.soccer.client.android.framework.utils;

/**
 * a generic task
 */
public interface Task {
	/** executes the task */
	public void execute();
}
