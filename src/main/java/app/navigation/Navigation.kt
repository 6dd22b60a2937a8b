@file:JvmName("Navigation")

package app.navigation

import androidx.navigation.NavOptions

/** Navigation options shared by the screens. */
object NavigationExtras {
    /** No options: the default animations and no pop. */
    @JvmField
    val NONE: NavOptions? = null
}

/** The mission-completed route and its arguments; an omitted number is sent as -1. */
const val MISSION_COMPLETED_ROUTE = "/mission-completed?score={score}&level_index={level_index}&is_new_highscore={is_new_highscore}"

/**
 * Builds the mission-completed route. Bit 1 of [mask] leaves [levelIndex] out, bit 2 leaves
 * [score] out.
 */
fun scoreRoute(levelIndex: Int, score: Int, mask: Int, isNewHighscore: Boolean): String =
    MISSION_COMPLETED_ROUTE
        .replace("{score}", (if (mask and 2 != 0) -1 else score).toString())
        .replace("{level_index}", (if (mask and 1 != 0) -1 else levelIndex).toString())
        .replace("{is_new_highscore}", isNewHighscore.toString())
