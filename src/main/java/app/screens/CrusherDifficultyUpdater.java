package app.screens;

import async.Completion;
import com.pelvivex.slugit.view.CosmoCrusherView;
import core.UnitValue;
import coroutines.Coroutines;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import app.settings.GameSettings;

/**
 * Collector block that turns each GameSettings difficulty into the crusher view's difficulty
 * multiplier.
 */
public final class CrusherDifficultyUpdater extends SuspendBlock implements TwoArgFunction {
   public Object value;
   public final CosmoCrusherView crusherView;

   public CrusherDifficultyUpdater(CosmoCrusherView crusherView, Completion completion) {
      super(completion);
      this.crusherView = crusherView;
   }

   @Override
   public final Completion create(Object value, Completion completion) {
      // Each emission runs on its own copy holding that value.
      CrusherDifficultyUpdater updater = new CrusherDifficultyUpdater(this.crusherView, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CrusherDifficultyUpdater updater = (CrusherDifficultyUpdater)this.create(value, (Completion)completion);
      UnitValue unit = UnitValue.INSTANCE;
      updater.update(unit);
      return unit;
   }

   @Override
   public final Object update(Object result) {
      Coroutines.throwOnFailure(result);
      GameSettings settings = (GameSettings)this.value;
      // The cast comes before the division, so there is no integer truncation. Difficulty 3 gives
      // 1.0, 1 gives about 0.33, and 6 gives 2.0.
      float multiplier = (float)settings.difficulty / 3;
      this.crusherView.setDifficultyMultiplier(multiplier);
      return UnitValue.INSTANCE;
   }
}
