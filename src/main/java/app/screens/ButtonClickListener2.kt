/*
 * Handles button clicks on three screens, choosing the action from an integer mode that is fixed
 * at construction. Mode 0 replays the level on the game-over screen, mode 1 starts the next level
 * from the mission-completed screen, and any other mode records privacy-policy acceptance and then
 * opens the main menu. On each click the owner fragment is cast to the type its mode expects, so a
 * mode paired with the wrong fragment throws ClassCastException.
 */
package app.screens

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.viewmodel.ShopViewModel

class ButtonClickListener2 : View.OnClickListener {
    val mode: Int
    val owner: Fragment
    val navController: NavController
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val ctx = owner as GameOverFragment
                // The stack is popped back to the levels route, which stays, so levels, game,
                // game-over becomes levels, game rather than growing with every retry.
                navController.navigate(
                    "/neon-nexus/game/{level_index}".replace("{level_index}", ctx.levelIndex.toString()),
                    NavOptions.Builder().setPopUpTo("/neon-nexus/levels", false, false)
                        .setEnterAnim(2130771981)
                        .setExitAnim(2130771982)
                        .setPopEnterAnim(2130771980)
                        .setPopExitAnim(2130771983)
                        .build()
                )
            }

            1 -> {
                val ctx = owner as MissionCompletedFragment
                // levelIndex is nullable and forced with !!, so a null index throws; an index of 3
                // opens "/neon-nexus/game/4".
                navController.navigate(
                    "/neon-nexus/game/{level_index}".replace("{level_index}", (ctx.levelIndex!!.plus(1)).toString()),
                    NavOptions.Builder().setPopUpTo("/neon-nexus/levels", false, false)
                        .setEnterAnim(2130771981)
                        .setExitAnim(2130771982)
                        .setPopEnterAnim(2130771980)
                        .setPopExitAnim(2130771983)
                        .build()
                )
            }

            else -> {
                // Acceptance is stored before navigating, so the main menu is reached only after
                // the choice has been recorded.
                val ctx = owner as PrivacyPolicyFragment
                (ctx.viewModel.value as ShopViewModel).appComponent.acceptPrivacyPolicy()
                // The pop is inclusive, so the privacy-policy screen leaves the back stack and
                // Back from the main menu cannot return to it.
                navController.navigate(
                    "/main-menu",
                    NavOptions.Builder().setPopUpTo("/privacy-policy", true, false)
                        .setEnterAnim(2130771981)
                        .setExitAnim(2130771982)
                        .setPopEnterAnim(2130771980)
                        .setPopExitAnim(2130771983)
                        .build()
                )
            }
        }
    }

    /**
     * Fixes mode to 2, which falls to the else branch.
     */
    constructor(privacyPolicyFragment: PrivacyPolicyFragment, navController: NavController) {
        this.mode = 2
        this.owner = privacyPolicyFragment
        this.navController = navController
    }

    /**
     * Mode 0 needs a GameOverFragment owner and mode 1 a MissionCompletedFragment.
     */
    constructor(navController: NavController, owner: Fragment, mode: Int) {
        this.mode = mode
        this.navController = navController
        this.owner = owner
    }
}
