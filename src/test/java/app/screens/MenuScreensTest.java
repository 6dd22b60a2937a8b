/*
 * Checks that the app's menu screens lead to the right routes and keep the game settings in range,
 * running the real activity and its navigation host under Robolectric. Each test calls open first:
 * it marks the privacy policy as accepted in the app's settings store, launches the app, checks
 * that the main menu is shown and then navigates straight to the routes under test. The other
 * helpers click views on the screen now shown, idle the main looper so that navigation finishes,
 * and read back the current or previous route. The settings checks compare both the stored value
 * and the dot indicators, so the store and the screen must agree.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.channels.StateHolder;
import app.navigation.Navigation;
import app.settings.GameSettings;
import app.settings.SettingsRepository;
import com.pelvivex.slugit.Launch;
import com.pelvivex.slugit.MainActivity;
import com.pelvivex.slugit.MyBallApplication;
import com.pelvivex.slugit.R;
import com.pelvivex.slugit.view.DotsIndicatorView;
import net.rehacktive.waspdb.WaspHash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The menu screens, opened through the app's nav graph and driven by clicks on their views. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * These three fields are set by open, and every other helper reads them, so each test must
     * call open before anything else.
     */
    private MainActivity activity;
    private NavHostFragment host;
    private NavController nav;

    /** Starts the app as a returning user (policy accepted), waits for the main menu, then opens each route. */
    private void open(String... routes) throws InterruptedException {
        // This is written before launch, so the store already holds the acceptance at startup; the
        // main-menu assertion below depends on it.
        store().acceptPrivacyPolicy();
        activity = Launch.app();
        // The nav host is found by its container id, and the cast fails if that slot holds another
        // kind of fragment.
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        nav = host.getNavController();
        assertEquals("/main-menu", route());
        // Routes are pushed in order, each above the one before. For example, open("/info",
        // "/rate-us") leaves main menu, info and rate-us on the back stack, which back() and
        // previous() rely on later.
        for (String route : routes) {
            nav.navigate(route);
        }
        // One idle after all the navigations lets the pending fragment work run, so view() finds
        // the last screen's views.
        Launch.idle();
    }

    private View view(int id) {
        // The primary navigation fragment is the screen the host shows now. requireView throws if
        // that screen has no view yet, which is why callers idle after navigating.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private String text(int id) {
        // This fails with ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks a view of the current screen and returns the route then shown. */
    private String click(int id) {
        view(id).performClick();
        // Navigation started by the click only takes effect once the looper runs, so the route is
        // read after idling.
        Launch.idle();
        return route();
    }

    private String route() {
        // This gives the route pattern declared in the graph, so routes with arguments come back
        // with placeholders such as "{level_index}".
        return nav.getCurrentDestination().getRoute();
    }

    private void back() {
        nav.popBackStack();
        Launch.idle();
    }

    private String previous() {
        // This reads the entry under the current one, and throws NullPointerException when the
        // current screen is the only entry.
        return nav.getPreviousBackStackEntry().getDestination().getRoute();
    }

    private static SettingsRepository store() {
        // The store belongs to the application instance, so values saved before open() are the
        // ones the launched screens see.
        return ((MyBallApplication) RuntimeEnvironment.getApplication()).getStorage();
    }

    /** The stored settings and the three dot rows both hold these values. */
    private void assertSettings(int quality, int speed, int difficulty) {
        // The stored settings are read under a fixed key and compared with equals, so GameSettings
        // needs value equality for this to pass.
        assertEquals(new GameSettings(quality, speed, difficulty), ((WaspHash) store().settingsHash).get("1337"));
        assertEquals(quality, ((DotsIndicatorView) view(R.id.dotsQuality)).activeDotCount);
        assertEquals(speed, ((DotsIndicatorView) view(R.id.dotsSpeed)).activeDotCount);
        assertEquals(difficulty, ((DotsIndicatorView) view(R.id.dotsDifficulty)).activeDotCount);
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() throws Exception {
        open();
        int[] buttons = {R.id.homeButton, R.id.infoButton, R.id.playCosmoCrusher, R.id.playNeonNexus};
        // The two arrays are paired by index: button i must open route i, and back() returns to
        // the main menu before the next click.
        String[] routes = {"/settings", "/info", "/mission-start", "/neon-nexus/levels"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(routes[i], click(buttons[i]));
            back();
        }
    }

    @Test
    public void settingsButtonsStepSaveAndShowEachValue() throws Exception {
        // Saving before launch makes the settings screen show 2, 3 and 4 when it first draws.
        store().saveSettings(new GameSettings(2, 3, 4));
        open("/settings");
        assertSettings(2, 3, 4);
        // Each button steps one value by one: quality goes from 2 to 1, speed from 3 to 4 and
        // difficulty from 4 to 3. The next three clicks reverse this.
        click(R.id.minusQuality);
        click(R.id.plusSpeed);
        click(R.id.minusDifficulty);
        assertSettings(1, 4, 3);
        click(R.id.plusQuality);
        click(R.id.minusSpeed);
        click(R.id.plusDifficulty);
        assertSettings(2, 3, 4);
        // The extra button only shows a toast, and the unchanged values after it show that it
        // stores nothing.
        click(R.id.extraButton);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        assertSettings(2, 3, 4);
        assertEquals("/main-menu", click(R.id.returnToMenuButton));
    }

    @Test
    public void settingsStayWithinOneToSix() throws Exception {
        store().saveSettings(new GameSettings(6, 6, 6));
        open("/settings");
        // At 6 a plus click leaves the value at 6, the upper bound.
        click(R.id.plusQuality);
        click(R.id.plusSpeed);
        click(R.id.plusDifficulty);
        assertSettings(6, 6, 6);
        // This is saved while the screen is open. If the screen kept its old values of 6, the
        // minus clicks would give 5, so ending at 1, 1, 1 shows that it follows the store and that
        // 1 is the lower bound.
        store().saveSettings(new GameSettings(1, 1, 1));
        click(R.id.minusQuality);
        click(R.id.minusSpeed);
        click(R.id.minusDifficulty);
        assertSettings(1, 1, 1);
    }

    @Test
    public void infoOpensPolicyOrSaysNoBrowserAndNavigates() throws Exception {
        open("/info");
        click(R.id.privacyPolicyButton);
        // Without activity checks, the shadow records the started intent instead of resolving it,
        // so its data can be read back.
        assertEquals(Uri.parse("https://app-developer.example/privacypolicy"),
                shadowOf(activity).getNextStartedActivity().getData());
        // No app resolves the link once Robolectric checks activities: the toast tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, no activity matches the view intent, and the screen reports
        // this with a toast.
        click(R.id.privacyPolicyButton);
        assertEquals("No app can open the privacy policy", ShadowToast.getTextOfLatestToast());
        assertEquals("/settings", click(R.id.homeButton));
        back();
        // Rate-us opens on top of info, so back() returns to info before its return button is
        // clicked.
        assertEquals("/rate-us", click(R.id.rateUsButton));
        back();
        assertEquals("/main-menu", click(R.id.returnToMenuButton));
    }

    @Test
    public void rateUsStarsFillUpToTheTappedOneThenSubmit() throws Exception {
        open("/info", "/rate-us");
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        // The taps go up, up and then down to the first star, so both filling and clearing are
        // covered. After tapping index 2, stars 0 to 2 are selected and stars 3 and 4 are not.
        for (int tapped : new int[] {2, 4, 0}) {
            click(stars[tapped]);
            for (int i = 0; i < stars.length; i++) {
                assertEquals("star " + i + " after tapping " + tapped, i <= tapped, view(stars[i]).isSelected());
            }
        }
        assertEquals("/settings", click(R.id.homeButton));
        back();
        assertEquals("/rate-us/final", click(R.id.submitButton));
        // Submitting leaves the final screen directly above the main menu, with info and rate-us
        // no longer under it.
        assertEquals("/main-menu", previous());
        nav.navigate("/rate-us");
        Launch.idle();
        // On rate-us, the return button leads to the final screen, not to the menu.
        assertEquals("/rate-us/final", click(R.id.returnToMenuButton));
    }

    @Test
    public void rateUsFinalButtons() throws Exception {
        open("/rate-us/final");
        assertEquals("/settings", click(R.id.homeButton));
        back();
        assertEquals("/main-menu", click(R.id.cancelButton));
        nav.navigate("/rate-us/final");
        Launch.idle();
        assertEquals("/main-menu", click(R.id.returnToMenuButton));
    }

    @Test
    public void confirmExitStaysOrGoesBackToMainMenu() throws Exception {
        open("/info", "/confirm-exit");
        assertEquals("/settings", click(R.id.homeButton));
        back();
        // Cancel returns to the screen that opened the exit screen, here info, while confirm goes
        // to the main menu.
        assertEquals("/info", click(R.id.cancelButton));
        nav.navigate("/confirm-exit");
        Launch.idle();
        assertEquals("/main-menu", click(R.id.confirmButton));
    }

    @Test
    public void missionStartShowsStoredHighScoreAndStarts() throws Exception {
        ((StateHolder) store().cosmoState).setValue(42);
        // The high score was set in the store before launch, so the screen reads 42 when it first
        // shows.
        open("/mission-start");
        // These ids come from the app.R resource class, not from the R imported above.
        assertEquals("High score: 42", text(app.R.id.info_text));
        assertEquals("/settings", click(app.R.id.menu_button));
        back();
        assertEquals("/cosmo-crusher", click(app.R.id.start_button));
        // Starting the game keeps mission-start under the game screen.
        assertEquals("/mission-start", previous());
        back();
        assertEquals("/main-menu", click(app.R.id.back_button));
    }

    @Test
    public void missionCompletedScoreMode() throws Exception {
        // In score mode, the second argument is the score shown: 7 gives "Score: 7". With the last
        // flag true, 120 gives "New high score: 120".
        open("/info", Navigation.scoreRoute(0, 7, 1, false));
        assertEquals("Score: 7", text(app.R.id.score_text));
        assertEquals("/settings", click(app.R.id.menu_button));
        back();
        assertEquals("/info", click(app.R.id.back_button));
        nav.navigate(Navigation.scoreRoute(0, 120, 1, true));
        Launch.idle();
        assertEquals("New high score: 120", text(app.R.id.score_text));
        assertEquals(View.VISIBLE, view(app.R.id.highscore_layout).getVisibility());
        assertEquals("Play again", text(app.R.id.next_button_text));
        assertEquals("/cosmo-crusher", click(app.R.id.next_button));
        // Play again leaves the game directly above the main menu, not above info.
        assertEquals("/main-menu", previous());
    }

    @Test
    public void missionCompletedLevelModeOpensNextLevelExceptAfterTheLast() throws Exception {
        // In level mode, the first argument is a zero-based index: 11 shows as "Level 12" and 3 as
        // "Level 4". With the last flag true, the layout with the next button is hidden.
        open("/neon-nexus/levels", Navigation.scoreRoute(11, 0, 2, true));
        assertEquals("Level 12 completed", text(app.R.id.score_text));
        assertEquals(View.GONE, view(app.R.id.highscore_layout).getVisibility());
        back();
        nav.navigate(Navigation.scoreRoute(3, 0, 2, false));
        Launch.idle();
        assertEquals("Level 4 completed", text(app.R.id.score_text));
        assertEquals(View.VISIBLE, view(app.R.id.highscore_layout).getVisibility());
        assertEquals("Next level", text(app.R.id.next_button_text));
        assertEquals("/neon-nexus/game/{level_index}", click(app.R.id.next_button));
        // The next level gets index 4, one past the completed level 3, and the levels list stays
        // under it.
        assertEquals(4, nav.getCurrentBackStackEntry().getArguments().getInt("level_index"));
        assertEquals("/neon-nexus/levels", previous());
    }
}
