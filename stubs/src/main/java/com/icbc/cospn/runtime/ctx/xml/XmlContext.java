/*
 * Replacement for the COSP runtime's XmlContext (not served here): holds one XML document and
 * reads element text by path, such as /OUT/COSPHEAD/ret_code.
 */
package com.icbc.cospn.runtime.ctx.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlContext {

	private Document document;

	public void setXml(String xml) throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** The text of the element at path, or null where there is none. */
	public String get(String path) {
		try {
			Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(path, document, XPathConstants.NODE);
			return node == null ? null : node.getTextContent();
		} catch (XPathExpressionException e) {
			return null;
		}
	}
}
