package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Runs suspend blocks for callers that are not coroutines themselves. */
object CoroutineRunner {
    /** The app's scope: a failed block does not cancel the others. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Starts the block on the app's scope and returns without waiting for it. */
    @JvmStatic
    fun run(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    /** Runs the block and waits until it is done. */
    @JvmStatic
    fun runAndWait(block: suspend CoroutineScope.() -> Unit) = runBlocking(block = block)
}
