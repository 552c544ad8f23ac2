package co.dorbetor.badges

import android.content.ComponentName
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.ui.destination
import co.dorbetor.dorbetor.ui.startApp
import co.dorbetor.dorbetor.ui.tap
import co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity
import co.dorbetor.dorbetor.ui.wizard.survey.answer
import co.dorbetor.dorbetor.ui.wizard.survey.confirmationResult
import co.dorbetor.dorbetor.waitUntil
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

    private fun BadgeViewState.statusOf(orgUid: String) = badges.single { it.person.orgUid == orgUid }.badgeStatus

    @Test
    fun onePagePerLinkedEmployerAndAScreeningFromAPageUpdatesItsBadge() {
        linkInstall()
        val home = startApp()
        waitUntil { home.destination() == R.id.home }
        home.tap(R.id.btnBadges)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(BadgesActivity::class.java.name, opened.component!!.className)
        val badges = Robolectric.buildActivity(BadgesActivity::class.java, opened).setup().get()
        val model = ViewModelProvider(badges)[BadgesViewModel::class.java]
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
        shadowOf(badges).receiveResult(screening.intent, shadowOf(questionnaire).resultCode, shadowOf(questionnaire).resultIntent)

        waitUntil { state?.statusOf("acme-org") == ResultStatus.fail }
        assertEquals(ResultStatus.expired, state!!.statusOf("globex-org"))
    }
}
