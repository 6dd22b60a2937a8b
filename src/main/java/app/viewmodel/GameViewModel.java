package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import app.channels.MutableChannel;
import app.coroutines.BackgroundJob;
import app.jvm.Intrinsics;
import app.settings.SettingsRepository;
import app.state.ErrorHandler;

public final class GameViewModel extends androidx.lifecycle.a_2 {
    public final ErrorHandler scoreRepository;
    public final ErrorHandler timerRepository;
    public final MutableChannel scoreCounter;
    public final ErrorHandler counterRepository;
    /**
     * Stays null until a session job is assigned, since the constructor never sets it.
     */
    public BackgroundJob gameSession;

    public final SettingsRepository appComponent;

    public GameViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        this.appComponent = ((MyBallApplication) application).getStorage();
        this.scoreRepository = (ErrorHandler) this.appComponent.settingsFlow;
        this.timerRepository = (ErrorHandler) this.appComponent.neonNexusFlow;
        // The counter starts at 0. counterRepository wraps this same channel, so the channel must
        // be built first.
        this.scoreCounter = new MutableChannel(0);
        this.counterRepository = new ErrorHandler(this.scoreCounter, 20);
    }
}
