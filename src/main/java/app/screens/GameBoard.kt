package app.screens

import android.animation.TimeInterpolator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.R
import app.animation.StepInterpolator
import app.channels.StateHolder
import app.navigation.scoreRoute
import app.viewmodel.GameViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.rehacktive.waspdb.WaspHash
import kotlin.random.Random

/**
 * The Neon Nexus game at /neon-nexus/game/{level_index}: the player swaps balls and turns the
 * lower grid until it matches the target grid above, before the countdown runs out.
 */
class GameBoard : Fragment() {
    @JvmField
    var levelIndex = 0

    /** The target grid, rows of columns. */
    lateinit var correctGrid: Array<Array<Ball>>

    /** The player's grid, in the same rows and columns as the target however it is turned. */
    lateinit var playerGrid: Array<Array<Ball>>

    /** How the player's grid is turned; the level is solved only when it is UP. */
    lateinit var playerGridDirection: Direction

    /** The move the undo button takes back, if any. */
    @JvmField
    var lastMove: Move? = null

    /** The first cell tapped for a swap, as (row, column). */
    @JvmField
    var selectedCell: Pair<Int, Int>? = null

    @JvmField
    var swapping = false

    @JvmField
    var rotating = false

    /** Set from the stored animation quality by ProgressCalculator. */
    @JvmField
    var interpolator: TimeInterpolator = StepInterpolator(30)

    /** Set from the stored animation speed by ProgressCalculator; scales every animation's length. */
    @JvmField
    var durationScale = 1.0f

    /** Set once the level is solved, so it is stored and left only once. */
    private var solved = false

