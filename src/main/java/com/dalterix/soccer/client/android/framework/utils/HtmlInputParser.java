package com.dalterix.soccer.client.android.framework.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlInputParser {
	
	/**
	 * The matched input html based on inputId.
	 */
	@SuppressWarnings("unused")
	private String matchedInput;
	
	/**
	 * The input linked value, based on inputAttribute.
	 */
	private String value;

	/**
	 * Parses for an input html tag, given an inputId and inputAtribute, 
	 * the matched html and it's value.
	 * 
	 * @param _html
	 * 		The html to parse.
	 * 
	 * @param _inputId
	 * 		The id of the html fo find.
	 * 
	 * @param _inputAttribute
	 * 		The attribute to find for the given input html.
	 */
	public HtmlInputParser(String _html, String _inputId, String _inputAttribute) {
		// Pattern
		String patternStr = null;
		if (_inputAttribute != null && !"".equals(_inputAttribute)) {
			// The id and attribute go into the regex unquoted, so regex characters in them change
			// the match; the value is captured up to the next double quote.
			patternStr = String.format(Locale.US, "<input.*?id=\"%s\".*?%s=\"([^\"]*).*?>", 
					_inputId, _inputAttribute);
		}
		else {
			// Without an attribute the pattern has no group 1, so group(1) throws and the catch
			// leaves value null.
			patternStr = String.format(Locale.US, "<input.*?id=\"%s\".*?>", 
					_inputId);
		}
		
		Pattern pattern  = Pattern.compile(patternStr);
		Matcher matcher  = pattern.matcher(_html);
		// Only the first matching input tag is read; with no match getValue returns null.
		if (matcher.find() == true) {
			try {
				matchedInput = matcher.group(0);
				value = matcher.group(1);
			}
			catch(Exception e) {
			}
		}
	}
	
	/**
	 * Getter for the input attribute linked value.
	 * 
	 * @return The attribute value.
	 */
	public String getValue() {
		return value;
	}
}
