package com.ralletra.crypt;

import com.ralletra.exception.SecurityException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Message digests of a text as hex strings.
 */
public final class Hash
{
    /**
     * MD5 digest of the text (UTF-8).
     *
     * @param aText text
     * @return String 32 hex digits
     * @throws SecurityException no MD5 available
     */
    public static final String md5(String aText) throws SecurityException
    {
        return digest("MD5", aText);
    }

    /**
     * SHA-1 digest of the text (UTF-8).
     *
     * @param aText text
     * @return String 40 hex digits
     * @throws SecurityException no SHA-1 available
     */
    public static final String sha(String aText) throws SecurityException
    {
        return digest("SHA-1", aText);
    }

    private static String digest(String aAlgorithm, String aText) throws SecurityException
    {
        byte[] tDigest;
        try
        {
            tDigest = MessageDigest.getInstance(aAlgorithm).digest(aText.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            throw new SecurityException("Hash." + aAlgorithm + ": Unable to build the digest\n" + e);
        }
        StringBuffer tHex = new StringBuffer();
        for (int i = 0; i < tDigest.length; i++)
        {
            tHex.append(Character.forDigit((tDigest[i] >> 4) & 0xF, 16)).append(Character.forDigit(tDigest[i] & 0xF, 16));
        }
        return tHex.toString();
    }
}
