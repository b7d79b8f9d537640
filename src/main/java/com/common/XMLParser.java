package com.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches the web service's XML and reads values out of it.
 */
public class XMLParser {

	static final String HOST = "webservice.example";

	/**
	 * True when the web service's host accepts a connection within three seconds.
	 */
	public boolean isOnline() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(HOST, 80), 3000);
			socket.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the body as UTF-8 text, or null on any failure.
	 */
	public String getXmlFromUrl(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			Utils.CopyStream(conn.getInputStream(), body);
			conn.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("XMLParser", "getXmlFromUrl", e);
			return null;
		}
	}

	/**
	 * Returns null when the text is not well-formed XML.
	 */
	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			Log.e("XMLParser", "getDomElement", e);
			return null;
		}
	}

	/**
	 * The text of item's first descendant named str, or "" when it has none.
	 */
	public String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		return n.getLength() == 0 ? "" : n.item(0).getTextContent();
	}
}
