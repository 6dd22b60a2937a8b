/*
 * Shows the mission start screen with back, menu and start buttons, plus a text line that tracks
 * each value emitted by FeedViewModel.feedRepository. The view model is created lazily on the
 * first getValue call, and the flow is collected only while the fragment's view exists.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.viewmodel.FeedViewModel;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;

public final class MissionStartFragment extends Fragment {
    public final ViewModelLazy viewModel;

    public MissionStartFragment() {
        final Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(new FragmentProvider(this, 6), 6));
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer; all three providers share ownerLazy, so they resolve against the same owner.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 4),
                new ViewModelFactoryProvider(this, ownerLazy, 2),
                new ViewModelStoreProvider(ownerLazy, 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mission_start_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final NavController navController = FragmentKt.findNavController(this);
        view.findViewById(R.id.back_button).setOnClickListener(new MenuClickListener(navController, 18));
        view.findViewById(R.id.menu_button).setOnClickListener(new MenuClickListener(navController, 19));

        final TextView textView = view.findViewById(R.id.info_text);
        // Each emitted value goes to ScoreTextUpdater, which formats it into the info text.
        // launchIn with the view lifecycle scope cancels collection when the view is destroyed, so
        // no update reaches a TextView that is gone.
        FlowKt.launchIn(FlowKt.onEach(((FeedViewModel) viewModel.getValue()).feedRepository, new ScoreTextUpdater(textView, this, null)), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        view.findViewById(R.id.start_button).setOnClickListener(new MenuClickListener(navController, 20));
    }

}
