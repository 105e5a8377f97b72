/*
 * Gives each coach filter a fixed int code and turns a code back into its filter, so the filter
 * can be stored or passed as a plain int.
 */
package com.dalterix.soccer.client.android.framework.control;

/**
 * Which server coach lists CoachesRequest follows: certified, featured or both. The codes are
 * above 0, because 0 means no request.
 */
public enum CoachFilter
{
	ALL_COACHES(1),
	ONLY_CERTIFIED_COACHES(2),
	ONLY_FEATURED_COACHES(3);

	private final int value;

	private CoachFilter(int value)
	{
		this.value = value;
	}

	/**
	 * An unmatched code, such as 0, yields null.
	 */
	public static CoachFilter fromValue(int value)
	{
		// Linear scan over the three constants; for example, 2 gives ONLY_CERTIFIED_COACHES.
		for (CoachFilter coachFilter : values())
		{
			if (coachFilter.getValue() == value)
			{
				return coachFilter;
			}
		}
		return null;
	}

	public int getValue()
	{
		return value;
	}
}
