/*
 * Coroutine lambda that receives a reached level index and replaces LevelAdapter.items with twelve
 * LevelItem entries. invoke builds a fresh instance carrying the index and runs invokeSuspend
 * straight away, so the list is replaced before invoke returns.
 */
package app.screens;

import app.levels.LevelAdapter;
import app.levels.LevelItem;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public int index;
    public final LevelAdapter state;

    public ListBuilder(LevelAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.state = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListBuilder utils = new ListBuilder(this.state, continuation);
        utils.index = ((Number) value).intValue();
        return utils;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        Continuation continuation2 = (Continuation) continuation;
        ListBuilder utils = new ListBuilder(this.state, continuation2);
        utils.index = intValue;
        Unit unit = Unit.INSTANCE;
        utils.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        int index = this.index;
        ArrayList optionsList = new ArrayList(12);
        // Levels are numbered from 1; those past the reached index are locked
        for (int i = 0; i < 12; i++) {
            // With index 2, levels 1 to 3 are open and levels 4 to 12 are locked; an index of -1
            // locks all twelve, and 11 or more opens all of them.
            optionsList.add(new LevelItem(i + 1, i > index));
        }
        LevelAdapter state = this.state;
        state.getClass();
        // A new list is assigned rather than the old one being changed in place.
        state.items = optionsList;
        return Unit.INSTANCE;
    }
}
