/*
 * Checks StringUtil.jami by decrypting its output with the private key stored in
 * stubs/server/data. A bean is expected to become its Gson JSON and a plain string to stay as its
 * own text; the result is RSA-encrypted and Base64-encoded. decryptBlocks walks the ciphertext in
 * 256-byte blocks, decrypts each one separately with PKCS#1 padding, and joins the plaintexts.
 */
package com.elrolia.basic.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** StringUtil.jami: the JSON of a value, RSA-encrypted in 245-byte chunks, read back with the server's key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestEncryptionTest {

    static byte[] decryptBlocks(byte[] all) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/private_pkcs8.b64")), StandardCharsets.US_ASCII).trim());
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block is one 256-byte RSA output, so the loop expects a length that is a multiple
        // of 256; the size assertion in the test checks this before decrypting.
        for (int i = 0; i < all.length; i += 256) out.write(cipher.doFinal(all, i, 256));
        return out.toByteArray();
    }

    @Test
    public void jami_encryptsJsonOfBeanAndPlainString() throws Exception {
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("mobile", "13800000000");
        StringBuilder memo = new StringBuilder();
        // Forty repeats of a multi-byte phrase push the JSON over several chunks, so splitting
        // UTF-8 text across blocks is exercised.
        for (int i = 0; i < 40; i++) memo.append("农历生日提醒").append(i);
        bean.put("content", memo.toString());
        String json = new Gson().toJson(bean);
        int utf8 = json.getBytes(StandardCharsets.UTF_8).length;

        byte[] blocks = Base64.getDecoder().decode(StringUtil.jami(bean));
        // 245 is 256 minus the 11 bytes PKCS#1 padding needs, so each 245-byte chunk of UTF-8
        // input gives one 256-byte block, rounded up: 600 bytes make 3 chunks and 768 bytes of
        // output.
        assertEquals(256 * ((utf8 + 244) / 245), blocks.length);
        assertEquals(json, new String(decryptBlocks(blocks), StandardCharsets.UTF_8));

        // A String is encrypted as its own text rather than as a quoted JSON string.
        assertEquals("13912345678", new String(decryptBlocks(Base64.getDecoder().decode(
                StringUtil.jami("13912345678"))), StandardCharsets.UTF_8));
    }
}
