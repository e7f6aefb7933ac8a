/*
 * Checks a signature over a string with RsaVerifier against a key embedded here.
 */
package app.location;

import crypto.RsaVerifier;

public class SignatureVerifier {
    public static boolean verifySignature(String data, String signatureString) throws Exception {
        RsaVerifier verifier = new RsaVerifier();
        String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1s";
        int m = (int)Math.sqrt(36);
        // The key text is joined from two literals with the int value of Math.sqrt(36) between
        // them, and then passed to the verifier.
        key += m + "depjx/rwp4MMYD6K8j6cG74UH77bdA94wGiXsZWqgd8wnCvkHhIrQu0u+sHPSUTsTqlGLfPxCUmtkLnuO+";
        return verifier.verify(key, data, signatureString);
    }
}
