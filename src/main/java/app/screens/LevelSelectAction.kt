/*
 * Callback that opens the game route for a level index, so 2 becomes "/neon-nexus/game/2", using
 * the default navigation extras.
 */
package app.screens

import androidx.navigation.NavController
import app.navigation.NavigationExtras

class LevelSelectAction(val navController: NavController) : Function1<Int, Unit> {
    override fun invoke(levelIndex: Int) {
        navController.navigate(
            "/neon-nexus/game/{level_index}".replace("{level_index}", levelIndex.toString()),
            NavigationExtras.NONE,
        )
    }
}
