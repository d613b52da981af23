package com.ralletra.xsl;

import com.ralletra.i18n.Date;
import com.ralletra.i18n.Time;

/**
 * Funzioni supplementari per la formattazione dei dati.
 *
 **/
public class I18n {

    /**
     * Formatta il dato secondo il formato richiesto.
     */
    public static String date(String date, String mask) {
        // controlla il formato
        if ((mask == null) || (mask.length() == 0)) {
            // A null or empty mask returns the input unchanged, even when it is null.
            return date;
        }// controlla il formato
        try {
            // inizializza
            Date lDate = new Date(mask);
            // converte
            lDate.setDate(date);
            return lDate.get();
        } catch (Exception e) {
            // Errors come back as the exception text instead of being thrown, so bad input appears
            // in the transformed output instead of stopping the transformation.
            return e.toString();
        }
    }
    // date

    /**
     * Formatta il dato secondo il formato richiesto.
     */
    public static String time(String time, String mask) {
        // controlla il formato
        if ((mask == null) || (mask.length() == 0)) {
            return time;
        }// controlla il formato
        try {
            // inizializza
            Time lTime = new Time(mask);
            // converte
            lTime.setTime(time);
            return lTime.get();
        } catch (Exception e) {
            // Same rule as date(): failures come back as text, not as exceptions.
            return e.toString();
        }
    }
    // time
}
