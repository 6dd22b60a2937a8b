package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import app.jvm.Intrinsics;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

public final class ConfigViewModel extends androidx.lifecycle.a_2 {
    public final ErrorHandler settingsStore;
    public final ErrorHandler sessionStore;

    public final SettingsRepository appComponent;

    public ConfigViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        // Throws ClassCastException unless the Application is the app's own subclass. The null
        // check above runs first.
        this.appComponent = ((MyBallApplication) application).getStorage();
        this.settingsStore = (ErrorHandler) this.appComponent.settingsFlow;
        this.sessionStore = (ErrorHandler) this.appComponent.cosmoFlow;
    }
}
