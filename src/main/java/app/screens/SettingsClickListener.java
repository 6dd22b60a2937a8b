/*
 * One click listener for the settings screen whose action code picks the job: 0 and 1 step
 * animationQuality down or up, 2 and 3 step animationSpeed, and 4 and 5 step difficulty, each kept
 * within 1..6. Any other code shows a toast. Each step reads the current GameSettings from the
 * home repository, copies it with one field changed and passes the copy to
 * appComponent.saveSettings.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.channels.ValueReader;
import kotlin.jvm.internal.Intrinsics;
import app.settings.GameSettings;
import app.viewmodel.HomeViewModel;

public final class SettingsClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; SettingsFragment uses codes 0 to 6.
    */
   public final int action;
   public final SettingsFragment fragment;

   public SettingsClickListener(SettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         // Floor at 1: quality 1 gives 0, which is raised back to 1; quality 4 gives 3.
         int quality = current.animationQuality - 1;
         // In copy$default the last argument marks which fields keep the current value: 6 sets the
         // second and third bits, so animationSpeed and difficulty stay as they are and the zero
         // arguments for them are not used.
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, quality >= 1 ? quality : 1, 0, 0, 6));
         break;
      }
      case 1: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         int quality = current.animationQuality + 1;
         // Ceiling at 6: quality 6 gives 7, which is cut to 6; quality 5 becomes 6.
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, quality > 6 ? 6 : quality, 0, 0, 6));
         break;
      }
      case 2: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         int speed = current.animationSpeed - 1;
         // Mask 5 keeps animationQuality and difficulty, so only animationSpeed changes.
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, 0, speed >= 1 ? speed : 1, 0, 5));
         break;
      }
      case 3: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         int speed = current.animationSpeed + 1;
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, 0, speed > 6 ? 6 : speed, 0, 5));
         break;
      }
      case 4: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         int difficulty = current.difficulty - 1;
         // Mask 3 keeps animationQuality and animationSpeed, so only difficulty changes; values
         // below 1 are raised to 1.
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, 0, 0, difficulty >= 1 ? difficulty : 1, 3));
         break;
      }
      case 5: {
         SettingsFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         HomeViewModel viewModel = fragment.getViewModel();
         GameSettings current = (GameSettings)((ValueReader)viewModel.homeRepository.settings).getValue();
         int difficulty = current.difficulty + 1;
         viewModel.appComponent.saveSettings(GameSettings.copy$default(current, 0, 0, difficulty > 6 ? 6 : difficulty, 3));
         break;
      }
      default: {
         Fragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Duration 0 is Toast.LENGTH_SHORT; SettingsFragment reaches this branch with action 6.
         Toast.makeText(fragment.getContext(), 2131755253, 0).show();
      }
      }

   }
}
