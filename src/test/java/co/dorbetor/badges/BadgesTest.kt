/*
 * Tests the badge screens, with the state field filled by collecting BadgesViewModel's state. The
 * first test reaches BadgesActivity from home's badges button and finds one badge per linked
 * employer, Acme's expired. It then runs Acme's screening through QuestionnaireActivity and hands
 * the result back by hand, after which only Acme's badge turns to fail. The second test turns
 * connectivity off while the screen is open and waits for onNetwork to become false. The third
 * renders one failing badge in Compose alone and lets its screening expire while it is shown.
 */
package co.dorbetor.badges

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.dorbetor.data.entities.ResultType
import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.data.entities.badges.ScreeningInstruction
import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.data.resultentities.Person
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.composeTexts
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity
import co.dorbetor.dorbetor.ui.wizard.survey.answer
import co.dorbetor.dorbetor.ui.wizard.survey.confirmationResult
import co.dorbetor.dorbetor.waitUntil
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private var state: BadgeViewState? = null

    /**
     * single fails if no badge, or more than one, belongs to the employer.
     */
    private fun BadgeViewState.statusOf(orgUid: String) = badges.single { it.person.orgUid == orgUid }.badgeStatus

    @Test
    fun onePagePerLinkedEmployerAndAScreeningFromAPageUpdatesItsBadge() {
        linkInstall()
        val home = startApp()
        waitUntil { home.destination() == R.id.home }
        home.tap(R.id.btnBadges)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(BadgesActivity::class.java.name, opened.component!!.className)
        // Robolectric records started activities without launching them, so the captured intent is
        // used to build BadgesActivity.
        val badges = Robolectric.buildActivity(BadgesActivity::class.java, opened).setup().get()
        val model = ViewModelProvider(badges)[BadgesViewModel::class.java]
        // Each emitted state is copied into the field, and the collection ends with the activity's
        // lifecycle scope.
        badges.lifecycleScope.launch { model.state.collect { state = it } }
        waitUntil { state?.badges?.size == 2 }
        assertEquals(listOf("acme-org", "globex-org"), state!!.badges.map { it.person.orgUid }.sorted())
        assertEquals(ResultStatus.expired, state!!.statusOf("acme-org"))

        // The page shown first is Acme's; its "Take screening" opens the questionnaire for Acme.
        badges.tapText("Take screening")
        val screening = shadowOf(badges).nextStartedActivityForResult
        assertEquals("acme-org", screening.intent.getStringExtra("selectedOrganizationUid"))
        val questionnaire = Robolectric.buildActivity(QuestionnaireActivity::class.java, screening.intent).setup().get()
        shadowOf(questionnaire).setCallingActivity(ComponentName(badges, BadgesActivity::class.java))
        questionnaire.answer("Yes")
        assertTrue(questionnaire.confirmationResult().endsWith(" Fail Symptomatic"))
        questionnaire.findViewById<View>(R.id.submit).performClick()
        waitUntil { questionnaire.isFinishing }
        // The questionnaire's result code and intent are delivered to BadgesActivity as the answer
        // to the request captured above, and this is what updates Acme's badge.
        shadowOf(badges).receiveResult(screening.intent, shadowOf(questionnaire).resultCode, shadowOf(questionnaire).resultIntent)

        waitUntil { state?.statusOf("acme-org") == ResultStatus.fail }
        assertEquals(ResultStatus.expired, state!!.statusOf("globex-org"))
    }

    @Test
    fun theOpenBadgeScreenFollowsAConnectivityChange() {
        linkInstall()
        val badges = Robolectric.buildActivity(BadgesActivity::class.java).setup().get()
        val model = ViewModelProvider(badges)[BadgesViewModel::class.java]
        badges.lifecycleScope.launch { model.state.collect { state = it } }
        waitUntil { state?.badges?.size == 2 }
        assertTrue(state!!.onNetwork)

        // With no active network and the connectivity broadcast sent, the open screen's state must
        // report being offline.
        shadowOf(badges.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        badges.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        waitUntil { state?.onNetwork == false }
    }

    @Test
    fun aFailedScreeningThatRunsOutWhileShownAsksForANewOne() {
        // The badge reads the validity to the minute against the wall clock, so it ends at a coming whole minute.
        val wallClock = System.currentTimeMillis()
        // validTo is the next whole minute, or the one after when fewer than two seconds remain.
        // At 30.000 s past a minute it is 30 s away, and at 59.000 s past a minute it is 61 s
        // away.
        val validTo = Date(wallClock / 60_000 * 60_000 + if (wallClock % 60_000 > 58_000) 120_000 else 60_000)
        val screening = Certification(validTo = validTo, validFrom = Date(wallClock), type = CertificationType.screening, title = "Health screening", status = ResultStatus.fail)
        val badge = BadgeDisplay(
            1, null, null, emptyList(), ScreeningInstruction(ResultType.fail_symptomatic, "", "Stay at home", ""),
            Person("acme-org", "p-alice", "employee"), ResultStatus.fail, BadgeColor.red, "Acme", listOf(screening), ""
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BadgeAndCertifications(badge = badge, viewCompliance = {}, takeScreening = {}) }
        assertTrue("Stay at home" in activity.composeTexts())

        // A real sleep moves the wall clock 100 ms past validTo. Then the main looper's clock is
        // advanced 61 s, so work scheduled on it up to a minute ahead runs and the composable can
        // redraw.
        Thread.sleep(validTo.time - System.currentTimeMillis() + 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        assertTrue(activity.getString(R.string.screening_required) in activity.composeTexts())
    }
}
