/*
 * Names string settings and their defaults for SharedUtils, which keys each entry by the constant
 * name, so renaming a constant loses its stored value.
 */
package com.talnodex.status.effects.maker.mvmaster.utils;

public enum SharedString {

    MYGST_API(""),
    MYGST_KEY("");


    public String mDefaultValue;

    SharedString(String defaultValue) {
        mDefaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public String getName() {
        return name();
    }
}
