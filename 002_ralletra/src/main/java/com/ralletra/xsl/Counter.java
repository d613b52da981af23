package com.ralletra.xsl;

/**
 * Contatore (utilizzare le estensioni ed i tag XSL-T in abbinamento).
 *
 **/
public class Counter {

    /**
     * Starts at 0 and wraps on int overflow. No method is synchronized.
     */
    int gCount = 0;

    /**
     * Incrementa il valore attuale.
     */
    public void inc() {
        gCount++;
    } // inc

    /**
     * Decrementa il valore attuale.
     */
    public void dec() {
        gCount--;
    } // dec

    /**
     * Valore attuale.
     */
    public int get() {
        return gCount;
    } // get

    /**
     * Valore attuale incrementato.
     */
    public int getInc() {
        // Changes the value before returning it, so the first call on a new counter returns 1
        // (getDec returns -1).
        return ++gCount;
    } // getInc

    /**
     * Valore attuale decrementato.
     */
    public int getDec() {
        return --gCount;
    } // getDec
}
