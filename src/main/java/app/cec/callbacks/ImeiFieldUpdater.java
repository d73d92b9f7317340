/*
 * Writes IMEI text into CecImeiViewModel. Variants 0 and 1 and the default branch each update one
 * field (IMEI 2, IMEI 3 and IMEI 1) from typed text. Variant 2 spreads a list over all three
 * fields at once.
 */
package app.cec.callbacks;

import collections.Lists;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImeiFieldUpdater implements Function1 {
    public final int variant;
    public final CecImeiViewModel viewModel;

    public ImeiFieldUpdater(CecImeiViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                String imei2 = (String) value;
                Intrinsics.checkNotNullParameter(imei2, "it");
                // Text longer than 16 characters is dropped and the field keeps its previous
                // value: a 17-character paste does nothing, while 16 characters are accepted.
                if (imei2.length() <= 16) {
                    this.viewModel.updateImei2(imei2);
                }
                return Unit.INSTANCE;
            case 1:
                String imei3 = (String) value;
                Intrinsics.checkNotNullParameter(imei3, "it");
                if (imei3.length() <= 16) {
                    this.viewModel.updateImei3(imei3);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "imeiList");
                // Missing positions become empty strings: a two-item list sets fields 1 and 2 and
                // clears field 3, an empty list clears all three, and items past the third are
                // ignored.
                String first = (String) Lists.getOrNull(0, list);
                if (first == null) {
                    first = "";
                }
                CecImeiViewModel cecImeiViewModel = this.viewModel;
                // Unlike the typed-text variants, list entries are written without the
                // 16-character check.
                cecImeiViewModel.updateImei1(first);
                String second = (String) Lists.getOrNull(1, list);
                if (second == null) {
                    second = "";
                }
                cecImeiViewModel.updateImei2(second);
                String third = (String) Lists.getOrNull(2, list);
                if (third == null) {
                    third = "";
                }
                cecImeiViewModel.updateImei3(third);
                return Unit.INSTANCE;
            default:
                // Default branch handles IMEI 1 with the same 16-character limit.
                String imei1 = (String) value;
                Intrinsics.checkNotNullParameter(imei1, "it");
                if (imei1.length() <= 16) {
                    this.viewModel.updateImei1(imei1);
                }
                return Unit.INSTANCE;
        }
    }
}
