/*
 * Supplies the htmlText data-binding attribute. It passes the bound string through the localized
 * string storage and shows the result rendered as HTML.
 */
package in.dortavel.pdd.common.helper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.databinding.BindingAdapter;

import in.dortavel.localization.core.StringStorage;

import org.jetbrains.annotations.NotNull;

public final class AllBindingAdapters {
    @BindingAdapter("htmlText")
    @Keep
    public static final void setHtmlText(@NotNull TextView textView, @NotNull String localizedText) {
        Intrinsics.checkNotNullParameter(textView, "view");
        Intrinsics.checkNotNullParameter(localizedText, "localizedText");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The bound string is resolved through the string storage before rendering. Flag 0 is the
        // legacy HTML parsing mode.
        textView.setText(Html.fromHtml(StringStorage.INSTANCE.getStringFromPrefsWithDefault(context, localizedText), 0));
    }
}
