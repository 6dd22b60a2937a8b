package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own; everything comes from ViewModel.
 */
public final class MatchViewModel extends ViewModel {
}
