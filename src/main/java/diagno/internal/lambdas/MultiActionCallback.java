/*
 * Two-argument callback whose meaning depends on kind. Kinds 0 and 1 treat the arguments as a
 * Boolean and an Intent and call the wrapped function with a Boolean. Any other kind treats them
 * as two GroupModels and returns the group priority comparison from DiagnoViewModel. Kinds 0 and 1
 * always return Unit.
 */
package diagno.internal.lambdas;

import android.content.Intent;

import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose behaviour is selected by {@code kind}.
 */
public final class MultiActionCallback implements Function2 {

    public final int kind;
    public final Function1 function;

    public MultiActionCallback(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) p0;
                // Unboxing makes a null Boolean throw NullPointerException before the function is
                // called.
                bool.booleanValue();
                Intent intent = (Intent) p1;
                function.invoke(bool);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) p0).booleanValue();
                Intent intent = (Intent) p1;
                // Unlike kind 0, the incoming flag is not forwarded: false or true both reach the
                // function as TRUE.
                function.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                GroupModel group = (GroupModel) p0;
                GroupModel group2 = (GroupModel) p1;
                // The wrapped function and both groups are handed over, and the comparison result
                // is returned as is.
                return DiagnoViewModel.compareGroupPriority(function, group, group2);
            }
        }
    }
}
