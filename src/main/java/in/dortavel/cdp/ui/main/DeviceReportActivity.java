/*
 * Builds a device report screen in Compose as a full-size column whose body depends on two things:
 * whether a stored transaction id exists, and which of two tab labels is chosen. SetContent reads
 * the id from CecPreference once and keeps the chosen label in a state holder that starts at
 * "Functional". With an id, it draws tabRow and then the body for the selected label. Without one,
 * it draws only e_2.FunctionalTab. tabRow lays out two tabItem calls wired to onTabSelected. Both
 * helpers end by storing a block holding their arguments in the restart scope returned by
 * $composer.r().
 */
package in.dortavel.cdp.ui.main;

import devicereport.DeviceReportAction;
import devicereport.DeviceReportComposable;
import devicereport.DeviceReportContent;
import devicereport.DeviceReportRunnable;
import devicereport.DeviceReportValueHandler;

import H0.d_2;
import H0.o_2;
import H0.r_2;

import O0.G_2;
import O0.p_2;

import app.button.CshTextProps;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v4.media.session.e_2;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import resources.Checks;

import d1.K_2;

import f1.h_2;
import node.i_2;
import node.z;

import g0.O_2;
import g0.Q_2;
import g0.S_2;
import g0.s_2;

import in.dortavel.cdp.ui.utils.CecPreference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.coroutines.D0_2;

import app.diagnostics.base.BaseComposeActivity;

import theme.AppTheme;

import app.main.AddPhysicalReportFragment;

import app.cec.screens.CecImeiDialogUi;

import app.diagno.actions.FunctionDispatcher;

import nodes.NodeUpdates;
import in.dortavel.cec.app.R;

/**
 * getAppTitle and SetContent override BaseComposeActivity members. getAppTitle supplies the
 * heading from the full_automation_title string resource.
 */
public final class DeviceReportActivity extends BaseComposeActivity {

    public static final int $stable = 0;

    @Override
    public final String getAppTitle() {
        String string = getString(R.string.full_automation_title);
        return string;
    }

    @Override
    public final void SetContent(k_2 composer) {
        n_2 $composer = (n_2) composer;
        $composer.S(666379422);

        // The Context read from the composition locals is used only to look up the transaction id.
        Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);

        $composer.S(-125617362);
        Object rememberedTxnId = $composer.H();
        V_2 empty = j.a;
        // getPddTxnId runs only when the value read back equals the j.a marker. On later passes
        // the id kept from the first pass is reused, so a later change to the stored preference is
        // not picked up here.
        if (rememberedTxnId == empty) {
            rememberedTxnId = CecPreference.getPddTxnId(context);
            $composer.d0(rememberedTxnId);
        }
        String pddTxnId = (String) rememberedTxnId;

        Object restored$iv = e_2.nextGroupValue($composer, -125615000);
        if (restored$iv == empty) {
            // The tab holder is created from "Functional" under the same marker check, so the
            // chosen label survives recomposition.
            restored$iv = u_2.x("Functional");
            $composer.d0(restored$iv);
        }
        Z_2 selectedTab$delegate = (Z_2) restored$iv;
        $composer.p(false);

        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
        r_2 background$default = a_2.b(fillElement, p_2.e, G_2.a);

        // This column opening is repeated in tabRow with a row policy and in tabItem with a box
        // policy. The measure policy, key hash, local map, materialized modifier and node factory
        // are read in this order before W(), and each opening is matched by a p(true) at the end
        // of its block.
        s_2 columnMeasurePolicy = g0.r_2.a(g0.j.c, d_2.Y, $composer, 0);
        int compositeKeyHash = $composer.P;
        m0_2 localMap = $composer.m();
        r_2 materializedModifier = H0.a_2.c(background$default, $composer);
        i_2 nodeFactory = f1.j.V;
        z Constructor = i_2.b;
        $composer.W();

        if ($composer.O) {
            $composer.l(Constructor);
        } else {
            $composer.g0();
        }

        h_2 function11 = CecImeiDialogUi.applyLayoutState(nodeFactory, $composer, columnMeasurePolicy, $composer, localMap);

