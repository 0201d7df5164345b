/*
 * Host stand-in for the phone's XML parser: android.util.Xml parses with the native Expat library,
 * which Robolectric does not have. This shadow hands the SAX parsing to the JDK's parser instead.
 */
package com.android.host;

import android.util.Xml;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.XMLReader;

@Implements(Xml.class)
public class ShadowXml {

	@Implementation
	protected static XMLReader newXMLReader() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
		factory.setNamespaceAware(true);
		return factory.newSAXParser().getXMLReader();
	}
}
