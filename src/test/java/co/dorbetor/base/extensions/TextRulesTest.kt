/*
 * Tests the text helpers: which stored values count as missing, title-cased status names, English
 * ordinals and the date label built from them.
 */
package co.dorbetor.base.extensions

import co.dorbetor.data.entities.askhr.QuestionStatus
import co.dorbetor.data.entities.reporting.cases.CaseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

// Stored profile/employers read back (missing values), status labels, dose names, ordinal dates.
class TextRulesTest {

    @Test
    fun onlyNullAndTheNeverStoredMarkerAreMissing() {
        assertTrue(isMissing(null))
        assertTrue(isMissing(MISSING_VALUE))
        assertFalse("".isMissing())
        assertFalse("dnf".isMissing())
        // "DNF" reads back as null, while lowercase "dnf" and the empty string are not missing.
        assertNull(treatMissingAsNull("DNF"))
        assertEquals("token-1", treatMissingAsNull("token-1"))
    }

    @Test
    fun statusNamesReadAsTitles() {
        assertEquals("In Progress", titleCase("IN PROGRESS"))
        assertEquals("Closed Invalid", CaseStatus.closed_invalid.toString())
        assertEquals("Newly Detected", CaseStatus.newly_detected.toString())
        assertEquals("Open", QuestionStatus.open.toString())
        assertEquals("North Wing Office", "north wing office".capitalizeWords())
    }

    @Test
    fun numbersTakeTheirEnglishOrdinal() {
        // 11, 12 and 13 take "th" whatever their last digit, and so do 111 and 112, while 21 and
        // 101 take "st".
        val ordinals = listOf(1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 101, 111, 112).map { it.replaceWithOrdinal() }
        assertEquals(listOf("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "101st", "111th", "112th"), ordinals)
        assertEquals("2nd Dose", 2.toName())
        // 2 May 2024 is a Thursday, written here with the weekday, the month and the ordinal day.
        assertEquals("Thursday, May 2nd", LocalDate.of(2024, 5, 2).monthDayOfMonthOrdinal())
    }
}
