/*
 * Models one case instruction read through Gson, which maps the snake_case JSON keys onto
 * camelCase properties. Every constructor parameter has a Kotlin default, and equality and hashing
 * are written out by hand.
 */
package co.dorbetor.data.entities.reporting.cases

import com.google.gson.annotations.SerializedName

import java.util.Date

data class CaseInstruction(
   @SerializedName("public_uid") val uid: String = "",
   val summary: String = "",
   val details: String = "",
   val icon: CaseInstructionIcons = CaseInstructionIcons(),
   @SerializedName("due_date") val dueDate: Date? = null,
   @SerializedName("seen_at") val seenAt: Date? = null,
   @SerializedName("completed_at") val completedAt: Date? = null,
   @SerializedName("created_at") val createdAt: Date? = null
) {
   // Hash only covers the identifying text fields and due date; equals still compares every field.
   override fun hashCode(): Int {
      // Adding up field hashes stays consistent with equals, because equal instances agree on
      // every field hashed here; two instances that differ only in seenAt get the same hash but
      // are not equal.
      return uid.hashCode() + summary.hashCode() + details.hashCode() + (dueDate?.hashCode() ?: 0)
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CaseInstruction

      if (uid != other.uid) return false
      if (summary != other.summary) return false
      if (details != other.details) return false
      if (icon != other.icon) return false
      if (dueDate != other.dueDate) return false
      if (seenAt != other.seenAt) return false
      if (completedAt != other.completedAt) return false
      if (createdAt != other.createdAt) return false

      return true
   }
}
