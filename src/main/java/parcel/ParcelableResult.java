package parcel;

import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;

import app.diagno.biometric2.DiagnoParcelCreator;

import in.dortavel.diagno.core.resolvers.SettingResolver;

import org.jetbrains.annotations.NotNull;

/**
 * The settings hand-off of the fingerprint test: opens the screen where the user enrols a
 * fingerprint (the security settings below SDK 28). It holds no state, so the parcel is empty.
 */
public final class ParcelableResult implements SettingResolver {
    public static final DiagnoParcelCreator CREATOR = new DiagnoParcelCreator();

    public ParcelableResult() {
    }

    public ParcelableResult(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NotNull
    public Intent getIntent() {
        return new Intent(Build.VERSION.SDK_INT >= 28 ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
    }
}
