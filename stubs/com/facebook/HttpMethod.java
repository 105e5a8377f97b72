// Stand-in for the Facebook SDK's HttpMethod: Facebook's Graph service can't be had here.
package com.facebook;

/**
 * How a request goes to the Graph service: a read or a post.
 */
public enum HttpMethod {
	/**
	 * Unlike the Facebook SDK's HttpMethod, this stub has no DELETE.
	 */
	GET,
	POST
}
