/*
 * Gson model of one answer option, with its value, an action string and optional instruction or
 * follow-up question ids; toAnswerAction returns null for unknown action names.
 */
package co.dorbetor.data.entities.screening

import com.google.gson.annotations.SerializedName

data class AnswerConfiguration(
    @SerializedName("instruction_id") val instructionId: String?,
    @SerializedName("question_id") val questionId: String? = null,
    @SerializedName("value") val value: String,
    @SerializedName("action") val action: String
)
