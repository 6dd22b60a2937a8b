/*
 * Completes loading once progress equals exactly 1.0. It logs events to New Relic, resets and
 * stops the loading GIF, and then hands off to LoadingNavigator. Any exception is caught and
 * logged as a "handler" event and is not rethrown.
 */
package app.screens

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

class LoadingCoroutine(val progress: Float, val owner: LoadingFragment) {
    suspend fun run() {
        try {
            // Every other value returns at once, so only a finished load reaches navigation.
            if (progress != 1.0f) {
                return
            }
            NewRelic.recordCustomEvent(
                "logger",
                "initialization",
                mapOf("progress" to progress.toString())
            )
            // Switches to the main dispatcher and suspends until the block ends, so the GIF reset
            // finishes before the next step runs.
            Dispatchers.Main {
                GifResetSuspend(owner, null).invoke(this, null)
            }
            owner.gifDrawable?.stop()
            NewRelic.recordCustomEvent(
                "logger",
                "navigation",
                mapOf(
                    "privacyPolicyAccepted" to owner.viewModel.loaded
                        .toString()
                )
            )
            // Navigation runs on the main dispatcher, which is the thread the UI uses.
            Dispatchers.Main {
                LoadingNavigator(owner).run()
            }
        } catch (e: Exception) {
            // A null message is logged as the text "null".
            NewRelic.recordCustomEvent(
                "logger",
                "handler",
                mapOf("error" to e.message.toString())
            )
        }
    }
}
