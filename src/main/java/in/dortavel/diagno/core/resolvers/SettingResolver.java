/*
 * A Parcelable that supplies an Intent; implementers provide describeContents and getIntent.
 */
package in.dortavel.diagno.core.resolvers;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface SettingResolver extends Parcelable {
    @Override
    int describeContents();

    @NotNull
    Intent getIntent();
}
