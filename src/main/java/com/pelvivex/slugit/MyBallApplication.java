/*
 * Creates a SettingsRepository for this Application in onCreate and starts the New Relic agent
 * with the application context. Static fields hold a shared activity reference and an instantiated
 * flag, which reset() clears.
 */
package com.pelvivex.slugit;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsRepository;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.NewRelic;

public final class MyBallApplication extends Application {
    public static AppCompatActivity activity;
    public static volatile boolean instantiated = false;

    public SettingsRepository storage;

    /**
     * Throws the uninitialized-property exception when read before onCreate has assigned storage.
     */
    public final SettingsRepository getStorage() {
        SettingsRepository settingsRepository = this.storage;
        if (settingsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
        return settingsRepository;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.storage = new SettingsRepository(this);
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").start(getApplicationContext());
    }

    public static final void reset() {
        instantiated = false;
    }

    public static final boolean getIsInstantiated() {
        return instantiated;
    }

    public static final AppCompatActivity getActivity() {
        return activity;
    }
}
