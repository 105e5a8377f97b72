// Stand-in for the SOAP client library's property description: the library can't be had here.
package org.a.a;

/**
 * Describes how a property is sent: {@link #l} is its type.
 */
public class g {

	/** The type of text properties. */
	public static final Class<?> c = String.class;

	/** The type the property is sent as. */
	public Object l;
}
