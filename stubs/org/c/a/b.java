// Stand-in for the XML pull parser exception of the SOAP client library: the library can't be had here.
package org.c.a;

/**
 * Thrown when an answer can't be read as XML.
 */
public class b extends Exception {

	private static final long serialVersionUID = 1L;

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
