/*
 * Runs LoadingCoroutine on the IO dispatcher with the current progress and suspends until it
 * finishes.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

class ProgressCoroutine(val owner: LoadingFragment) {
    /**
     * Read when run starts, so it must be set before run is called.
     */
    var progress:Float = 0f
    suspend fun run() {
        Dispatchers.IO {
            LoadingCoroutine(progress, owner).run()
        }
    }
}
