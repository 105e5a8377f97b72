/*
 * Enumerates field positions with sparse integer codes in bands: 1 for the goalkeeper, 25 to 30
 * for the backs, 50 to 54 for the midfielders, and 75 to 81 for the wingers, forwards and
 * strikers. fromValue maps a code back to its constant.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerPosition {
	PLAYER_POSITION_ID_GOALKEEPER(1),
	PLAYER_POSITION_ID_SWEEPER(25),
	PLAYER_POSITION_ID_CENTREBACK(26),
	PLAYER_POSITION_ID_RIGHTBACK(27),
	PLAYER_POSITION_ID_LEFTBACK(28),
	PLAYER_POSITION_ID_RIGHTWINGBACK(29),
	PLAYER_POSITION_ID_LEFTWINGBACK(30),
	PLAYER_POSITION_ID_DEFENSIVEMIDFIELDER(50),
	PLAYER_POSITION_ID_CENTREMIDFIELDER(51),
	PLAYER_POSITION_ID_ATTACKINGMIDFIELDER(52),
	PLAYER_POSITION_ID_RIGHTWIDEMIDFIELDER(53),
	PLAYER_POSITION_ID_LEFTWIDEMIDFIELDER(54),
	PLAYER_POSITION_ID_RIGHTWINGER(75),
	PLAYER_POSITION_ID_LEFTWINGER(76),
	PLAYER_POSITION_ID_CENTREFORWARD(77),
	PLAYER_POSITION_ID_RIGHTFORWARD(78),
	PLAYER_POSITION_ID_LEFTFORWARD(79),
	PLAYER_POSITION_ID_SECONDARYSTRIKER(80),
	PLAYER_POSITION_ID_STRIKER(81);	
			
	private final int value;

    private PlayerPosition(int value) {
        this.value = value;
    }
    
    /**
     * Reads the private value field directly, since this enum has no getValue. Codes in the gaps
     * between bands, such as 2 or 31, return null.
     */
    public static PlayerPosition fromValue(int value) {
    	PlayerPosition ret = null;
        for (PlayerPosition position: values()) {
            if (position.value == value) {
            	ret = position;
            	break;
            }
        }
        return ret;
    }    
}
