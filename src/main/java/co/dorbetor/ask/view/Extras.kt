/*
 * Builds a question-chat deep-link Uri by putting the question uid into a URL template.
 */
package co.dorbetor.ask.view

import android.net.Uri

fun generateQuestionChatDeeplink(
        personUid: String?,
        personType: String?,
        questionUid: String?
): Uri {
    var url = "https://app.example/question/{question_uid}"

    // A null uid leaves the path ending in a bare slash.
    url = url.replace("{question_uid}", questionUid ?: "")

    return Uri.parse(url)
}
