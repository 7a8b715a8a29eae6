/*
 * Holds one static method that takes a Context and has an empty body.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import android.content.Context;

public class FacebookAdNew {

    public static void loadFacebookNew(Context mContext) {
    }

}
