/*
 * Starts coroutines through CoroutineStarter and UndispatchedStart with a completion whose
 * dispatcher only queues work. This lets the test decide when dispatched code runs, and it
 * collects each Result in order.
 */
package v7

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineStartTest {
    private val queue = ArrayList<Runnable>()
    private val results = ArrayList<Result<Int>>()
    private val completion =
        Continuation<Int>(Executor { queue.add(it) }.asCoroutineDispatcher()) { results.add(it) }

    /**
     * Views a suspend lambda with a String receiver as the plain function of receiver and
     * continuation that the starters take.
     */
    @Suppress("UNCHECKED_CAST")
    private fun block(f: suspend String.() -> Int) = f as Function2<String, Continuation<Int>, Any?>

    @Test
    fun startCoroutineResumesThroughTheDispatcher() {
        CoroutineStarter.startCoroutine(block { length }, "abc", completion, null)
        assertTrue(results.isEmpty())
        // Only running the queued task executes the block, which returns 3 for abc.
        queue.removeAt(0).run()
        assertEquals(listOf(Result.success(3)), results)
    }

    @Test
    fun undispatchedStartRunsOnTheCaller() {
        UndispatchedStart.startUndispatched(block { length }, "abcd", completion)
        // The thrown error is delivered to the completion as a failed Result.
        UndispatchedStart.startUndispatched(block { error("no") }, "", completion)
        assertTrue(queue.isEmpty())
        assertEquals(4, results[0].getOrNull())
        assertEquals("no", results[1].exceptionOrNull()?.message)
    }
}
