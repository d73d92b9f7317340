/*
 * Holds an immutable snapshot of the SelvaVik question screen. It stores the answer flag, the
 * selected reasons, the comment and its box, and flags for the submit button, loading, internet
 * error and dismissal. The static copy derives a new snapshot from an existing one under a bit
 * mask. SubmitSelvaVikCoroutine uses copy to raise the loading flag before sending a request.
 * equals, hashCode and toString all cover the same eight fields.
 */
package app.selvavik;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.HashCodeSteps;
import hashing.HashHelper;

import java.util.List;

public final class SelvaVikQuesUiState {

    public final boolean isSelvaVik;

    /**
     * This may be null. equals treats two null lists as equal, hashCode maps null to 0, and
     * toString prints null.
     */
    public final List<String> reasonsSelected;

    public final boolean showCommentBox;

    public final String comment;

    /**
     * copy can only keep this value or set it to true, never false.
     */
    public final boolean showSubmitButton;

    public final boolean isLoading;

    public final boolean showInternetError;

    /**
     * copy can only keep this value or set it to true. A caller that clears bit 128 always gets
     * true.
     */
    public final boolean dismissScreen;

    /**
     * The parameters map one to one onto the fields in declaration order.
     */
    public SelvaVikQuesUiState(

            boolean isSelvaVik,

            List<String> reasonsSelected,

            boolean showCommentBox,

            String comment,

            boolean showSubmitButton,

            boolean isLoading,

            boolean showInternetError,

            boolean dismissScreen

    ) {

        this.isSelvaVik = isSelvaVik;

        this.reasonsSelected = reasonsSelected;

        this.showCommentBox = showCommentBox;

        this.comment = comment;

        this.showSubmitButton = showSubmitButton;

        this.isLoading = isLoading;

        this.showInternetError = showInternetError;

        this.dismissScreen = dismissScreen;
    }

    /**
     * Each mask bit selects a field. Set means keep the value from state, and clear means take the
     * argument. The bits are 1 isSelvaVik, 2 reasonsSelected, 4 showCommentBox, 8 comment, 16
     * showSubmitButton, 32 isLoading, 64 showInternetError and 128 dismissScreen. For example, 223
     * sets every bit except 32, so only isLoading comes from the argument.
     */
    public static SelvaVikQuesUiState copy(

            SelvaVikQuesUiState state,

            boolean isSelvaVik,

            List<String> reasonsSelected,

            boolean showCommentBox,

            String comment,

            boolean isLoading,

            boolean showInternetError,

            int mask

    ) {

        boolean selvaVik =

                ((mask & 1) != 0)

                        ? state.isSelvaVik

                        : isSelvaVik;

        List<String> reasons =

                ((mask & 2) != 0)

                        ? state.reasonsSelected

                        : reasonsSelected;

        boolean commentBox =

                ((mask & 4) != 0)

                        ? state.showCommentBox

                        : showCommentBox;

        String commentText =

                ((mask & 8) != 0)

                        ? state.comment

                        : comment;

        // No argument exists for showSubmitButton, so clearing bit 16 yields true. The same holds
        // for dismissScreen with bit 128. For mask 95, isLoading comes from the argument and
        // dismissScreen becomes true.
        boolean submitButton =

                ((mask & 16) != 0)

                        ? state.showSubmitButton

                        : true;

        boolean loading =

                ((mask & 32) != 0)

                        ? state.isLoading

                        : isLoading;

        boolean internetError =

                ((mask & 64) != 0)

                        ? state.showInternetError

                        : showInternetError;

        boolean dismissScreen =

                ((mask & 128) != 0)

                        ? state.dismissScreen

                        : true;

        // When mask is 0, every value above comes from the arguments, so this call is what makes a
        // null state throw.
        state.getClass();

        return new SelvaVikQuesUiState(

                selvaVik,

                reasons,

                commentBox,

                commentText,

                submitButton,

                loading,

                internetError,

                dismissScreen
        );
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object)
            return true;

        if (!(object instanceof SelvaVikQuesUiState))
            return false;

        SelvaVikQuesUiState state = (SelvaVikQuesUiState) object;

        // The booleans compare with ==, while the list and comment compare through
        // Intrinsics.areEqual. A null list or comment therefore matches only another null.
        if (this.isSelvaVik != state.isSelvaVik)
            return false;

        if (!Intrinsics.areEqual(this.reasonsSelected,
                state.reasonsSelected))
            return false;

        if (this.showCommentBox != state.showCommentBox)
            return false;

        if (!Intrinsics.areEqual(this.comment,
                state.comment))
            return false;

        if (this.showSubmitButton != state.showSubmitButton)
            return false;

        if (this.isLoading != state.isLoading)
            return false;

        if (this.showInternetError != state.showInternetError)
            return false;

        return this.dismissScreen ==
                state.dismissScreen;
    }

    @Override
    public final int hashCode() {

        // The hash starts from isSelvaVik's hash times 31. The remaining fields are folded in
        // declaration order through HashHelper and HashCodeSteps with 31, and dismissScreen's hash
        // is added last. Reordering these steps changes the result for most states.
        int result =
                Boolean.hashCode(isSelvaVik) * 31;

        // A null reasonsSelected hashes as zero, consistent with equals, which compares it
        // through k_2.a.
        result =
                ((reasonsSelected == null ? 0 : reasonsSelected.hashCode()) + result) * 31;

        result =
                HashHelper.hashBoolean(
                        result,
                        31,
                        showCommentBox
                );

        // A null comment is passed on as it is, because equals allows it.
        result =
                HashCodeSteps.hashWithString(
                        result,
                        31,
                        comment
                );

        result =
                HashHelper.hashBoolean(
                        result,
                        31,
                        showSubmitButton
                );

        result =
                HashHelper.hashBoolean(
                        result,
                        31,
                        isLoading
                );

        result =
                HashHelper.hashBoolean(
                        result,
                        31,
                        showInternetError
                );

        return Boolean.hashCode(dismissScreen) +
                result;
    }

    /**
     * Prints the fields in declaration order as name=value pairs, for example
     * SelvaVikQuesUiState(isSelvaVik=false, reasonsSelected=null, and so on up to
     * dismissScreen=false).
     */
    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("SelvaVikQuesUiState(");

        sb.append("isSelvaVik=");
        sb.append(isSelvaVik);
        sb.append(", ");

        sb.append("reasonsSelected=");
        sb.append(reasonsSelected);
        sb.append(", ");

        sb.append("showCommentBox=");
        sb.append(showCommentBox);
        sb.append(", ");

        sb.append("comment=");
        sb.append(comment);
        sb.append(", ");

        sb.append("showSubmitButton=");
        sb.append(showSubmitButton);
        sb.append(", ");

        sb.append("isLoading=");
        sb.append(isLoading);
        sb.append(", ");

        sb.append("showInternetError=");
        sb.append(showInternetError);
        sb.append(", ");

        sb.append("dismissScreen=");
        sb.append(dismissScreen);

        sb.append(")");

        return sb.toString();
    }
}
