// Stand-in for the SOAP client library's envelope: the library can't be had here.
package org.a.a;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A SOAP 1.1 envelope: writes the request object into the body and reads the answer, the text
 * of the first element in the method's response, or the fault.
 */
public class j {

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Whether the properties are written in the method's namespace, as .NET services read them. */
	public boolean p;

	private h request;
	private Object response;
	private org.a.c fault;

	/**
	 * @param version the SOAP version, 110 for SOAP 1.1, the one version written here
	 */
	public j(int version) {
	}

	/**
	 * Sets the request object that goes in the body.
	 */
	public void a(h request) {
		this.request = request;
	}

	/**
	 * The text of the answer's result, or null when the method answered none.
	 *
	 * @throws org.a.c when the server answered with a SOAP fault
	 */
	public Object a() throws org.a.c {
		if (fault != null) {
			throw fault;
		}
		return response;
	}

	/**
	 * The envelope of the request object, UTF-8 encoded.
	 */
	public byte[] writeRequest() {
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"").append(SOAP_ENV).append("\">");
		xml.append("<soap:Body>");
		// .NET services read the properties in the method's namespace, others unqualified.
		String method = p ? request.name : "n0:" + request.name;
		xml.append('<').append(method).append(p ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.propertyNames.size(); i++) {
			String name = request.propertyNames.get(i);
			Object value = request.propertyValues.get(i);
			if (value == null) {
				xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
			} else {
				xml.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		xml.append("</").append(method).append('>');
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString().getBytes(Charset.forName("UTF-8"));
	}

	/**
	 * Reads the server's answer: the result text, or the fault that {@link #a()} then throws.
	 */
	public void readResponse(InputStream in) throws IOException, XmlPullParserException {
		response = null;
		fault = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, SOAP_ENV, "Envelope");
		// An optional header comes before the body.
		while (parser.nextTag() == XmlPullParser.START_TAG && !"Body".equals(parser.getName())) {
			skip(parser);
		}
		parser.require(XmlPullParser.START_TAG, SOAP_ENV, "Body");
		if (parser.nextTag() != XmlPullParser.START_TAG) {
			return;
		}
		if (SOAP_ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
			String faultCode = null;
			String faultString = null;
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				if ("faultcode".equals(parser.getName())) {
					faultCode = parser.nextText();
				} else if ("faultstring".equals(parser.getName())) {
					faultString = parser.nextText();
				} else {
					skip(parser);
				}
			}
			fault = new org.a.c(faultCode, faultString);
		} else if (parser.nextTag() == XmlPullParser.START_TAG) {
			// The method's response holds its result, <Method>Result, as its first element.
			response = parser.nextText();
		}
	}

	private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unexpected end of the answer");
			}
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