        // setCompositeKeyHash runs only when $composer.O is true or the value read back differs
        // from the current compositeKeyHash.
        if ($composer.O || !Intrinsics.areEqual($composer.H(), compositeKeyHash)) {
            NodeUpdates.setCompositeKeyHash(function11, compositeKeyHash, $composer, compositeKeyHash);
        }

        u_2.B(i_2.c, $composer, materializedModifier);
        // Example: a null or "" id skips the tabs entirely and shows only e_2.FunctionalTab,
        // whatever the tab holder contains.
        if (pddTxnId != null && pddTxnId.length() != 0) {
            $composer.S(-1055041181);

            String tabRow = (String) selectedTab$delegate.getValue();

            $composer.S(1628537176);
            Object rememberedValue = $composer.H();
            if (rememberedValue == empty) {
                // DeviceReportValueHandler wraps the tab holder. It is built only once, because
                // the holder it captures is itself kept across passes.
                rememberedValue = new DeviceReportValueHandler(selectedTab$delegate, 0);
                $composer.d0(rememberedValue);
            }
            Function1 onTabSelected = (Function1) rememberedValue;
            $composer.p(false);

            // Passing 48 fills onTabSelected's 0x30 bits, so tabRow skips its own check for that
            // argument. Inside tabRow, $dirty & 0x70 is then 48, not 32, so its click lambdas are
            // built only on the first pass.
            tabRow(tabRow, onTabSelected, $composer, 48);
            D0_2.c(null, 1, AppTheme.color($composer, R.color.qc_theme_border), $composer, 48, 1);

            String rememberedValue2 = (String) selectedTab$delegate.getValue();
            // Any label other than "Functional" or "Physical" falls through to the last branch,
            // which draws nothing under the tab row.
            boolean isFunctional = Intrinsics.areEqual(rememberedValue2, "Functional");
            Unit unit = Unit.INSTANCE;

            if (isFunctional) {
                $composer.S(-1054724392);
                $composer.S(1628546004);
                boolean changed = $composer.g(this);
                Object rememberedValue3 = $composer.H();
                // The block is rebuilt on the first pass or when $composer.g(this) returns true.
                // The Physical branch builds the same AddPhysicalReportFragment class with 1
                // instead of 0 as the last argument.
                if (changed || rememberedValue3 == empty) {
                    rememberedValue3 = new AddPhysicalReportFragment(this, null, 0);
                    $composer.d0(rememberedValue3);
                }
                Function2 content = (Function2) rememberedValue3;
                $composer.p(false);
                u_2.f(content, $composer, unit);
                e_2.FunctionalTab($composer, 0);
                $composer.p(false);
            } else if (Intrinsics.areEqual(rememberedValue2, "Physical")) {
                $composer.S(-1054178234);

                $composer.S(1628553805);
                Object rememberedValue5 = $composer.H();
                if (rememberedValue5 == empty) {
                    // FunctionDispatcher(3) is built once and never rebuilt. It is passed,
                    // together with the fillElement shared with the column, to the interop call
                    // below.
                    rememberedValue5 = new FunctionDispatcher(3);
                    $composer.d0(rememberedValue5);
                }
                Function1 factory = (Function1) rememberedValue5;
                $composer.p(false);
                androidx.compose.ui.viewinterop.a_2.b(factory, fillElement, null, $composer, 54, 4);

                $composer.S(1491578481);
                boolean resChanged = $composer.g(this);
                Object rememberedValue6 = $composer.H();
                if (resChanged || rememberedValue6 == empty) {
                    rememberedValue6 = new AddPhysicalReportFragment(this, null, 1);
                    $composer.d0(rememberedValue6);
                }
                Function2 content2 = (Function2) rememberedValue6;
                $composer.p(false);
                u_2.f(content2, $composer, unit);

                $composer.p(false);
            } else {
                $composer.S(-1054008540);
                $composer.p(false);
            }
            $composer.p(false);
        } else {
            // Without an id, the tab row is never drawn and e_2.FunctionalTab is shown directly.
            $composer.S(-1055134708);
            e_2.FunctionalTab($composer, 0);
            $composer.p(false);
        }

