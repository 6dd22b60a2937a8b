/*
 * Drives the Neon Nexus puzzle through its real screens: a levels list, a game board with a target
 * grid and a player grid that the user swaps cells in and turns, and the completed and game-over
 * screens. Every test opens the levels list through Launch and usually the first level. The wait
 * helper moves the paused main-looper clock forward, so animations, the countdown and navigation
 * finish without real delay. Several tests write the board's fields directly to reach states such
 * as an almost solved grid. The reached level and the settings in the app's store decide which
 * levels are locked and how the animations run.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.animation.StepInterpolator;
import app.channels.StateHolder;
import app.navigation.Navigation;
import app.settings.GameSettings;
import app.settings.SettingsRepository;

import com.pelvivex.slugit.Launch;
import com.pelvivex.slugit.MainActivity;
import com.pelvivex.slugit.MyBallApplication;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NeonNexusTest {
    /**
     * This is set by openLevels, and every helper below goes through it.
     */
    private NavHostFragment host;

    private static void wait(int millis) {
        // idleFor advances the looper's clock and runs every task that falls due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SettingsRepository storage() {
        return ((MyBallApplication) RuntimeEnvironment.getApplication()).getStorage();
    }

    private NavController nav() {
        return host.getNavController();
    }

    private String route() {
        return nav().getCurrentDestination().getRoute();
    }

    private Fragment screen() {
        // The screen shown changes with each navigation, so these helpers always read the current
        // one. board() throws ClassCastException when the current screen is not the game.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private GameBoard board() {
        return (GameBoard) screen();
    }

    private View view(int id) {
        return screen().requireView().findViewById(id);
    }

    private FrameLayout grid() {
        return (FrameLayout) view(R.id.player_grid);
    }

    private void click(int id) {
        view(id).performClick();
        // One second covers a rotation at the default speed, which takes 666 ms.
        wait(1000);
    }

    private RecyclerView openLevels() throws InterruptedException {
        MainActivity activity = Launch.app();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.pelvivex.slugit.R.id.navHost);
        nav().navigate("/neon-nexus/levels");
        // The 300 ms let the list lay out its first rows, so getChildAt finds them.
        wait(300);
        return (RecyclerView) view(R.id.levelsRecyclerView);
    }

    /** Opens level 1 from the levels list, as a player does. */
    private GameBoard openLevelOne() throws InterruptedException {
        // Row 0 is level 1, which a fresh store leaves unlocked.
        openLevels().getChildAt(0).performClick();
        wait(300);
        return board();
    }

    /** Puts every ball in place with the grid one clockwise turn short of upright. */
    private void almostSolve(GameBoard board) {
        for (int row = 0; row < board.playerGrid.length; row++) {
            // Cloning gives the player grid its own row arrays holding the same Ball objects, so
            // later swaps do not change the correct grid.
            board.playerGrid[row] = board.correctGrid[row].clone();
        }
        // LEFT is one step before UP in the turning order, so one rotate click brings the grid
        // upright. The view's rotation is set to match the field.
        board.playerGridDirection = Direction.LEFT;
        grid().setRotation(Direction.LEFT.degrees);
    }

    private boolean locked(RecyclerView list, int position) {
        // getChildAt returns null for rows that are not laid out, so only the first visible
        // positions can be checked.
        return list.getChildAt(position).findViewById(R.id.levelLocked).getVisibility() == View.VISIBLE;
    }

    @Test
    public void freshStoreOpensLevelOneAndLocksLevelTwo() throws Exception {
        RecyclerView list = openLevels();
        assertFalse(locked(list, 0));
        assertTrue(locked(list, 1));
        // Clicking the locked level leaves the route on the levels list.
        list.getChildAt(1).performClick();
        wait(300);
        assertEquals("/neon-nexus/levels", route());
        list.getChildAt(0).performClick();
        wait(300);
        assertEquals("/neon-nexus/game/{level_index}", route());
        assertEquals(0, board().levelIndex);
    }

    @Test
    public void levelOneShowsBothGrids() throws Exception {
        openLevelOne();
        // Level 1 has nine cells in each grid, and its timer starts at one minute.
        assertEquals(9, ((ViewGroup) view(R.id.ball_grid)).getChildCount());
        assertEquals(9, grid().getChildCount());
        assertEquals("01:00", ((TextView) view(R.id.timerText)).getText().toString());
    }

    /** A grid of 2 rows and 3 columns: every cell is drawn, centred in the 6x6 area. */
    @Test
    public void gridsWithMoreColumnsThanRowsDrawEveryCell() throws Exception {
        GameBoard board = openLevelOne();
        Ball[][] grid = new Ball[2][3];
        for (Ball[] row : grid) {
            // Arrays.fill puts one shared Ball in every cell, which is enough because only cell
            // count and position are checked.
            Arrays.fill(row, new Ball(BallType.values()[0], Direction.UP));
        }
        board.correctGrid = grid;
        board.playerGrid = grid;
        for (int mode = 0; mode < 2; mode++) {
            ViewGroup frame = (ViewGroup) view(mode == 0 ? R.id.ball_grid : R.id.player_grid);
            // The frame is cleared first, so the count below holds only what the renderer adds.
            frame.removeAllViews();
            new GridRenderer(board.requireView(), board, mode).run();
            assertEquals(6, frame.getChildCount());
            View last = frame.getChildAt(5);
            // The last cell is row 1, column 2, and it must start 3 slots of a sixth in on each
            // axis. For example, a 600-pixel-wide frame gives a slot of 100, so x is 300.
            assertEquals(3 * (frame.getWidth() / 6), (int) last.getX());
            assertEquals(3 * (frame.getHeight() / 6), (int) last.getY());
        }
    }

    @Test
    public void cellsSelectDeselectSwapAndUndo() throws Exception {
        GameBoard board = openLevelOne();
        Ball first = board.playerGrid[0][0];
        Ball second = board.playerGrid[1][2];
        View cell = grid().getChildAt(0);
        cell.performClick();
        // The first click selects the cell and dims it to half alpha, and a second click on the
        // same cell clears the selection.
        assertEquals(0.5f, cell.getAlpha(), 0f);
        cell.performClick();
        assertEquals(null, board.selectedCell);
        assertEquals(1f, cell.getAlpha(), 0f);
        cell.performClick();
        // Child 5 is row 1, column 2 of the three-wide grid (1*3+2), so this click swaps it with
        // the selected cell (0,0).
        grid().getChildAt(5).performClick();
        wait(1000);
        assertSame(second, board.playerGrid[0][0]);
        assertSame(first, board.playerGrid[1][2]);
        // The swap is recorded by both coordinates, which SwapAction must compare by value.
        assertEquals(new SwapAction(0, 0, 1, 2), board.lastMove);
        assertEquals(1f, cell.getAlpha(), 0f);
        click(R.id.undoButton);
        assertSame(first, board.playerGrid[0][0]);
        assertSame(second, board.playerGrid[1][2]);
    }

    @Test
    public void rotateTurnsTheGridAndUndoTurnsItBack() throws Exception {
        GameBoard board = openLevelOne();
        Direction start = board.playerGridDirection;
        click(R.id.rotateButton);
        // The next direction follows enum order and wraps after the fourth entry.
        Direction turned = Direction.entries.get((start.ordinal() + 1) % 4);
        assertEquals(turned, board.playerGridDirection);
        assertEquals(turned.degrees, grid().getRotation(), 0f);
        click(R.id.undoButton);
        assertEquals(start, board.playerGridDirection);
        assertEquals(start.degrees, grid().getRotation(), 0f);
        // Undoing the turn also clears lastMove.
        assertEquals(null, board.lastMove);
    }

    @Test
    public void resetRightsTheGridAndHalvesTheTime() throws Exception {
        GameBoard board = openLevelOne();
        StateHolder counter = board.getViewModel().scoreCounter;
        int before = (Integer) counter.getValue();
        view(R.id.resetButton).performClick();
        // The counter is halved at once, before the animation, using integer division: 60 becomes
        // 30.
        assertEquals(before / 2, counter.getValue());
        wait(1000);
        assertEquals(Direction.UP, board.playerGridDirection);
        assertEquals(0f, grid().getRotation(), 0f);
        // After the animation the grid is upright and the rotating flag is cleared again.
        assertFalse(board.rotating);
    }

    @Test
    public void qualityAndSpeedSetTheAnimationsStepsAndLength() throws Exception {
        GameBoard board = openLevelOne();
        // The default settings give 30 steps and 666 ms per turn.
        assertEquals(30, ((StepInterpolator) board.interpolator).steps);
        click(R.id.rotateButton);
        assertEquals(666, grid().animate().getDuration());
        storage().saveSettings(new GameSettings(3, 1, 3));
        // The pause lets the board react to the newly saved settings: quality 3 gives 15 steps and
        // speed 1 gives 1000 ms.
        wait(100);
        assertEquals(15, ((StepInterpolator) board.interpolator).steps);
        // There is no wait here, so the animation read below is the one this click started.
        view(R.id.rotateButton).performClick();
        assertEquals(1000, grid().animate().getDuration());
        assertSame(board.interpolator, grid().animate().getInterpolator());
    }

    @Test
    public void solvingLevelOneOpensCompletedAndUnlocksLevelTwo() throws Exception {
        almostSolve(openLevelOne());
        click(R.id.rotateButton);
        assertEquals("Level 1 completed", ((TextView) view(R.id.score_text)).getText().toString());
        // Turning the almost solved grid upright completes the level and raises the stored reached
        // level from 0 to 1.
        assertEquals(1, ((StateHolder) storage().neonNexusState).getValue());
        nav().popBackStack();
        wait(300);
        RecyclerView list = (RecyclerView) view(R.id.levelsRecyclerView);
        assertFalse(locked(list, 1));
        // Back on the list, level 2 is now open and level 3 stays locked.
        assertTrue(locked(list, 2));
    }

    @Test
    public void timeRunningOutOpensGameOverWhosePlayAgainRestarts() throws Exception {
        openLevelOne();
        // The 61 s run past the one-minute timer.
        wait(61_000);
        assertEquals("/neon-nexus/game-over/{level_index}", route());
        click(R.id.playAgainButton);
        assertEquals("/neon-nexus/game/{level_index}", route());
        assertEquals(0, board().levelIndex);
        // Playing again restarts the same level with the counter back at 60.
        assertEquals(60, board().getViewModel().scoreCounter.getValue());
    }

    @Test
    public void solvedOnlyWhenEveryBallMatchesAndUpright() throws Exception {
        GameBoard board = openLevelOne();
        assertFalse(board.isSolved());
        almostSolve(board);
        // Matching balls are not enough while the grid is turned. Below, turning one ball to its
        // opposite direction (two steps on) breaks a solved grid.
        assertFalse(board.isSolved());
        board.playerGridDirection = Direction.UP;
        assertTrue(board.isSolved());
        Ball ball = board.playerGrid[2][2];
        board.playerGrid[2][2] = new Ball(ball.type, Direction.entries.get((ball.direction.ordinal() + 2) % 4));
        assertFalse(board.isSolved());
    }

    @Test
    public void directionsWrapAroundBothWays() throws Exception {
        GameBoard board = openLevelOne();
        board.playerGridDirection = Direction.LEFT;
        // Run with true, the action turns forward, so LEFT wraps to UP and the shared
        // RotationAction is recorded. Run with false, it turns back to LEFT and clears lastMove.
        new DeferredAction(board, true).run();
        assertEquals(Direction.UP, board.playerGridDirection);
        assertSame(RotationAction.INSTANCE, board.lastMove);
        new DeferredAction(board, false).run();
        assertEquals(Direction.LEFT, board.playerGridDirection);
        assertEquals(null, board.lastMove);
    }

    @Test
    public void solvingAnEarlierLevelNeverLowersTheReachedLevel() throws Exception {
        ((StateHolder) storage().neonNexusState).setValue(5);
        // The reached level is set to 5 before solving level 1.
        almostSolve(openLevelOne());
        click(R.id.rotateButton);
        assertEquals(Navigation.MISSION_COMPLETED_ROUTE, route());
        // The store keeps the higher value: finishing level 1, which would give 1, leaves 5.
        assertEquals(5, ((StateHolder) storage().neonNexusState).getValue());
    }

    @Test
    public void resetIsIgnoredWhenUprightOrRotating() throws Exception {
        GameBoard board = openLevelOne();
        StateHolder counter = board.getViewModel().scoreCounter;
        Object before = counter.getValue();
        board.playerGridDirection = Direction.UP;
        grid().setRotation(0f);
        // On an upright grid, reset starts nothing and leaves the counter unchanged.
        view(R.id.resetButton).performClick();
        assertFalse(board.rotating);
        assertEquals(before, counter.getValue());
        board.playerGridDirection = Direction.RIGHT;
        grid().setRotation(90f);
        board.rotating = true;
        // While the rotating flag is set, reset changes neither the counter nor the 90-degree
        // rotation.
        view(R.id.resetButton).performClick();
        assertEquals(before, counter.getValue());
        assertEquals(90f, grid().getRotation(), 0f);
    }
}
