// Stand-in for the SOAP client library's SOAP fault: the library can't be had here.
package org.a;

import java.io.IOException;

/**
 * A SOAP fault the server answered with, its fault code and fault string as the message.
 */
public class c extends IOException {

	private static final long serialVersionUID = 1L;

	public c(String faultCode, String faultString) {
		super(faultCode + ": " + faultString);
	}
}
