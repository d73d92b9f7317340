/*
 * Turns the progress indicator on first, then uploads with the progress flag true and collects the
 * results through CecImeiResultCollector with 1.
 */
package app.cec.callbacks

import android.content.Context
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import java.io.File

internal suspend fun CecImeiViewModel.uploadFileWithProgress(context: Context, file: File) {
    updateShowProgress(true)
    uploadFileToS3(context, true, file).collect(CecImeiResultCollector(this, 1))
}
