package com.ralletra.xml.xpath;

import com.ralletra.exception.XMLException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Interfaccia comune per le diverse implementazioni di XPath.
 */
public interface XPathInterface {

    /**
     * Ricerca le nodi con Xpath su un documento.
     */
    NodeList selectNodeList(Document doc, String strPath) throws XMLException;

    /**
     * Ricerca le nodi con Xpath su un nodo.
     */
    NodeList selectNodeList(Node node, String strPath) throws XMLException;

    /**
     * Ricerca il nodo con Xpath su un documento.
     */
    Node selectSingleNode(Document doc, String strPath) throws XMLException;

    /**
     * Ricerca il nodo con Xpath su un nodo.
     */
    Node selectSingleNode(Node node, String strPath) throws XMLException;
}
