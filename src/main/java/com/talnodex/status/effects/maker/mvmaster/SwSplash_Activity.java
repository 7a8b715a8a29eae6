/*
 * Shows a splash layout, starts the Audience Network SDK and prepares an interstitial ad, then
 * opens SwTutorialActivity after a delay and finishes itself. The ad is requested only when
 * verifyInstallerId finds a Play Store installer, and HomeScreen shows it only if it has loaded by
 * then. mInterstitialAd is created in onCreate before the delayed call is posted, which HomeScreen
 * and onDestroy both need since they use it without a null check.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwSplash_Activity extends AppCompatActivity {


    InterstitialAd mInterstitialAd;
    Handler handler = new Handler();

    /**
     * A null installer name, as for an app not installed through a store, gives false.
     */
    boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Starts the tutorial screen and finishes this one first, then shows the ad if it is ready; an
     * unloaded ad is skipped and the user moves on without it.
     */
    private void HomeScreen() {
        startActivity(new Intent(SwSplash_Activity.this, SwTutorialActivity.class));
        finish();
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }

    }




    public void loadinterstialAd() {

        // Registers a device hash with AdSettings so requests from that device get test ads.
        AdSettings.addTestDevice("TEST_DEVICE_HASH");


            mInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intrestritial));
            // Set listeners for the Interstitial Ad
            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // When this is false no request is made, isAdLoaded stays false and HomeScreen skips
            // the ad.
            if (verifyInstallerId(this)) {
                mInterstitialAd.loadAd();
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        AudienceNetworkAds.initialize(this);

        loadinterstialAd();

        // After 5000 ms the splash moves on, whether or not the ad has loaded, unless it was
        // closed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending HomeScreen call so it cannot start the tutorial after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        mInterstitialAd.destroy();
        super.onDestroy();
    }
}
