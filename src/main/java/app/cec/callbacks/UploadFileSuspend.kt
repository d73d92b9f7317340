/*
 * Uploads the file with the progress flag false and collects the results through
 * CecImeiResultCollector with 0.
 */
package app.cec.callbacks

import android.content.Context
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import java.io.File

internal suspend fun CecImeiViewModel.uploadFile(context: Context, file: File) {
    uploadFileToS3(context, false, file).collect(CecImeiResultCollector(this, 0))
}
