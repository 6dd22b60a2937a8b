package app.viewmodel;

import androidx.lifecycle.Z_2;

/**
 * Holds no state or logic of its own; everything comes from Z_2.
 */
public final class MatchViewModel extends Z_2 {
}
