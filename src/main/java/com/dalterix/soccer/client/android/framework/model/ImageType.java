/*
 * Enumerates image kinds with integer codes 0 to 13 and IMAGE_TYPE_UNKNOW at -1; getValue gives
 * the code and fromValue turns a code back into its constant.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum ImageType {
	IMAGE_TYPE_DIAGRAM(0),
	IMAGE_TYPE_OPONENT_LOGO(1),
	IMAGE_TYPE_SEASON_TEAM_LOGO(2),
	IMAGE_TYPE_PLAYER_PROFILE_IMAGE(3),
	
	IMAGE_TYPE_GAME_PICTURE(4),
	IMAGE_TYPE_PLAYER_PICTURE(5),
	IMAGE_TYPE_AD_HOC_PICTURE(6),
	IMAGE_TYPE_APP_COACH_PROFILE_PICTURE(7),
	
	IMAGE_TYPE_TEMPORARY_IMAGE(8),
	
	IMAGE_TYPE_PURCHAGE_DIAGRAM(9),
	IMAGE_TYPE_PURCHAGE_VIDEO(10),
	
	//server images
	IMAGE_TYPE_SERVER_USER_CACHED_PROFILES(11),
	IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES(12),
	IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE(13),
	
	IMAGE_TYPE_UNKNOW(-1);
	private final int value;

    private ImageType(int value) {
        this.value = value;
    }
    
    /**
     * Returns the first constant whose code matches, or null for codes outside the list such as
     * 14; it does not fall back to IMAGE_TYPE_UNKNOW.
     */
    public static ImageType fromValue(int value) {
    	ImageType ret = null;
        for (ImageType imageType: values()) {
            if (imageType.getValue() == value) {
            	ret = imageType;
            	break;
            }
        }
        return ret;
    }

	public int getValue() {
		return value;
	}
}
