/*
 * Constraint block for the permission list. It ties the scope's e anchor to $titleRef's f anchor
 * with listSpacing, links d and f to the scope's c reference with margin 0, ties g to the d anchor
 * of $subTitleRef or $buttonRef, and finally applies an N1.l_2 built from "spread".
 */
package app.lifecycle;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import kotlin.jvm.functions.Function1;

public final class SpreadConstraints implements Function1 {
    public final N1.b_2 $subTitleRef;
    public final float $listSpacing;
    public final N1.b_2 $buttonRef;
    public final CecPermissionViewModel $viewModel;
    public final N1.b_2 $titleRef;

    public SpreadConstraints(N1.b_2 titleRef, float listSpacing, CecPermissionViewModel viewModel, N1.b_2 subTitleRef, N1.b_2 buttonRef) {
        this.$titleRef = titleRef;
        this.$listSpacing = listSpacing;
        this.$viewModel = viewModel;
        this.$subTitleRef = subTitleRef;
        this.$buttonRef = buttonRef;
    }

    @Override
    public final Object invoke(Object scope) {
        N1.a_2 constrainScope = (N1.a_2) scope;
        p0.o_2.u(constrainScope.e, this.$titleRef.f, this.$listSpacing, 4);
        wf.c_2.A(constrainScope.d, constrainScope.c.c, 0.0F, 6);
        wf.c_2.A(constrainScope.f, constrainScope.c.e, 0.0F, 6);
        // shouldShowTnc is read on every invoke: true picks $subTitleRef and false picks
        // $buttonRef.
        N1.b_2 bottomRef = this.$viewModel.getShouldShowTnc() ? this.$subTitleRef : this.$buttonRef;
        p0.o_2.u(constrainScope.g, bottomRef.d, 0.0F, 6);
        constrainScope.a(new N1.l_2("spread"));
        return kotlin.Unit.INSTANCE;
    }
}
