/*
 * View model keeping the app's SettingsRepository together with that repository's settingsFlow,
 * cast to ErrorHandler.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

public final class HomeViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SettingsRepository appComponent;
    public final ErrorHandler homeRepository;

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MyBallApplication applicationExt = (MyBallApplication) application;
        this.appComponent = applicationExt.getStorage();
        // getStorage is called a second time instead of reading appComponent, so the two fields
        // agree only if it returns the same repository on each call.
        this.homeRepository = (ErrorHandler) applicationExt.getStorage().settingsFlow;
    }
}
