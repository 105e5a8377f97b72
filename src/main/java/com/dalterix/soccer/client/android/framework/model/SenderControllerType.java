/*
 * Names five sender-controller kinds, each built with a fixed integer code kept in a private final
 * field.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum SenderControllerType {
	SenderControllerTabExercicesList(0),
	SenderControllerTemplate(1),
	SenderControllerPracticeOnGoing(3),
	SenderControllerNewPractice(4),
	SenderControllerCompletedPractice(5);
	
	private final int value;

    private SenderControllerType(int value) {
        this.value = value;
    }
    
}
