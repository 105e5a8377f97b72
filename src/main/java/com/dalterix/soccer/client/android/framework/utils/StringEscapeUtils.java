package com.dalterix.soccer.client.android.framework.utils;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

/**
 * Utilities to escape quotes and backslashes in strings.
 */
public final class StringEscapeUtils {

	/**
	 * Escapes single quotes, double quotes and backslashes in a
	 * <code>_string</code> with a backslash.
	 *
	 * @param _string
	 *		The string to escape. Must be non-null.
	 * @return
	 *		An escaped string.
	 **/
	public static String escape(final String _string) {
		// STRFIELD
		assert(_string != null) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# STRFIELD NULL \n########";

		// Only the three characters below are escaped; every other character, including newlines,
		// is copied unchanged.
		StringBuilder escapedString = new StringBuilder();
		StringCharacterIterator character = new StringCharacterIterator(_string);

		char ch = 0;
		if (character != null) {
			// StringCharacterIterator returns DONE at once for an empty string, so "" yields "".
			for (ch = character.current(); ch != CharacterIterator.DONE; ch = character.next()) {
				if (ch == '\'') {
					escapedString.append("\\'");
				}
				else if (ch == '\\') {
					escapedString.append("\\\\");
				}
				else if (ch == '\"') {
					escapedString.append("\\\"");
				}
				else {
					//the char is not a special one
					//add it to the result as is
					escapedString.append(ch);
				}
			}
		}

		return escapedString.toString();
	}
}
