// Stand-in for an interstitial ad, with no ad network: show() opens a dialog that says it is an ad
// and can be closed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Advertisement")
                .setMessage("An ad would show here.")
                .setPositiveButton("Close", null)
                .show();
    }
}
