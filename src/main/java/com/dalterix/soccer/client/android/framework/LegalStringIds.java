/*
 * Holds int resource IDs for the licences and privacy policy strings.
 */
package com.dalterix.soccer.client.android.framework;

public final class LegalStringIds {
	public final static int	licences					= 0x7f060000;
	public final static int privacy_policy = 0x7f060001;
}
