/*
 * Reads the key from the SDK settings on every call, then encrypts with RSA/ECB/PKCS1Padding and
 * encodes without line breaks. Any failure is logged and returns an empty string, exactly as empty
 * input does, so callers cannot tell them apart. Failures include an absent or bad key, or text
 * longer than one RSA block (key bytes minus 11, for example 245 bytes with a 2048-bit key).
 */
package com.landeza.integrate.util;

import android.text.TextUtils;
import android.util.Base64;

import com.landeza.integrate.api.SDKZY;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * Encrypts the text with the settings' public key (rsaPublicKey, Base64 X.509) and returns it
     * in Base64. An unset text gives "".
     */
    public static String rsaEncode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] key = Base64.decode(SDKZY.getInstance().getSDKParams().getValue("rsaPublicKey"), Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("rsaEncode failed: " + e);
            return "";
        }
    }
}
