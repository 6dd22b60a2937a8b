/*
 * View model that only keeps the SettingsRepository returned by MyBallApplication.getStorage, with
 * no derived fields; the Application must be a MyBallApplication for the cast to succeed.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsRepository;

public final class ShopViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SettingsRepository appComponent;

    public ShopViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.appComponent = ((MyBallApplication) application).getStorage();
    }
}
