package com.talnodex.status.effects.maker.mvmaster.download;

import android.os.Environment;

public class CheckForSDCard {

    //Check If SD Card is present or not method
    public static boolean isSDCardPresent() {
        // Only the fully mounted state counts, so read-only or unmounted storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
