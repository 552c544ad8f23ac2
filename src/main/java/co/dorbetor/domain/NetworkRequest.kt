/*
 * Runs Retrofit calls on a given dispatcher and maps each outcome to a NetworkResponse variant.
 * safeApiCall returns Success when a body is present and otherwise delegates to handleError.
 * handleError reads a ServerError from an unsuccessful response, then falls back to the 4xx/5xx
 * status, then classifies any caught throwable. getOrThrowSafely unwraps Success or throws.
 * swallowErrors only turns logging off; classification is the same either way.
 */
package co.dorbetor.domain

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

interface NetworkRequest {

    suspend fun <T> getOrThrowSafely(
        dispatcher: CoroutineDispatcher,
        swallowErrors: Boolean = true,
        apiCall: suspend () -> Response<T>
    ): T {
        // getError returns non-null for every variant except Success, so any failure is rethrown
        // here.
        return when (val result = safeApiCall(dispatcher, swallowErrors, apiCall)) {
            is NetworkResponse.Success -> result.value
            else -> throw result.getError()!!
        }
    }

    /**
     * Issues a network call safely and returns either success or an error.
     *
     * @see ServerError
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        swallowErrors: Boolean = true,
        apiCall: suspend () -> Response<T>
    ): NetworkResponse<T> {
        return withContext(dispatcher) {
            try {
                val apiResponse = apiCall.invoke()
                // A successful response with a null body, such as a 204, also goes to handleError
                // and ends in the generic fallback.
                apiResponse.body()?.let { NetworkResponse.Success(it) }
                    ?: handleError(
                        apiResponse,
                        showError = !swallowErrors
                    )
            } catch (throwable: Throwable) {
                handleError(null, showError = !swallowErrors, throwable = throwable)
            }
        }
    }

    private fun <T> handleError(
        response: Response<*>? = null,
        showError: Boolean = false,
        throwable: Throwable? = null
    ): NetworkResponse<T> {
        response?.let {
            if (!it.isSuccessful) {
                // Server returned an exception that I can read.
                ServerError.fromResponse(response)?.also { error ->
                    if (!error.message.isNullOrEmpty()) {
                        if (showError) {
                            Log.e(
                                "NetworkRequest",
                                "server error=${response.errorBody()?.toString()}"
                            )
                        }
                        // A parsed server error is used only when its message is non-empty;
                        // otherwise the status-code check below decides.
                        return NetworkResponse.ServerError(error, it.code())
                    }
                }

                // If server didn't respond with an exception or there was no error, default to http error.
                if (it.code() in 400..599) {
                    HttpException(it).let { exception ->
                        val statusCode = exception.code()
                        if (showError) {
                            Log.e(
                                "NetworkRequest",
                                "http error=${exception.localizedMessage}"
                            )
                        }
                        return NetworkResponse.GenericError(exception, statusCode)
                    }
                }
            }
        }

        throwable?.let {
            if (it is HttpException) {
                val errorBody = it.localizedMessage
                val statusCode = it.code()
                if (showError) {
                    Log.e(
                        "NetworkRequest",
                        "http error=$errorBody"
                    )
                    throwable.printStackTrace()
                }
                // The exception's localized message is tried as a server error body; if it doesn't
                // parse, the exception is returned as a GenericError with its status code.
                return ServerError.fromBody(errorBody)?.let { serverError ->
                    NetworkResponse.ServerError(serverError, statusCode)
                } ?: kotlin.run {
                    NetworkResponse.GenericError(throwable, statusCode)
                }
            } else if (it is IOException) {
                if (showError) {
                    Log.e("NetworkRequest", "io error=${it.localizedMessage}")
                    throwable.printStackTrace()
                }
                // A transport-level failure is reported as NetworkError, without a status code.
                return NetworkResponse.NetworkError(throwable)
            } else {
                if (showError) {
                    Log.e("NetworkRequest", "error=${it.localizedMessage}")
                    throwable.printStackTrace()
                }
                return NetworkResponse.GenericError(throwable)
            }
        }

        // No readable response error and no throwable to report
        if (showError) {
            Log.e("NetworkRequest", "error=Generic Error hit")
        }
        // Reached for a successful response with no body, or an unsuccessful one outside 400–599.
        return NetworkResponse.GenericError(Throwable("Hit a snag."))
    }
}
