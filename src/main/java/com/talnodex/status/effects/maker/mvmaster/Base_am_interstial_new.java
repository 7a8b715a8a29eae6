/*
 * Wraps one Google Mobile Ads InterstitialAd: building the object starts a load, and
 * ShowInterstial either shows the loaded ad or, if none is ready, starts SwPreviewVideo_Activity
 * directly. The adLoaded flag is shared between the load listener and ShowInterstial and is
 * cleared after each show, and loading happens only in the constructor, so one object shows at
 * most one ad. On show, a second listener replaces the first and reports close or failure to the
 * caller's SwInterstialListner.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Base_am_interstial_new {
    public static final String TAG = "Base_am_interstial";
    public boolean adLoaded = false;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * Set on each ShowInterstial call and read by the listener installed there.
     */
    public SwInterstialListner interstialListner;

    /**
     * Loading starts as soon as the object is built. adLoaded turns true only once onAdLoaded
     * confirms isLoaded.
     */
    public Base_am_interstial_new(Context context) {
        this.context = context;
        this.adLoaded = false;
        this.interstitialAd = new InterstitialAd(context);
        // The ad unit ID comes from a string resource.
        this.interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_init));
        this.interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                // Checks isLoaded again before raising the flag that ShowInterstial relies on.
                if (Base_am_interstial_new.this.interstitialAd.isLoaded()) {
                    Base_am_interstial_new.this.adLoaded = true;
                }
            }

            public void onAdClosed() {
                super.onAdClosed();
            }

            // A failed load leaves adLoaded false, so ShowInterstial will take the activity-start
            // path.
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void ShowInterstial(SwInterstialListner interstialListner) {
        this.interstialListner = interstialListner;
        if (this.adLoaded) {
            // show is called before the new listener is set; the replacement then receives the
            // close and failure events.
            this.interstitialAd.show();
            this.interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                public void onAdClosed() {
                    super.onAdClosed();
                    if (Base_am_interstial_new.this.interstialListner != null) {
                        Base_am_interstial_new.this.interstialListner.onAdCloseClick();
                    }
                }

                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (Base_am_interstial_new.this.interstialListner != null) {
                        Base_am_interstial_new.this.interstialListner.onAdFailedClick();
                    }
                }
            });
            // Cleared so the same ad is not shown twice; nothing loads a new one afterwards.
            this.adLoaded = false;
            return;
        }
        // Fallback when no ad is ready: the stored listener is never called, and the activity
        // starts from the stored context.
        this.context.startActivity(new Intent(this.context, SwPreviewVideo_Activity.class));
    }
}
