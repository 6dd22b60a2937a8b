package app.screens;

import app.levels.LevelAdapter;
import app.levels.LevelItem;

import java.util.ArrayList;

/**
 * Rebuilds the 12 level items whenever a new reached-level index is emitted.
 */
public final class ListBuilder extends F2.f_2 implements L2.p_2 {
    public int index;
    public final LevelAdapter state;

    public ListBuilder(LevelAdapter adapter, D2.d_2 continuation) {
        super(continuation);
        this.state = adapter;
    }

    @Override
    public final D2.d_2 a(Object value, D2.d_2 continuation) {
        ListBuilder utils = new ListBuilder(this.state, continuation);
        utils.index = ((Number) value).intValue();
        return utils;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        D2.d_2 continuation2 = (D2.d_2) continuation;
        ListBuilder utils = new ListBuilder(this.state, continuation2);
        utils.index = intValue;
        B2.j unit = B2.j.a;
        utils.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object value) {
        O0.f_2.O(value);
        int index = this.index;
        ArrayList optionsList = new ArrayList(12);
        // Levels are numbered from 1; those past the reached index are locked
        for (int i = 0; i < 12; i++) {
            // Index 2 unlocks levels 1 to 3. Index -1 locks all of them, and 11 or more unlocks
            // all.
            optionsList.add(new LevelItem(i + 1, i > index));
        }
        LevelAdapter state = this.state;
        state.getClass();
        // The whole list is replaced rather than updated in place.
        state.items = optionsList;
        return B2.j.a;
    }
}
