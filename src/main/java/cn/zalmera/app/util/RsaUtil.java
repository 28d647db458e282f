/*
 * Produces a SHA1withRSA signature of a string. The private key comes in as Base64Util-encoded
 * PKCS#8 bytes, and the signature is returned in the same encoding.
 */
package cn.zalmera.app.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaUtil {
    public static String signWithRsa(String content, String privateKey){
        String encryptedContent = null;
        try
        {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec5
                    = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));

            KeyFactory keyFactory2 = KeyFactory
                    .getInstance("RSA");

            PrivateKey key = keyFactory2
                    .generatePrivate(pkcs8EncodedKeySpec5);

            Signature signature = Signature.getInstance("SHA1WithRSA");

            signature.initSign(key);
            // The content is signed as UTF-8 bytes, so the verifier must use the same encoding.
            signature.update(content.getBytes("UTF-8"));

            byte[] signedBytes = signature.sign();

            encryptedContent = Base64Util.encode(signedBytes);

        } catch (Exception e)
        {
            // Any failure, such as a malformed key or an unsupported algorithm, leaves the result
            // null.
            e.printStackTrace();
        }
        return encryptedContent;
    }
}
