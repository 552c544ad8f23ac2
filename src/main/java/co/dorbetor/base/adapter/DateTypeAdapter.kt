/*
 * Converts non-null Date values to and from JSON strings for Gson. Writing emits ISO 8601, while
 * reading tries ISO 8601 first and then the locale date-time formats built at construction.
 * Parsing and writing are synchronized because the shared DateFormat instances are not
 * thread-safe.
 */
package co.dorbetor.base.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.JavaVersion
import com.google.gson.internal.PreJava9DateFormatProvider
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DateTypeAdapter : TypeAdapter<Date?>() {

    /**
     * Tried in insertion order after ISO 8601 fails, and the first format that parses the string
     * wins.
     */
    private val dateFormats: MutableList<DateFormat> = ArrayList()

    init {
        dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US))

        // Skipped when the device locale is already US, since that format would duplicate the
        // first one.
        if (Locale.getDefault() != Locale.US) {
            dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT))
        }

        // Adds the pre-Java-9 US pattern, since the default formats changed in Java 9.
        if (JavaVersion.isJava9OrLater()) {
            dateFormats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(DateFormat.DEFAULT, DateFormat.DEFAULT))
        }
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return deserializeToDate(reader.nextString())
    }

    @Synchronized
    private fun deserializeToDate(json: String?): Date? {
        // Null or empty input yields null rather than an error.
        if (json.isNullOrEmpty()) return null

        return try {
            ISO8601Utils.parse(json, ParsePosition(0))
        } catch (e: ParseException) {
            e.printStackTrace()
            for (format in dateFormats) {
                try {
                    return format.parse(json)
                } catch (ignored: ParseException) { // Ignoring because we handle null return
                }
            }
            // Reached only when no format parses the string.
            null
        }
    }

    @Synchronized
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            val dateFormatAsString = ISO8601Utils.format(value)
            out.value(dateFormatAsString)
        }
    }

    companion object {
        val FACTORY = object : TypeAdapterFactory {
            override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T?>): TypeAdapter<T>? {
                // Matches the exact raw type, so Date subclasses get null and Gson consults other
                // factories.
                return if (typeToken.rawType == Date::class.java) DateTypeAdapter() as TypeAdapter<T> else null
            }
        }
    }

}
