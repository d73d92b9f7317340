/*
 * Reads auto-focus and flash flags from the launching intent, then builds a ScannerFragment with
 * them, puts it in the frame container and registers this activity as the listener that receives
 * its scan results.
 */
package in.dortavel.barcode_scanner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import helpers.FragmentUtilsKt;

import scanner.ScanResultListener;
import scanner.ScannerFragment;

public class BarcodeReaderActivity extends AppCompatActivity implements ScanResultListener {

    public boolean autoFocus = false;

    public boolean useFlash = false;
    public ScannerFragment scannerFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_reader);
        Intent i = getIntent();
        // Without an intent, both flags keep their false defaults.
        if (i != null) {
            autoFocus = i.getBooleanExtra("key_auto_focus", false);
            useFlash = i.getBooleanExtra("key_use_flash", false);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = FragmentUtilsKt.beginTransaction(fm, fm);
        ScannerFragment fragment = ScannerFragment.newInstance(autoFocus, useFlash);
        // The listener is set directly on the new instance before the commit.
        fragment.listener = this;
        ft.replace(R.id.frame_container, fragment, null);
        // This commits even if the activity state has already been saved, where a plain commit
        // would throw.
        ft.commitAllowingStateLoss();
        scannerFragment = fragment;
    }
}
