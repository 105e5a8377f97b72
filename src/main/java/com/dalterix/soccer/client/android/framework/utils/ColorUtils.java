package com.dalterix.soccer.client.android.framework.utils;

import android.graphics.Color;

public class ColorUtils {
	
	// -------------- RGB - parse ---------------------//

	/**
	 * builds a color given the red, green and blue parts
	 * 
	 * @param r
	 *            red
	 * @param g
	 *            green
	 * @param b
	 *            blue
	 * @return the int representation of that color
	 */
	public static int rgb(int r, int g, int b) {
				
		// Each channel must be 0 to 255; this is checked only when assertions are enabled.
		assert r >= 0 && r <= 255 : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + "\n# RED INVALID"
								+ " \n########";
		assert g >= 0 && g <= 255 : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + "\n# GREEN INVALID"
						+ " \n########";
		assert b >= 0 && b <= 255 : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + "\n# BLUE INVALID"
								+ " \n########";
		
		return Color.rgb(r, g, b);
	}

	/**
	 * parses an RGB color from a string like 200,125,55
	 * 
	 * @param colorText
	 *            the string describing the color
	 * @return the parsed color or 0 if wrong
	 */
	public static int parseRgbString(String colorText) {

		assert colorText != null : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + "\n# RGB NULL"
				+ " \n########";

		int color = 0;
		// Whitespace is removed first, so " 200, 125 ,55" parses the same as "200,125,55".
		colorText = colorText.replaceAll("\\s+", "");
		String colorTokens[] = colorText.split(",");
		// Extra tokens after the third are ignored; fewer than 3 give 0.
		if (colorTokens != null && colorTokens.length >= 3) {
			try {
				// Values outside 0 to 255 are not rejected when assertions are off.
				color = rgb(Integer.parseInt(colorTokens[0]), Integer.parseInt(colorTokens[1]),
						Integer.parseInt(colorTokens[2]));
			} catch (NumberFormatException nfe) {
			}
		}

		return color;
	}

	/**
	 * parses an RGB color from a html hex string like #006699
	 * 
	 * @param colorText
	 *            the string describing the color
	 * @return the parsed color
	 */
	public static int parseHexColor(final String colorText) {

		assert colorText != null : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + "\n# HEX NULL"
				+ " \n########";

		// Color.parseColor throws IllegalArgumentException on an unknown format.
		return Color.parseColor(colorText);
	}

}
