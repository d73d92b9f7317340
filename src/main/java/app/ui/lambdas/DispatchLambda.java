/*
 * Packs many small zero-argument callbacks into one Function0 class: the id chosen at construction
 * selects a branch of invoke, and receiver and argument are the two captured values that branch
 * casts to the types it needs. The branches build a preferences file path, resolve a ViewModel
 * factory from a lazy owner with a fragment fallback, walk a ScatterSet, collect values through an
 * ObjectRef, reset and compare child indices around a pass, track two float providers, apply text
 * transforms, and compute a packed position. Any id outside 0 to 28 runs the default position
 * branch. No branch keeps state in the lambda itself; whatever must survive a call is written into
 * the captured objects, such as ObjectRef boxes, cached fields or the stored provider values.
 */
package app.ui.lambdas;

import H0.q_2;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import M0.v_2;

import O0.K_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.overscroll.N_2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ScatterSet;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.diagno.fragments2.TestListFragment;
import app.tnc.CecPermissionFragment;
import app.tnc.SelvaVikQuesDialogFragment;
import app.tnc.ResetHelpFragment;
import app.tnc.TncDialogFragment;

import d1.V_2;

import node.E_2;
import node.G_2;
import node.H_2;
import node.I_2;
import node.M_2;
import node.O_2;
import node.T_2;
import node.f0_2;
import node.m_2;
import node.r0_2;
import node.u0_2;
import node.v0_2;

import g1.H0_2;
import g1.J0_2;
import g1.y_2;

import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import java.io.File;
import java.util.Collection;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import n0.L0_2;
import n0.P_2;
import n0.c0_2;
import n0.o0_2;

import q1.Q_2;

