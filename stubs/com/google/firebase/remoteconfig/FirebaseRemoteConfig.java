/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Its server is a key=value file named by the system property "remoteconfig.file".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private volatile Properties values = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored in this stub, whereas Firebase applies them.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Succeeds with what the file holds and makes it the active values; fails when it can't be read. */
    public Task<Boolean> fetchAndActivate() {
        try (FileInputStream in = new FileInputStream(System.getProperty("remoteconfig.file", ""))) {
            Properties fetched = new Properties();
            fetched.load(in);
            values = fetched;
            // Always true in this stub, whereas Firebase gives false when the fetched values were
            // already active.
            return Tasks.forResult(true);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
