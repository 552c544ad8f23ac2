/*
 * Turns a question's optional video link into a parsed URL.
 */
package co.dorbetor.data.extensions

import co.dorbetor.base.extensions.enforceHttps
import co.dorbetor.data.entities.screening.QuestionConfiguration

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

val QuestionConfiguration.videoUrl: HttpUrl?
    get() {
        if (video_url === null) {
            return null
        }

        // Returns null when the text is not a valid HTTP(S) URL; otherwise enforceHttps is
        // applied.
        return video_url!!.toHttpUrlOrNull()?.enforceHttps()
    }
