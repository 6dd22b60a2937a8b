/*
 * Builds the app's whole screen map in code when the activity is created. First it records this
 * activity in MyBallApplication's static fields, then it inflates the layout that holds the
 * navHost fragment. It registers every screen fragment under a string route, with "/loading" as
 * the start. Arguments come in two forms: a {level_index} placeholder inside the route path, or,
 * for the mission-completed screen, declared arguments with defaults.
 */
package com.pelvivex.slugit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.navigation.MISSION_COMPLETED_ROUTE
import app.screens.ConfirmExitFragment
import app.screens.CosmoCrusherFragment
import app.screens.GameBoard
import app.screens.GameOverFragment
import app.screens.InfoFragment
import app.screens.LoadingFragment
import app.screens.MainMenuFragment
import app.screens.MissionCompletedFragment
import app.screens.MissionStartFragment
import app.screens.NeonNexusLevelsFragment
import app.screens.PrivacyPolicyFragment
import app.screens.RateUsFinalFragment
import app.screens.RateUsFragment
import app.screens.SettingsFragment

/**
 * The launcher activity: hosts the navigation graph of every screen, starting at the loading
 * screen.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are static fields, so every newly created activity overwrites them, for example
        // after a rotation or a restore.
        MyBallApplication.activity = this
        MyBallApplication.instantiated = true
        setContentView(R.layout.activity_main)
        // The cast assumes R.layout.activity_main holds a NavHostFragment with the id navHost; any
        // other fragment there makes this throw.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        // Assigning the graph opens "/loading" unless the controller has a saved back stack to
        // restore.
        navController.graph = navController.createGraph(startDestination = "/loading") {
            fragment<LoadingFragment>("/loading")
            fragment<PrivacyPolicyFragment>("/privacy-policy")
            fragment<MainMenuFragment>("/main-menu")
            fragment<SettingsFragment>("/settings")
            fragment<InfoFragment>("/info")
            fragment<RateUsFragment>("/rate-us")
            fragment<RateUsFinalFragment>("/rate-us/final")
            fragment<ConfirmExitFragment>("/confirm-exit")
            fragment<MissionStartFragment>("/mission-start")
            fragment<CosmoCrusherFragment>("/cosmo-crusher")
            fragment<MissionCompletedFragment>(MISSION_COMPLETED_ROUTE) {
                // With these defaults the screen can be opened without the arguments, and it then
                // reads -1, -1 and false.
                argument("score") { type = NavType.IntType; defaultValue = -1 }
                argument("level_index") { type = NavType.IntType; defaultValue = -1 }
                argument("is_new_highscore") { type = NavType.BoolType; defaultValue = false }
            }
            fragment<NeonNexusLevelsFragment>("/neon-nexus/levels")
            // The placeholder has no default, so the route must be given a concrete integer, for
            // example "/neon-nexus/game/3".
            fragment<GameBoard>("/neon-nexus/game/{level_index}") {
                argument("level_index") { type = NavType.IntType }
            }
            fragment<GameOverFragment>("/neon-nexus/game-over/{level_index}") {
                argument("level_index") { type = NavType.IntType }
            }
        }
    }
}
