/*
 * Handles a click in one of two ways: action id 0 opens the final rate-us route and any other id
 * goes back one screen.
 */
package app.screens

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions

class NavClickListener(val navController: NavController, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // The stack is popped to the main menu, which stays, leaving main menu then
                // rate-us/final.
                navController.navigate(
                    "/rate-us/final", NavOptions.Builder()
                        .setPopUpTo("/main-menu", false, false)
                        .setEnterAnim(2130771981)
                        .setExitAnim(2130771982)
                        .setPopEnterAnim(2130771980)
                        .setPopExitAnim(2130771983)
                        .build()
                )
            }

            else -> {
                // Pops only the top entry.
                navController.popBackStack()
            }
        }
    }
}
