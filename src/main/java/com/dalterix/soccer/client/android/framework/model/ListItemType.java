/*
 * Lists the kinds of rows a list can show (a centred title, full or partial dividers and several
 * option styles), each with an integer code from getValue.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum ListItemType
{
    TITLE_CENTERED          (0),
    DIVIDER_ENTIRE          (1),
    DIVIDER_PARCIAL         (2),
    OPTION_WITH_IMAGE       (3),
    OPTION_FOLLOWED_USER    (4),
    OPTION_RECENT_EVENT     (5),
    OPTION_DEFAULT_COACH    (6);

    private final int value;

    ListItemType(int i)
    {
        this.value=i;
    }

    public int getValue()
    {
        return value;
    }
}