        // These two closing calls pair with the column opened by W() and with the 666379422 group
        // opened at the top of SetContent.
        $composer.p(true);
        $composer.p(false);
    }

    /**
     * Draws the two tabs in a row with full width and the tab_row_height dimension. $changed packs
     * three bits per argument: selectedTab at 0x7, onTabSelected at 0x38 and the activity at
     * 0x1c0. For each slot the caller left at zero, the code writes 4, 32 or 256 when $composer.g
     * or $composer.i returns true, and 2, 16 or 128 when it returns false.
     */
    public final void tabRow(String selectedTab, Function1 onTabSelected, k_2 composer, int $changed) {
        n_2 $composer = (n_2) composer;
        $composer.U(-505811658);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(selectedTab) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($changed & 0x30) == 0) {
            $dirty |= $composer.i(onTabSelected) ? 32 : 16;
        }

        if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(this) ? 256 : 128;
        }

        // Example: $changed 0 with all three checks false gives $dirty 2|16|128 = 146, and 146 &
        // 0x93 is 146, so the body is skipped through N() when $composer.x() is true. Any 4, 32 or
        // 256 bit breaks the match.
        if (($dirty & 0x93) == 146 && $composer.x()) {
            $composer.N();
        } else {
            o_2 modifierCompanion = o_2.a;
            r_2 tabRowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), Checks.dimension($composer, R.dimen.tab_row_height));

            Q_2 rememberRowMeasurePolicy = O_2.a(g0.j.a, d_2.Q, $composer, 0);
            int compositeKeyHash = $composer.P;
            m0_2 localMap = $composer.m();
            r_2 materializedModifier = H0.a_2.c(tabRowModifier, $composer);
            i_2 nodeFactory = f1.j.V;
            z Constructor = i_2.b;
            $composer.W();

            if ($composer.O) {
                $composer.l(Constructor);
            } else {
                $composer.g0();
            }

            h_2 function11 = CecImeiDialogUi.applyLayoutState(nodeFactory, $composer, rememberRowMeasurePolicy, $composer, localMap);

            if ($composer.O || !Intrinsics.areEqual($composer.H(), compositeKeyHash)) {
                NodeUpdates.setCompositeKeyHash(function11, compositeKeyHash, $composer, compositeKeyHash);
            }

            u_2.B(i_2.c, $composer, materializedModifier);

            // A tab counts as selected only on an exact, case-sensitive match with its label.
            // selectedTab must not be null here.
            boolean isFunctionalSelected = selectedTab.equals("Functional");

            $composer.S(451756581);
            int onTabSelectedBits = $dirty & 0x70;
            // The first click lambda is rebuilt only when onTabSelected's bits equal exactly 32,
            // or on the first pass.
            boolean changed$iv = onTabSelectedBits == 32;
            Object rememberedValue = $composer.H();
            V_2 empty = j.a;
            if (changed$iv || rememberedValue == empty) {
                rememberedValue = new DeviceReportAction(onTabSelected, 0);
                $composer.d0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            $composer.p(false);

            r_2 weightModifier = S_2.a(modifierCompanion);
            // Example: with the activity's bits at 256, shifting by 6 gives 16384, which falls
            // inside 0xe000. onTabSelected's 0x30 bits shift to 0xc00 and are masked off, so
            // tabItem checks its modifier itself. The | 6 fills the label slot, so tabItem skips
            // comparing the constant label.
            int $changed$iv = $dirty << 6 & 0xe000 | 6;
            tabItem("Functional", isFunctionalSelected, onClick, weightModifier, $composer, $changed$iv);

            boolean isPhysicalSelected = selectedTab.equals("Physical");

            $composer.S(451764003);
            boolean changed$iv2 = onTabSelectedBits == 32;
            Object rememberedValue2 = $composer.H();
            if (changed$iv2 || rememberedValue2 == empty) {
                // This differs from the first tab only in the index 1 passed to
                // DeviceReportAction.
                rememberedValue2 = new DeviceReportAction(onTabSelected, 1);
                $composer.d0(rememberedValue2);
            }
            Function0 onClick2 = (Function0) rememberedValue2;
            $composer.p(false);

            tabItem("Physical", isPhysicalSelected, onClick2, S_2.a(modifierCompanion), $composer, $changed$iv);
            $composer.p(true);
        }

        s0_2 endRestartGroup = $composer.r();
        if (endRestartGroup == null) {
            return;
        }
        // The stored block holds this activity, selectedTab, onTabSelected and the caller's
        // original $changed.
        endRestartGroup.d = new DeviceReportComposable(this, selectedTab, onTabSelected, $changed, 0);
    }

    /**
     * Draws one tab as a box built on the given modifier and wrapped with the onClick handler. A
     * selected tab gets an extra call with a fixed color and highlighted theme text, while an
     * unselected tab gets plain text. The argument slots in $changed are label 0x6, isSelected
     * 0x30, onClick 0x180 and modifier 0xc00.
     */
    public final void tabItem(String label, boolean isSelected, Function0 onClick, r_2 modifier, k_2 composer, int $changed) {
        n_2 $composer = (n_2) composer;
        $composer.U(-1968317647);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(isSelected) ? 32 : 16;
        }

        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(onClick) ? 256 : 128;
        }

        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(modifier) ? 2048 : 1024;
        }

        // Skips only when all four slots report no change (2|16|128|1024 = 1170) and $composer.x()
        // is true.
        if (($dirty & 0x493) == 1170 && $composer.x()) {
            $composer.N();
        } else {
            r_2 modifier2 = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);

            $composer.S(-919794969);
            // The DeviceReportRunnable wrapping onClick is rebuilt only when onClick's bits equal
            // 256, or on the first pass.
            boolean changed$iv = ($dirty & 0x380) == 256;
            Object rememberedValue = $composer.H();
            if (changed$iv || rememberedValue == j.a) {
                rememberedValue = new DeviceReportRunnable(onClick, 0);
                $composer.d0(rememberedValue);
            }
            Function0 onClick2 = (Function0) rememberedValue;
            $composer.p(false);
            r_2 modifier3 = a_2.e(modifier2, null, onClick2, 7);

            K_2 boxMeasurePolicy = g0.o_2.d(d_2.x, false);
            int compositeKeyHash = $composer.P;
            m0_2 localMap = $composer.m();
            r_2 materializedModifier = H0.a_2.c(modifier3, $composer);
            i_2 nodeFactory = f1.j.V;
            z Constructor = i_2.b;
            $composer.W();

            if ($composer.O) {
                $composer.l(Constructor);
            } else {
                $composer.g0();
            }

            h_2 function11 = CecImeiDialogUi.applyLayoutState(nodeFactory, $composer, boxMeasurePolicy, $composer, localMap);

            if ($composer.O || !Intrinsics.areEqual($composer.H(), compositeKeyHash)) {
                NodeUpdates.setCompositeKeyHash(function11, compositeKeyHash, $composer, compositeKeyHash);
            }

            u_2.B(i_2.c, $composer, materializedModifier);

            $composer.S(-795727193);
            o_2 modifierCompanion = o_2.a;
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // Only a selected tab gets this extra drawing. The group around it is opened and
            // closed for both states.
            if (isSelected) {
                long tagColor = G_2.d(4280887079L);
                D0_2.c(androidx.compose.foundation.layout.c_2.c(boxScope.a(modifierCompanion, d_2.L), 1.0F), 2, tagColor, $composer, 432, 0);
            }
            $composer.p(false);

            r_2 modifier4 = boxScope.a(modifierCompanion, d_2.B);

            // Both branches build the same CshTextProps from the label and modifier4, and only the
            // AppTheme text call differs. The selected look therefore depends on highlightedText.
            if (isSelected) {
                $composer.S(1102650248);
                AppTheme.highlightedText(new CshTextProps(0L, label, null, null, 0L, null, 3, modifier4, 957), $composer, 8);
                $composer.p(false);
            } else {
                $composer.S(1102879338);
                AppTheme.plainText(new CshTextProps(0L, label, null, null, 0L, null, 3, modifier4, 957), $composer, 8);
                $composer.p(false);
            }
            $composer.p(true);
        }

        s0_2 endRestartGroup = $composer.r();
        if (endRestartGroup == null) {
            return;
        }
        // The block keeps every argument, including the caller's original $changed rather than
        // $dirty.
        DeviceReportContent block = new DeviceReportContent(this, label, isSelected, onClick, modifier, $changed);
        endRestartGroup.d = block;
    }

    /** The default mode, read as MainActivity.MODE_DEFAULT is (the physical-report steps). */
    public static final int MODE_DEFAULT = 0;
}
