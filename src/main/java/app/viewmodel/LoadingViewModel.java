package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.T_2;

import app.channels.MutableChannel;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineLauncher;
import app.jvm.Intrinsics;
import app.state.ErrorHandler;

public final class LoadingViewModel extends androidx.lifecycle.a_2 {
    public final ErrorHandler progressFlow;
    public final MutableChannel progressState;
    public boolean loaded;

    public LoadingViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        // Progress starts at 0.0. The state must exist before the flow wraps it and before the
        // launched loader can touch it.
        this.progressState = new MutableChannel(0.0F);
        this.progressFlow = new ErrorHandler(progressState, 20);
        // Loading runs on the background dispatcher, not in this constructor.
        CoroutineLauncher.launch(T_2.i(this), CoroutineDispatchers.background, new Tile(this, application, null), 2);
    }
}
