/*
 * Reports failed API calls to Crashlytics from inside the OkHttp chain. An exception thrown by the
 * rest of the chain is recorded and then rethrown. A non-successful response is recorded as a
 * Throwable whose message is the decoded body text. Before each report, the request URL and every
 * request header are set as custom keys, with credential headers masked.
 */
package co.dorbetor.dorbetor.network.config.http

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class APIFailureInterceptor : Interceptor {

    @Suppress("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runCatching catches any Throwable, not only IOException, and getOrThrow rethrows the
        // original after reporting, so callers still see the failure.
        return runCatching { chain.proceed(request) }
            .onFailure { reportFatality(request, it) }
            .getOrThrow()
            .also {
                // The response is returned unchanged; a missing or zero-length body falls back to
                // the fixed message.
                if (!it.isSuccessful) reportFatality(request, Throwable(responseBody(it) ?: "Failed API call"))
            }
    }

    private fun responseBody(response: Response): String? {
        val responseBody = response.body ?: return null
        if (responseBody.contentLength() == 0L) return null
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // Both reads below work on clones of the buffered body, so the bytes stay available for
        // the caller to consume.
        var buffer = source.buffer
        if ("gzip".equals(response.headers["Content-Encoding"], true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }

        val contentType = responseBody.contentType()
        return buffer.clone().readString(contentType?.charset(UTF8) ?: UTF8)
    }

    private fun reportFatality(request: Request, exception: Throwable) {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("url", request.url.toString())
            request.headers.forEach {
                key("header::${it.first}", headerValue(it.first, it.second))
            }
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Names are matched ignoring case, so "authorization" is masked as well.
     */
    private fun headerValue(name: String, value: String): String =
        if (CREDENTIAL_HEADERS.any { it.equals(name, ignoreCase = true) }) "██" else value

    companion object {

        private val UTF8 = Charset.forName("UTF-8")

        private val CREDENTIAL_HEADERS = listOf("Authorization", "Proxy-Authorization", "Cookie")
    }
}
