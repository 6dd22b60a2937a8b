/*
 * Maps an action id, fixed at construction, to one navigation step on click. The step is a plain
 * back, a return to the main menu, or opening a named route. Any id not listed opens settings.
 */
package app.screens

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.NavigationExtras

class MenuClickListener(val navController: NavController, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // These ids pop exactly one entry.
            1, 5, 8, 15, 18, 23, 25, 27, 28 -> navController.popBackStack()

            // Pops down to the main menu and keeps it on top.
            2, 7 -> navController.popBackStack("/main-menu", false, false)

            3, 21 -> navController.navigate("/confirm-exit", NavigationExtras.NONE)
            10 -> navController.navigate("/rate-us", NavigationExtras.NONE)
            12 -> navController.navigate("/info", NavigationExtras.NONE)
            13 -> navController.navigate("/mission-start", NavigationExtras.NONE)
            14 -> navController.navigate("/neon-nexus/levels", NavigationExtras.NONE)

            // Trims the stack to the main menu before opening the game, so Back from the game
            // lands on the menu.
            17 -> navController.navigate(
                "/cosmo-crusher", NavOptions.Builder()
                    .setPopUpTo("/main-menu", false, false)
                    .setEnterAnim(2130771981)
                    .setExitAnim(2130771982)
                    .setPopEnterAnim(2130771980)
                    .setPopExitAnim(2130771983)
                    .build()
            )

            // Unlike 17, this pushes the game onto the current stack unchanged.
            20 -> navController.navigate("/cosmo-crusher", NavigationExtras.NONE)

            else -> navController.navigate("/settings", NavigationExtras.NONE)
        }
    }
}
