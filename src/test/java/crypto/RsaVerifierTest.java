/*
 * Checks RsaVerifier against a key pair made inside the test: a UTF-8 string is signed with
 * SHA1withRSA, and the X.509-encoded public key and the signature are passed in as Base64 strings.
 * The Robolectric runner supplies android.util.Base64 outside a device.
 */
package crypto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaVerifierTest {

    private final RsaVerifier verifier = new RsaVerifier();

    @Test
    public void verifiesOnlyTheSignedData() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("sunrise 06:12".getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        // getEncoded gives the X.509 form of the public key, which is what the verifier receives
        // as text.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(verifier.verify(key, "sunrise 06:12", signature));
        // A one-character change in the data must give false, not an exception.
        assertFalse(verifier.verify(key, "sunrise 06:13", signature));
    }

    @Test
    public void malformedKeyThrows() {
        // A key string that is not a valid key encoding must throw InvalidKeySpecException rather
        // than return false.
        assertThrows(InvalidKeySpecException.class, () -> verifier.verify("AAAA", "data", "AAAA"));
    }
}
