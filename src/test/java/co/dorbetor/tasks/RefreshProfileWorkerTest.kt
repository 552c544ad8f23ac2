/*
 * Runs the profile refresh task twice against TestBackend. On a fresh install a refresh is due,
 * and the first run stores a profile the backend also knows, with no employers linked. The test
 * then verifies a phone and links it through LinkingRepository, which changes only the backend.
 * The second refresh brings the two employers and both person records into local storage while
 * keeping the profile uid.
 */
package co.dorbetor.tasks

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.LinkingState
import co.dorbetor.data.repositories.linking.RequestCodeState
import co.dorbetor.data.repositories.linking.VerifyCodeState
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.bindWorkManager
import co.dorbetor.dorbetor.fromGraph
import co.dorbetor.dorbetor.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefreshProfileWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /** Runs one of the repository's callback calls and returns the state it ends in. */
    private fun <S> settle(call: ((S) -> Unit) -> Unit): S {
        val states = CopyOnWriteArrayList<S>()
        call { states += it }
        waitUntil { states.size > 1 }
        return states.last()
    }

    @Test
    fun refreshStoresTheBackendProfileAndTheEmployersLinkedToIt() {
        val app = RuntimeEnvironment.getApplication() as CTGApp
        // WorkManager is bound before ProfileTasks is taken from the graph and refreshProfile is
        // called.
        app.bindWorkManager()
        val tasks = app.fromGraph<ProfileTasks>("provideProfileActionsProvider")
        val profiles = app.fromGraph<ProfileRepository>("providesRepoProvider")
        // Nothing has been refreshed yet, so a refresh must be due.
        assertTrue(runBlocking { profiles.needsRefresh() })
        tasks.refreshProfile()
        waitUntil { !ProfileStorage.stored(app)?.uid.isNullOrEmpty() }
        // The refresh time lands in Room a moment after the profile; from then on no refresh is due today.
        waitUntil { runBlocking { !profiles.needsRefresh() } }
        val uid = ProfileStorage.stored(app)!!.uid
        // The backend snapshot must contain the stored uid as a quoted JSON string, so the stored
        // profile is the one the backend holds.
        assertTrue(TestBackend.server.snapshot().contains("\"$uid\""))
        assertTrue(EmployerStorage.stored(app).linked.isEmpty())

        // The backend links Alice's two person records to this profile; the app's store learns of them only by a refresh.
        val linking = app.fromGraph<LinkingRepository>("providesLinkingRepositoryProvider")
        val phone = "555-010-0001"
        // Uses the code the server last issued for this phone, so no code is hard-coded.
        assertEquals(RequestCodeState.Success, settle { linking.requestVerificationCode(CommunicationType.sms, phone, it) })
        assertEquals(VerifyCodeState.Success, settle { linking.verifyCode(TestBackend.server.lastCode(phone)!!, it) })
        assertTrue(settle { linking.linkWithEmployer(UserEntryType.phone, phone, it) } is LinkingState.Success)

        // The second refresh is the only step that moves the new links into EmployerStorage and
        // ProfileStorage.
        tasks.refreshProfile()
        waitUntil { EmployerStorage.stored(app).linked.isNotEmpty() }
        assertEquals(listOf("Acme Health", "Globex Logistics"), EmployerStorage.stored(app).linked.map { it.organizationName })
        // The refresh keeps the profile's identity instead of replacing it.
        assertEquals(uid, ProfileStorage.stored(app)?.uid)
        assertEquals(listOf("p-alice", "p-alice-gx"), ProfileStorage.stored(app)?.linked?.map { it.accountUid })
    }
}
