/*
 * Robolectric tests of the app's start: the loading screen, the privacy policy on a first start
 * and the main menu once the policy is accepted. onLoadingResumed builds the activity in steps so
 * it can watch the nav host's child fragments and check the loading screen while it is still
 * showing. The other tests run the whole start through Launch.app and read the route it reaches.
 * The privacy answer lives in the application's storage, so later starts see it.
 */
package com.pelvivex.slugit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.screens.LoadingCoroutine;
import app.screens.LoadingFragment;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** The start: loading screen, privacy policy on a first start, the main menu on later ones. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    /** Starts the app and runs check on the loading screen as soon as it is resumed. */
    static MainActivity onLoadingResumed(Consumer<LoadingFragment> check) {
        // Only create() runs here, so the callback below is in place before start() and resume()
        // can resume the loading screen.
        ActivityController<MainActivity> controller = Launch.controller().create();
        FragmentManager children = controller.get().getSupportFragmentManager().findFragmentById(R.id.navHost).getChildFragmentManager();
        // A one-element array lets the anonymous callback write the flag. It also limits the check
        // to the first resume, so a later return to the loading screen does not run it again.
        boolean[] seen = {false};
        // The false argument limits the callback to this manager's own fragments, not fragments
        // nested inside them.
        children.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof LoadingFragment && !seen[0]) {
                    seen[0] = true;
                    check.accept((LoadingFragment) fragment);
                }
            }
        }, false);
        controller.start().resume().visible();
        // Fails when the loading screen never resumed, for example when the start skipped straight
        // past it.
        assertTrue(seen[0]);
        return controller.get();
    }

    @Test
    public void launcherShowsLoadingScreenWithItsGif() {
        MainActivity activity = onLoadingResumed(fragment -> {
            GifImageView gif = fragment.requireView().findViewById(R.id.loadingGif);
            assertTrue(((GifDrawable) gif.getDrawable()).isRunning());
            assertEquals("/loading", Launch.route((MainActivity) fragment.requireActivity()));
        });
        // The application keeps the activity that was just started.
        assertSame(activity, MyBallApplication.getActivity());
    }

    /** Each return to the screen shows a new drawable and frees the one before it. */
    @Test
    public void gifShownAgainFreesTheOneBefore() {
        onLoadingResumed(fragment -> {
            GifDrawable before = fragment.gifDrawable;
            // After onDispatch, the old drawable's bitmap must be recycled and the view must hold
            // a new, unrecycled drawable.
            fragment.onDispatch();
            assertTrue(before.getBitmap().isRecycled());
            GifImageView gif = fragment.requireView().findViewById(R.id.loadingGif);
            assertSame(fragment.gifDrawable, gif.getDrawable());
            assertFalse(fragment.gifDrawable.getBitmap().isRecycled());
        });
    }

    @Test
    public void firstStartAsksForThePolicyAndAcceptingOpensTheMenu() throws Exception {
        MainActivity activity = Launch.app();
        assertEquals("/privacy-policy", Launch.route(activity));
        TextView text = activity.findViewById(R.id.privacyPolicyText);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // The policy text must carry exactly one link, and LinkMovementMethod makes it clickable.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);

        activity.findViewById(R.id.acceptButton).performClick();
        // The accept button's navigation runs on the main looper, so the looper must go idle
        // before the route is read.
        Launch.idle();
        assertEquals("/main-menu", Launch.route(activity));
        MyBallApplication app = (MyBallApplication) RuntimeEnvironment.getApplication();
        // Accepting stores true in the application storage's privacyFlow.
        assertEquals(true, ((ErrorHandler) app.getStorage().privacyFlow).getValue());
        // Neither the policy nor the loading screen is left behind the menu.
        assertFalse(Launch.nav(activity).popBackStack());
    }

    @Test
    public void laterStartGoesStraightToTheMenu() throws Exception {
        MyBallApplication app = (MyBallApplication) RuntimeEnvironment.getApplication();
        // The acceptance is written through a separate repository to its backing store, as an
        // earlier run would have left it.
        new SettingsRepository(app).acceptPrivacyPolicy();
        // A new process reads the store again.
        app.storage = new SettingsRepository(app);
        assertEquals("/main-menu", Launch.route(Launch.app()));
    }

    @Test
    public void backOnTheLoadingScreenIsSwallowed() {
        onLoadingResumed(fragment -> {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            // The route stays "/loading" and the activity does not finish, so a callback on the
            // screen consumes the back press.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals("/loading", Launch.route(activity));
            assertFalse(activity.isFinishing());
        });
    }

    @Test
    public void progressBelowFullDoesNothing() throws Exception {
        // The array carries the fragment out of the lambda, because the coroutine must run after
        // onLoadingResumed returns.
        LoadingFragment[] loading = {null};
        onLoadingResumed(fragment -> loading[0] = fragment);
        LoadingFragment fragment = loading[0];
        // Any other value would go on to wait for the main looper, which this test does not run.
        Thread worker = new Thread(() -> {
            try {
                // runBlocking holds the worker thread until LoadingCoroutine with 0.5 completes on
                // the IO dispatcher.
                BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> new LoadingCoroutine(0.5f, fragment).run(continuation));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        worker.start();
        // The join waits at most 3000 ms. If the coroutine blocks, the worker is still alive and
        // the assertion fails instead of the test hanging.
        worker.join(3000);
        assertFalse(worker.isAlive());
    }
}
