/*
 * Static adapters over the class-typed Android getters: each method reads one fixed key from a
 * Bundle or Intent, or builds or registers a platform object. Each getter passes the expected
 * class to the platform call, which returns null when the key is missing or holds another type.
 * Results come back as Object or Serializable, so callers cast them to the concrete type
 * themselves. Nothing is stored between calls, so the methods can be called in any order.
 */
package app.collector;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Messenger;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


import app.location.AddressLookupListener;

import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.net.response.CaptureData;
import in.dortavel.pdd.common.net.response.PDDConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Declared abstract with only static members, so it is never instantiated and its methods are
 * called on the class.
 */
public abstract class CompatHelper {
    public static Object getScreenData(Bundle bundle) {
        return bundle.getParcelable("SCREEN_DATA", ScreenData.class);
    }

    /**
     * ArrayList.class checks only the outer list type, not the element types, so callers casting
     * the result must trust what the sender stored.
     */
    public static Serializable getDefectList(Bundle bundle) {
        return bundle.getSerializable("DEFECT_LIST", ArrayList.class);
    }

    public static Object getCaptureData(Bundle bundle) {
        return bundle.getParcelable("capture_data", CaptureData.class);
    }

    public static Object getRequiredConfig(Bundle bundle) {
        return bundle.getParcelable("required_config_key", RequiredConfig.class);
    }

    /**
     * A value of 0 requests no optional flags, giving the default lookup behaviour wherever these
     * typed flag objects are accepted.
     */
    public static PackageManager.ApplicationInfoFlags createApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * The plain cast throws ClassCastException if the argument is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getKeyDefectList(Bundle bundle) {
        return bundle.getSerializable("KEY_DEFECT_LIST", ArrayList.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getExchangeSetup(Bundle bundle) {
        return bundle.getParcelable("EXCHANGE_SETUP_KEY", ExchangeSetup.class);
    }

    /**
     * A maximum of 1 result means the listener receives at most one address, delivered through the
     * callback rather than returned here.
     */
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, AddressLookupListener addressLookupListener) {
        geocoder.getFromLocation(latitude, longitude, 1, addressLookupListener);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the overlay priority
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * Only the map class is checked; as a LinkedHashMap it keeps the sender's insertion order.
     */
    public static Serializable getFilePathMap(Bundle bundle) {
        return bundle.getSerializable("FILE_PATH", LinkedHashMap.class);
    }

    public static Object getSdkData(Intent intent) {
        return intent.getParcelableExtra("key_sdk_data", DiagnoSdkData.class);
    }

    public static Object getPddConfig(Bundle bundle) {
        return bundle.getParcelable("PDD_CONFIG", PDDConfig.class);
    }

    public static Serializable getRetryList(Bundle bundle) {
        return bundle.getSerializable("RETRY_LIST", LinkedHashMap.class);
    }
}
