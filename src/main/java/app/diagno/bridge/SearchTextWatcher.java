/*
 * Sends text-change events from several inputs to handlers chosen by kind at construction. Kind 0
 * gates the submit button of an EmpCodeDialogFragment, kinds 1 and 2 update two SearchView
 * variants, and any other kind stores the typed text as the phone number of an IvrTestFragment.
 * Only onTextChanged does any work; the before and after callbacks do nothing for every kind.
 */
package app.diagno.bridge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import in.dortavel.diagno.diagno.databinding.CshEmpCodeFragmentBinding;
import app.diagno.fragments2.EmpCodeDialogFragment;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Must match target's runtime type: 0 an EmpCodeDialogFragment, 1 an appcompat SearchView, 2 a
     * material SearchView, and anything else an IvrTestFragment.
     */
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No kind reacts before a change.
        switch (kind) {
            case 0:
            case 1:
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                EmpCodeDialogFragment host = (EmpCodeDialogFragment) target;
                final CshEmpCodeFragmentBinding binding = host.binding;
                // binding and the button are both null-checked, so an event that arrives without
                // them is ignored.
                if (binding != null) {
                    View btnSubmitPasscode = binding.btnSubmitPasscode;
                    if (btnSubmitPasscode != null) {
                        // Enables submit only at exactly 7 characters; for example, 6 or 8
                        // characters, or a null sequence, leave it disabled.
                        btnSubmitPasscode.setEnabled(s != null && s.length() == 7);
                    }
                }
                return;
            }
            // Here emptiness is read from the search view's own text field, not from s: the
            // search view's own text handling (its fields are private to the library).
            case 1: {
                SearchView host = (SearchView) target;
                androidx.appcompat.widget.SearchViewBridge.onTextChanged(host, s);
                break;
            }
            case 2: {
                com.google.android.material.search.SearchView host = (com.google.android.material.search.SearchView) target;
                // Sets the clear button's visibility to 0 when the query has any character and to
                // 8 when it is empty.
                com.google.android.material.search.SearchViewBridge.clearButton(host).setVisibility(s.length() > 0 ? 0 : 8);
                break;
            }
            default: {
                ((IvrTestFragment) target).phoneNum = s != null ? s.toString() : null;
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No kind reacts after a change either.
        switch (kind) {
            case 0:
            case 1:
            default:
                break;
        }
    }

    private void handleEditable(Editable e) {}
    private void handleTextDelta(int a, int b, int c, CharSequence s) {}
    private void handleEditableBefore(Editable e) {}
    private void handleTextDeltaBefore(int a, int b, int c, CharSequence s) {}
    private void handleEditableAfter(Editable e) {}
    private void handleTextDeltaAfter(int a, int b, int c, CharSequence s) {}
    private void handleEditableFinal(Editable e) {}
    private void handleTextDeltaFinal(int a, int b, int c, CharSequence s) {}
}
