/*
 * Three filter kinds, each bound by its constructor to a fixed private int code: 0, 1 and 2.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum FilterType {
    /** The filter types */
    TFVFILTER_TYPE_NONE(0x0),
    TFVFILTER_TYPE_CATEGORIE(0x1),
    TFVFILTER_TYPE_SUBCATEGORIES_IN_CATEGORIE(0x2);
    
    private final int code;
    
    FilterType(int _code) {
        this.code = _code;
    }
    
}
