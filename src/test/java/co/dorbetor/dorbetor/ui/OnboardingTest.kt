package co.dorbetor.dorbetor.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.ui.link.LinkActivity
import co.dorbetor.dorbetor.ui.web.WebviewActivity
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileStorage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

internal fun FragmentActivity.destination() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

internal fun Activity.tap(id: Int) {
    waitUntil { findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
    findViewById<View>(id).performClick()
}

internal fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Accepts the terms once the device's profile is in, and waits for the link type screen. */
internal fun MainActivity.acceptTerms() {
    waitUntil { destination() == R.id.terms }
    tap(R.id.btnCheckIn)
    waitUntil { destination() == R.id.typeSelection }
}

/** From the link type screen: picks [type] ([R.id.phone_number] or [R.id.email]), types [entry] and confirms it. */
internal fun FragmentActivity.enter(type: Int, entry: String) {
    tap(type)
    waitUntil { destination() == R.id.userEntryLink }
    findViewById<EditText>(R.id.editTextEmployeeInfo).setText(entry)
    tap(R.id.confirm)
}

/** [enter], then types [code] (by default the one the backend sent) on the code screen and confirms it. */
internal fun FragmentActivity.link(type: Int, entry: String, code: (String) -> String = { it }) {
    enter(type, entry)
    waitUntil { destination() == R.id.verificationCode }
    findViewById<EditText>(R.id.codeEntry).setText(code(TestBackend.server.lastCode(entry)!!))
    tap(R.id.confirm)
}

/** The backend's record of the profile this install stored. */
internal fun backendProfile(processor: DataProcessor): JsonObject =
    JsonParser.parseString(TestBackend.server.snapshot()).asJsonObject.getAsJsonArray("profiles")
        .map { it.asJsonObject }
        .first { it["uid"].asString == processor.fetchStringValueForKey("PREF_PROFILE_UID") }

internal fun JsonObject.persons() = getAsJsonArray("persons").map { it.asString }.sorted()

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private fun MainActivity.endOfLink(): Int? {
        waitUntil { destination() == R.id.locationOptIn || destination() == R.id.home }
        return destination()
    }

    @Test
    fun acceptingTheTermsRegistersTheDeviceAndOpensLinking() {
        val activity = startApp()
        activity.acceptTerms()

        val device = JsonParser.parseString(activity.processor.fetchStringValueForKey("PREF_DEVICE")).asJsonObject
        assertEquals(device["device_id"].asString, backendProfile(activity.processor)["device_id"].asString)
        assertTrue(activity.processor.fetchBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION"))
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val activity = startApp()
        waitUntil { activity.destination() == R.id.terms }
        val lang = Locale.getDefault().toString()

        for ((button, page) in listOf(R.id.btnTerms to "terms", R.id.btnPrivacy to "privacy")) {
            activity.tap(button)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebviewActivity::class.java.name, intent.component?.className)
            assertEquals("https://app.provider.example/service/$page?lang=$lang", intent.getStringExtra("url"))
        }
    }

    @Test
    fun linkingByPhoneStoresTheEmployersAndGoesHome() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.phone_number, "555-010-0001")

        assertEquals(R.id.home, activity.endOfLink())
        val linked = EmployerStorage.stored(activity.processor).linked.map { it.accountUid }.sorted()
        assertEquals(listOf("p-alice", "p-alice-gx"), linked)
        assertEquals(linked, backendProfile(activity.processor).persons())
    }

    @Test
    fun linkingByCompanyEmailStoresTheEmployerAndGoesHome() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.email, "alice@acme.example")

        assertEquals(R.id.home, activity.endOfLink())
        assertEquals(listOf("p-alice"), EmployerStorage.stored(activity.processor).linked.map { it.accountUid })
        assertEquals(listOf("p-alice"), backendProfile(activity.processor).persons())
    }

    @Test
    fun aLinkedInstallStartsAtHome() {
        val first = startApp()
        first.acceptTerms()
        first.link(R.id.phone_number, "555-010-0003")
        first.endOfLink()

        assertEquals(R.id.home, startApp().destination())
    }

    @Test
    fun linkingWithLocationsInTheStoredProfileOffersLocationOptInThenHome() {
        val main = startApp()
        main.acceptTerms()
        main.link(R.id.phone_number, "555-010-0002")
        main.endOfLink()
        // Home refreshes the profile after a link; the refreshed profile carries the employer's locations.
        waitUntil { ProfileStorage.stored(main.processor)?.locations.orEmpty().isNotEmpty() }

        val second = Robolectric.buildActivity(LinkActivity::class.java).setup().get()
        second.link(R.id.email, "bob@acme.example")
        waitUntil { second.destination() == R.id.locationOptIn }
        second.tap(R.id.ignore)

        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }
}
