package co.dorbetor.base.extensions

import android.content.Context
import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Date
import java.util.Locale

/**
 * What DataProcessor.fetchStringValueForKey returns for a key that was never stored.
 */
const val MISSING_VALUE = "DNF"

fun String?.isMissing(): Boolean = this == null || this == MISSING_VALUE

@JvmName("isMissingValue")
fun isMissing(value: String?): Boolean = value.isMissing()

fun String?.treatMissingAsNull(): String? = if (isMissing()) null else this

@JvmName("treatMissingValueAsNull")
fun treatMissingAsNull(value: String?): String? = value.treatMissingAsNull()

fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalize() }

/**
 * "IN PROGRESS" and "in progress" both give "In Progress".
 */
fun String.titleCase(): String = lowercase(Locale.getDefault()).capitalizeWords()

@JvmName("titleCaseOf")
fun titleCase(text: String): String = text.titleCase()

fun String.replaceLineBreaksWithHtml(): String = replace("\r\n", "<br/>").replace("\n", "<br/>")

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Parses an ISO 8601 date-time; throws ParseException when the text is not one.
 */
val String.dateTime: Date
    get() = ISO8601Utils.parse(this, ParsePosition(0))

/**
 * Writes the text to [fileName] in the app's files dir; null when that fails.
 */
fun String.writeToFile(context: Context, fileName: String): Uri? =
    context.pipeCommandToFile(fileName) { it.writeText(this) }
