package com.ralletra.xml.xpath;

import com.ralletra.exception.SystemException;
import com.ralletra.exception.XMLException;

import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementazione di XPathInterface tramite Xalan (org.apache.xpath.XPathAPI), richiamato via reflection.
 */
public class Xalan implements XPathInterface {

    Object gObject = null;
    Method gSelectNodeList;
    Method gSelectSingleNode;

    /**
     * Reflection means this class compiles without Xalan present. Failing to load the class,
     * instantiate it or find either method all surface as SystemException.
     */
    public Xalan() throws SystemException {
        try {
            // inizializza xpath
            gObject = Class.forName("org.apache.xpath.XPathAPI").newInstance();
            Class lClass = gObject.getClass();
            // recupera i servizi
            gSelectNodeList = lClass.getMethod("selectNodeList", Node.class, String.class);
            gSelectSingleNode = lClass.getMethod("selectSingleNode", Node.class, String.class);
        } catch (Exception e) {
            throw new SystemException("XPathApache: Unable to get methods\n" + e);
        }
    }

    /**
     * Ricerca le nodi con Xpath su un documento.
     */
    public NodeList selectNodeList(Document doc, String strPath) throws XMLException {
        return selectNodeList(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca le nodi con Xpath su un nodo.
     */
    public NodeList selectNodeList(Node node, String strPath) throws XMLException {
        // Each call builds its own argument array, so this class needs no lock, unlike Javax.
        Object[] lParams = new Object[2];
        Object lWork = null;
        // ricerca i dati
        try {
            lParams[0] = node;
            lParams[1] = strPath;
            // Errors raised inside Xalan arrive wrapped by reflection. Only their text is carried
            // into the XMLException.
            lWork = gSelectNodeList.invoke(gObject, lParams);
        } catch (Exception e) {
            throw new XMLException("XPathApache.selectNodeList: Error while execution\n" + e);
        }
        // restituisce il risultato
        return (NodeList) lWork;
    }

    /**
     * Ricerca il nodo con Xpath su un documento.
     */
    public Node selectSingleNode(Document doc, String strPath) throws XMLException {
        return selectSingleNode(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca il nodo con Xpath su un nodo.
     */
    public Node selectSingleNode(Node node, String strPath) throws XMLException {
        Object[] lParams = new Object[2];
        Object lWork = null;
        // ricerca i dati
        try {
            lParams[0] = node;
            lParams[1] = strPath;
            // A null result from Xalan is returned as null. Any other type fails the cast with
            // ClassCastException.
            lWork = gSelectSingleNode.invoke(gObject, lParams);
        } catch (Exception e) {
            throw new XMLException("XPathApache.selectSingleNode: Error while execution\n" + e);
        }
        // restituisce il risultato
        return (Node) lWork;
    }
}
