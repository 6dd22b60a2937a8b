/*
 * View model exposing only the neonNexusFlow field of the app's SettingsRepository as an
 * ErrorHandler; construction throws ClassCastException unless the Application is a
 * MyBallApplication.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import kotlin.jvm.internal.Intrinsics;
import app.state.ErrorHandler;

public final class ProfileViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ErrorHandler profileRepository;

    public ProfileViewModel(Application application) {

        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.profileRepository = (ErrorHandler) ((MyBallApplication) application)
                .getStorage().neonNexusFlow;
    }
}
