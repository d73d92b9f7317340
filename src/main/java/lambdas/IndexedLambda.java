package lambdas;

import android.content.Context;

import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callbacks of the long-duration connectivity test, chosen by kind: 27 gives the
 * permissions the test needs for a Context, 28 is the ignored stop result after a failure, 29 the
 * ignored result of the permission pause.
 */
public final class IndexedLambda extends Lambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 27:
                return LongConnectivityViewModel.requiredPermissionsFor((Context) obj);
            case 28:
                return LongConnectivityViewModel.ignoreFailedStopResult((Boolean) obj);
            default:
                return LongConnectivityViewModel.ignorePermissionPauseResult((Boolean) obj);
        }
    }
}
