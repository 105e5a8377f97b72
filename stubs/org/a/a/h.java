// Stand-in for the SOAP client library's request object: the library can't be had here.
package org.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * One call of a remote method: the method's namespace and name, and its properties in the
 * order they were added.
 */
public class h {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public h(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * Adds a property, sent as the text of its value.
	 */
	public void b(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
	}
}
