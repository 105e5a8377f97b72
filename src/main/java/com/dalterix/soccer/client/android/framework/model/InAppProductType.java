/*
 * Enumerates in-app product kinds with codes 0 to 4, where 0 is the unknown kind; getValue gives
 * the code and fromValue maps a code back.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum InAppProductType {
	IN_APP_PRODUCT_TYPE_UNKNOW (0),
	IN_APP_PRODUCT_TYPE_FEATURE (1),
	IN_APP_PRODUCT_TYPE_EXERCICES (2),
	IN_APP_PRODUCT_TYPE_TEMPLATE (3),
	IN_APP_PRODUCT_TYPE_USER_PERSONAL_EXERCISES (4);
	
	private final int value;

	private InAppProductType(int value) {
		this.value = value;
	}
	
	/**
	 * Any other code, for example 5 or -1, gives null, not IN_APP_PRODUCT_TYPE_UNKNOW.
	 */
	public static InAppProductType fromValue(int value) {
		InAppProductType ret = null;
        for (InAppProductType productType: values()) {
            if (productType.getValue() == value) {
            	ret = productType;
            	break;
            }
        }
        return ret;
    }

	public int getValue() {
		return value;
	}
}
