/*
 * View model that casts the Application to MyBallApplication and keeps the SettingsRepository
 * returned by getStorage. It exposes that repository's settingsFlow and cosmoFlow as two
 * ErrorHandler fields.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

public final class ConfigViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ErrorHandler settingsStore;
    public final ErrorHandler sessionStore;

    public final SettingsRepository appComponent;

    public ConfigViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // This cast throws ClassCastException if the application is not a MyBallApplication.
        this.appComponent = ((MyBallApplication) application).getStorage();
        this.settingsStore = (ErrorHandler) this.appComponent.settingsFlow;
        this.sessionStore = (ErrorHandler) this.appComponent.cosmoFlow;
    }
}
