package autofill;

import android.view.autofill.AutofillId;

/** A view's autofill id, kept so code that runs below API 26 never names AutofillId itself. */
public final class AutofillIdWrapper {
    private final Object id;

    public AutofillIdWrapper(AutofillId id) {
        this.id = id;
    }

    /** The wrapped id; call only on API 26 and up. */
    public AutofillId toAutofillId() {
        return (AutofillId) id;
    }
}
