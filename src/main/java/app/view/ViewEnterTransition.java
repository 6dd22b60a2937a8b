/*
 * Fade subclass with no overrides, so it fades exactly as Fade.
 */
package app.view;

import android.transition.Fade;

public final class ViewEnterTransition extends Fade {
}
