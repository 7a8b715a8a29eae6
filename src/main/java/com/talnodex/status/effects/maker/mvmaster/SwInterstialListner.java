/*
 * Declares three callbacks for interstitial install, close and failure events.
 */
package com.talnodex.status.effects.maker.mvmaster;

public interface SwInterstialListner {

    void onAdInstallClick();

    void onAdCloseClick();

    void onAdFailedClick();
}
