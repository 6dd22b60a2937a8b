/*
 * Coroutine step run for each emitted GameSettings value. invoke builds a fresh instance holding
 * the value through create, then runs invokeSuspend at once, which turns the difficulty level into
 * a float multiplier passed to the crusher view.
 */
package app.screens;

import com.pelvivex.slugit.view.CosmoCrusherView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.settings.GameSettings;

public final class CrusherDifficultyUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final CosmoCrusherView crusherView;

   public CrusherDifficultyUpdater(CosmoCrusherView crusherView, Continuation completion) {
      super(2, completion);
      this.crusherView = crusherView;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CrusherDifficultyUpdater updater = new CrusherDifficultyUpdater(this.crusherView, completion);
      // The emitted value is stored on the new instance, not on this one, so each call works on
      // its own copy.
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CrusherDifficultyUpdater updater = (CrusherDifficultyUpdater)this.create(value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      GameSettings settings = (GameSettings)this.value;
      // The cast applies before the division, so it is floating-point: difficulty 2 gives about
      // 0.667, 3 gives 1.0 and 6 gives 2.0.
      float multiplier = (float)settings.difficulty / 3;
      this.crusherView.setDifficultyMultiplier(multiplier);
      return Unit.INSTANCE;
   }
}
