/*
 * Suspend action run for each emitted progress value. invoke builds a fresh copy through create
 * that carries the value, then runs invokeSuspend. At label 0 it turns the value into a float,
 * gives it to a new ProgressCoroutine for host and runs that. If the run suspends, label 1 marks
 * the resume, which only rethrows a failure before returning Unit.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Action run on each loading progress value: hands it to a ProgressCoroutine for the host.
 */
public final class LoadingEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public int label;
    public final LoadingFragment host;

    public LoadingEffectLambda(LoadingFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per value lets each run start at label 0 with its own value.
        LoadingEffectLambda action = new LoadingEffectLambda(this.host, continuation);
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadingEffectLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ProgressCoroutine coroutine = new ProgressCoroutine(host);
                // Any Number subtype is accepted; a value that is not a Number throws
                // ClassCastException.
                coroutine.setProgress(((Number) value).floatValue());
                label = 1;
                Object done = coroutine.run(this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other label means invokeSuspend ran on an instance that was not started through
            // invoke.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
