package com.ralrarex.approovsdk;

import android.app.Activity;
import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

/**
 * Static Quamevia Android API. All calls except initialize, getSDKID and getSDKVersion
 * require the SDK to have been initialized first.
 */
public final class Quamevia {
    // SDK instance, created by initialize
    private static f a;

    /**
     * The possible status values of a token fetch.
     */
    public static enum TokenFetchStatus {
        SUCCESS,
        NO_NETWORK,
        MITM_DETECTED,
        POOR_NETWORK,
        NO_QUAMEVIA_SERVICE,
        BAD_URL,
        UNKNOWN_URL,
        UNPROTECTED_URL,
        NO_NETWORK_PERMISSION,
        MISSING_LIB_DEPENDENCY,
        INTERNAL_ERROR
    };

    /**
     * Callback for the asynchronous result of fetchQuameviaToken.
     */
    public interface TokenFetchCallback {
        /**
         * Receives the result of an asynchronous token fetch.
         * @param  quameviaResult   the token fetch result
         */
        public void quameviaCallback(TokenFetchResult quameviaResult);
    }

    /**
     * Result of an Quamevia token fetch.
     */
    public class TokenFetchResult {

        private TokenFetchStatus mStatus;
        private String mToken;
        private String mARC;
        private boolean mIsConfigChanged;
        private boolean mIsForceApplyPins;
        private byte[] mMeasurementConfig;

        /**
         * Package-private, so results are only built inside the SDK package.
         */
        TokenFetchResult(TokenFetchStatus status, String token, String arc, boolean isConfigChanged, boolean isForceApplyPins, byte[] mMeasurementConfig) {
            this.mStatus = status;
            this.mToken = token;
            this.mARC = arc;
            this.mIsConfigChanged = isConfigChanged;
            this.mIsForceApplyPins = isForceApplyPins;
            this.mMeasurementConfig = mMeasurementConfig;
        }

        public boolean isConfigChanged() {
            return mIsConfigChanged;
        }

        public boolean isForceApplyPins() {
            return mIsForceApplyPins;
        }

        public String getARC() {
            return mARC;
        }

        /**
         * Gets a loggable form of the token: the JWT claims with the signature replaced by its
         * first 6 characters in a "sip" claim, or {"error":"..."} if the token cannot be shown.
         */
        public String getLoggableToken() {
            // The dot must be escaped because split takes a regular expression; an unescaped "."
            // would match every character.
            String[] components = mToken.split("\\.");

            // Five parts is treated as an encrypted token and three as a signed JWT. Any other
            // count falls through to the status report.
            if(components.length == 5) // JWE, cannot be shown
                return "{\"error\":\"JWE\"}";
            else if (components.length == 3) { // JWT
                // decode the JWT header
                String decodedHeader = new String(e.b(components[0]));
                // A three-part string is rejected unless its header contains the exact text
                // "typ":"JWT" with no spaces.
                if (!decodedHeader.contains("\"typ\":\"JWT\""))
                    return "{\"error\":\"BAD_JWT_HEADER\"}";

                String decodedPayload = new String(e.b(components[1]));
                // This relies on the payload ending in '}'. Dropping that character lets the sip
                // claim go inside the same JSON object, so {"exp":1} becomes
                // {"exp":1,"sip":"abcdef"}.
                String redacted = decodedPayload.substring(0, decodedPayload.length() - 1); // Remove last character
                // Only a 6-character prefix of the signature is kept, so the signature must be at
                // least 6 characters long.
                String shortHash = components[2].substring(0, 6); // first 6 characters
                return redacted + ",\"sip\":\"" + shortHash + "\"}";
            }
            else { // not a token, report the status instead
                return "{\"error\":\"" + mStatus.toString() + "\"}";
            }
        }

        public byte[] getMeasurementConfig() {
            return mMeasurementConfig;
        }

        public TokenFetchStatus getStatus() {
            return mStatus;
        }

        public String getToken() {
            return mToken;
        }
    }

