/*
 * Screen that only inflates the activity_scan_sign layout on top of MainActivity's setup.
 */
package com.talmerio.signaturemaker.Activities;

import android.os.Bundle;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;

public class ScanSignActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_sign);

    }
}
