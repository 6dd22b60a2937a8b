/*
 * Coroutine step that mirrors one GameSettings value onto three dot indicators: animationQuality
 * sets the active count of the first, animationSpeed the second and difficulty the third. invoke
 * clones this step through create with the new value and runs invokeSuspend directly, so the
 * update happens synchronously and never suspends.
 */
package app.screens;

import kotlin.coroutines.Continuation;
import com.pelvivex.slugit.view.DotsIndicatorView;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.settings.GameSettings;

public final class DotsIndicatorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final DotsIndicatorView dotsFirst;
   public final DotsIndicatorView dotsSecond;
   public final DotsIndicatorView dotsThird;

   public DotsIndicatorUpdater(DotsIndicatorView dotsFirst, DotsIndicatorView dotsSecond, DotsIndicatorView dotsThird, Continuation completion) {
      super(2, completion);
      this.dotsFirst = dotsFirst;
      this.dotsSecond = dotsSecond;
      this.dotsThird = dotsThird;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DotsIndicatorUpdater updater = new DotsIndicatorUpdater(this.dotsFirst, this.dotsSecond, this.dotsThird, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      DotsIndicatorUpdater updater = (DotsIndicatorUpdater)this.create(value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped; Unit is returned either way.
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result holds a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      // The cast throws ClassCastException if the flow emits anything other than GameSettings.
      GameSettings settings = (GameSettings)this.value;
      this.dotsFirst.setActiveDotCount(settings.animationQuality);
      this.dotsSecond.setActiveDotCount(settings.animationSpeed);
      this.dotsThird.setActiveDotCount(settings.difficulty);
      return Unit.INSTANCE;
   }
}