    /**
     * Initialises the Quamevia SDK. A second call is only allowed if initialConfig starts with "reinit",
     * in which case the existing SDK instance is reinitialised.
     *
     * @param appContext        the application context
     * @param config            passed on to the SDK instance
     * @param comment           passed on to the SDK instance
     * @param initialConfig     passed on to the SDK instance
     */
    public static void initialize(Context appContext, String config, String comment, String initialConfig) {
        if (appContext == null)
            throw new IllegalArgumentException("no appContxt provided for Quamevia SDK initialization");

        // The first call creates the instance. Later calls re-initialise it only when
        // initialConfig starts with "reinit". Any other later call throws, including one with a
        // null initialConfig.
        if (a == null) {
            a = new f(appContext, config, comment, initialConfig, null, null, null);
        } else if (initialConfig != null && initialConfig.startsWith("reinit")) {
            a.a(appContext, config, comment, initialConfig);
        } else {
            throw new IllegalArgumentException("Quamevia SDK has already been initialized");
        }
    }

    /**
     * Fetches a token for a target url; the result is posted to the given callback.
     *
     * @param quameviaCb the callback receiving the result
     * @param url       the url for which a token is required.
     */
    public static final void fetchQuameviaToken(TokenFetchCallback quameviaCb, String url) {
        // The checks run in this order, so a missing initialisation is reported before any bad
        // argument.
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (quameviaCb == null) {
            throw new IllegalArgumentException("Quamevia callback cannot be null");
        } else if (url == null) {
            throw new IllegalArgumentException("Quamevia url cannot be null");
        } else {
            a.a(quameviaCb, url);
        }
    }

