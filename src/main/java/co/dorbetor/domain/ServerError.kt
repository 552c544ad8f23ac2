/*
 * Holds the message of a server error body parsed with the shared Gson instance; fromResponse
 * reads the error body text and passes it to fromBody.
 */
package co.dorbetor.domain

import co.dorbetor.base.gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Response

data class ServerError(
    @Expose
    @SerializedName("message")
    val message: String? = "",
) {
    companion object {
        fun fromBody(string: String?): ServerError? {
            return try {
                // Malformed JSON yields null instead of throwing.
                gson.fromJson(string, ServerError::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        fun fromResponse(response: Response<*>): ServerError? {
            val error = response.errorBody()?.string() ?: ""
            return fromBody(error)
        }
    }
}
