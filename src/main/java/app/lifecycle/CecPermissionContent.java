/*
 * Composes the permission screen inside a constraint scope. The screen has a title, a subtitle,
 * the permission list, optional terms text and link, a gradient shadow, a proceed button and the
 * app version text, each bound to one of eight references taken from the scope. The constraint
 * blocks form a chain: the subtitle refers to the title, the list to the subtitle and to the terms
 * text or the shadow, the terms text to the terms button, the terms button to the shadow, the
 * shadow to the proceed button, the proceed button to the version text, and the version text to
 * the scope's own reference. Both the list and the proceed button report through
 * onPermissionCallback, while the view model supplies the terms flag and the version string.
 */
package app.lifecycle;

import H0.r_2;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.g1_2;

import app.animation2.LazyAction;
import app.button.ButtonProps;
import app.button.CshTextProps;
import app.home.ChainConstraints;
import app.home.ConstraintBlock;
import app.home.ConstraintOffsetBlock;
import app.ui.cec.InvokeWrapper;
import app.util2.AppHelpers;

import b6.u0_2;

import app.ui.ButtonFunctions;

import callbacks.ItemCallback;

import g1.g0_2;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import q1.K_2;

import t0.w_2;
import t0.y_2;

import theme.AppTheme;

import app.compat.AppLog;
import in.dortavel.cec.app.R;

