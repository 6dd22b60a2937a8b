/*
 * Shows remainingSeconds as a zero-padded mm:ss timer and sends the game board to its game-over
 * route once the time reaches zero. The caller sets remainingSeconds before each update call.
 */
package app.screens

import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

class CountdownCoroutine(val timerView: TextView, val levelState: GameBoard) {
    var remainingSeconds: Int = 0

    fun update() {
        val minuts = (remainingSeconds / 60).toString()
        val seconds = (remainingSeconds % 60).toString()
        // For example, 125 seconds gives "02" and "5", which is padded to "02:05".
        val formattedTime = "${minuts.padStart(2, '0')}:${seconds.padStart(2, '0')}"
        this.timerView.text = formattedTime
        // Navigation fires on every call whose value is at or below zero, not only on the first
        // one.
        if (remainingSeconds <= 0) {
            // The game-over route keeps the levels screen under it.
            levelState.findNavController().navigate(
                "/neon-nexus/game-over/{level_index}".replace(
                    "{level_index}",
                    levelState.levelIndex.toString()
                ),
                NavOptions.Builder().setPopUpTo("/neon-nexus/levels", false, false)
                    .setEnterAnim(2130771981)
                    .setExitAnim(2130771982)
                    .setPopEnterAnim(2130771980)
                    .setPopExitAnim(2130771983)
                    .build()
            )
        }
    }
}
