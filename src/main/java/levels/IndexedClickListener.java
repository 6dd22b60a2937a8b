package levels;

import android.view.View;

import java.util.List;

import app.screens.RateUsFragment;

/**
 * Click listener that knows its item's position. Kind 1 is a RateUsFragment star: tapping star
 * index fills stars 0..index and empties the rest.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;
    public final int kind;

    public IndexedClickListener(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 is the only kind; the owner must be a RateUsFragment whose stars are bound.
        List stars = ((RateUsFragment) this.owner).starViews;
        for (int i = 0; i < stars.size(); i++) {
            // A selected star shows the filled drawable (res/drawable/menus_star.xml).
            ((View) stars.get(i)).setSelected(i <= this.index);
        }
    }
}
