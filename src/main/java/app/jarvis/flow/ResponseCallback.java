/*
 * Provides six fixed Function1 callbacks whose behaviour is chosen by kind inside invoke. Kinds 0
 * and 3 take an ApiSuccessResponse and return Unit, kinds 1 and 4 take one and return true, and
 * kinds 2 and 5 take an Error and return Unit; none has any other effect.
 */
package app.jarvis.flow;

import in.dortavel.diagno.rest.ApiSuccessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** No-op callbacks for success responses (returning Unit or true) and for errors. */
public final class ResponseCallback implements Function1 {
    public static final ResponseCallback SUCCESS_UNIT;
    public static final ResponseCallback SUCCESS_TRUE;
    public static final ResponseCallback ERROR_UNIT;
    public static final ResponseCallback SUCCESS_UNIT_ALT;
    public static final ResponseCallback SUCCESS_TRUE_ALT;
    public static final ResponseCallback ERROR_UNIT_ALT;
    /**
     * Selects the branch in invoke; any value outside 0 to 4 falls to the default and behaves like
     * 5.
     */
    public final int kind;

    static {
        SUCCESS_UNIT = new ResponseCallback(0);
        SUCCESS_TRUE = new ResponseCallback(1);
        ERROR_UNIT = new ResponseCallback(2);
        SUCCESS_UNIT_ALT = new ResponseCallback(3);
        SUCCESS_TRUE_ALT = new ResponseCallback(4);
        ERROR_UNIT_ALT = new ResponseCallback(5);

    }

    public ResponseCallback( int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ApiSuccessResponse api = (ApiSuccessResponse) object;
                // Throws if the argument is null, so a success callback rejects null before
                // anything else happens.
                Intrinsics.checkNotNullParameter(api, "it");
                break;
            }
            case 1:
                ApiSuccessResponse api = (ApiSuccessResponse) object;
                Intrinsics.checkNotNullParameter(api, "it");
                // Returning a Boolean fits a predicate such as
                // ResourceFlowWithCallbacks.shouldEmitBody, which unboxes it; kinds 0 and 3 return
                // Unit and would fail that cast.
                return Boolean.valueOf(true);
            case 2:{
                // The error is only cast, not null-checked, so null is accepted while another type
                // throws ClassCastException.
                in.dortavel.diagno.rest.Error error = (in.dortavel.diagno.rest.Error) object;
                break;
            }
            case 3: {
                ApiSuccessResponse api3 = (ApiSuccessResponse) object;
                Intrinsics.checkNotNullParameter(api3, "it");
                break;
            }
            case 4: {
                ApiSuccessResponse api4 = (ApiSuccessResponse) object;
                Intrinsics.checkNotNullParameter(api4, "it");
                return Boolean.valueOf(true);
            }
            default:{
                in.dortavel.diagno.rest.Error error = (in.dortavel.diagno.rest.Error) object;
                break;
            }
        }
        // Reached by every kind except 1 and 4.
        return Unit.INSTANCE;
    }
}
