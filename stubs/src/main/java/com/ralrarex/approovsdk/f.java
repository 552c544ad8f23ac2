// Stand-in for the attestation SDK's internal class com.ralrarex.approovsdk.f (the SDK instance behind Quamevia),
// whose real code is not available: no attestation service, so every token fetch answers NO_QUAMEVIA_SERVICE
// with an empty token, and no pins are handed out.
package com.ralrarex.approovsdk;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class f {
    private String config;

    f(Context context, String config, String comment, String initialConfig, Object x, Object y, Object z) {
        this.config = config;
    }

    void a(Context context, String config, String comment, String initialConfig) {
        this.config = config;
    }

    void a(Quamevia.TokenFetchCallback callback, String url) {
        callback.quameviaCallback(a(url));
    }

    Quamevia.TokenFetchResult a(String url) {
        return new Quamevia().new TokenFetchResult(Quamevia.TokenFetchStatus.NO_QUAMEVIA_SERVICE, "", null, false, false, null);
    }

    String a() {
        return config;
    }

    a b() {
        return new a();
    }

    String c() {
        return "";
    }

    byte[] a(byte[] nonce, byte[] measurementConfig) {
        return null;
    }

    byte[] b(byte[] nonce, byte[] measurementConfig) {
        return null;
    }

    String b(String message) {
        return null;
    }

    Map<String, List<String>> c(String pinType) {
        return Collections.emptyMap();
    }

    long d() {
        return 0L;
    }

    void a(Activity activity) {
    }

    void d(String data) {
    }

    void e(String property) {
    }
}
