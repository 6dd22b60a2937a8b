/*
 * Fade subclass adding nothing, so it behaves exactly as Fade.
 */
package app.view;

import android.transition.Fade;

public final class ViewExitTransition extends Fade {
}