public final class DispatchLambda extends Lambda implements Function0 {
    /**
     * Read only by the switch in invoke; values 0 to 28 have their own case and every other value
     * falls to the default branch.
     */
    public final int id;
    /**
     * Its runtime type must match what the branch for id expects, since each branch casts it
     * unchecked; a mismatched pair surfaces as ClassCastException only when invoke runs.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchLambda(int i, Object receiver, Object argument) {
        // Arity 0 matches Function0, since all inputs are the captured receiver and argument.
        super(0);
        this.id = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Context context = (Context) this.receiver;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((PreferenceStoreDelegate) this.argument).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: a name of "settings" becomes settings.preferences_pb, so the result is
                // the app files directory plus datastore/settings.preferences_pb. The application
                // context's directory is used even when receiver is a narrower Context.
                String fileName = name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            }
            case 1: {
                // getValue forces the lazy owner to be created at this point. The owner's own
                // default factory wins when it offers a non-null one; otherwise the receiver
                // fragment's factory is returned, so owner and receiver may be different objects.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory2 = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory2 != null) {
                        return defaultViewModelProviderFactory2;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = ((DiagnoIntegrationFragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory3;
            }
            // Cases 2 to 5 forward the argument to a single call on the receiver and return Unit.
            case 2:
                ((L0.b_2) this.receiver).e0.invoke((L0.c_2) this.argument);
                return Unit.INSTANCE;
            // ObjectRef is Kotlin's mutable box, so writing element lets the code that created the
            // box read H0's result after this lambda has run.
            case 3:
                ((ObjectRef) this.receiver).element = ((v_2) this.argument).H0();
                return Unit.INSTANCE;
            case 4:
                ((kg.f_2) this.receiver).o(this.argument);
                return Unit.INSTANCE;
            case 5:
                ((Z0.c_2) this.receiver).g((q_2) this.argument);
                return Unit.INSTANCE;
            case 6: {
                // Same owner-first lookup as case 1, with the TestListFragment receiver as the
                // fallback.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory4 = factory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory4 != null) {
                        return defaultViewModelProviderFactory4;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = ((TestListFragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory5;
            }
            case 7: {
                a0.s_2 node = (a0.s_2) this.receiver;
                K_2 layouter = node.f0;
                I_2 scope = (I_2) this.argument;
                // k0 is overwritten on every call with a fresh result from f0, fed scope.x.e(),
                // the scope's layout direction and the scope itself.
                node.k0 = layouter.f(scope.x.e(), scope.getLayoutDirection(), scope);
                return Unit.INSTANCE;
            }
            case 8:
                ((ObjectRef) this.receiver).element = f1.f_2.i((N_2) this.argument, V_2.a);
                return Unit.INSTANCE;
            case 9:
                // A new V_2 with an empty map is built on each call, so no instance is shared
                // between calls.
                return new androidx.compose.foundation.lazy.layout.V_2((E0.l_2) this.receiver, MapsKt.emptyMap(), (E0.i_2) this.argument);
            case 10: {
                ScatterSet set = (ScatterSet) this.receiver;
                t_2 consumer = (t_2) this.argument;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Groups 0 through metadata.length - 2 are visited; with fewer than two longs
                // lastIndex is negative and the consumer is never called.
                int lastIndex = metadata.length - 2;
                // Walk the metadata groups and hand every occupied slot to the consumer
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // When the mask test equals the constant the whole group is skipped
                        // without any per-slot check; otherwise each of its bytes is examined
                        // below.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Branch-free slot count: for group below lastIndex, group - lastIndex
                            // is negative, its complement is non-negative and the shift gives 0,
                            // so 8 slots; at group equal to lastIndex the complement is -1, the
                            // shift gives 1, so 7. With lastIndex 1, group 0 checks 8 slots and
                            // group 1 checks 7.
                            int slotCount = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte belongs to the current slot; a value under 128
                                // marks it occupied, and its element sits at group * 8 + slot, so
                                // group 1 slot 3 reads elements[11]. The shift below brings the
                                // next slot's byte down.
                                if ((0xffL & slots) < 128L) {
                                    consumer.y(elements[(group << 3) + slot]);
                                }
                                slots >>= 8;
                            }
                            // Only the group at lastIndex gets fewer than 8 slots, so this ends
                            // the walk right after it.
                            if (slotCount != 8) {
                                return Unit.INSTANCE;
                            }
                        }
                        if (group == lastIndex) {
                            return Unit.INSTANCE;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                D1.k_2 chain = ((G_2) this.receiver).t0;
                ObjectRef holder = (ObjectRef) this.argument;
                // Nothing is visited unless the head f carries bit 8 in A; then every entry
                // reached through B_3 whose z_2 has bit 8 is searched depth-first.
                if ((((q_2) chain.f).A & 8) != 0) {
                    for (q_2 entry = (v0_2) chain.e; entry != null; entry = entry.B_3) {
                        if ((entry.z_2 & 8) != 0) {
                            q_2 node = entry;
                            // The stack is allocated lazily with room for 16, so a search that
                            // never meets more than one matching delegate at a time never
                            // allocates it.
                            x0.e_2 stack = null;
                            while (node != null) {
                                if (node instanceof u0_2) {
                                    u0_2 semanticsNode = (u0_2) node;
                                    // When H() is true a new n1.j replaces whatever holder held
                                    // and gets A set; every later u0_2 writes into that same
                                    // object, which the caller reads back through the ObjectRef.
                                    if (semanticsNode.H()) {
                                        n1.j config = new n1.j();
                                        holder.element = config;
                                        config.A = true;
                                    }
                                    if (semanticsNode.s0()) {
                                        ((n1.j) holder.element).z = true;
                                    }
                                    semanticsNode.w((n1.j) holder.element);
                                } else if ((node.z_2 & 8) != 0 && node instanceof m_2) {
                                    q_2 delegate = ((m_2) node).d0;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.C) {
                                        if ((delegate.z_2 & 8) != 0) {
                                            if (++count == 1) {
                                                node = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new x0.e_2(new q_2[16]);
                                                }
                                                if (node != null) {
                                                    stack.d(node);
                                                    node = null;
                                                }
                                                stack.d(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one match continues the loop on it without touching
                                    // the stack; with none or several, node becomes what f1.f_2.f
                                    // returns for the stack, and a null there ends the loop.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                node = f1.f_2.f(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // When x.c() returns null nothing runs; otherwise the callback gets the argument
                // wrapped in a new M_2.
                Function1 function1 = ((r0_2) this.receiver).x.c();
                if (function1 != null) {
                    f1.N_2 lookahead = (f1.N_2) this.argument;
                    function1.invoke(new M_2(lookahead));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                T_2 measurePassDelegate = (T_2) this.receiver;
                f1.K_2 layoutDelegate = measurePassDelegate.C;
                // Order matters: each child's M is copied into L and reset to Integer.MAX_VALUE
                // before the argument's v0().b() runs, so afterwards a child still at MAX_VALUE is
                // one that call left unset.
                layoutDelegate.h = 0;
                x0.e_2 children = layoutDelegate.a.z();
                Object[] objArr = children.x;
                int i10 = children.z;
                for (int index = 0; index < i10; index++) {
                    T_2 child = ((G_2) objArr[index]).u0.q;
                    Intrinsics.checkNotNull(child);
                    child.L = child.M;
                    child.M = Integer.MAX_VALUE;
                    // Only InLayoutBlock is reset to NotUsed; any other value carries over to this
                    // pass.
                    if (child.Q == E_2.InLayoutBlock) {
                        child.Q = E_2.NotUsed;
                    }
                }
                G_2 node = layoutDelegate.a;
                x0.e_2 children2 = node.z();
                Object[] objArr2 = children2.x;
                int i11 = children2.z;
                for (int index = 0; index < i11; index++) {
                    T_2 child = ((G_2) objArr2[index]).u0.q;
                    Intrinsics.checkNotNull(child);
                    // f0.d is cleared on every child before the pass, and the last loop copies it
                    // into f0.e once the pass is done.
                    child.f0.d = false;
                }
                // While g().A0 is non-null, the receiver's L flag is copied to each child's K0()
                // result for the duration of the call, then forced back to false afterwards.
                f1.N_2 lookahead = measurePassDelegate.g().A0;
                if (lookahead != null) {
                    boolean placing = lookahead.L;
                    Collection collection = node.o();
                    int size = collection.size();
                    for (int index = 0; index < size; index++) {
                        f1.N_2 childLookahead = ((f0_2) ((G_2) ((x0.b_2) collection).get(index)).t0.d).K0();
                        if (childLookahead != null) {
                            childLookahead.L = placing;
                        }
                    }
                }
                ((O_2) this.argument).v0().b();
                if (measurePassDelegate.g().A0 != null) {
                    Collection collection = node.o();
                    int size = collection.size();
                    for (int index = 0; index < size; index++) {
                        f1.N_2 childLookahead = ((f0_2) ((G_2) ((x0.b_2) collection).get(index)).t0.d).K0();
                        if (childLookahead != null) {
                            childLookahead.L = false;
                        }
                    }
                }
                x0.e_2 children3 = node.z();
                Object[] objArr3 = children3.x;
                int i14 = children3.z;
                for (int index = 0; index < i14; index++) {
                    T_2 child = ((G_2) objArr3[index]).u0.q;
                    Intrinsics.checkNotNull(child);
                    int previousIndex = child.L;
                    int currentIndex = child.M;
                    // Example: a child whose M was 3 now has L 3 and M MAX_VALUE; if the call did
                    // not set M again, L differs and g0(true) runs. A child whose L was already
                    // MAX_VALUE never triggers it.
                    if (previousIndex != currentIndex && currentIndex == Integer.MAX_VALUE) {
                        child.g0(true);
                    }
                }
                x0.e_2 children4 = node.z();
                Object[] objArr4 = children4.x;
                int i16 = children4.z;
                for (int index = 0; index < i16; index++) {
                    T_2 child = ((G_2) objArr4[index]).u0.q;
                    Intrinsics.checkNotNull(child);
                    H_2 alignmentLines = child.f0;
                    alignmentLines.e = alignmentLines.d;
                }
                return Unit.INSTANCE;
            }
            // Cases 14 and 15 hand the key or motion event to static helpers on AndroidComposeView
            // and return whatever they produce.
            case 14:
                return AndroidComposeView.d((AndroidComposeView) this.receiver, (KeyEvent) this.argument);
            case 15: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.receiver;
                return AndroidComposeView.c((MotionEvent) this.argument, androidComposeView);
            }
            case 16: {
                AndroidComposeView anVar = (AndroidComposeView) this.receiver;
                ViewGroup viewsHandler = anVar.getAndroidViewsHandler$ui_release();
                View holderView = (ViewFactoryHolder) this.argument;
                // The holder-to-node entry is removed first, and the node it returns is the key
                // removed from the node-to-holder map, so both directions are cleared together.
                viewsHandler.removeViewInLayout(holderView);
                anVar.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder()
                        .remove(anVar.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(holderView));
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, putting the detached view back on
                // the default accessibility setting.
                holderView.setImportantForAccessibility(0);
                return Unit.INSTANCE;
            }
            case 17: {
                y_2 bVar2 = (y_2) this.argument;
                H0_2 cVar2 = (H0_2) this.receiver;
                n1.h_2 hVar9 = cVar2.B;
                n1.h_2 hVar8 = cVar2.C;
                Float f5 = cVar2.z;
                Float f10 = cVar2.A;
                // Each delta is the provider's current value minus the value stored on the
                // previous call, and is 0 when either is null, so the first call only records a
                // baseline. Example: stored 100f and current 120f give 20f, which triggers the
                // update below.
                float floatValue = hVar9 != null && f5 != null
                        ? ((Number) ((Function0) hVar9.a).invoke()).floatValue() - f5.floatValue() : 0.0F;
                float floatValue2 = hVar8 != null && f10 != null
                        ? ((Number) ((Function0) hVar8.a).invoke()).floatValue() - f10.floatValue() : 0.0F;
                if (floatValue != 0.0F || floatValue2 != 0.0F) {
                    int indexOf = bVar2.z(cVar2.x);
                    J0_2 slotByKey = (J0_2) bVar2.s().b(bVar2.n);
                    if (slotByKey != null) {
                        // An IllegalStateException from these calls is swallowed so that the
                        // invalidate and the slot update that follow still run.
                        try {
                            t2.e_2 nVar3 = bVar2.p;
                            if (nVar3 != null) {
                                nVar3.k(bVar2.k(slotByKey));
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    J0_2 slotByKey2 = (J0_2) bVar2.s().b(bVar2.o);
                    if (slotByKey2 != null) {
                        try {
                            t2.e_2 nVar4 = bVar2.q;
                            if (nVar4 != null) {
                                nVar4.k(bVar2.k(slotByKey2));
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    // The providers are recorded under indexOf in s and t, and v runs, only when a
                    // slot exists for indexOf with non-null a and c.
                    bVar2.d.invalidate();
                    J0_2 slotByKey3 = (J0_2) bVar2.s().b(indexOf);
                    if (slotByKey3 != null) {
                        n1.m_2 semantics = slotByKey3.a;
                        if (semantics != null) {
                            G_2 hVar10 = semantics.c;
                            if (hVar10 != null) {
                                if (hVar9 != null) {
                                    bVar2.s.h(indexOf, hVar9);
                                }
                                if (hVar8 != null) {
                                    bVar2.t.h(indexOf, hVar8);
                                }
                                bVar2.v(hVar10);
                            }
                        }
                    }
                }
                // Both stored values are refreshed on every call, even when neither delta was
                // nonzero, so the next delta is measured from this call.
                if (hVar9 != null) {
                    cVar2.z = (Float) ((Function0) hVar9.a).invoke();
                }
                if (hVar8 != null) {
                    cVar2.A = (Float) ((Function0) hVar8.a).invoke();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                kotlin.text.Regex regex = (kotlin.text.Regex) this.receiver;
                CharSequence charSequence = (CharSequence) this.argument;
                Intrinsics.checkNotNullParameter(charSequence, "input");
                // The java Matcher test runs first; regex.find is called only when that test finds
                // a match from index 0, otherwise null is returned directly.
                Matcher matcher = regex.toPattern().matcher(charSequence);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                return matcher.find(0) ? regex.find(charSequence, 0) : null;
            }
            case 19:
                ((i3.a_2) ((h3.b_2) this.receiver).c).b((L.q_2) this.argument);
                return Unit.INSTANCE;
            case 20: {
                j0.h_2 qVar = (j0.h_2) ((androidx.compose.runtime.E_2) this.receiver).getValue();
                j0.x_2 pVar2 = (j0.x_2) this.argument;
                // The state value and f's value are read on each call, so the returned i_2
                // reflects their values at that moment.
                N9.a_2 selection = new N9.a_2((dg.d_2) pVar2.d.f.getValue(), qVar);
                return new j0.i_2(pVar2, qVar, selection);
            }
            case 21: {
                Function0 boundsProvider = (Function0) this.receiver;
                // A non-null result from the provider takes priority; a null provider or null
                // result falls back to the coordinator, and with M0().b0 false the answer is null,
                // otherwise a rectangle at offset 0 sized from coordinator.z.
                if (boundsProvider != null) {
                    N0.c_2 bounds = (N0.c_2) boundsProvider.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                f0_2 coordinator = (f0_2) this.argument;
                if (!coordinator.M0().b0) {
                    coordinator = null;
                }
                if (coordinator != null) {
                    return com.bumptech.glide.e_2.rectFromOffsetAndSize(0L, com.bumptech.glide.f_2.N(coordinator.z));
                }
                return null;
            }
            case 22: {
                // Same owner-first lookup as case 1, with a plain Fragment receiver as the
                // fallback; cases 23 to 25 repeat it unchanged.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factory2 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory2 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory6 = factory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory6 != null) {
                        return defaultViewModelProviderFactory6;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = ((androidx.fragment.app.Fragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory7;
            }
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factory3 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory3 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory8 = factory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory8 != null) {
                        return defaultViewModelProviderFactory8;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory9 = ((androidx.fragment.app.Fragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory9;
            }
            case 24: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factory4 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory4 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory10 = factory4.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory10 != null) {
                        return defaultViewModelProviderFactory10;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory11 = ((androidx.fragment.app.Fragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory11;
            }
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factory5 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factory5 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory12 = factory5.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory12 != null) {
                        return defaultViewModelProviderFactory12;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory13 = ((androidx.fragment.app.Fragment) this.receiver).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory13;
            }
            case 26: {
                v1.v_2 gVar = (v1.v_2) this.receiver;
                long selection = gVar.b;
                Z_2 state = (Z_2) this.argument;
                // The state is written only when b differs under Q_2.a or c differs, so an equal
                // value is never set again.
                if (!Q_2.a(selection, ((v1.v_2) state.getValue()).b) || !Intrinsics.areEqual(gVar.c, ((v1.v_2) state.getValue()).c)) {
                    state.setValue(gVar);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                L0_2 d2 = (L0_2) this.receiver;
                q1.g_2 text;
                if (d2 != null) {
                    F0.t_2 d12 = d2.c;
                    // Each function in c runs in list order on an o0_2 built from b, and the
                    // result is stored back into b, so a later call starts from the already
                    // transformed text. A null result or a null receiver falls back to the
                    // argument.
                    if (d12.isEmpty()) {
                        text = d2.b;
                    } else {
                        o0_2 bVar5 = new o0_2(d2.b);
                        int size3 = d12.size();
                        for (int i28 = 0; i28 < size3; i28++) {
                            ((Function1) d12.get(i28)).invoke(bVar5);
                        }
                        text = bVar5.b;
                    }
                    d2.b = text;
                    if (text != null) {
                        return text;
                    }
                }
                return (q1.g_2) this.argument;
            }
            case 28: {
                q1.w_2 iVar3 = (q1.w_2) ((q1.e_2) this.receiver).a;
                g1.V_2 handler = (g1.V_2) this.argument;
                // Only an a of type q1.v_2 reaches the handler; any other kind is ignored, and an
                // IllegalArgumentException from the handler is dropped.
                if (iVar3 instanceof q1.v_2) {
                    try {
                        handler.a(((q1.v_2) iVar3).a);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                r0.T_2 aVar5 = (r0.T_2) this.receiver;
                // j14 packs two 32-bit halves; the high half, halved with integer division, is the
                // largest allowed gap used below, and a j14 of 0 skips that check.
                long j14 = ((H1.l_2) ((Z_2) this.argument).getValue()).a;
                N0.b_2 position = aVar5.g();
                long j15;
                compute: {
                    if (position != null) {
                        long j16 = position.a;
                        c0_2 t1 = aVar5.d;
                        q1.g_2 dVar3 = t1 != null ? t1.a.a : null;
                        // Positions are only computed for non-empty text; empty or missing text,
                        // like a null position, ends at the unspecified offset.
                        if (dVar3 != null && dVar3.y.length() != 0) {
                            P_2 handle = (P_2) aVar5.r.getValue();
                            // A null handle maps to -1 and gives the unspecified offset; mapped
                            // values 1 and 2 take the high 32 bits of k().b as the character
                            // offset, 3 takes the low 32 bits, and any other value throws
                            // NoWhenBranchMatchedException.
                            int i29 = handle == null ? -1 : r0.V_2.$SwitchMap$n0$P_2[handle.ordinal()];
                            if (i29 != -1) {
                                long offsetBits;
                                if (i29 != 1 && i29 != 2) {
                                    if (i29 != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    offsetBits = aVar5.k().b & 0xffffffffL;
                                } else {
                                    offsetBits = aVar5.k().b >> 32;
                                }
                                int i = (int) offsetBits;
                                c0_2 t12 = aVar5.d;
                                if (t12 != null) {
                                    n0.J0_2 validLayout = t12.d();
                                    if (validLayout != null) {
                                        c0_2 t13 = aVar5.d;
                                        if (t13 != null) {
                                            q1.g_2 text = t13.a.a;
                                            if (text != null) {
                                                aVar5.b.a(i);
                                                int c11 = b6.u0_2.l(i, 0, text.y.length());
                                                // textOffset is the float stored in the high 32 bits
                                                // of validLayout.d(j16); the line is looked up from
                                                // c11, not from i.
                                                float textOffset = Float.intBitsToFloat((int) (validLayout.d(j16) >> 32));
                                                q1.O_2 layoutResult = validLayout.a;
                                                q1.x_2 paragraph = layoutResult.b;
                                                int line = paragraph.d(c11);
                                                float lineLeft = layoutResult.d(line);
                                                float lineRight = layoutResult.e(line);
                                                float clamp = b6.u0_2.k(textOffset, Math.min(lineLeft, lineRight),
                                                        Math.max(lineLeft, lineRight));
                                                // Example: with 40 in the high half of j14 the
                                                // allowed gap is 20; a textOffset of 130 against a
                                                // clamp of 100 differs by 30 and gives the
                                                // unspecified offset, while 115 differs by 15 and
                                                // passes.
                                                if (H1.l_2.a(j14, 0L)
                                                        || !(Math.abs(textOffset - clamp) > (int) (j14 >> 32) / 2)) {
                                                    float lineTop = paragraph.f(line);
                                                    // centerY lies midway between f(line) and b(line):
                                                    // values 50 and 70 give 60.
                                                    float centerY = (paragraph.b(line) - lineTop) / 2 + lineTop;
                                                    long xBits = Float.floatToRawIntBits(clamp);
                                                    // clamp's float bits go in the high 32 bits and
                                                    // centerY's in the low 32; the low half is masked so
                                                    // a negative float's sign bits cannot spill into the
                                                    // high half.
                                                    j15 = Float.floatToRawIntBits(centerY) & 0xffffffffL | xBits << 32;
                                                    break compute;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Unspecified offset
                    j15 = 9205357640488583168L;
                }
                return new N0.b_2(j15);
            }
        }
    }

    /**
     * Fixes id at 28, so invoke runs the branch that passes link's a to handler; state is not
     * stored.
     */
    public DispatchLambda(L0_2 state, q1.e_2 link, g1.V_2 handler) {
        super(0);
        this.id = 28;
        this.receiver = link;
        this.argument = handler;
    }
}
