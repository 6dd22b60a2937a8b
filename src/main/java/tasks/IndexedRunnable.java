package tasks;

import com.pelvivex.slugit.view.CosmoCrusherView;

import game.Paddle;

/**
 * Posted 5000 ms after a wider-paddle power-up is caught (index 2, the only index used): takes
 * back the quarter of the initial width that power-up added, never going below the initial 35% of
 * the view width, and redraws.
 */
public final class IndexedRunnable implements Runnable {
    public final Paddle paddle;
    public final int caseIndex;
    public final CosmoCrusherView view;

    public IndexedRunnable(Paddle paddle, int caseIndex, CosmoCrusherView view) {
        this.paddle = paddle;
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void run() {
        float initialWidth = ((float) this.view.getWidth()) * 0.35f;
        this.paddle.width = Math.max(this.paddle.width - initialWidth * 0.25f, initialWidth);
        this.view.invalidate();
    }
}
