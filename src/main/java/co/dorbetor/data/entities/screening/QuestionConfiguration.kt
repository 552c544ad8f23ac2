/*
 * Gson model of one screening question; type is a raw string read through toQuestionType, answers
 * list each option, and only agreementText and video_url may be null.
 */
package co.dorbetor.data.entities.screening

import com.google.gson.annotations.SerializedName

data class QuestionConfiguration(
    val id: String, // identifier
    val prompt: String, // question text
    val hint: String,
    val type: String,
    val answers: List<AnswerConfiguration>,
    @SerializedName("agreement_text") val agreementText: String?,
    val video_url: String?
)
