/*
 * View model exposing only the cosmoFlow field of the app's SettingsRepository, cast to
 * ErrorHandler; construction throws ClassCastException unless the Application is a
 * MyBallApplication.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import kotlin.jvm.internal.Intrinsics;
import app.state.ErrorHandler;

public final class FeedViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ErrorHandler feedRepository;

    public FeedViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.feedRepository = (ErrorHandler) ((MyBallApplication) application)
                .getStorage().cosmoFlow;
    }
}
