/*
 * Drives the link flow through the UI with inputs that fail: a wrong code, an unknown phone
 * number, a number too short and an empty entry. Each test starts as a new install, accepts the
 * terms and reads the outcome from the latest dialog or toast and from the backend's record of
 * this install's profile. The wrong-code test also resends and links, then waits for the employers
 * to be stored before the next test begins.
 */
package co.dorbetor.dorbetor.ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.data.storage.EmployerStorage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkErrorsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startBackend()
    }

    @After
    fun newInstall() = forgetInstall()

    private fun dialogMessage(): String {
        // The error arrives from background work, so the test waits until the latest dialog is an
        // AlertDialog that is showing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun aWrongCodeOffersToResend() {
        val activity = startApp()
        activity.acceptTerms()
        // The code lambda puts a 9 before the code the backend sent, so 123456 becomes 9123456,
        // which never matches.
        activity.link(R.id.phone_number, "555-010-0004") { "9$it" }

        assertEquals("That code is incorrect", dialogMessage())
        assertEquals("Resend", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text)
        // After the error the app stays on the code screen.
        assertEquals(R.id.verificationCode, activity.destination())

        // Resend asks for a new code, and that code links.
        val first = TestBackend.server.lastCode("555-010-0004")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The request goes out after a 300 ms pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Waits until the backend has sent a code that differs from the first one.
        waitUntil { TestBackend.server.lastCode("555-010-0004") != first }
        activity.findViewById<EditText>(R.id.codeEntry).setText(TestBackend.server.lastCode("555-010-0004"))
        activity.tap(R.id.confirm)
        // Linking 555-010-0004 adds exactly p-dave to the backend's profile.
        waitUntil { backendProfile(activity.processor).persons() == listOf("p-dave") }
        // Home's refresh after the link reads this install's identity; the next test, a new install, waits for it.
        waitUntil { EmployerStorage.stored(activity.processor).linked.isNotEmpty() }
    }

    @Test
    fun anUnknownPhoneNumberFindsNoAccount() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.phone_number, "555-010-0099")

        assertEquals("No account was found for 555-010-0099. Please check it and try again.", dialogMessage())
        // Nothing is linked, so the profile's persons list stays empty.
        assertEquals(emptyList<String>(), backendProfile(activity.processor).persons())
    }

    @Test
    fun aPhoneNumberTooShortToLinkReportsAFailure() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.phone_number, "123")

        // A number too short shows the service-unavailable toast and no dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.serviceUnavailable) }
        assertEquals(emptyList<String>(), backendProfile(activity.processor).persons())
    }

    @Test
    fun anEmptyEntryIsNotValid() {
        val activity = startApp()
        activity.acceptTerms()
        // Only enter is called, so the flow never reaches the code screen.
        activity.enter(R.id.phone_number, "")

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The information provided is not valid.", ShadowToast.getTextOfLatestToast())
        // The app stays on the entry screen after the toast.
        assertEquals(R.id.userEntryLink, activity.destination())
    }
}
