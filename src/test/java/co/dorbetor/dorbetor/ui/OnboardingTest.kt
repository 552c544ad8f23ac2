package co.dorbetor.dorbetor.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in, as a new install. */
internal fun startBackend() {
    TestBackend.server
    forgetInstall()
}

/**
 * Drops what outlives a test's application in this JVM, so the next test is a new install: the "identity" DataStore
 * (its delegate keeps one instance, so every test would be the same device to the backend) and WorkManager (whose
 * workers would run in the first test's application and store there).
 */
internal fun forgetInstall() {
    val delegate = Class.forName("co.dorbetor.data.identity.StoreUniqueIdentifierKt").getDeclaredField("dataStore\$delegate")
        .apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

internal fun FragmentActivity.destination() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

internal fun Activity.tap(id: Int) {
    waitUntil { findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
    findViewById<View>(id).performClick()
}

internal fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Accepts the terms once the device's profile is in, and waits for the link type screen. */
internal fun MainActivity.acceptTerms() {
    waitUntil { destination() == R.id.terms && processor.fetchStringValueForKey("PREF_PROFILE_UID") != "DNF" }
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
        fun start() = startBackend()
    }

    @After
    fun newInstall() = forgetInstall()

    private fun MainActivity.endOfLink(): Int? {
        waitUntil { destination() == R.id.locationOptIn || destination() == R.id.home }
        return destination()
    }

    // The link itself stores no employer over the empty list the terms screen's refresh stored (SaveEmployer
    // answers Duplicate); home's refresh after a link stores them.
    private fun MainActivity.linkedEmployers(): List<String> {
        waitUntil { EmployerStorage.stored(processor).linked.isNotEmpty() }
        return EmployerStorage.stored(processor).linked.map { it.accountUid }.sorted()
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
    fun linkingByPhoneStoresTheEmployersAndGoesHomeFromThenOn() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.phone_number, "555-010-0001")

        assertEquals(R.id.home, activity.endOfLink())
        val linked = activity.linkedEmployers()
        assertEquals(listOf("p-alice", "p-alice-gx"), linked)
        assertEquals(linked, backendProfile(activity.processor).persons())
        assertEquals(R.id.home, startApp().destination())
    }

    @Test
    fun linkingByCompanyEmailStoresTheEmployerAndGoesHome() {
        val activity = startApp()
        activity.acceptTerms()
        activity.link(R.id.email, "alice@acme.example")

        assertEquals(R.id.home, activity.endOfLink())
        assertEquals(listOf("p-alice"), activity.linkedEmployers())
        assertEquals(listOf("p-alice"), backendProfile(activity.processor).persons())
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
