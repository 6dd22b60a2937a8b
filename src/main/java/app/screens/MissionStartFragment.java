package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.viewmodel.FeedViewModel;

import com.google.android.gms.internal.ads.wk;

public final class MissionStartFragment extends Fragment {
    /**
     * Holds the FeedViewModel lookup. getValue in onViewCreated yields the instance whose
     * highScore is observed.
     */
    public final k1.n_2 viewModel;

    public MissionStartFragment() {
        final B2.b_2 ownerLazy = N1.h_2.o(new ViewModelOwnerProvider(new FragmentProducer(this, 6), 6));
        this.viewModel = new k1.n_2(M2.k_2.a(FeedViewModel.class),
                new ViewModelStoreProvider(ownerLazy, 4),
                new ViewModelFactoryProvider(this, ownerLazy, 2),
                new ViewModelStoreProvider(ownerLazy, 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        M2.e_2.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mission_start_fragment, container, false);
        M2.e_2.e(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        M2.e_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final f0.p_2 navController = c3.b_2.k(this);
        // The number passed to the listener selects which navigation it performs (18, 19 and 20
        // here).
        view.findViewById(R.id.back_button).setOnClickListener(new MenuClickListener(navController, 18));
        view.findViewById(R.id.menu_button).setOnClickListener(new MenuClickListener(navController, 19));

        final TextView textView = view.findViewById(R.id.info_text);
        // The collection is tied to the view lifecycle owner, not the fragment. A recreated view
        // starts its own collection, and updates follow the current TextView.
        W2.i.b(new wk(((FeedViewModel) viewModel.getValue()).highScore, 9, new ScoreTextUpdater(textView, this, null)), androidx.lifecycle.T_2.g(getViewLifecycleOwner()));
        view.findViewById(R.id.start_button).setOnClickListener(new MenuClickListener(navController, 20));
    }

}
