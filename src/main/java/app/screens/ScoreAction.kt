/*
 * Callback from the Cosmo Crusher screen, working in one of two modes chosen by its constructor.
 * Mode 0 writes each reported score into a TextView. Mode 1 handles game over by saving a score
 * above the stored best and navigating to the score route. target holds the TextView or the
 * NavController that matches the mode and is cast on every call.
 */
package app.screens

import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.channels.StateHolder
import app.navigation.scoreRoute
import app.viewmodel.ConfigViewModel
import com.pelvivex.slugit.R
import kotlinx.coroutines.flow.update
import net.rehacktive.waspdb.WaspHash

class ScoreAction : Function1<Any?, Unit> {
    /**
     * Game-over mode, with target set to the NavController.
     */
    constructor(ctx: CosmoCrusherFragment, navController: NavController) {
        this.mode = 1
        this.owner = ctx
        this.target = navController
    }

    /**
     * Score-display mode, with target set to the TextView.
     */
    constructor(scoreView: TextView, ctx: CosmoCrusherFragment) {
        this.mode = 0
        this.owner = ctx
        this.target = scoreView
    }

    val mode: Int

    val owner: CosmoCrusherFragment

    /**
     * Its type depends on mode, and invoke casts it without checking.
     */
    val target: Any
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // value must be an Int; 42 is formatted through R.string.score.
                val score = (value as Int)
                (target as TextView).text =
                    owner.getString(R.string.score, score)
            }

            else -> {
                // The view reports game over on every later frame too: only the first call, while
                // the game is still the current screen, saves and navigates.
                if ((target as NavController).currentDestination?.route != "/cosmo-crusher") return
                // A non-Int value throws at this cast.
                val score = (value as Int)
                // The stored best score and the storage both come from the fragment's
                // ConfigViewModel.
                val configViewModel = owner.viewModel.value as ConfigViewModel
                val isNew: Boolean
                // Only a strictly higher score counts as new: with a stored best of 50, a score of
                // 50 is not saved and 51 is.
                if (score > configViewModel.sessionStore.value as Int) {
                    // Persist the new best score and publish it
                    val store = configViewModel.appComponent
                    (store.cosmoCrusherHash as WaspHash).put("1337", score)
                    (store.cosmoState as StateHolder).update { score }
                    // The score is written to the hash and pushed to the state holder before isNew
                    // is passed to scoreRoute.
                    isNew = true
                } else {
                    // When the score is not higher, nothing is stored and the route still opens,
                    // with isNew false.
                    isNew = false
                }
                (target as NavController).navigate(
                    scoreRoute(0, score, 1, isNew), NavOptions.Builder()
                        .setPopUpTo("/main-menu", false, false)
                        .setEnterAnim(2130771981)
                        .setExitAnim(2130771982)
                        .setPopEnterAnim(2130771980)
                        .setPopExitAnim(2130771983)
                        .build()
                )
            }
        }
    }
}
