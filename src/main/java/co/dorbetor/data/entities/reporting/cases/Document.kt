/*
 * Describes a case document's name, URL and content type; uid falls back to DNF, and createdAt may
 * be null.
 */
package co.dorbetor.data.entities.reporting.cases

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Document(
   val uid: String = "DNF",
   val name: String,
   val url: String,
   @SerializedName("created_at") val createdAt: Date? = null,
   @SerializedName("content_type") val contentType: String
)
