/*
 * Coroutine body that starts the shared AdsSettingManager for the given Application. invokeSuspend
 * runs straight through without suspending. Under the manager's lock, a caller queues its new
 * InitListener behind an initialization already in progress, hands off to handleInitialized if
 * initialization has finished, or claims the initializing flag itself. Only the claiming caller
 * then sets up the client under settingLock. It registers a callback and an adapter source and
 * picks the thread on which initialization runs.
 */
package app.viewmodel;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Ua;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.ads.jn;

import java.util.ArrayList;

import app.adclient.AdsSettingClient;
import app.adclient.AdsSettingManager;
import app.adclient.ClientRegistry;
import app.adclient.InitializationTask;
import app.adconfig.AdConfiguration;
import app.adutil.AdsExecutors;
import app.adutil.AdsLogger;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.listeners.InitListener;
import kotlin.ResultKt;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;

    public MobileAdsInitializer(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MobileAdsInitializer(application, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh instance through create and runs it at once, always returning
        // Unit.
        MobileAdsInitializer mobileAdsInitializer = (MobileAdsInitializer) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        mobileAdsInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object2) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object2);
        Application context = application;
        InitListener initializationListener = new InitListener();
        AdsSettingManager mobileAds = AdsSettingManager.getInstance();
        // Only the first caller goes on to initialize; later ones just queue their listener.
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                ((ArrayList) mobileAds.listeners).add(initializationListener);
                return Unit.INSTANCE;
            }
            // An already finished initialization goes to handleInitialized without queuing this
            // listener.
            if (mobileAds.initialized) {
                mobileAds.handleInitialized();
                return Unit.INSTANCE;
            }
            // The flag is set inside the lock, so a second caller arriving afterwards takes the
            // queuing branch above.
            mobileAds.initializing = true;
            ((ArrayList) mobileAds.listeners).add(initializationListener);
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        Object object = mobileAds.settingLock;

        synchronized (object) {
            try {
                mobileAds.ensureClient(context);
                ((AdsSettingClient) mobileAds.client).registerCallback(new jn(mobileAds, 1));

                ((AdsSettingClient) mobileAds.client).registerAdapterSource(new Ua());

                ((AdConfiguration) mobileAds.settings).getClass();
                ((AdConfiguration) mobileAds.settings).getClass();

            } catch (RemoteException e) {
                // A RemoteException during client setup is only logged; execution still goes on to
                // choose an initialization path.
                AdsLogger.error("MobileAdsSettingManager initialization failed", e);
            }
            F7.a(context);


            // Both executor branches need ClientRegistry's flags.a(F7.ha) to read true. If g8.a
            // also reads true, the background executor is used; otherwise, if g8.b reads true, the
            // secondary executor is used. In every other case, initialization runs on the calling
            // thread.
            if (((Boolean) g8.a.r()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.a(F7.ha)).booleanValue()) {
                AdsLogger.info("Initializing on bg thread");

                AdsExecutors.background.execute(new InitializationTask(mobileAds, context, 0));

            } else if (((Boolean) g8.b.r()).booleanValue() && ((Boolean) ClientRegistry.instance.flags.a(F7.ha)).booleanValue()) {

                AdsExecutors.secondary.execute(new InitializationTask(mobileAds, context, 1));

            } else {
                AdsLogger.info("Initializing on calling thread");

                // Runs synchronously while settingLock is still held.
                mobileAds.startInitialization(context);
            }
        }
        return Unit.INSTANCE;
    }
}
