/*
 * Holds a set of ad-related string values: a base URL, banner, interstitial, native and reward
 * unit values under facebook and goole prefixes, a goole app ID and an isActiveAd value, each with
 * a public getter and setter.
 */
package com.talnodex.status.effects.maker.mvmaster;

/**
 * Fields are public as well as exposed through accessors, so code may read or write them directly;
 * no setter validates its argument, and every field is null until something assigns it.
 */
public class Ads {
    public String baseUrl;
    public String facebookBanner;
    public String facebookInterstitial;
    public String facebookNativeAd;
    public String facebookRewardAd;
    /**
     * The goole fields and their accessors keep this spelling, so any mapping that matches by
     * field or property name has to use it exactly.
     */
    public String gooleAppId;
    public String gooleBanner;
    public String gooleInterstitial;
    public String gooleNativeAd;
    public String gooleRewardAd;
    /**
     * Stored as a String rather than a boolean, so any check on it must compare text; this class
     * gives its value no meaning.
     */
    public String isActiveAd;

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getFacebookBanner() {
        return this.facebookBanner;
    }

    public void setFacebookBanner(String facebookBanner) {
        this.facebookBanner = facebookBanner;
    }

    public String getFacebookInterstitial() {
        return this.facebookInterstitial;
    }

    public void setFacebookInterstitial(String facebookInterstitial) {
        this.facebookInterstitial = facebookInterstitial;
    }

    public String getFacebookNativeAd() {
        return this.facebookNativeAd;
    }

    public void setFacebookNativeAd(String facebookNativeAd) {
        this.facebookNativeAd = facebookNativeAd;
    }

    public String getFacebookRewardAd() {
        return this.facebookRewardAd;
    }

    public void setFacebookRewardAd(String facebookRewardAd) {
        this.facebookRewardAd = facebookRewardAd;
    }

    public String getGooleAppId() {
        return this.gooleAppId;
    }

    public void setGooleAppId(String gooleAppId) {
        this.gooleAppId = gooleAppId;
    }

    public String getGooleBanner() {
        return this.gooleBanner;
    }

    public void setGooleBanner(String gooleBanner) {
        this.gooleBanner = gooleBanner;
    }

    public String getGooleInterstitial() {
        return this.gooleInterstitial;
    }

    public void setGooleInterstitial(String gooleInterstitial) {
        this.gooleInterstitial = gooleInterstitial;
    }

    public String getGooleNativeAd() {
        return this.gooleNativeAd;
    }

    public void setGooleNativeAd(String gooleNativeAd) {
        this.gooleNativeAd = gooleNativeAd;
    }

    public String getGooleRewardAd() {
        return this.gooleRewardAd;
    }

    public void setGooleRewardAd(String gooleRewardAd) {
        this.gooleRewardAd = gooleRewardAd;
    }

    public String getIsActiveAd() {
        return this.isActiveAd;
    }

    public void setIsActiveAd(String isActiveAd) {
        this.isActiveAd = isActiveAd;
    }
}
