/*
 * View model that takes the settingsFlow and neonNexusFlow streams from the shared
 * SettingsRepository and adds its own score state. The score starts at 0 in a fresh StateHolder.
 * counterRepository wraps that same holder in an ErrorHandler created with 20. The constructor
 * leaves gameSession null.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import app.channels.StateHolder;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

public final class GameViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ErrorHandler settingsStore;
    public final ErrorHandler timerRepository;
    public final StateHolder scoreCounter;
    public final ErrorHandler counterRepository;
    public Job gameSession;

    public final SettingsRepository appComponent;

    public GameViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.appComponent = ((MyBallApplication) application).getStorage();
        this.settingsStore = (ErrorHandler) this.appComponent.settingsFlow;
        this.timerRepository = (ErrorHandler) this.appComponent.neonNexusFlow;
        this.scoreCounter = new StateHolder(0);
        this.counterRepository = new ErrorHandler(this.scoreCounter, 20);
    }
}
