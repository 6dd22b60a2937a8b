/*
 * View model that launches a LoadingWork coroutine in its viewModelScope on the default dispatcher
 * as soon as it is constructed. The work is therefore cancelled when the view model is cleared.
 * Progress lives in a float StateHolder that starts at 0.0 and is exposed through progressFlow;
 * loaded starts false.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import app.channels.StateHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.state.ErrorHandler;

public final class LoadingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ErrorHandler progressFlow;
    public final StateHolder progressState;
    public boolean loaded;

    public LoadingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.progressState = new StateHolder(0.0F);
        // progressState must be assigned before this line because the ErrorHandler wraps it.
        this.progressFlow = new ErrorHandler(progressState, 20);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadingWork(this, application, null));
    }
}
