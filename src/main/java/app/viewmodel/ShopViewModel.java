package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import app.jvm.Intrinsics;
import app.settings.SettingsRepository;

public final class ShopViewModel extends androidx.lifecycle.a_2 {
    public final SettingsRepository appComponent;

    public ShopViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        // Keeps only the storage. No flow is read at construction.
        this.appComponent = ((MyBallApplication) application).getStorage();
    }
}
