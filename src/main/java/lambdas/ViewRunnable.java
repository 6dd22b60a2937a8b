package lambdas;

import com.pelvivex.slugit.view.CosmoCrusherView;

/**
 * Posted by CosmoCrusherView from its constructor, so it runs after the view has been attached
 * and laid out. Index 4 sets up the game; it is the only index used.
 */
public final class ViewRunnable implements Runnable {
    public final CosmoCrusherView view;
    public final int caseIndex;

    public ViewRunnable(CosmoCrusherView view, int caseIndex) {
        this.view = view;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void run() {
        CosmoCrusherView.setupGame(this.view);
    }
}
