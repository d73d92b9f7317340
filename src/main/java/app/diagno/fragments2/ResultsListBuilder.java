/*
 * One-argument callback whose two constructors fix its kind. Kind 0 is built from a flag and a
 * DiagnoFragment; it receives a Boolean and logs NetInstrumentation if either the flag or that
 * Boolean is true. Kind 1 is built from a list and a flag; it receives an ItemListScope and adds
 * one interval covering every list item, drawn by GroupDetailsItemContent.
 */
package app.diagno.fragments2;

import app.compat.AppLog;

import app.lifecycle.ListItemAccessor;

import app.groups.ui.GroupDetailsItemContent;

import composition.ComposableContent;

import kotlin.Unit;

import lazylist.ItemInterval;
import lazylist.ItemListScope;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ResultsListBuilder implements Function1 {

    public ResultsListBuilder(boolean flag, DiagnoFragment diagnoFragment) {
        this.kind = 0;
        this.flag = flag;
        this.target = diagnoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // target is cast according to kind, so it must be the type that the matching
                // constructor stored.
                DiagnoFragment diagnoFragment = (DiagnoFragment) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (this.flag || booleanValue) {
                    AppLog.NetInstrumentation(diagnoFragment, diagnoFragment.getDiagnoViewModel());
                }
                return Unit.INSTANCE;
            default:
                List list = (List) this.target;
                ItemListScope itemListScope = (ItemListScope) obj;
                int size = list.size();
                ListItemAccessor listItemAccessor = new ListItemAccessor(list, 2);
                GroupDetailsItemContent groupDetailsItemContent = new GroupDetailsItemContent(list, this.flag);
                ComposableContent composableContent = new ComposableContent(groupDetailsItemContent, true, -632812321);
                // The interval's size is the list size at this moment, and the ListItemAccessor is
                // given the same list.
                itemListScope.intervals.addInterval(size, new ItemInterval(listItemAccessor, composableContent));
                return Unit.INSTANCE;
        }
    }
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ResultsListBuilder(List list, boolean flag) {
        this.kind = 1;
        this.target = list;
        this.flag = flag;
    }
}
