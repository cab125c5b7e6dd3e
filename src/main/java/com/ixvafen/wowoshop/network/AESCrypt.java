/*
 * Encrypts request parameter text with a fixed key and IV through one lazily created shared
 * instance; decryption is not provided.
 */
package com.ixvafen.wowoshop.network;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES/CBC/PKCS5Padding，KEY 与 IV 各 16 字节，结果为标准 Base64 文本
 */
public class AESCrypt {
    public static final String KEY = "wowoshang2016key";
    public static final String IV = "wowoshang2016ivx";

    private static AESCrypt instance;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        // A new Cipher on each call, because Cipher objects keep state and are not thread-safe;
        // the shared instance itself holds no fields.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // An AES key must be 16, 24 or 32 bytes and a CBC IV 16 bytes, so changing either string
        // to another length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // Any failure propagates as an exception to the caller.
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
