/*
 * Plays Cosmo Crusher end to end under Robolectric on a 360×640 dp xxhdpi screen, where the 3×
 * density makes the view 1080 px wide, the figure the paddle checks use. Each test reaches the
 * game through the nav graph from the main menu. It then steers play directly: it dispatches
 * touches, edits the view's lists of balls, blocks and power-ups, and calls onDraw on a bare
 * Canvas to advance one frame. Idling the main looper runs posted work and navigation.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.settings.GameSettings;
import app.settings.SettingsRepository;
import com.pelvivex.slugit.Launch;
import com.pelvivex.slugit.MainActivity;
import com.pelvivex.slugit.MyBallApplication;
import com.pelvivex.slugit.R;
import com.pelvivex.slugit.view.CosmoCrusherView;
import game.Ball;
import game.Block;
import game.Paddle;
import game.PowerUp;
import game.PowerUpType;
import net.rehacktive.waspdb.WaspHash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Cosmo Crusher opened through the nav graph, played by touching its view and drawing frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CosmoCrusherTest {
    private ActivityController<MainActivity> controller;
    private NavController nav;
    private CosmoCrusherView game;
    private final Canvas canvas = new Canvas();

    /** Starts the app from a saved state, or fresh: after loading, the main menu, then the game. */
    private void open(Bundle state) throws InterruptedException {
        controller = Launch.controller();
        // With a saved Bundle the activity comes back with its back stack, so the restored path
        // skips navigation and finds the game already showing.
        controller = state == null ? controller.setup() : controller.setup(state);
        nav = Launch.nav(controller.get());
        if (state == null) {
            Launch.awaitRouteChange(controller.get(), "/loading");
            // Popping up to the graph root, inclusive, removes "/loading" from the back stack, so
            // the game sits above only the main menu.
            nav.navigate("/main-menu", new NavOptions.Builder().setPopUpTo(nav.getGraph().getId(), true).build());
            nav.navigate("/cosmo-crusher");
        }
        game = find(R.id.cosmoCrusherView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps 200 px above the first ball. */
    private Ball launch() {
        Ball ball = game.balls.get(0);
        // Down and up at the same point, straight above the ball, which fixes the launch direction
        // as vertical.
        touch(MotionEvent.ACTION_DOWN, ball.x, ball.y - 200);
        touch(MotionEvent.ACTION_UP, ball.x, ball.y - 200);
        return ball;
    }

    /** Sends the ball straight up into block, or a new one-hit block just above it; draws a frame. */
    private Block hit(Ball ball, Block block) {
        if (block == null) {
            // A 120×120 block centred over the ball with its bottom edge 20 px above the ball's
            // centre. A hit count of 10 means one hit breaks it, since each hit removes 10.
            block = new Block(game.getContext(), ball.x - 60, ball.y - 140, 120, 120, 10, R.drawable.block_1);
            game.blocks.add(0, block);
        }
        ball.velocityX = 0;
        // Straight up at 10 px per frame, so the next onDraw moves the ball into the block.
        ball.velocityY = -10;
        game.onDraw(canvas);
        return block;
    }

    /** A view of the current screen. */
    private <T extends View> T find(int id) {
        // Idles first so pending navigation finishes and the primary navigation fragment is the
        // new screen.
        idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private String string(int id, int score) {
        return game.getContext().getString(id, score);
    }

    private void onPaddle(PowerUpType type) {
        Paddle paddle = game.paddle;
        PowerUp powerUp = new PowerUp(game.getContext(), paddle.x, paddle.y - 5, 60, 60, type,
                type == PowerUpType.EXTRA_BALLS ? R.drawable.power_up_extra_balls : R.drawable.power_up_wider_paddle, false);
        game.powerUps.add(powerUp);
    }

    private void dropLastBall() {
        // 100 px below the view's bottom edge. With only one ball in play, the next frame ends the
        // game.
        game.balls.get(0).y = game.getHeight() + 100;
        game.onDraw(canvas);
        idle();
    }

    /** The block art for a hit count: over 30, 20 and 10 are tiers 4, 3 and 2. */
    private static int tier(int hits) {
        // The same thresholds as Block.attach: 35 gives block_4, 25 gives block_3, 15 gives
        // block_2 and 5 gives block_1.
        return hits > 30 ? R.drawable.block_4 : hits > 20 ? R.drawable.block_3 : hits > 10 ? R.drawable.block_2 : R.drawable.block_1;
    }

    private static SettingsRepository store() {
        return ((MyBallApplication) RuntimeEnvironment.getApplication()).getStorage();
    }

    @Test
    public void tapAboveTheBallLaunchesIt() throws Exception {
        open(null);
        Ball ball = game.balls.get(0);
        // A lone ACTION_UP beside the ball, with no preceding down, leaves the ball waiting to
        // launch.
        touch(MotionEvent.ACTION_UP, ball.x + 100, ball.y);
        assertTrue(game.launchingBall);
        launch();
        assertFalse(game.launchingBall);
        assertEquals(0, ball.velocityX, 0.001);
        // The launch speed is 1% of the view height per frame, upward, with no sideways part.
        assertEquals(-game.getHeight() * 0.01f, ball.velocityY, 0.001);
        float y = ball.y;
        game.onDraw(canvas);
        assertEquals(y + ball.velocityY, ball.y, 0.001);
    }

    @Test
    public void dragMovesThePaddleWithinTheScreen() throws Exception {
        open(null);
        Paddle paddle = game.paddle;
        float start = paddle.x;
        touch(MotionEvent.ACTION_MOVE, 100, 0);
        // Before launch the paddle ignores drags.
        assertEquals("not before launch", start, paddle.x, 0.001);
        launch();
        touch(MotionEvent.ACTION_MOVE, 300, 0);
        // A drag centres the paddle on the finger: x is 300 minus half the width.
        assertEquals(300 - paddle.width / 2, paddle.x, 0.001);
        touch(MotionEvent.ACTION_MOVE, 5000, 0);
        // Clamped at 1080 minus the width on the right and at 0 on the left.
        assertEquals(1080 - paddle.width, paddle.x, 0.001);
        touch(MotionEvent.ACTION_MOVE, -50, 0);
        assertEquals(0, paddle.x, 0.001);
    }

    @Test
    public void eachHitLowersTheTierAndABrokenBlockScores100() throws Exception {
        open(null);
        for (Block set : game.blocks) {
            assertTrue("one to four hits", set.hitCount > 0 && set.hitCount <= 40);
            assertEquals(tier(set.hitCount), shadowOf(set.icon).getCreatedFromResId());
        }
        Ball ball = launch();
        Block block = new Block(game.getContext(), ball.x - 60, ball.y - 140, 120, 120, 35, R.drawable.block_4);
        game.blocks.add(0, block);
        // Three hits take the block from 35 to 25, 15 and 5, one tier lower each time, and the
        // score stays 0 while it survives.
        for (int hits = 25; hits > 0; hits -= 10) {
            hit(ball, block);
            assertEquals(hits, block.hitCount);
            assertEquals(tier(hits), shadowOf(block.icon).getCreatedFromResId());
            assertEquals(string(R.string.score, 0), text(R.id.scoreTextView));
        }
        // The fourth hit takes it from 5 below zero, which removes it and scores 100.
        hit(ball, block);
        assertFalse(game.blocks.contains(block));
        assertEquals(string(R.string.score, 100), text(R.id.scoreTextView));
    }

    @Test
    public void widerPaddlePowerUpLastsFiveSeconds() throws Exception {
        open(null);
        // Stopping the ball means only the power-up changes anything in this frame.
        launch().velocityY = 0;
        onPaddle(PowerUpType.WIDER_PADDLE);
        // A power-up placed 5 px above the paddle is caught on the next frame and removed from the
        // list.
        game.onDraw(canvas);
        assertTrue(game.powerUps.isEmpty());
        // The initial width is 1080 × 0.35 = 378 px, and a wider-paddle catch adds a quarter of
        // that, giving 472.5 px.
        assertEquals(1080 * 0.35f * 1.25f, game.paddle.width, 0.01);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(1080 * 0.35f * 1.25f, game.paddle.width, 0.01);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At exactly 5000 ms the posted reversal takes 94.5 px off, returning to 378.
        assertEquals(1080 * 0.35f, game.paddle.width, 0.01);
    }

    @Test
    public void stackedWiderPaddlesStopAt75PercentAndExpireBackTo35() throws Exception {
        open(null);
        launch().velocityY = 0;
        for (int i = 0; i < 6; i++) {
            onPaddle(PowerUpType.WIDER_PADDLE);
        }
        game.onDraw(canvas);
        // Six catches would give 378 + 6 × 94.5 = 945 px, but the width stops at 75% of the view,
        // 810 px.
        assertEquals(1080 * 0.75f, game.paddle.width, 0.01);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // All six reversals fall due within 5 s. Each takes off 94.5 px but never goes below 378,
        // so 810 ends at 378.
        assertEquals(1080 * 0.35f, game.paddle.width, 0.01);
    }

    @Test
    public void extraBallsPowerUpAddsThreeBalls() throws Exception {
        open(null);
        launch().velocityY = 0;
        onPaddle(PowerUpType.EXTRA_BALLS);
        game.onDraw(canvas);
        // The one launched ball plus the three the power-up adds.
        assertEquals(4, game.balls.size());
        for (Ball ball : game.balls.subList(1, 4)) {
            assertTrue(ball.velocityY < 0);
            assertNotNull(ball.icon);
        }
    }

    @Test
    public void lastBallFallingEndsTheGameWithANewBestShownOnMissionStart() throws Exception {
        open(null);
        // A one-hit block scores 100 before the ball is lost.
        hit(launch(), null);
        dropLastBall();
        // Once the game ends, the screen now holding score_text reports 100 as a new score.
        assertEquals(string(R.string.new_score, 100), text(R.id.score_text));
        // Later frames of the ended game neither navigate again nor unmark the new best.
        game.onDraw(canvas);
        assertEquals(string(R.string.new_score, 100), text(R.id.score_text));
        // The best score is stored in the WaspHash under the key "1337".
        assertEquals(100, ((WaspHash) store().cosmoCrusherHash).get("1337"));
        nav.navigate("/mission-start");
        assertEquals(string(R.string.highscore_of, 100), text(R.id.info_text));
    }

    @Test
    public void blockReachingThePaddleEndsTheGameAndOnlyAHigherScoreIsNew() throws Exception {
        open(null);
        hit(launch(), null);
        Block block = game.blocks.get(0);
        // Lowering the block until its bottom meets the paddle's top ends the game without losing
        // a ball.
        block.y = game.paddle.y - block.height;
        game.onDraw(canvas);
        assertEquals(string(R.string.new_score, 100), text(R.id.score_text));
        // Replays scoring 100 (equal to the best) and then 0 (lower). Both must show the plain
        // score and leave the stored best at 100.
        int[] scores = {100, 0};
        for (int score : scores) {
            // next_button starts a new game with a new view, so the view is looked up again.
            find(R.id.next_button).performClick();
            game = find(R.id.cosmoCrusherView);
            Ball ball = launch();
            if (score > 0) {
                hit(ball, null);
            }
            dropLastBall();
            assertEquals(string(R.string.score, score), text(R.id.score_text));
        }
        assertEquals(100, ((WaspHash) store().cosmoCrusherHash).get("1337"));
    }

    @Test
    public void storedDifficultyScalesTheFallSpeed() throws Exception {
        open(null);
        // The third value is difficulty, as in SettingsStoreTest. At 6, one frame moves a block
        // down by twice blockSpeed.
        store().saveSettings(new GameSettings(6, 3, 6));
        idle();
        launch();
        Block block = game.blocks.get(0);
        float y = block.y;
        game.onDraw(canvas);
        assertEquals(y + 2 * game.blockSpeed, block.y, 0.0001);
    }

    @Test
    public void backAsksToExitAndHomeOpensSettings() throws Exception {
        open(null);
        find(R.id.returnToMenuButton).performClick();
        // The return button opens a confirmation screen rather than leaving the game directly.
        assertEquals("/confirm-exit", nav.getCurrentDestination().getRoute());
        nav.popBackStack();
        idle();
        find(R.id.homeButton).performClick();
        assertEquals("/settings", nav.getCurrentDestination().getRoute());
    }

    @Test
    public void saveAndRestoreContinuesTheGame() throws Exception {
        open(null);
        Ball ball = launch();
        hit(ball, null);
        float x = ball.x;
        float y = ball.y;
        int blocks = game.blocks.size();
        Bundle saved = new Bundle();
        // Runs the full lifecycle down to destroy and then sends the Bundle through a real Parcel,
        // so everything saved, Ball and Block included, must parcel.
        controller.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // readBundle needs a class loader that can resolve the game's Parcelable classes.
        open(parcel.readBundle(getClass().getClassLoader()));
        assertEquals(string(R.string.score, 100), text(R.id.scoreTextView));
        assertFalse(game.launchingBall);
        assertEquals(blocks, game.blocks.size());
        // Blocks read from a Parcel have no icon, so a non-null icon shows that attach ran on
        // restore.
        assertNotNull(game.blocks.get(0).icon);
        ball = game.balls.get(0);
        assertEquals(x, ball.x, 0.001);
        game.onDraw(canvas);
        // The velocity survived as well: one frame moves the restored ball by exactly its
        // velocity.
        assertEquals(y + ball.velocityY, ball.y, 0.001);
        assertNotNull(ball.icon);
    }
}
