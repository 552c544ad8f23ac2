/*
 * Runs two tests against the local backend. The first takes the app's single AppNetworkComponent
 * from ComponentRouter and calls its API directly, checking the OkHttp interceptors, the headers
 * that go out and that a 404 body is still readable by ServerError. The second drives
 * LinkingRepository from the Hilt graph. A profile refresh must first store a uid, then a code is
 * requested and a wrong one verified. The callbacks collect states into CopyOnWriteArrayList
 * because they arrive from background work.
 */
package co.dorbetor.domain

import co.dorbetor.base.actions.ProfileTasks
import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.RequestCodeState
import co.dorbetor.data.repositories.linking.VerifyCodeState
import co.dorbetor.data.storage.ProfileStorage
import co.dorbetor.dorbetor.CTGApp
import co.dorbetor.dorbetor.TestBackend
import co.dorbetor.dorbetor.bindWorkManager
import co.dorbetor.dorbetor.core.di.router.ComponentRouter
import co.dorbetor.dorbetor.fromGraph
import co.dorbetor.dorbetor.network.config.http.APIFailureInterceptor
import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaTokenInterceptor
import co.dorbetor.dorbetor.waitUntil
import di.components.AppNetworkComponent
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkRequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touching the lazy server starts it and sets api.url before any test builds a network
            // client.
            TestBackend.server
        }
    }

    @Test
    fun callsGoOutWithoutAnAttestationTokenAndA4xxReachesTheCallerUnread() = runBlocking {
        val network = ComponentRouter.components.values.filterIsInstance<AppNetworkComponent>().single()
        val client = network.retrofit.callFactory() as OkHttpClient
        // The comparison is exact, so both the set and the order of interceptors are fixed: the
        // token interceptor runs before the failure interceptor.
        assertEquals(listOf(QuameviaTokenInterceptor::class, APIFailureInterceptor::class), client.interceptors.map { it::class })

        // "nobody" is no seed profile, so the backend answers 404 and the response still comes
        // back to the caller.
        val response = network.api.checkVerificationCode("nobody", "000000")
        assertEquals(404, response.code())
        // raw().request is the request as it went out after the interceptors ran, so a missing
        // header means none was added on the way.
        assertNull(response.raw().request.header("Quamevia-Token"))
        assertEquals("No profile nobody", ServerError.fromResponse(response)?.message)
    }

    @Test
    fun aWrongCodeEndsWithTheServersMessageAndStatus() {
        val app = RuntimeEnvironment.getApplication() as CTGApp
        // WorkManager must be bound to this app before anything that holds it is taken from the
        // graph.
        app.bindWorkManager()
        app.fromGraph<ProfileTasks>("provideProfileActionsProvider").refreshProfile()
        // Requesting a code needs the profile uid that the refresh stores, so the test waits until
        // it is there.
        waitUntil { !ProfileStorage.stored(app)?.uid.isNullOrEmpty() }
        val linking = app.fromGraph<LinkingRepository>("providesLinkingRepositoryProvider")
        val requested = CopyOnWriteArrayList<RequestCodeState>()
        linking.requestVerificationCode(CommunicationType.sms, "555-010-0002") { requested += it }
        // Waits past the first state for a later one, and the last must be Success.
        waitUntil { requested.size > 1 }
        assertEquals(RequestCodeState.Success, requested.last())

        // Picks a code that surely differs from the one sent: if the backend sent 000000 it uses
        // 111111, otherwise 000000.
        val wrong = if (TestBackend.server.lastCode("555-010-0002") == "000000") "111111" else "000000"
        val verified = CopyOnWriteArrayList<VerifyCodeState>()
        linking.verifyCode(wrong) { verified += it }
        waitUntil { verified.size > 1 }
        // The failure carries both the server's message and its 403 status.
        assertEquals(VerifyCodeState.Failure("That code is incorrect", 403), verified.last())
    }
}
