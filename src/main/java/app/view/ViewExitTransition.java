package app.view;

import M.ViewTransition;

/**
 * Exit transition. It adds nothing to ViewTransition.
 */
public final class ViewExitTransition extends ViewTransition {
}
