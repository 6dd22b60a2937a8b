/*
 * Leaves the loading screen for the main menu when the view model reports it has loaded, and for
 * the privacy policy otherwise.
 */
package app.screens

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

class LoadingNavigator(val owner: LoadingFragment) {
    fun run() {
        // The pop is inclusive, so the loading screen is removed and Back cannot return to it.
        owner.findNavController().navigate(
            if (owner.viewModel.loaded) "/main-menu" else "/privacy-policy",
            NavOptions.Builder().setPopUpTo("/loading", true, false)
                .setEnterAnim(2130771981)
                .setExitAnim(2130771982)
                .setPopEnterAnim(2130771980)
                .setPopExitAnim(2130771983)
                .build()
        )
    }
}