public final class CecPermissionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Written with Unit at the start of every pass that runs the body, before d() is called on the
     * scope.
     */
    public final Z_2 $refreshTrigger;
    public final N1.h_2 $scope;
    public final float $titleSpacing;
    public final float $subTitleSpacing;
    public final float $listSpacing;
    public final CecPermissionViewModel $viewModel;
    public final Function0 $onPermissionCallback;
    public final Function0 $onDismiss;
    public final Function0 $onTncClick;
    public final float $tncSpacing;
    public final float $proceedSpacing;
    public final float $tncButtonSpacing;
    /**
     * Read through getValue on each pass that runs the body and handed unchanged to
     * PermissionList.
     */
    public final f1_2 $permissionList;

    // The third argument is accepted but not kept.
    public CecPermissionContent(Z_2 refreshTrigger, N1.h_2 scope, Function0 callback, float titleSpacing, float subTitleSpacing, float listSpacing, CecPermissionViewModel viewModel, Function0 onPermissionCallback, Function0 onDismiss, Function0 onTncClick, float tncSpacing, float tncButtonSpacing, float proceedSpacing, Z_2 permissionList) {
        super(2);
        this.$refreshTrigger = refreshTrigger;
        this.$scope = scope;
        this.$titleSpacing = titleSpacing;
        this.$subTitleSpacing = subTitleSpacing;
        this.$listSpacing = listSpacing;
        this.$viewModel = viewModel;
        this.$onPermissionCallback = onPermissionCallback;
        this.$onDismiss = onDismiss;
        this.$onTncClick = onTncClick;
        this.$tncSpacing = tncSpacing;
        this.$tncButtonSpacing = tncButtonSpacing;
        this.$proceedSpacing = proceedSpacing;
        this.$permissionList = permissionList;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs unless changed & 3 equals 2 and x() also returns true. For example,
        // changed 2 with x() true calls N(), while changed 3 always runs the body.
        if ((changed & 3) != 2 || !((androidx.compose.runtime.n_2) composer).x()) {
            this.$refreshTrigger.setValue(unit);
            N1.h_2 scope = this.$scope;
            // d() runs on the scope before the references are fetched from c().y. The eight b()
            // calls then happen in a fixed order on each pass, one per element, and this includes
            // the terms references even when terms are hidden.
            scope.d();
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            // Opens the key that is closed by the final p(false) at the end of the body, so every
            // element below is emitted under this one key.
            composerImpl.S(1221387079);
            N1.h_2 refs = (N1.h_2) scope.c().y;
            N1.b_2 titleRef = refs.b();
            N1.b_2 subTitleRef = refs.b();
            N1.b_2 listRef = refs.b();
            N1.b_2 tncTextRef = refs.b();
            N1.b_2 tncButtonRef = refs.b();
            N1.b_2 shadowRef = refs.b();
            N1.b_2 proceedRef = refs.b();
            N1.b_2 versionRef = refs.b();
            CshTextProps titleProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
            // Text sizes and line heights come from dimension resources read through u0_2.r and
            // packed with AppHelpers.packFloatBits.
            long titleSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.digit1_line_height), 4294967296L);
            long titleLineHeight = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.line_height), 4294967296L);
            g1_2 layoutDirectionLocal = g0_2.n;
            Object layoutDirection = composerImpl.k(layoutDirectionLocal);
            H1.m_2 rtl = H1.m_2.Rtl;
            // The alignment value is 2 when the layout direction equals Rtl and 1 otherwise; the
            // subtitle repeats this check on its own.
            int titleAlign = layoutDirection == rtl ? 2 : 1;
            H0.o_2 modifier = H0.o_2.a;
            r_2 titleModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.platform.a_2.a(modifier, "csh_cec_permission_title"), 1.0F), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
            composerImpl.S(1009249661);
            float titleSpacing = this.$titleSpacing;
            // A new ConstraintOffsetBlock is built only when d(titleSpacing) reports a change or
            // H() returns the empty marker, and it is then stored with d0; otherwise the H() value
            // is used as it is. The same pattern, each wrapped in an S call and a p(false) call,
            // guards every block and callback below.
            boolean titleChanged = composerImpl.d(titleSpacing);
            Object titleBlock = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            if (titleChanged || titleBlock == empty) {
                titleBlock = new ConstraintOffsetBlock(4, titleSpacing);
                composerImpl.d0(titleBlock);
            }
            composerImpl.p(false);
            AppTheme.TitleText(CshTextProps.copy(titleProps, titleSize, null, null, R.string.permission_title, 0L, new H1.o_2(titleLineHeight), titleAlign, null, N1.h_2.a(titleModifier, titleRef, (Function1) titleBlock), 918), composerImpl, 8);
            CshTextProps subTitleProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
            long subTitleSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.content_spacing), 4294967296L);
            int subTitleAlign = composerImpl.k(layoutDirectionLocal) == rtl ? 2 : 1;
            long subTitleLineHeight = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.font_size), 4294967296L);
            long subTitleColor = AppTheme.colorResource(composerImpl, R.color.label_color);
            r_2 subTitleModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.platform.a_2.a(modifier, "csh_cec_permission_sub_title"), 1.0F), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
            composerImpl.S(1009281770);
            boolean titleRefChanged = composerImpl.g(titleRef);
            float subTitleSpacing = this.$subTitleSpacing;
            // | is used instead of || so that both change checks run on every pass, whatever the
            // first one returns; the same holds for the list, terms button, shadow and proceed
            // checks.
            boolean subTitleChanged = titleRefChanged | composerImpl.d(subTitleSpacing);
            Object subTitleBlock = composerImpl.H();
            if (subTitleChanged || subTitleBlock == empty) {
                subTitleBlock = new ConstraintBlock(titleRef, subTitleSpacing, 9);
                composerImpl.d0(subTitleBlock);
            }
            composerImpl.p(false);
            AppTheme.BodyText(CshTextProps.copy(subTitleProps, subTitleSize, null, null, R.string.permission_subtitle, subTitleColor, new H1.o_2(subTitleLineHeight), subTitleAlign, null, N1.h_2.a(subTitleModifier, subTitleRef, (Function1) subTitleBlock), 902), composerImpl, 8);
            List list = (List) this.$permissionList.getValue();
            r_2 listModifier = androidx.compose.ui.platform.a_2.a(modifier, "csh_cec_permission_list");
            composerImpl.S(1009297911);
            boolean listSpacingChanged = composerImpl.g(subTitleRef) | composerImpl.d(this.$listSpacing);
            CecPermissionViewModel viewModel = this.$viewModel;
            // The list block depends on five inputs, and the view model among them is checked with
            // i() rather than g() or d().
            boolean listChanged = listSpacingChanged | composerImpl.i(viewModel) | composerImpl.g(tncTextRef) | composerImpl.g(shadowRef);
            Object listBlock = composerImpl.H();
            if (listChanged || listBlock == empty) {
                // The arguments map onto SpreadConstraints' own parameter names: subTitleRef
                // becomes its titleRef, tncTextRef its subTitleRef, and shadowRef its buttonRef.
                SpreadConstraints spreadConstraints = new SpreadConstraints(subTitleRef, this.$listSpacing, viewModel, tncTextRef, shadowRef);
                composerImpl.d0(spreadConstraints);
                listBlock = spreadConstraints;
            }
            Function1 listConstraints = (Function1) listBlock;
            composerImpl.p(false);
            r_2 listConstrained = N1.h_2.a(listModifier, listRef, listConstraints);
            composerImpl.S(1009291910);
            Function0 onPermissionCallback = this.$onPermissionCallback;
            boolean callbackChanged = composerImpl.g(onPermissionCallback);
            Object itemCallback = composerImpl.H();
            if (callbackChanged || itemCallback == empty) {
                // Wraps onPermissionCallback as the list's item callback. The same callback is
                // wrapped again in LazyAction for the proceed button, so both paths lead to it.
                itemCallback = new ItemCallback(1, onPermissionCallback);
                composerImpl.d0(itemCallback);
            }
            composerImpl.p(false);
            // onDismiss is passed straight through to the list without a wrapper.
            AppHelpers.PermissionList(list, (Function1) itemCallback, this.$onDismiss, listConstrained, composerImpl, 0);
            // This key is opened even when terms are hidden and is closed by the p(false) after
            // the if, so the call sequence stays balanced in both cases.
            composerImpl.S(1009313503);
            // SpreadConstraints reads the same flag when it runs, so the list's second anchor
            // follows the flag without the list block being rebuilt.
            if (viewModel.getShouldShowTnc()) {
                CshTextProps tncTextProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long tncTextSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.label_size), 4294967296L);
                long tncTextColor = AppTheme.colorResource(composerImpl, R.color.label_color);
                r_2 tncTextModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.platform.a_2.a(modifier, "tnc_text"), 1.0F), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
                composerImpl.S(1009331775);
                boolean tncButtonRefChanged = composerImpl.g(tncButtonRef);
                Object tncTextBlock = composerImpl.H();
                if (tncButtonRefChanged || tncTextBlock == empty) {
                    // The terms text's block depends only on tncButtonRef, so it is rebuilt only
                    // when that reference changes.
                    tncTextBlock = new ChainConstraints(tncButtonRef, 4);
                    composerImpl.d0(tncTextBlock);
                }
                composerImpl.p(false);
                AppTheme.SmallText(CshTextProps.copy(tncTextProps, tncTextSize, null, null, R.string.terms_text, tncTextColor, null, 0, null, N1.h_2.a(tncTextModifier, tncTextRef, (Function1) tncTextBlock), 998), composerImpl, 8);
                composerImpl.S(1009338533);
                q1.d_2 linkBuilder = new q1.d_2();
                composerImpl.S(1009339728);
                // e() returns an index for the styled span. The finally block calls d(styleIndex)
                // even if the string lookup or b() throws, so each e() gets its matching d().
                int styleIndex = linkBuilder.e(new K_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, B1.l_2.c, null, 61439));
                try {
                    linkBuilder.b(Zf.a_2.s(composerImpl, R.string.terms_link));
                } finally {
                    linkBuilder.d(styleIndex);
                }
                composerImpl.p(false);
                // f() yields the built text, which is later handed to the terms button's copy
                // call.
                q1.g_2 linkText = linkBuilder.f();
                composerImpl.p(false);
                CshTextProps tncButtonProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long tncButtonSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.label_size), 4294967296L);
                long tncButtonColor = AppTheme.colorResource(composerImpl, R.color.option_selected);
                r_2 tncButtonTagged = androidx.compose.ui.platform.a_2.a(modifier, "tnc_button");
                composerImpl.S(1009358104);
                Function0 onTncClick = this.$onTncClick;
                boolean tncClickChanged = composerImpl.g(onTncClick);
                Object tncClick = composerImpl.H();
                if (tncClickChanged || tncClick == empty) {
                    // The InvokeWrapper around onTncClick is handed to a_2.e on the tagged
                    // modifier, before c_2.c and b_2.f wrap it.
                    tncClick = new InvokeWrapper(onTncClick, 1);
                    composerImpl.d0(tncClick);
                }
                composerImpl.p(false);
                r_2 tncButtonModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.e(tncButtonTagged, null, (Function0) tncClick, 7), 1.0F), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
                composerImpl.S(1009366873);
                boolean shadowRefChanged = composerImpl.g(shadowRef);
                float tncSpacing = this.$tncSpacing;
                // The terms button's block pairs tncSpacing with shadowRef, while tncButtonSpacing
                // goes to the shadow's block below.
                boolean tncButtonChanged = shadowRefChanged | composerImpl.d(tncSpacing);
                Object tncButtonBlock = composerImpl.H();
                if (tncButtonChanged || tncButtonBlock == empty) {
                    tncButtonBlock = new ConstraintBlock(shadowRef, tncSpacing, 10);
                    composerImpl.d0(tncButtonBlock);
                }
                composerImpl.p(false);
                AppTheme.SmallText(CshTextProps.copy(tncButtonProps, tncButtonSize, null, linkText, null, tncButtonColor, null, 0, null, N1.h_2.a(tncButtonModifier, tncButtonRef, (Function1) tncButtonBlock), 1002), composerImpl, 8);
            }
            composerImpl.p(false);
            // The shadow is emitted outside the terms check, because the list anchors to shadowRef
            // when tncTextRef is not used.
            float shadowSize = u0_2.r(composerImpl, R.dimen.spacing);
            r_2 shadowModifier = androidx.compose.ui.platform.a_2.a(modifier, "shadow_view");
            composerImpl.S(1009380482);
            boolean proceedRefChanged = composerImpl.g(proceedRef);
            float shadowSpacing = this.$tncButtonSpacing;
            boolean shadowChanged = proceedRefChanged | composerImpl.d(shadowSpacing);
            Object shadowBlock = composerImpl.H();
            if (shadowChanged || shadowBlock == empty) {
                shadowBlock = new ConstraintBlock(proceedRef, shadowSpacing, 11);
                composerImpl.d0(shadowBlock);
            }
            composerImpl.p(false);
            AppLog.GradientBackground(N1.h_2.a(shadowModifier, shadowRef, (Function1) shadowBlock), shadowSize, null, composerImpl, 0, 4);
            long proceedTextSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.scan_text_size_2), 4294967296L);
            g0.K_2 proceedPadding = androidx.compose.foundation.layout.b_2.a(3, 0.0F);
            long proceedColor = ((w_2) composerImpl.k(y_2.a)).a;
            float proceedDimen = u0_2.r(composerImpl, R.dimen.scan_spacing_5);
            r_2 proceedModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.platform.a_2.a(modifier, "action_proceed_permission_btn"), 1.0F), u0_2.r(composerImpl, R.dimen.scan_title_padding)), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 2);
            composerImpl.S(1009411725);
            boolean versionRefChanged = composerImpl.g(versionRef);
            float proceedSpacing = this.$proceedSpacing;
            boolean proceedChanged = versionRefChanged | composerImpl.d(proceedSpacing);
            Object proceedBlock = composerImpl.H();
            if (proceedChanged || proceedBlock == empty) {
                // The proceed button's block ties it to versionRef with proceedSpacing, which
                // continues the chain towards the version text.
                proceedBlock = new ConstraintBlock(versionRef, proceedSpacing, 12);
                composerImpl.d0(proceedBlock);
            }
            composerImpl.p(false);
            r_2 proceedConstrained = N1.h_2.a(proceedModifier, proceedRef, (Function1) proceedBlock);
            // The proceed label is the swipe_to_continue string, and its color wraps proceedColor,
            // which is read through k(y_2.a).
            ButtonProps buttonProps = new ButtonProps(null, null, R.string.swipe_to_continue, proceedTextSize, new O0.p_2(proceedColor), 0L, proceedConstrained, proceedPadding, false, null, proceedDimen, 0.0F, 0.0F, 128611);
            composerImpl.S(1009417989);
            boolean proceedCallbackChanged = composerImpl.g(onPermissionCallback);
            Object proceedAction = composerImpl.H();
            if (proceedCallbackChanged || proceedAction == empty) {
                proceedAction = new LazyAction(1, onPermissionCallback);
                composerImpl.d0(proceedAction);
            }
            composerImpl.p(false);
            // Button receives the LazyAction as its action, and proceedConstrained is carried
            // inside buttonProps rather than passed separately.
            ButtonFunctions.Button(0L, buttonProps, (Function0) proceedAction, composerImpl, 0);
            CshTextProps versionProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
            String appVersion = viewModel.getAppVersion();
            long versionTextSize = AppHelpers.packFloatBits(u0_2.r(composerImpl, R.dimen.label_size), 4294967296L);
            r_2 versionModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.platform.a_2.a(modifier, "app_version_txt"), 1.0F), u0_2.r(composerImpl, R.dimen.version_padding), 0.0F, u0_2.r(composerImpl, R.dimen.version_padding), u0_2.r(composerImpl, R.dimen.scan_padding), 2);
            composerImpl.S(1009439567);
            Object versionBlock = composerImpl.H();
            // The version block has no inputs, so it is stored once, on the first pass where H()
            // returns the empty marker, and it is always the shared CenterConstraints instance.
            if (versionBlock == empty) {
                versionBlock = CenterConstraints.INSTANCE;
                composerImpl.d0(versionBlock);
            }
            composerImpl.p(false);
            AppTheme.BodyText(CshTextProps.copy(versionProps, versionTextSize, appVersion, null, null, 0L, null, 0, null, N1.h_2.a(versionModifier, versionRef, (Function1) versionBlock), 1020), composerImpl, 8);
            // Closes the key opened right after the scope's d() call.
            composerImpl.p(false);
        } else {
            ((androidx.compose.runtime.n_2) composer).N();
        }
        return unit;
    }
}
