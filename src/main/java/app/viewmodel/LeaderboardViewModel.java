package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own; everything comes from Z_2.
 */
public final class LeaderboardViewModel extends ViewModel {
}
