/*
 * Application subclass that prepares SharedUtils and Firebase at startup, then fetches Remote
 * Config on a background thread and saves two remote values under MYGST_API and MYGST_KEY, but
 * only into empty slots. getKotlinAuther_API later reads both saved values back and runs
 * AESCrypt.decrypt with the key slot as password and the API slot as ciphertext, caching the
 * result in a static field. The static context and Remote Config fields are only set once onCreate
 * has run.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.scottyab.aescrypt.AESCrypt;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedString;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedUtils;

import java.security.GeneralSecurityException;

public class App extends Application {

    public static boolean Click = false;
    /**
     * Assigned in onCreate after the fetch thread starts, so getAppContext returns null before
     * that point.
     */
    public static Context context;
    /**
     * Keeps the last successful decrypt; if decrypt throws, the previous value, or null on a first
     * call, is returned.
     */
    public static String messageAfterDecrypt;
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static Context getAppContext() {
        return App.context;
    }

    public static String getKotlinAuther_API() {
        try {
            // Gives a real result only after SharedUtils is initialised and applyRemoteConfig has
            // stored both values.
            messageAfterDecrypt = AESCrypt.decrypt(SharedUtils.get(SharedString.MYGST_KEY),
                    SharedUtils.get(SharedString.MYGST_API));
        } catch (GeneralSecurityException e) {
        }
        return messageAfterDecrypt;
    }

    public static void initializeFirebase() {
        // Must run before fetchRemoteConfig, which dereferences this static field.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
    }

    public void fetchRemoteConfig() {
        try {
            // fetchAndActivate is asynchronous, so this method returns at once and
            // applyRemoteConfig runs later from the completion listener.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    App.this.applyRemoteConfig(task);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate() {
        super.onCreate();
        // Comes first because applyRemoteConfig, reached through the fetch, reads and writes
        // SharedUtils.
        SharedUtils.init(this);
        FirebaseApp.initializeApp(this);
        initializeFirebase();
        // The thread only registers the fetch and its listener, so onCreate does not wait for
        // Remote Config.
        new Thread(new Runnable() {
            public void run() {
                App.this.fetchRemoteConfig();
            }
        }).start();
        try {
            context = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseApp.initializeApp(this);
    }

    // Stores the fetched API values only when none are saved yet
    public void applyRemoteConfig(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The Remote Config parameter names themselves are read from string resources.
            String Kotlins_api = mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_api));
            String Kotlins_key = mFirebaseRemoteConfig.getString(getResources().getString(R.string.Kotlins_key));
            // Saved values are never overwritten, so a later Remote Config change does not replace
            // values a device already holds; a failed fetch stores nothing.
            if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_API))) {
                SharedUtils.set(SharedString.MYGST_API, Kotlins_api);
            }
            if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY))) {
                SharedUtils.set(SharedString.MYGST_KEY, Kotlins_key);
            }
        }
    }

    private void setLog(String title, String errorMessage) {
    }
}
