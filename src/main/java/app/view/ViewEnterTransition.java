package app.view;

import M.ViewTransition;

/**
 * Enter transition. It adds nothing to ViewTransition.
 */
public final class ViewEnterTransition extends ViewTransition {
}
