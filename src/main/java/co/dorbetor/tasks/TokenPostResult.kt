/*
 * Outcome of a token post: Success carries WorkManager Data; Error carries nothing.
 */
package co.dorbetor.tasks

import androidx.work.Data

sealed class TokenPostResult {
    data class Success(val data: Data) : TokenPostResult()
    object Error : TokenPostResult()
}
