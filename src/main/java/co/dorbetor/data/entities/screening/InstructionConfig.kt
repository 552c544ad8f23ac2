/*
 * Gson model of one instruction that maps JSON keys such as "id" and "sub-title" onto Kotlin
 * names; result is raw text that resultString turns into a display label.
 */
package co.dorbetor.data.entities.screening

import com.google.gson.annotations.SerializedName

data class InstructionConfig(
    @SerializedName("id") val instructionId: String,
    @SerializedName("result") val result: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub-title") val subTitle: String,
    @SerializedName("content") val content: String,
    @SerializedName("content_html") val contentHtml: String,
    @SerializedName("links") val links: List<LinkConfiguration>
)
