/*
 * Attaches a Quamevia token to each outgoing OkHttp request. It can bind a named header's value
 * into the token, then fetches a token for the request host and blocks until it arrives. It
 * refreshes the service's dynamic config when the SDK reports a change. Finally it adds the token
 * header, passes the request on unchanged, or fails the call with an IOException.
 */
package co.dorbetor.dorbetor.network.quamevia.framework

import android.util.Log
import com.ralrarex.approovsdk.Quamevia
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class QuameviaTokenInterceptor(
    private val quameviaService: QuameviaService,
    private val bindingHeader: String? = null
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // When a binding header is set, a request that lacks it fails before any token is fetched.
        if (bindingHeader != null) {
            if (request.headers.names().contains(bindingHeader)) {
                Quamevia.setDataHashInToken(request.header(bindingHeader))
            } else {
                throw IOException("Quamevia missing token binding header: $bindingHeader")
            }
        }
        val url = request.url.host

        // Only the host is passed, so the path and query play no part in the token.
        val quameviaResults = Quamevia.fetchQuameviaTokenAndWait(url)
        Log.i(TAG, "Quamevia Token for $url: ${quameviaResults.loggableToken}")

        if (quameviaResults.isConfigChanged) {
            quameviaService.updateDynamicConfig()
        }

        if (quameviaResults.isForceApplyPins) {
            Log.e(TAG, "Quamevia Pins need to be updated")
        }

        when (quameviaResults.status) {
            Quamevia.TokenFetchStatus.SUCCESS -> {
                request = request.newBuilder().header(
                    QUAMEVIA_HEADER,
                    QUAMEVIA_TOKEN_PREFIX + quameviaResults.token
                ).build()
            }
            // Requests with these statuses go out without a token header.
            Quamevia.TokenFetchStatus.NO_QUAMEVIA_SERVICE,
            Quamevia.TokenFetchStatus.UNKNOWN_URL,
            Quamevia.TokenFetchStatus.UNPROTECTED_URL -> {
            }
            else -> throw IOException("Quamevia token fetch failed: ${quameviaResults.status}")
        }

        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "QuameviaInterceptor"
        private const val QUAMEVIA_HEADER = "Quamevia-Token"
        private const val QUAMEVIA_TOKEN_PREFIX = ""
    }
}
