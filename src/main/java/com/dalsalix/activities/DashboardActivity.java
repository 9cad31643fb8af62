package com.dalsalix.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalsalix.fragments.QuotesFragment;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's start: it shows the quotes screen and the interstitial ad that its fragments ask for.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new QuotesFragment())
                    .commit();
        }
    }

    public void showAdsFromActivity() {
        new InterstitialAd(this).show();
    }
}
