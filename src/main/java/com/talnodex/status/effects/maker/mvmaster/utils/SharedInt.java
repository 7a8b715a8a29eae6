/*
 * Names integer settings with their defaults; SharedUtils returns mDefaultValue, 1 for ADS, until
 * a value is stored.
 */
package com.talnodex.status.effects.maker.mvmaster.utils;

public enum SharedInt {

    ADS(1);

    public int mDefaultValue;

    SharedInt(int defaultValue) {
        mDefaultValue = defaultValue;
    }

    public int getDefaultValue() {
        return mDefaultValue;
    }

    public String getName() {
        return name();
    }
}
