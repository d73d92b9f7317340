/*
 * Adapts several two-argument callbacks behind one Function2 and picks the behaviour from the kind
 * fixed at construction. Kinds 0 and 1 pass a DiagnoseResult and a DiagnoState to completeTest on
 * a box-photo or FCheckPhoto camera view model. Kind 2 acts on an N_2 node when the a() value
 * differs between its two u_2 arguments. Any other kind hands both arguments to
 * AndroidComposeView.f and returns its result. The target object is read from the inherited field
 * y and cast for each kind, so the kind and that object's type must agree or the cast throws.
 */
package app.camera3;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import Xf.i_2;
import kotlinx.coroutines.BuildersKt;

import M0.t_2;
import M0.u_2;

import app.overscroll.M_2;
import app.overscroll.N_2;
import app.overscroll.O_2;

import androidx.compose.foundation.lazy.layout.F_2;
import androidx.compose.ui.platform.AndroidComposeView;

import node.f0_2;

import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActionDispatcher extends i_2 implements Function2 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int kind;

    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int referenceFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        switch (this.kind) {
            case 0:
                DiagnoseResult p0 = (DiagnoseResult) object;
                DiagnoState p12 = (DiagnoState) p1;
                // Both arguments are checked before the view model is touched, so a null result or
                // state throws instead of reaching completeTest.
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p12, "p1");
                ((BoxPhotoCameraViewModel) this.y).completeTest(p0, p12);
                return Unit.INSTANCE;
            case 1:
                DiagnoseResult p02 = (DiagnoseResult) object;
                DiagnoState p13 = (DiagnoState) p1;
                Intrinsics.checkNotNullParameter(p02, "p0");
                Intrinsics.checkNotNullParameter(p13, "p1");
                ((FCheckPhotoCameraViewModel) this.y).completeTest(p02, p13);
                return Unit.INSTANCE;
            case 2:
                t_2 p03 = (t_2) object;
                // canScroll is taken from the second argument and compared with the first.
                t_2 px = (t_2) p1;
                N_2 node = (N_2) this.y;
                // If b0 is not set on the node, nothing happens and Unit is still returned.
                if (node.b0) {
                    boolean canScroll = ((u_2) px).a();
                    // Work runs only on a change. For example, false for the first argument and
                    // true for the second runs the true branch.
                    if (canScroll != ((u_2) p03).a()) {
                        Function1 function1 = node.f0;
                        // f0 is optional. When present, it receives the second argument's a()
                        // value as a Boolean.
                        if (function1 != null) {
                            function1.invoke(Boolean.valueOf(canScroll));
                        }

                        if (canScroll) {
                            BuildersKt.launch(node.u0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new M_2(node, null));
                            // The ref starts empty and is read only after r returns, so handle is
                            // whatever the b_2 callback stored, or null.
                            final Ref.ObjectRef lazyHandle = new Ref.ObjectRef();
                            f1.f_2.r(node, new C2.b_2(8, lazyHandle, node));
                            F_2 handle = (F_2) lazyHandle.element;
                            if (handle != null) {
                                handle.a();
                            }

                            // The handle is kept in h0 so that the false branch can later call b()
                            // on it and drop it.
                            node.h0 = handle;
                            f0_2 currentNode = node.i0;
                            // G0 receives i0 only when i0 exists and its M0().b0 is set.
                            if (currentNode != null && currentNode.M0().b0) {
                                O_2 boundsNode = node.K0();
                                if (boundsNode != null) {
                                    boundsNode.G0(node.i0);
                                }
                            }
                        } else {
                            // The false branch undoes the true branch: it calls b() on the stored
                            // handle, clears h0 and passes null to G0.
                            F_2 pinnedHandle = node.h0;
                            if (pinnedHandle != null) {
                                pinnedHandle.b();
                            }

                            node.h0 = null;
                            O_2 boundsNode = node.K0();
                            if (boundsNode != null) {
                                boundsNode.G0(null);
                            }
                        }

                        // Runs after either branch has updated the node's fields.
                        f1.f_2.n(node);
                        e0.i_2 source = node.e0;
                        // Nothing is emitted when e0 is null, and g0 is then left as it was.
                        if (source != null) {
                            if (canScroll) {
                                e0.d_2 existing = node.g0;
                                // A held d_2 is first closed by emitting an e_2 that wraps it, so
                                // g0 never holds more than one outstanding d_2.
                                if (existing != null) {
                                    node.J0(source, new e0.e_2(existing));
                                    node.g0 = null;
                                }

                                e0.d_2 newObj = new e0.d_2();
                                node.J0(source, newObj);
                                node.g0 = newObj;
                            } else {
                                e0.d_2 current = node.g0;
                                // If no d_2 is held, the false case emits nothing.
                                if (current != null) {
                                    node.J0(source, new e0.e_2(current));
                                    node.g0 = null;
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            // Every kind above 2 reaches this branch.
            default:
                M0.d_2 p04 = (M0.d_2) object;
                N0.c_2 p14 = (N0.c_2) p1;
                return AndroidComposeView.f((AndroidComposeView) this.y, p04, p14);
        }
    }
}
