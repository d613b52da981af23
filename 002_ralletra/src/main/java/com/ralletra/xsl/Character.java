package com.ralletra.xsl;

/**
 * Accesso ai caratteri speciali.
 *
 *
 **/
public final class Character {

    /**
     * Genera un carattere speciale a codice 'lineBreak'.
     */
    public static final String lineBreak() {
        // Same value as lf().
        return "\n";
    }

    /**
     * Genera un carattere speciale a codice 'lf'.
     */
    public static final String lf() {
        return "\n";
    }

    /**
     * Genera un carattere speciale a codice 'cr'.
     */
    public static final String cr() {
        return "\r";
    }

    /**
     * Genera un carattere speciale a codice 'crlf'.
     */
    public static final String crlf() {
        return "\r\n";
    }

    /**
     * Genera un carattere speciale a codice 'lfcr'.
     */
    public static final String lfcr() {
        // LF then CR, the reverse of crlf().
        return "\n\r";
    }

    /**
     * Genera un carattere speciale a codice 'space'.
     */
    public static final String space() {
        return " ";
    }

    /**
     * Genera il carattere con il codice indicato.
     */
    public static final String write(int number) {
        // The cast keeps only the low 16 bits, so 65 gives "A" and so does 65601 (65536 + 65).
        // Code points above 0xFFFF are not turned into surrogate pairs.
        return ((char) (number)) + "";
    }
}
