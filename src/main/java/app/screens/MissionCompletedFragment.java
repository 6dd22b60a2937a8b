/*
 * Shows the end-of-mission screen in one of two modes, chosen from its arguments. With a score and
 * a highscore flag, it reports the score and points the next button at the menu. Otherwise, with a
 * level index, it reports the finished level and passes the next button to ButtonClickListener2.
 * onCreate reads the arguments into the three nullable fields, which onViewCreated then uses to
 * pick the mode.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.viewmodel.TeamViewModel;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MissionCompletedFragment extends Fragment {
    public Integer score;
    public Integer levelIndex;
    public Boolean newHighscore;

    public MissionCompletedFragment() {
        final FragmentProvider ownerProducer = new FragmentProvider(this, 5);
        LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 5));
        Reflection.getOrCreateKotlinClass(TeamViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so only an explicit -1 becomes null here; a
        // missing score or level index reads as 0.
        score = requireArguments().getInt("score") != -1 ? requireArguments().getInt("score") : null;
        levelIndex = requireArguments().getInt("level_index") != -1 ? requireArguments().getInt("level_index") : null;
        // The flag is null only when the key is absent, since a boolean argument has no sentinel
        // value.
        newHighscore = requireArguments().containsKey("is_new_highscore") ? requireArguments().getBoolean("is_new_highscore") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mission_completed_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final NavController navController = FragmentKt.findNavController(this);

        view.findViewById(R.id.back_button).setOnClickListener(new MenuClickListener(navController, 15));
        view.findViewById(R.id.menu_button).setOnClickListener(new MenuClickListener(navController, 16));

        TextView textView = view.findViewById(R.id.score_text);
        FrameLayout highscoreLayout = view.findViewById(R.id.highscore_layout);
        ImageView nextButton = view.findViewById(R.id.next_button);
        TextView nextButtonText = view.findViewById(R.id.next_button_text);

        // Score mode takes precedence: when both score fields are set, levelIndex is never looked
        // at.
        if (score != null && newHighscore != null) {
            textView.setText(newHighscore ? getString(R.string.new_score, score) : getString(R.string.score, score));
            highscoreLayout.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new MenuClickListener(navController, 17));
            nextButtonText.setText(getString(R.string.menu));
            return;
        }
        // If neither mode's arguments are present, the texts, the highscore layout and the next
        // button keep whatever the layout file sets.
        if (levelIndex != null) {
            // levelIndex is zero-based, so index 0 is shown as level 1.
            textView.setText(getString(R.string.level_completed, levelIndex + 1));
            // Hidden after the last level
            int visibility = View.VISIBLE;
            // Index 11 is the twelfth level, the last one ListBuilder creates.
            if (levelIndex >= 11) {
                visibility = View.GONE;
            }
            highscoreLayout.setVisibility(visibility);
            nextButton.setOnClickListener(new ButtonClickListener2(navController, this, 1));
            nextButtonText.setText(getString(R.string.next_level));
        }
    }
}
