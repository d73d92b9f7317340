/*
 * Packs two ints and a changed value into a deferred call to one of six composables that each take
 * two ints, a composer and a flags int. The branch is fixed at construction. Each invoke
 * recomputes the flags from $changed and ignores the changed argument it receives.
 */
package garvoto;

import kotlin.Unit;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.d_2;

import app.cec.screens.CecImeiDialogUi;

/**
 * Despite their names, $viewModel and $onClick hold the constructor's first and second ints,
 * passed on in that order. switchIndex 0 to 4 select q, u, x, verticalDividerLayout and
 * FailedTestsSummary; any other value selects PassedTestSection.
 */
public final class QrPreviewWrapper implements Function2 {
    /**
     * invoke never changes this, so repeated calls pass the same flags.
     */
    public final int $changed;
    public final int $onClick;
    public final int $viewModel;
    public final int switchIndex;

    public QrPreviewWrapper(int first, int second, int changed, int index) {
        this.switchIndex = index;
        this.$viewModel = first;
        this.$onClick = second;
        this.$changed = changed;
    }

    /**
     * For $changed 0, every branch passes u_2.E(1). The local switchIndex holds that result, not
     * the branch chosen.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex;
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.switchIndex) {
            // Branches 0 to 2 call d_2.TestCountChips, d_2.FailedCountChip and
            // d_2.PassedCountChip, while 3 and 4 go to CecImeiDialogUi.Companion.
            case 0:
                int first0 = this.$viewModel;
                int second0 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                d_2.TestCountChips(first0, second0, composer, switchIndex);
                break;
            case 1:
                int first1 = this.$viewModel;
                int second1 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                d_2.FailedCountChip(first1, second1, composer, switchIndex);
                break;
            case 2:
                int first2 = this.$viewModel;
                int second2 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                d_2.PassedCountChip(first2, second2, composer, switchIndex);
                break;
            case 3:
                int first3 = this.$viewModel;
                int second3 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                CecImeiDialogUi.Companion.verticalDividerLayout(first3, second3, composer, switchIndex);
                break;
            case 4:
                int first4 = this.$viewModel;
                int second4 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                CecImeiDialogUi.Companion.FailedTestsSummary(first4, second4, composer, switchIndex);
                break;
            // Any index outside 0 to 4, negatives too, ends here in PassedTestSection.
            default:
                int first5 = this.$viewModel;
                int second5 = this.$onClick;
                switchIndex = u_2.E(this.$changed | 1);
                CecImeiDialogUi.Companion.PassedTestSection(first5, second5, composer, switchIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
