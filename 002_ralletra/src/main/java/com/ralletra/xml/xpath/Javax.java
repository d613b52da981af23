package com.ralletra.xml.xpath;

import com.ralletra.exception.SystemException;
import com.ralletra.exception.XMLException;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementazione di XPathInterface tramite javax.xml.xpath.
 */
public class Javax implements XPathInterface {

    Object gObject = null;
    private javax.xml.xpath.XPath gXPath = null;

    /**
     * Fails fast with SystemException when the javax.xml.xpath API is not on the classpath. Only
     * one XPath object is built per instance, and every evaluation shares it.
     */
    public Javax() throws SystemException {
        try {
            // verifica la presenza della classe
            gObject = Class.forName("javax.xml.xpath.XPath");
        } catch (Exception e) {
            throw new SystemException("XPathJavax: Unable to get methods\n" + e);
        }
        // inizializza xpath
        gXPath = XPathFactory.newInstance().newXPath();
    }

    /**
     * Ricerca i nodi con Xpath su un documento.
     */
    @Override
    public NodeList selectNodeList(Document doc, String strPath) throws XMLException {
        // Evaluates from the root element, not the document node, so relative paths start below
        // the root. A null doc throws NullPointerException, not XMLException.
        return selectNodeList(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca i nodi con Xpath su un nodo.
     */
    @Override
    public NodeList selectNodeList(Node node, String strPath) throws XMLException {
        Object lWork = null;
        // ricerca i dati
        try {
            // JAXP XPath objects are not thread-safe, so each evaluate must hold this lock. As a
            // result, all queries through one instance run one at a time.
            synchronized (gXPath) { // one XPath object serves all threads
                lWork = gXPath.evaluate(strPath, node, XPathConstants.NODESET);
            }
        } catch (Exception e) {
            throw new XMLException("XPathJavax.selectNodeList: Error while evaluating XPath\n" + e);
        }
        // restituisce il risultato
        return (NodeList) lWork;
    }

    /**
     * Ricerca il nodo con Xpath su un documento.
     */
    @Override
    public Node selectSingleNode(Document doc, String strPath) throws XMLException {
        return selectSingleNode(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca il nodo con Xpath su un nodo.
     */
    @Override
    public Node selectSingleNode(Node node, String strPath) throws XMLException {
        Object lWork = null;
        // ricerca i dati
        try {
            // Uses the same lock as selectNodeList, so the two kinds of query also never overlap.
            synchronized (gXPath) {
                // NODE yields the first match in document order, or null when nothing matches.
                lWork = gXPath.evaluate(strPath, node, XPathConstants.NODE);
            }
        } catch (Exception e) {
            throw new XMLException("XPathJavax.selectSingleNode: Error while evaluating XPath\n" + e);
        }
        // restituisce il risultato
        return (Node) lWork;
    }
}
