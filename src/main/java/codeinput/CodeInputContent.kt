package codeinput

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import `in`.dortavel.cec.app.R
import textfield.CashifyCECTextField

/**
 * The code input of the scanning screen: the code typed so far, each edit handed to
 * [onCodeInputChange], and the continue button that calls [onContinueClicked].
 */
@Composable
fun CodeInputContent(codeInput: String, onCodeInputChange: (String) -> Unit, onContinueClicked: () -> Unit) {
    Column(Modifier) {
        CashifyCECTextField(text = codeInput, onValueChange = onCodeInputChange)
        Button(onClick = onContinueClicked) {
            Text(stringResource(R.string.imei_dialog_button))
        }
    }
}
