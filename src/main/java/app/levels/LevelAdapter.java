/*
 * Binds each LevelItem to a row inflated from one layout. Rows are recycled, so each bind sets the
 * background, number, label visibility, click listener and clickable flag in both the locked and
 * the unlocked case, and nothing is left over from the item the row showed before.
 */
package app.levels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shows the levels list. Tapping an unlocked level hands its index (number - 1) to onSelect; a
 * locked one does nothing.
 */
public final class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.Holder> {
    /** Replaced whole by ListBuilder when the reached level changes. */
    public List<LevelItem> items;
    public final Function1<Integer, ?> onSelect;

    public LevelAdapter(List<LevelItem> items, Function1<Integer, ?> onSelect) {
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nexus_level, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LevelItem item = items.get(position);
        // Locked and unlocked rows differ only in drawable, label visibility and whether a tap is
        // handled.
        holder.itemView.setBackgroundResource(item.locked ? R.drawable.nexus_level_locked : R.drawable.nexus_level_unlocked);
        holder.number.setText(String.valueOf(item.number));
        holder.lockedLabel.setVisibility(item.locked ? View.VISIBLE : View.GONE);
        // A locked row sets null so a recycled row drops an unlocked item's listener; for level 3
        // the lambda passes 2.
        holder.itemView.setOnClickListener(item.locked ? null : view -> onSelect.invoke(item.number - 1));
        // setOnClickListener turns clickable back on even for null, so clickable has to be set
        // after it.
        holder.itemView.setClickable(!item.locked);
    }

    /** The views of one level entry. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView lockedLabel;

        public Holder(View itemView) {
            super(itemView);
            // The two text views are found once per holder rather than on every bind.
            this.number = itemView.findViewById(R.id.levelNumber);
            this.lockedLabel = itemView.findViewById(R.id.levelLocked);
        }
    }
}
