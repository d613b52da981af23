package com.ralletra.crypt;

import com.ralletra.exception.SecurityException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Text XORed with a password, as Base64 text.
 */
public class XOR
{
    private final byte[] gPassword;

    /**
     * @param aPassword password (not empty)
     */
    public XOR(String aPassword)
    {
        gPassword = aPassword.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * @param aText text
     * @return String Base64 of the text XORed with the password
     */
    public String encryptBase64(String aText)
    {
        return Base64.getEncoder().encodeToString(xor(aText.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * @param aBase64 Base64 text from encryptBase64
     * @return String the original text
     * @throws SecurityException no Base64 or no text
     */
    public String decryptBase64(String aBase64) throws SecurityException
    {
        try
        {
            return DES.decode(xor(Base64.getDecoder().decode(aBase64.trim())));
        }
        catch (IllegalArgumentException e)
        {
            throw new SecurityException("XOR.decryptBase64: Unable to decrypt\n" + e);
        }
    }

    private byte[] xor(byte[] aData)
    {
        for (int i = 0; i < aData.length; i++)
        {
            aData[i] ^= gPassword[i % gPassword.length];
        }
        return aData;
    }
}
