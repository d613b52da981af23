package com.ralletra.xml.xpath;

import com.ralletra.exception.SystemException;
import com.ralletra.exception.XMLException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Gestione di XPath tramite API Xalan Apache o Sun.
 */
public class XPath {

    public static final Object LOCK_XPATH = new Object();
    /** Versione Xalan Apache */
    private static final int XALAN = 1;
    /** Versione JAVAX Sun */
    private static final int JAVAX = 2;
    /** Verifica inizializzazione di XPath */
    private static boolean gsInit = false;
    /** Identificazione versione XPath */
    private static int gsVersion = 0;
    /** Istanza di XPath */
    private static XPathInterface gsXPath = null;

    /**
     * Inizializza la versione di XPath.
     */
    private static synchronized void init() throws SystemException {
        // se già inizializzata...
        if (gsInit) {
            // Runs under the class lock, so when several threads make the first call together,
            // detection still happens only once.
            return;
        }// se già inizializzata..
        // prova Xalan
        try {
            // Xalan wins when both are available. init(XALAN) sits inside this try, so a failing
            // Xalan constructor also falls back to JAVAX.
            Class.forName("org.apache.xpath.XPathAPI");
            init(XALAN);
        } catch (Exception e1) {
            // prova JAVAX
            try {
                Class.forName("javax.xml.xpath.XPath");
                init(JAVAX);
            } catch (Exception e2) {
                // Both causes are kept, so the message shows why each option failed.
                throw new SystemException("XPath.init: No compatible class found\n" + e1 + '\n' + e2);
            }
        }
    }

    /**
     * Ricarica l'intera classe.
     */
    public static synchronized void reload() throws SystemException {
        // blocco sincronizzato
        synchronized (LOCK_XPATH) {
            // Clears the flag so init() re-detects. If detection then fails, gsInit stays false
            // and the next query retries init.
            gsInit = false;
            init();
        }
    }

    /**
     * Inizializza la versione di XPath.
     *
     * @param nVersion Numero di versione
     */
    private synchronized static void init(int nVersion) throws SystemException {
        // istanza
        XPathInterface lXPath;
        // istanzia la versione di XPath
        switch (nVersion) {
            case XALAN:
                lXPath = new Xalan();
                break;
            case JAVAX:
                lXPath = new Javax();
                break;
            default:
                throw new SystemException("XPath.init: Unknown XPath-Version");
        }// istanzia la versione di XPath
        // blocco sincronizzato
        synchronized (LOCK_XPATH) {
            // salva la versione
            gsVersion = nVersion;
            // gsInit is set only after the instance is built. A constructor that throws therefore
            // leaves the class uninitialized.
            gsXPath = lXPath;
            gsInit = true;
        }
    }

    /**
     * Ricerca le nodi con Xpath su un documento.
     */
    public static NodeList selectNodeList(Document doc, String strPath) throws XMLException {
        // include la classe corretta
        try {
            // Lazy start on first use. init() checks the flag again under the class lock.
            if (!gsInit) {
                init();
            }
        } catch (Exception e) {
            // Detection errors (SystemException) reach callers as XMLException.
            throw new XMLException("XPath.selectNodeList: Init-Error\n" + e);
        }// include la classe corretta
        // richiama il servizio
        return gsXPath.selectNodeList(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca le nodi con Xpath su un nodo.
     */
    public static NodeList selectNodeList(Node node, String strPath) throws XMLException {
        // include la classe corretta
        try {
            if (!gsInit) {
                init();
            }
        } catch (Exception e) {
            throw new XMLException("XPath.selectNodeList: Init-Error\n" + e);
        }// include la classe corretta
        // richiama il servizio
        return gsXPath.selectNodeList(node, strPath);
    }

    /**
     * Ricerca il nodo con Xpath su un documento.
     */
    public static Node selectSingleNode(Document doc, String strPath) throws XMLException {
        // include la classe corretta
        try {
            if (!gsInit) {
                init();
            }
        } catch (Exception e) {
            throw new XMLException("XPath.selectSingleNode: Init-Error\n" + e);
        }// include la classe corretta
        // richiama il servizio
        return gsXPath.selectSingleNode(doc.getDocumentElement(), strPath);
    }

    /**
     * Ricerca il nodo con Xpath su un nodo.
     */
    public static Node selectSingleNode(Node node, String strPath) throws XMLException {
        // include la classe corretta
        try {
            if (!gsInit) {
                init();
            }
        } catch (Exception e) {
            throw new XMLException("XPath.selectSingleNode: Init-Error\n" + e);
        }// include la classe corretta
        // richiama il servizio
        return gsXPath.selectSingleNode(node, strPath);
    }

    /**
     * Versione di XPath utilizzata.
     */
    public static int getVersion() {
        // Returns 0 until the first successful init, then 1 for Xalan or 2 for JAVAX.
        return gsVersion;
    }
}
