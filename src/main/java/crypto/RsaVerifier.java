package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RsaVerifier {

    /**
     * Checks a SHA1withRSA signature of data's UTF-8 bytes. A key that does not decode to an
     * X.509 RSA public key throws rather than returning false.
     */
    public boolean verify(String base64X509PublicKey, String data, String base64Signature) throws Exception {
        byte[] keyBytes = Base64.decode(base64X509PublicKey, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(publicKey);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.decode(base64Signature, Base64.DEFAULT));
    }
}
