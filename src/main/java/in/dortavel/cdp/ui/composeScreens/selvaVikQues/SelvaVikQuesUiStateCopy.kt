package `in`.dortavel.cdp.ui.composeScreens.selvaVikQues

import app.selvavik.SelvaVikQuesUiState

/**
 * A changed copy of the questionnaire state, field by field, in the form SelvaVikQuesViewModel
 * calls. isShowInternetError is the no-internet message (showInternetError). The state has no
 * server-error field (the request callback shows the no-internet message), so
 * isShowServerError has nothing to set.
 */
fun SelvaVikQuesUiState.copy(
    isSelvaVik: Boolean = this.isSelvaVik,
    reasonsSelected: List<String> = this.reasonsSelected,
    showCommentBox: Boolean = this.showCommentBox,
    comment: String = this.comment,
    showSubmitButton: Boolean = this.showSubmitButton,
    isLoading: Boolean = this.isLoading,
    isShowServerError: Boolean = false,
    isShowInternetError: Boolean = this.showInternetError,
    dismissScreen: Boolean = this.dismissScreen
): SelvaVikQuesUiState = SelvaVikQuesUiState(
    isSelvaVik, reasonsSelected, showCommentBox, comment, showSubmitButton, isLoading,
    isShowInternetError, dismissScreen
)
