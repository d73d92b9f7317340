/*
 * Data-binding adapters that style progress views from a ProgressStatus bound in layout XML under
 * each annotation's attribute name. The image and indicator adapters ignore the status and always
 * set a fixed image or hide the indicator. The text-colour adapter switches on whether the status
 * is a LineTo, and the message adapter copies the status message only when one exists.
 */
package in.dortavel.capture.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.databinding.BindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.pdd.common.sealed.ProgressStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import status.LineTo;
import in.dortavel.cec.app.R;

public final class AppBinderAdapter {

    @Keep
    @BindingAdapter(value = {"loadStatusImage"})
    public static void loadImageStatusImage(@NotNull ImageView imageView, @Nullable in.dortavel.pdd.common.sealed.ProgressStatus progressStatus) {
        imageView.setImageResource(R.drawable.ic_upload_default);
    }

    @Keep
    @BindingAdapter(value = {"loadTextColor"})
    public static void loadTextColor(@NotNull TextView textView, @Nullable ProgressStatus progressStatus) {
        // A null status fails the instanceof check, so it gets the reason colour.
        if (progressStatus instanceof LineTo) {
            textView.setTextColor(textView.getContext().getColor(R.color.binder_text));
        } else {
            textView.setTextColor(textView.getContext().getColor(R.color.reason_text_color));
        }
    }

    @Keep
    @BindingAdapter(value = {"progressIndicator"})
    public static void setProgressIndicatorColor(@NotNull CircularProgressIndicator progressBar, @Nullable ProgressStatus progressStatus) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Keep
    @BindingAdapter(value = {"bindErrorMsg"})
    public static void loadErrorMsg(@NotNull TextView textView, @Nullable ProgressStatus progressStatus) {
        // A null status or null message leaves the view's current text in place rather than
        // clearing it.
        if ((progressStatus != null ? progressStatus.getProgressMessage() : null) != null) {
            textView.setText(progressStatus.getProgressMessage());
        }
    }
}
