/*
 * Models why a status is still pending as a closed set of cases, each tagged with a fixed name and
 * each made Parcelable through its own CREATOR. Data cases write their payload: a callback, a
 * counted list of PermissionItem fields, or a SettingResolver. The two objects carry no state and
 * write only the int 1.
 */
package `in`.dortavel.diagno.core.types

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.resolvers.SettingResolver

import java.io.Serializable

@Keep
sealed class StatusPendingReason(val name: String): Parcelable {
    /**
     * registerCustomResolver is handed a Boolean callback to report through.
     */
    data class CustomResolver(val registerCustomResolver: (onChange: (Boolean) -> Unit) -> Unit): StatusPendingReason("custom") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The callback must be Serializable at runtime, or the cast throws before anything is
            // written.
            dest.writeSerializable(registerCustomResolver as Serializable?)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomResolver> = CustomResolverCreator()
        }
    }

    data class PermissionRequired(var permissions: Array<PermissionItem>): StatusPendingReason("permission") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val n = permissions.size
            // The count goes first so a reader knows how many items follow. Each item then writes
            // its six fields inline with no class header, so two items give 2 followed by twelve
            // values.
            dest.writeInt(n)
            permissions.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PermissionRequired> = PermissionRequiredCreator()
        }
    }

    data class SystemSetting(val resolver: SettingResolver): StatusPendingReason("setting") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the resolver's class name ahead of its fields, which lets
            // the reader rebuild the concrete type.
            dest.writeParcelable(resolver, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SystemSetting> = SystemSettingCreator()
        }
    }

    data object UIEvent: StatusPendingReason("uiEvent") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UIEvent> = UIEventCreator()
    }

    data object None: StatusPendingReason("none") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneReasonCreator()
    }
}
