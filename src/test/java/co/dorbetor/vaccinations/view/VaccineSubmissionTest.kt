/*
 * Drives the vaccination submission activity through its navigation graph under Robolectric and
 * checks what the test backend stores. Every test starts with pickAcme, which links the install,
 * builds the flow and leaves it on the vaccine step. Later steps are reached either by clicking
 * tagged radio options (choose) or by sending events straight to the view model (step,
 * model.process). Camera and preview activities are built separately, and their results are
 * relayed by hand to the flow. Tests end by checking the newest submission, the evidence list, or
 * that the activity is finishing.
 */
package co.dorbetor.vaccinations.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.dorbetor.camera.capture.CameraCaptureView
import co.dorbetor.camera.preview.CameraResultPreview
import co.dorbetor.data.entities.vaccinations.Divergence
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.backendHolds
import co.dorbetor.dorbetor.linkInstall
import co.dorbetor.dorbetor.pickedFromDevice
import co.dorbetor.dorbetor.tapText
import co.dorbetor.dorbetor.waitUntil
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.vaccinations.R
import co.dorbetor.vaccinations.VaccineSubmissionFlow
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VaccineSubmissionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Set by pickAcme; model, destination and the other helpers read it, so pickAcme must run
     * first.
     */
    private lateinit var flow: VaccineSubmissionFlow

    /**
     * A getter, so each use asks the activity's store again; while the activity lives that store
     * hands back the same instance.
     */
    private val model get() = ViewModelProvider(flow)[VaccineSubmissionViewModel::class.java]

    /**
     * Null until the nested nav host has a destination, which keeps the waits below looping.
     */
    private fun destination() =
        (flow.supportFragmentManager.findFragmentById(R.id.vax_nav_host) as NavHostFragment).navController.currentDestination?.id

    /**
     * Skips the step's views: the event goes straight to the model, and only the resulting
     * destination is checked.
     */
    private fun step(event: VaccineViewEvent, next: Int) {
        model.process(event)
        waitUntil { destination() == next }
    }

    /** Opens the flow for a linked install and picks Acme (Alice's only employer with vaccinations) on the first step. */
    private fun pickAcme() {
        linkInstall()
        flow = Robolectric.buildActivity(VaccineSubmissionFlow::class.java).setup().get()
        waitUntil { flow.findViewById<RadioGroup>(R.id.selection)?.findViewWithTag<RadioButton>("acme-org") != null }
        // Exactly one organization is offered; the Up test at the end relies on this when it
        // expects the flow to close.
        assertEquals(1, flow.findViewById<RadioGroup>(R.id.selection).childCount)
        // Sets the option checked directly instead of clicking it.
        flow.findViewById<RadioGroup>(R.id.selection).findViewWithTag<RadioButton>("acme-org").isChecked = true
        flow.findViewById<View>(R.id.next).performClick()
        waitUntil { destination() == R.id.vaccine_selection_vax }
    }

    /** Taps the option tagged [uid] on the current step, then Next, and waits for the step [next]. */
    private fun choose(uid: String, next: Int) {
        waitUntil { flow.findViewById<RadioGroup>(R.id.selection)?.findViewWithTag<RadioButton>(uid) != null }
        flow.findViewById<RadioGroup>(R.id.selection).findViewWithTag<RadioButton>(uid).performClick()
        flow.findViewById<View>(R.id.next).performClick()
        waitUntil { destination() == next }
    }

    /** Taps "Add attachment" and returns the intent the evidence step starts for its result. */
    private fun addAttachment(): Intent {
        flow.tapText("Add attachment")
        // peek leaves the recorded start in place for the wait, while the getter below removes it,
        // so a second call finds only the next start.
        waitUntil { shadowOf(flow).peekNextStartedActivityForResult() != null }
        return shadowOf(flow).nextStartedActivityForResult.intent
    }

    @Test
    fun stepsGoVaccineManufacturerDoseDateEvidenceAndTheSubmissionIsStored() {
        pickAcme()
        val before = backendHolds("submissions").size
        choose("vx-hepb", R.id.vaccine_selection_manufacturer)
        choose("vt-engerix", R.id.vaccine_selection_dose)
        // The dose option tagged vt-engerix__2 is what later shows up as received_doses 2.
        choose("vt-engerix__2", R.id.vaccine_date_selection)
        // The date step is answered by event, with the current time.
        step(VaccineViewEvent.DateSelected(Date()), R.id.vaccine_evidence)
        assertTrue(model.state.value.requireEvidence)

        // Evidence is added by event here; the camera path is covered in the next test.
        model.process(VaccineViewEvent.EvidenceAdded(Evidence(uri = pickedFromDevice("card.jpg"), name = "card.jpg")))
        model.process(VaccineViewEvent.SubmitVaccination("first dose"))

        waitUntil { backendHolds("submissions").size > before }
        val submission = backendHolds("submissions").last()
        assertEquals("vaccination", submission["kind"].asString)
        assertEquals("p-alice", submission["person_uid"].asString)
        assertEquals("vx-hepb", submission["params"].asJsonObject["vaccine_uid"].asString)
        assertEquals("vt-engerix", submission["params"].asJsonObject["variant_uid"].asString)
        assertEquals("2", submission["params"].asJsonObject["received_doses"].asString)
        assertEquals(1, submission["files"].asJsonArray.size())
        // After a successful submission the flow closes itself.
        waitUntil { flow.isFinishing }
    }

    @Test
    fun theCameraFromTheEvidenceStepHandsBackAGalleryPickAndACaptureThatAreSubmitted() {
        // Granted on the shadow application up front, so permission checks for the camera and
        // storage pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        pickAcme()
        val before = backendHolds("submissions").size
        // An exempt vaccine skips manufacturer, dose and date and lands on evidence directly.
        step(VaccineViewEvent.VaccineSelected("vx-flu", Divergence.exempt), R.id.vaccine_evidence)

        val openCamera = addAttachment()
        assertEquals(CameraCaptureView::class.java.name, openCamera.component?.className)
        // Not made visible: the attached view finder starts CameraX, which here runs until the device answers (README).
        val camera = Robolectric.buildActivity(CameraCaptureView::class.java, openCamera).create().start().resume().get()
        assertTrue(listOf(R.id.capture, R.id.gallery, R.id.up_nav).all { camera.findViewById<View>(it)?.isVisible == true })
        camera.findViewById<View>(R.id.gallery).performClick()
        val gallery = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // Robolectric does not carry results between activities it built, so the gallery pick is
        // fed to the camera, and the camera's own result is then relayed to the flow against the
        // request that opened it.
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(pickedFromDevice("card.jpg")))
        shadowOf(flow).receiveResult(openCamera, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        // A capture goes on to the result preview, whose confirm answers for the camera (FLAG_ACTIVITY_FORWARD_RESULT).
        val openAgain = addAttachment()
        // A three-byte temp file is given to the preview as its path extra.
        val shot = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val preview = Robolectric.buildActivity(CameraResultPreview::class.java, Intent().putExtra("path", shot.absolutePath)).setup().get()
        preview.findViewById<View>(R.id.confirm).performClick()
        shadowOf(flow).receiveResult(openAgain, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Two evidence items in the order added: the gallery pick named card.jpg, then the temp
        // file's name.
        waitUntil { model.state.value.evidence.size == 2 }
        assertEquals(listOf("card.jpg", shot.name), model.state.value.evidence.map { it.name })

        flow.tapText("Submit")
        waitUntil { backendHolds("submissions").size > before }
        val submission = backendHolds("submissions").last()
        assertEquals("vx-flu", submission["params"].asJsonObject["vaccine_uid"].asString)
        assertEquals(2, submission["files"].asJsonArray.size())
    }

    @Test
    fun exemptVaccineGoesStraightToEvidenceWithoutRequiringIt() {
        pickAcme()

        step(VaccineViewEvent.VaccineSelected("vx-flu", Divergence.exempt), R.id.vaccine_evidence)

        waitUntil { !model.state.value.requireEvidence }
        assertFalse(model.state.value.requireEvidence)
    }

    @Test
    fun optOutIsStoredAndEndsTheFlow() {
        pickAcme()
        val before = backendHolds("submissions").size

        step(VaccineViewEvent.VaccineSelected("vx-covid", Divergence.opt_out), R.id.vaccine_opt_out)
        model.process(VaccineViewEvent.OptOut)

        waitUntil { backendHolds("submissions").size > before }
        assertEquals("opt_out", backendHolds("submissions").last()["kind"].asString)
        // Idles two seconds so work posted after the store call runs before finishing is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitUntil { flow.isFinishing }
    }

    @Test
    fun backFromTheOptOutStepThenUpLeavesTheFlow() {
        pickAcme()
        step(VaccineViewEvent.VaccineSelected("vx-covid", Divergence.opt_out), R.id.vaccine_opt_out)
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.vax_nav_host) as NavHostFragment

        flow.onBackPressedDispatcher.onBackPressed()
        // Waits for the opt-out fragment to leave the child fragment manager as well as for the
        // destination, so NavigateUp is handled only after the pop has fully taken effect.
        waitUntil { destination() == R.id.vaccine_selection_vax && navHost.childFragmentManager.fragments.none { it is VaccinationOptOutFragment } }
        model.process(VaccineViewEvent.NavigateUp)

        waitUntil { flow.isFinishing }
    }

    @Test
    fun upFromTheVaccineStepLeavesTheFlowWhenThereIsOneOrganization() {
        pickAcme()
        waitUntil { flow.findViewById<RadioGroup>(R.id.selection)?.findViewWithTag<RadioButton>("vx-covid") != null }

        // Up on the vaccine step closes the flow here, since only one organization was offered.
        model.process(VaccineViewEvent.NavigateUp)

        waitUntil { flow.isFinishing }
    }
}
