package app.screens;

import async.Completion;
import com.pelvivex.slugit.view.DotsIndicatorView;
import core.UnitValue;
import coroutines.Coroutines;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import app.settings.GameSettings;

/**
 * Collector block that copies each GameSettings value onto three dot rows: quality, speed and
 * difficulty, in that order.
 */
public final class DotsIndicatorUpdater extends SuspendBlock implements TwoArgFunction {
   public Object value;
   public final DotsIndicatorView dotsFirst;
   public final DotsIndicatorView dotsSecond;
   public final DotsIndicatorView dotsThird;

   public DotsIndicatorUpdater(DotsIndicatorView dotsFirst, DotsIndicatorView dotsSecond, DotsIndicatorView dotsThird, Completion completion) {
      super(completion);
      this.dotsFirst = dotsFirst;
      this.dotsSecond = dotsSecond;
      this.dotsThird = dotsThird;
   }

   @Override
   public final Completion create(Object value, Completion completion) {
      DotsIndicatorUpdater updater = new DotsIndicatorUpdater(this.dotsFirst, this.dotsSecond, this.dotsThird, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      DotsIndicatorUpdater updater = (DotsIndicatorUpdater)this.create(value, (Completion)completion);
      UnitValue unit = UnitValue.INSTANCE;
      // The copy resumes with Unit as its result, so throwOnFailure lets it through.
      updater.update(unit);
      return unit;
   }

   @Override
   public final Object update(Object result) {
      Coroutines.throwOnFailure(result);
      GameSettings settings = (GameSettings)this.value;
      // Settings values stay within 1..6, as the settings buttons clamp them, and become the
      // active dot counts directly.
      this.dotsFirst.setActiveDotCount(settings.animationQuality);
      this.dotsSecond.setActiveDotCount(settings.animationSpeed);
      this.dotsThird.setActiveDotCount(settings.difficulty);
      return UnitValue.INSTANCE;
   }
}
