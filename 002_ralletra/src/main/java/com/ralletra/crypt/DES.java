package com.ralletra.crypt;

import com.ralletra.exception.SecurityException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Text DES-encrypted under a password, as Base64 text.
 * The key is built from the MD5 digest of the password.
 */
public class DES
{
    private final String gPassword;

    /**
     * @param aPassword password
     */
    public DES(String aPassword)
    {
        gPassword = aPassword;
    }

    /**
     * @param aText text
     * @return String Base64 of the encrypted text
     * @throws SecurityException DES is not available
     */
    public String encryptBase64(String aText) throws SecurityException
    {
        try
        {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(aText.getBytes(StandardCharsets.UTF_8)));
        }
        catch (Exception e)
        {
            throw new SecurityException("DES.encryptBase64: Unable to encrypt\n" + e);
        }
    }

    /**
     * @param aBase64 Base64 text from encryptBase64
     * @return String the original text
     * @throws SecurityException no Base64, a wrong password or no text
     */
    public String decryptBase64(String aBase64) throws SecurityException
    {
        try
        {
            return decode(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(aBase64.trim())));
        }
        catch (Exception e)
        {
            throw new SecurityException("DES.decryptBase64: Unable to decrypt\n" + e);
        }
    }

    private Cipher cipher(int aMode) throws Exception
    {
        byte[] tKey = MessageDigest.getInstance("MD5").digest(gPassword.getBytes(StandardCharsets.UTF_8));
        Cipher tCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        tCipher.init(aMode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(tKey)));
        return tCipher;
    }

    /**
     * Strict UTF-8: bytes that are no text throw.
     */
    static String decode(byte[] aData) throws SecurityException
    {
        try
        {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(aData)).toString();
        }
        catch (Exception e)
        {
            throw new SecurityException("Unable to decrypt: no text\n" + e);
        }
    }
}
