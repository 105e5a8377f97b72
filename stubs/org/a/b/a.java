// Stand-in for the SOAP client library's HTTP transport: the library can't be had here.
package org.a.b;

import org.a.a.j;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a SOAP 1.1 envelope to a service over HTTP and reads its answer into the envelope.
 */
public class a {

	private final String url;
	private final int timeout;

	/**
	 * @param url the service's address
	 * @param timeout the connect and read time-out, in milliseconds
	 */
	public a(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Posts the envelope's request with the given SOAP action and reads the answer into it.
	 */
	public void a(String soapAction, j envelope) throws IOException, org.xmlpull.v1.XmlPullParserException {
		byte[] request = envelope.writeRequest();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(request.length);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// Sent as the app's own hand-built requests send it, without quotes.
			connection.setRequestProperty("SOAPAction", soapAction);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(request);
			} finally {
				out.close();
			}
			// A SOAP 1.1 service answers a fault with status 500; other failures throw here.
			int status = connection.getResponseCode();
			InputStream in = status == HttpURLConnection.HTTP_INTERNAL_ERROR ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			try {
				envelope.readResponse(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
