package nfc;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import app.diagno.tests.DiagnoStateLambda;

/**
 * Holds the inputs for one NFC test; adapter and manager are not set here and stay null until
 * something assigns them.
 */
public final class NfcState {
    public NfcAdapter adapter;
    
    public final Application application;
    
    public final DiagnoStateLambda callback;
    
    public NfcManager manager;
    
    public final String testKey;
    
    /**
     * testKey and application must be non-null; callback is not checked and may be null.
     */
    public NfcState(String testKey, Application application, DiagnoStateLambda callback) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        this.testKey = testKey;
        this.application = application;
        this.callback = callback;
    }
}
