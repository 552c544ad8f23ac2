package io.quamevia.service.retrofit;

import android.util.Log;

import com.ralrarex.approovsdk.Quamevia;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * QuameviaTokenInterceptor is used to intercept requests and add an Quamevia token to them.
 */
class QuameviaTokenInterceptor implements Interceptor {

    /**
     * Fixed log tag for this interceptor, used by the token fetch log line.
     */
    private static final String TAG = "QuameviaInterceptor";

    private QuameviaService quameviaService;

    private String quameviaTokenHeader;

    /**
     * Concatenated straight onto the token with no separator, so it must hold any trailing space
     * itself.
     */
    private String quameviaTokenPrefix;

    // Binding header which may be used to indicate a variable field of the request (null if not used)
    private String bindingHeader;

    // Construct the Quamevia interceptor
    public QuameviaTokenInterceptor(QuameviaService quameviaService, String quameviaTokenHeader,
                                   String quameviaTokenPrefix, String bindingHeader) {
        this.quameviaService = quameviaService;
        this.quameviaTokenHeader = quameviaTokenHeader;
        this.quameviaTokenPrefix = quameviaTokenPrefix;
        this.bindingHeader = bindingHeader;
    }

    // Handle the interception.
    @Override
    public Response intercept(Chain chain) throws IOException {
        // get the request to be intercepted
        Request request = chain.request();

        // if a binding header is provided, then set the data hash for it
        if ((bindingHeader != null) && request.headers().names().contains(bindingHeader)) {
            // Set before the token fetch below so the header value is bound into that token; a
            // request lacking the header gets no data hash.
            Quamevia.setDataHashInToken(request.header(bindingHeader));
        }

        // obtain the Quamevia token for the URL
        String host = request.url().host();
        Quamevia.TokenFetchResult quameviaResults = Quamevia.fetchQuameviaTokenAndWait(host);
        // Logs only the loggable form of the result, never the raw token.
        Log.i(TAG, "Quamevia Token for " + host + ": " + quameviaResults.getLoggableToken());

        // process the returned Quamevia status
        if (quameviaResults.isConfigChanged()) {
            // Runs before the pin check so the new config is applied even when the request is then
            // failed.
            quameviaService.updateDynamicConfig();
        }
        if (quameviaResults.isForceApplyPins()) {
            // We need to update the pins before the request is sent
            throw new IOException("Quamevia pins need to be updated");
        }
        // add the token on success; requests without an Quamevia service or to unknown or unprotected
        // URLs proceed without a token, any other status fails the request
        if (quameviaResults.getStatus() == Quamevia.TokenFetchStatus.SUCCESS) {
            // we set the Quamevia token as a header, replacing any existing value
            request = request.newBuilder()
                    .header(quameviaTokenHeader, quameviaTokenPrefix + quameviaResults.getToken())
                    .build();
        } else if ((quameviaResults.getStatus() != Quamevia.TokenFetchStatus.NO_QUAMEVIA_SERVICE) &&
            (quameviaResults.getStatus() != Quamevia.TokenFetchStatus.UNKNOWN_URL) &&
            (quameviaResults.getStatus() != Quamevia.TokenFetchStatus.UNPROTECTED_URL)) {
            // Throwing fails this call without sending it; the status name goes into the message.
            throw new IOException("Quamevia token fetch failed: " + quameviaResults.getStatus().toString());
        }
        return chain.proceed(request);
    }
}
