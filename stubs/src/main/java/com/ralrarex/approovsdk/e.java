// Stand-in for the attestation SDK's internal class com.ralrarex.approovsdk.e (Base64 helpers), whose real code is
// not available.
package com.ralrarex.approovsdk;

import java.util.Base64;

final class e {
    private e() {
    }

    static byte[] b(String base64Url) {
        return Base64.getUrlDecoder().decode(base64Url);
    }

    static byte[] a(String base64) {
        try {
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException | NullPointerException ex) {
            return null;
        }
    }

    static String a(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
