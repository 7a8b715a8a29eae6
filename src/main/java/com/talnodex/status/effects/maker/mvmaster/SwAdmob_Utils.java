/*
 * Static helpers for Facebook Audience Network ads: one starts loading an interstitial for a
 * placement id, and the other registers a fixed device as a test device.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

public class SwAdmob_Utils {

    public static void LoadFbIntrestitialAds(Context context, String placementId) {
        new InterstitialAd(context, placementId).loadAd();
    }

    public static void addTestDevide() {
        AdSettings.addTestDevice("855abad1-056a-463c-a3c1-36bb0643a036");
    }
}