    val viewModel: GameViewModel by ViewModelLazy(
        GameViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        levelIndex = requireArguments().getInt("level_index")
        // Levels 1-3 are 3x3, 4-6 4x4, 7-9 5x5 and 10-12 6x6: the most GridRenderer's 6x6 area holds.
        val size = (3 + levelIndex / 3).coerceIn(3, 6)
        // A level's target is the same every time it is played.
        val random = Random(levelIndex)
        correctGrid = Array(size) {
            Array(size) {
                Ball(
                    BallType.values()[random.nextInt(BallType.values().size)],
                    Direction.values()[random.nextInt(Direction.values().size)],
                )
            }
        }
        playerGrid = Array(size) { row -> correctGrid[row].copyOf() }
        // Shuffled until at least one ball is out of place.
        while (playerGrid.contentDeepEquals(correctGrid)) {
            repeat(size * size) {
                val from = Random.nextInt(size * size)
                val to = Random.nextInt(size * size)
                val ball = playerGrid[from / size][from % size]
                playerGrid[from / size][from % size] = playerGrid[to / size][to % size]
                playerGrid[to / size][to % size] = ball
            }
        }
        // Turned one, two or three quarters, never upright.
        playerGridDirection = Direction.values()[1 + Random.nextInt(3)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_neon_nexus_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made anew (back from the exit question) starts with no move running.
        swapping = false
        rotating = false
        selectedCell = null
        val navController = findNavController()
        // Back asks before leaving the game (21); the other opens settings (22).
        view.requireViewById<ImageView>(R.id.returnToMenuButton).setOnClickListener(MenuClickListener(navController, 21))
        view.requireViewById<ImageView>(R.id.homeButton).setOnClickListener(MenuClickListener(navController, 22))
        val playerGridView = view.requireViewById<FrameLayout>(R.id.player_grid)
        view.requireViewById<View>(R.id.rotateButton).setOnClickListener(ButtonClickListener(this, playerGridView, 0))
        view.requireViewById<View>(R.id.undoButton).setOnClickListener(ButtonClickListener(this, playerGridView, 1))
        view.requireViewById<View>(R.id.resetButton).setOnClickListener(ButtonClickListener(this, playerGridView, 2))
        // GridRenderer sizes the cells from the grids' measured size, so it runs once they are laid out.
        playerGridView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                if (v.width == 0) return
                v.removeOnLayoutChangeListener(this)
                v.post(GridRenderer(view, this@GameBoard, 0))
                v.post(GridRenderer(view, this@GameBoard, 1))
                v.post { bindCells(playerGridView) }
            }
        })

        val model = viewModel
        // ProgressCalculator applies the stored animation quality and speed, now and on each change.
        @Suppress("UNCHECKED_CAST")
        val applySettings = ProgressCalculator(this, null) as suspend (Any?) -> Unit
        model.settingsStore.onEach(applySettings).launchIn(viewLifecycleOwner.lifecycleScope)
        if (model.gameSession == null) {
            // The counter is the seconds left: 20 for each row of the grid.
            model.scoreCounter.value = 20 * correctGrid.size
            model.gameSession = model.viewModelScope.launch { tick(model.scoreCounter) }
        }
        val countdown = CountdownCoroutine(view.requireViewById<TextView>(R.id.timerText), this)
        model.counterRepository.onEach {
            countdown.remainingSeconds = it as Int
            countdown.update()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Takes a second off the counter every second until it reaches 0. */
    private suspend fun tick(counter: StateHolder) {
        while (counter.value as Int > 0) {
            delay(1000)
            counter.update { maxOf(it as Int - 1, 0) }
        }
    }

    /** Turns the cells' pivot to the middle of the balls and makes every ball tappable. */
    private fun bindCells(frame: FrameLayout) {
        val size = playerGrid.size
        // GridRenderer starts the balls a whole number of cells in, which is off the middle for odd sizes.
        val cellWidth = frame.width / 6
        val cellHeight = frame.height / 6
        frame.pivotX = (6 - size) / 2 * cellWidth + size * cellWidth / 2f
        frame.pivotY = (6 - size) / 2 * cellHeight + size * cellHeight / 2f
        for (index in 0 until frame.childCount) {
            val ballView = frame.getChildAt(index) as ImageView
            ballView.setOnClickListener(CellClickListener(this, index / size, index % size, ballView, frame))
        }
    }

    /** Turns the player's grid a quarter; DeferredAction records the new direction when it ends. */
    fun rotateGrid(frame: FrameLayout, clockwise: Boolean) {
        if (rotating) return
        rotating = true
        frame.animate()
            .setInterpolator(interpolator)
            .rotation(playerGridDirection.degrees + if (clockwise) 90f else -90f)
            .setDuration((500 * durationScale).toLong())
            .withEndAction(DeferredAction(this, clockwise))
            .start()
    }

    /** Swaps two balls of the player's grid and slides their views past each other. */
    fun swapBalls(frame: FrameLayout, fromRow: Int, fromCol: Int, toRow: Int, toCol: Int) {
        if (swapping) return
        swapping = true
        val size = playerGrid.size
        // A cell selected before an undo is let go.
        selectedCell?.let { frame.getChildAt(it.first * size + it.second).alpha = 1f }
        val fromView = frame.getChildAt(fromRow * size + fromCol) as ImageView
        val toView = frame.getChildAt(toRow * size + toCol) as ImageView
        val ball = playerGrid[fromRow][fromCol]
        playerGrid[fromRow][fromCol] = playerGrid[toRow][toCol]
        playerGrid[toRow][toCol] = ball
        val fromX = fromView.x
        val fromY = fromView.y
        val toX = toView.x
        val toY = toView.y
        val duration = (300 * durationScale).toLong()
        toView.animate().setInterpolator(interpolator).x(fromX).y(fromY).setDuration(duration).start()
        fromView.animate().setInterpolator(interpolator).x(toX).y(toY).setDuration(duration)
            .withEndAction(SwapBallsRunnable(fromView, fromX, fromY, toView, toX, toY, this, fromRow, fromCol, toRow, toCol))
            .start()
    }

    /** Shows a ball of the player's grid in its cell, shaded when it differs from the target's. */
    fun bindBall(view: ImageView, ball: Ball) {
        val index = (view.parent as ViewGroup).indexOfChild(view)
        val size = playerGrid.size
        val target = correctGrid[index / size][index % size]
        view.setImageResource(if (ball == target) ball.type.imageRes else ball.type.mismatchImageRes)
        view.rotation = ball.direction.degrees
    }

    /** True when every ball equals the target's and the grid is upright. */
    fun isSolved(): Boolean =
        playerGridDirection == Direction.UP && playerGrid.contentDeepEquals(correctGrid)

    /** After each move: settles the grid's turn and, once solved, stores the next level and leaves. */
    fun onMoveFinished() {
        // A turn past LEFT ends at 360 degrees; the direction says where it stands.
        view?.findViewById<View>(R.id.player_grid)?.rotation = playerGridDirection.degrees
        if (solved || !isSolved()) return
        solved = true
        storeReachedLevel(levelIndex + 1)
        viewModel.gameSession?.cancel()
        findNavController().navigate(
            scoreRoute(levelIndex, 0, 2, false),
            NavOptions.Builder().setPopUpTo("/neon-nexus/levels", false, false)
                .setEnterAnim(R.anim.enter_from_right)
                .setExitAnim(R.anim.exit_to_left)
                .setPopEnterAnim(R.anim.enter_from_left)
                .setPopExitAnim(R.anim.exit_to_right)
                .build(),
        )
    }

    /** Stores index as the level reached unless a later one is; store first, then state. */
    private fun storeReachedLevel(index: Int) {
        val settings = viewModel.appComponent
        val state = settings.neonNexusState as StateHolder
        if (index <= state.value as Int) return
        (settings.neonNexusHash as WaspHash).put("1337", index)
        state.update { maxOf(it as Int, index) }
    }
}
