/*
 * Holds the inputs for an NFC test: a required test key and Application, a callback taking a
 * result, a state and a flag, and an NfcAdapter and NfcManager that this constructor leaves null.
 */
package nfc;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;

public final class NfcState {
    public NfcAdapter adapter;
    
    public final Application application;
    
    public final Function3<DiagnoseResult, DiagnoState, Boolean, Unit> callback;
    
    public NfcManager manager;
    
    public final String testKey;
    
    /**
     * callback is not null-checked, unlike testKey and application.
     */
    public NfcState(String testKey, Application application, Function3<DiagnoseResult, DiagnoState, Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        this.testKey = testKey;
        this.application = application;
        this.callback = callback;
    }
}
