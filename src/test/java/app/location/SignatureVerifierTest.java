package app.location;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    @Test
    public void givenKeyIsNotValidBase64() {
        // The built-in key text is 129 characters, which no base-64 input can be.
        assertThrows(IllegalArgumentException.class,
                () -> SignatureVerifier.verifySignature("data", "AAAA"));
    }
}
