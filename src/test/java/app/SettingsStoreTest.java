/*
 * Uses Robolectric to check two things. Settings saved through the application's storage must be
 * read back by a newly built SettingsRepository. The settings screen's dot indicators must follow
 * later saves while the screen is open. The first check also pins the default: a repository over
 * unsaved storage yields new GameSettings().
 */
package app;

import static org.junit.Assert.assertEquals;

import app.settings.GameSettings;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

import com.pelvivex.slugit.Launch;
import com.pelvivex.slugit.MainActivity;
import com.pelvivex.slugit.MyBallApplication;
import com.pelvivex.slugit.R;
import com.pelvivex.slugit.view.DotsIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings persist in the app's files dir, and the screens follow the stored value. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    @Test
    public void savedSettingsAreReadBackByANewRepository() {
        MyBallApplication app = (MyBallApplication) RuntimeEnvironment.getApplication();
        assertEquals(new GameSettings(), ((ErrorHandler) new SettingsRepository(app).settingsFlow).getValue());
        app.getStorage().saveSettings(new GameSettings(2, 5, 1));
        // The read goes through a second, new repository, so the check fails if the value lives
        // only in the instance that saved it.
        assertEquals(new GameSettings(2, 5, 1), ((ErrorHandler) new SettingsRepository(app).settingsFlow).getValue());
    }

    @Test
    public void settingsScreenDotsFollowTheStoredSettings() throws Exception {
        MainActivity activity = Launch.app();
        Launch.go(activity, "/settings");
        DotsIndicatorView quality = activity.findViewById(R.id.dotsQuality);
        DotsIndicatorView difficulty = activity.findViewById(R.id.dotsDifficulty);
        // Six active quality dots is what the screen shows for the default settings.
        assertEquals(6, quality.activeDotCount);
        ((MyBallApplication) activity.getApplication()).getStorage().saveSettings(new GameSettings(4, 3, 2));
        // Idling lets the stored change reach the screen. With GameSettings(4, 3, 2), the first
        // value sets the quality dots to 4 and the third sets the difficulty dots to 2.
        Launch.idle();
        assertEquals(4, quality.activeDotCount);
        assertEquals(2, difficulty.activeDotCount);
    }
}