    /**
     * Fetches a token for a target url and waits for the result.
     *
     * @param url the URL to fetch token for
     * @return an {@link TokenFetchResult} with the details of the fetch result
     */
    public static final TokenFetchResult fetchQuameviaTokenAndWait(String url) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (url == null) {
            throw new IllegalArgumentException("Quamevia url cannot be null");
        } else {
            return a.a(url);
        }
    }

    /**
     * Fetches the current Quamevia configuration string.
     */
    public static final String fetchConfig() {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else {
            return a.a();
        }
    }

    /**
     * Gets the Quamevia accessibility tracker.
     *
     * @return {@link a}
     */
    public static final a getAccessibilityTracker() {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else {
            return a.b();
        }
    }

    /**
     * Gets the Quamevia device ID.
     */
    public static final String getDeviceID() {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else {
            return a.c();
        }
    }

    /**
     * Gets a device measurement proof.
     *
     * @param nonce The nonce that is 128-bits in length.
     * @param config device measurement configuration
     */
    public static final byte[] getDeviceMeasurementProof(byte[] nonce, byte[] config) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (nonce == null || nonce.length != 16) {
            throw new IllegalArgumentException("Quamevia measurement proof must be 128-bits");
        } else if (config == null) {
            throw new IllegalArgumentException("Quamevia measurement configuration cannot be null");
        } else {
            return a.a(nonce, config);
        }
    }

    /**
     * Gets an integrity measurement proof.
     *
     * @param nonce  The nonce that is 128-bits in length.
     * @param config integrity measurement configuration
     */
    public static final byte[] getIntegrityMeasurementProof(byte[] nonce, byte[] config) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (nonce == null || nonce.length != 16) {
            throw new IllegalArgumentException("Quamevia measurement proof must be 128-bits");
        } else if (config == null) {
            throw new IllegalArgumentException("Quamevia measurement configuration cannot be null");
        } else {
            return a.b(nonce, config);
        }
    }

    /**
     * Gets a signature for a message.
     *
     * @param message the message to get a signature for
     */
    public static final String getMessageSignature(String message) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else {
            return a.b(message);
        }
    }

    /**
     * Gets the current pinning information.
     *
     * @param pinType the type of pins to return
     */
    public static final Map<String, List<String>> getPins(String pinType) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (pinType == null) {
            throw new IllegalArgumentException("Pin type may not be null");
        } else {
            return a.c(pinType);
        }
    }

    /**
     * Returns the SDK ID; works also before the SDK has been initialized.
     */
    public static final long getSDKID() {
        long sdkId;
        // Before initialisation, a temporary AttestationServicesAndroid supplies the ID, so this
        // call does not require initialize.
        if (a == null) {
            sdkId = new AttestationServicesAndroid(null).c();
        } else {
            sdkId = a.d();
        }
        return sdkId;
    }

    /**
     * Returns the SDK version.
     *
     * @param appContext the application context
     */
    public static final String getSDKVersion(Context appContext) {
        new c(null, appContext, null, null);
        return "2.9.0";
    }

    /**
     * Sets the activity from which Quamevia is used.
     *
     * @param activity the activity from which Quamevia can be used
     */
    @Deprecated
    public static final void setActivity(Activity activity) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (activity == null) {
            throw new IllegalArgumentException("setActivity parameter cannot be null");
        } else {
            a.a(activity);
        }
    }

    /**
     * Provides data whose hash is to be set in the token.
     *
     * @param data the data to hash and include in a subsequent token
     */
    public static final void setDataHashInToken(String data) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else if (data == null) {
            throw new IllegalArgumentException("setDataHashInToken data cannot be null");
        } else {
            a.d(data);
        }
    }

    /**
     * Sets a user property for the app.
     *
     * @param property the user property
     */
    public static final void setUserProperty(String property) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        } else {
            a.e(property);
        }
    }

    /**
     * Calculates a measurement proof as an HMAC-SHA256 over the nonce and the measurement,
     * keyed with the measurement proof key.
     *
     * @param  nonce  a 16-byte nonce
     * @param  measurementConfig the encoded 16-byte measurement proof key
     * @param  base64Secret the encoded 32-byte measurement
     * @return the encoded measurement proof
     */
    public static final String getMeasurementProof(byte[] nonce, String measurementConfig, String base64Secret) {
        if (a == null) {
            throw new IllegalStateException("Quamevia SDK has not been initialized");
        }

        // Lengths are fixed: a 16-byte nonce, a 16-byte key from measurementConfig and a 32-byte
        // measurement from base64Secret. A null from e.a is rejected the same way as a wrong
        // length.
        if (nonce == null || nonce.length != 16) {
            throw new IllegalArgumentException("Nonce in incorrect format");
        }

        byte[] key = e.a(measurementConfig);
        if (key == null || key.length != 16) {
            throw new IllegalArgumentException("Measurement proof key in incorrect format");
        }

        byte[] data = e.a(base64Secret);
        if (data == null || data.length != 32) {
            throw new IllegalArgumentException("Measurement in incorrect format");
        }

        try {
            // This is HMAC-SHA256 built by hand. SHA-256 works on 64-byte blocks, so the 16-byte
            // key is copied into a 64-byte block and bytes 16 to 63 stay zero.
            final int shaBlockSize = 64;

            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

            byte[] lBlocksizedKey = new byte[shaBlockSize];
            for(int i = 0; i < key.length; i++)
                lBlocksizedKey[i] = key[i];

            // The outer pad is the key block XORed with 0x5c, and the inner pad the same block
            // XORed with 0x36. A zero padding byte becomes 0x5c or 0x36 itself.
            byte[] opad = new byte[shaBlockSize];
            for (int i = 0; i < shaBlockSize; i++) {
                opad[i] = (byte)(lBlocksizedKey[i] ^ 0x5c);
            }
            byte[] ipad = new byte[shaBlockSize];
            for (int i = 0; i < shaBlockSize; i++) {
                ipad[i] = (byte)(lBlocksizedKey[i] ^ 0x36);
            }

            // The inner hash covers 64 + 16 + 32 = 112 bytes: the padded key, then the nonce, then
            // the measurement. Reordering these changes the proof.
            sha256.update(ipad);
            sha256.update(nonce);
            sha256.update(data);

            // data now holds the 32-byte inner digest, which is the input to the outer hash.
            data = sha256.digest();

            MessageDigest hmacSha256 = MessageDigest.getInstance("SHA-256");

            // The outer hash covers 64 + 32 = 96 bytes and yields the 32-byte proof that is passed
            // to e.a.
            hmacSha256.update(opad);
            hmacSha256.update(data);

            return e.a(hmacSha256.digest());
        } catch (NoSuchAlgorithmException e1) {
            throw new IllegalArgumentException(e1.toString());
        }
    }
}
