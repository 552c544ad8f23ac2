/*
 * Tests the loading helpers on kotlinx flows. ObservableLoadingCounter reports whether any load is
 * running, and awaitResult and collectInto turn status flows into results while releasing each
 * loader they start. The Result types give their data or their failure.
 */
package co.dorbetor.base.loader

import co.dorbetor.base.ErrorResult
import co.dorbetor.base.InvokeResultStatus
import co.dorbetor.base.InvokeStatus
import co.dorbetor.base.Success
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

// Badges refresh, reservations and occupancy, loading indicators.
class LoadingRulesTest {

    @Test
    fun theCounterShowsLoadingWhileAnyLoadRuns() = runBlocking {
        val counter = ObservableLoadingCounter()
        val seen = mutableListOf<Boolean>()
        // Unconfined runs the collector at once, so each change of the counter is seen before the
        // next call.
        val watcher = launch(Dispatchers.Unconfined) { counter.observable.collect { seen += it } }
        counter.addLoader()
        counter.addLoader()
        counter.removeLoader()
        counter.removeLoader()
        watcher.cancel()
        // Only real changes are recorded: the count going 0, 1, 2, 1, 0 shows as false, true,
        // false.
        assertEquals(listOf(false, true, false), seen)

        runCatching { flow<InvokeStatus> { throw IOException("offline") }.collectInto(counter) }
        // The load that fails still leaves the counter at false.
        assertEquals(false, counter.observable.first())
    }

    @Test
    fun onlySuccessesComeThroughAndEachStartIsReleased() = runBlocking {
        val counter = ObservableLoadingCounter()
        val statuses = flowOf(
            InvokeResultStatus.InvokeStarted,
            InvokeResultStatus.InvokeSuccess(listOf("Mon")),
            InvokeResultStatus.InvokeStarted,
            InvokeResultStatus.InvokeError(IOException("offline")),
        )
        // The success's list passes through, the error is dropped, and both starts are released.
        assertEquals(listOf(listOf("Mon")), statuses.awaitResult<List<String>>(counter).toList())
        assertEquals(false, counter.observable.first())

        assertEquals("one", flowOf(InvokeResultStatus.InvokeStarted, InvokeResultStatus.InvokeSuccess("one")).awaitResult<String>())
        // Two successes in one flow give null, as does a lone error.
        assertNull(flowOf(InvokeResultStatus.InvokeSuccess("one"), InvokeResultStatus.InvokeSuccess("two")).awaitResult<String>())
        assertNull(flowOf(InvokeResultStatus.InvokeError(IOException())).awaitResult<String>())

        val failure = IOException("offline")
        var starts = 0
        val completions = mutableListOf<Throwable?>()
        flowOf(InvokeStatus.InvokeStarted, InvokeStatus.InvokeSuccess, InvokeStatus.InvokeError(failure))
            .collectInto(onStart = { starts++ }, onComplete = { completions += it })
        assertEquals(1, starts)
        // The success completes with null and the error with its own exception, while the single
        // start is counted once.
        assertEquals(listOf(null, failure), completions)
    }

    @Test
    fun aResultGivesItsDataOrThrowsItsFailure() {
        assertEquals("badge", Success("badge").getOrThrow())
        val failure = IOException("offline")
        assertSame(failure, assertThrows(IOException::class.java) { ErrorResult<String>(failure).getOrThrow() })
        assertNull(ErrorResult<String>(failure).get())
    }
}
