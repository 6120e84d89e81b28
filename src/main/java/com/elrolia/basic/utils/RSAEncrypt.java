/*
 * Encrypts request text with an embedded RSA public key. The key is parsed once, lazily, and
 * cached. encryption splits the UTF-8 bytes into chunks and encrypts each chunk with its own
 * doFinal call, then joins the blocks and Base64-codes the result. Any failure is logged and
 * turned into null.
 */
package com.elrolia.basic.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Request encryption with the backend's public key: RSA/ECB/PKCS1Padding over 245-byte chunks of
 * the UTF-8 text, the 256-byte blocks joined and Base64-coded without line breaks.
 */
public class RSAEncrypt {
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAttHkhNvPXQ5escYWpQYKcyc6CZyGYqYdCG9yq2L2QnuqyuYyfs1RAZNtl6oWjDOiPq/HXXTdZKpMf++v9SnKzRXvbPlN/FLZoQ75YQQnSYs5RiiJqDeG/GtvQmywzIVedN/aAPyWA5P1FgJwHe4GTtwb4sUj7VpJoC+tAJaMLJmy1boM9ZAkKuBCCEvHo9dnNTQhvAYdXFKmLmCQwRqWTplaG01klSMCi1oXQ2qZ5rgfRveH1ZGMh4bOSicgd9T538UQjHjiR04YsyKO6Bany2xf3zlORcRHZGE+Sy6abThzGDogJb5mog00lS++wix5EY1E5FEiiBVgesayPpjSdQIDAQAB";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each 256-byte block, so 245 is the most one block can
     * carry.
     */
    private static final int CHUNK = 245;
    private static PublicKey publicKey;

    /**
     * Synchronized so that two threads cannot both parse the key; later calls reuse the cached
     * instance.
     */
    private static synchronized PublicKey key() throws Exception {
        if (publicKey == null) {
            // The constant is Base64 of an X.509 SubjectPublicKeyInfo structure, the form
            // X509EncodedKeySpec expects.
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return publicKey;
    }

    /** The encrypted text; null when encryption fails. */
    public static String encryption(String text) {
        // A null text throws inside the try, so it also ends in null.
        try {
            byte[] data = text.getBytes(Charset.forName("UTF-8"));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // For 600 bytes the chunks are 0 to 244, 245 to 489 and 490 to 599 (110 bytes), giving
            // three 256-byte blocks, 768 bytes before Base64. Empty text makes no block, so the
            // result is "".
            for (int i = 0; i < data.length; i += CHUNK) {
                out.write(cipher.doFinal(data, i, Math.min(CHUNK, data.length - i)));
            }
            // NO_WRAP keeps the result on one line, so it can be placed in a request as is.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("RSAEncrypt", e.toString());
            return null;
        }
    }
}
