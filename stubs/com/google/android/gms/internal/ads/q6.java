// Stand-in for a Google Mobile Ads task builder (obfuscated q6). Inputs are already finished, so f()
// runs the step (or the transform over the source) at once.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;

import z2.AsyncResult;

public final class q6 {
    private final Zy transform;
    private final AsyncResult source;
    private Callable step;

    public q6(ru runner, ou type, Object name, Zy transform, List inputs, AsyncResult source) {
        this.transform = transform;
        this.source = source;
    }

    /** Sets the step that makes the result from the finished inputs. */
    public q6 h(Callable step) {
        this.step = step;
        return this;
    }

    public lu f() {
        try {
            return new lu(step != null ? step.call() : transform.a(source.get()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
