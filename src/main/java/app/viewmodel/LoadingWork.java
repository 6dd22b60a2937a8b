package app.viewmodel;

import android.app.Application;

import com.pelvivex.slugit.MyBallApplication;

import app.state.ErrorHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The loading work LoadingViewModel launches: starts the ads SDK once, reads whether the privacy
 * policy was accepted, then reports full progress.
 */
public final class LoadingWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingViewModel viewModel;
    public final Application application;

    public LoadingWork(LoadingViewModel viewModel, Application application, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingWork(viewModel, application, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadingWork) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        new MobileAdsInitializer(application, null).invoke(null, this);
        // Read before progress is raised, so whoever sees 1.0 also sees the right answer.
        viewModel.loaded = (Boolean) ((ErrorHandler) ((MyBallApplication) application).getStorage().privacyFlow).getValue();
        viewModel.progressState.setValue(1.0F);
        return Unit.INSTANCE;
    }
}
