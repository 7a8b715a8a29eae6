/*
 * Drives App's remote config step from a file written for each test. The file's path is passed
 * through the remoteconfig.file system property. The tests then check what SharedUtils holds and
 * what App.getKotlinAuther_API decrypts.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scottyab.aescrypt.AESCrypt;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedString;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app's start fetches the remote config and keeps the API it decrypts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopConfigServer() {
        System.clearProperty("remoteconfig.file");
    }

    private App serveConfig(String api, String key) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File file = folder.newFile();
        // The two keys are the Kotlins_api and Kotlins_key string resources, written as key=value
        // lines.
        Files.write(file.toPath(), (app.getString(R.string.Kotlins_api) + "=" + api + "\n"
                + app.getString(R.string.Kotlins_key) + "=" + key + "\n").getBytes());
        System.setProperty("remoteconfig.file", file.getPath());
        return app;
    }

    @Test
    public void startStoresTheRemoteValuesAndDecryptsTheApi() throws Exception {
        // The API is served encrypted with the same password that is served as the key, so
        // decrypting with the stored key returns the URL.
        String api = AESCrypt.encrypt("remote-key", "https://service.example/");
        App app = serveConfig(api, "remote-key");
        // Cleared first, so the values checked below can only come from this start.
        SharedUtils.instance.edit().clear().commit();

        app.onCreate();
        // The fetch finishes asynchronously, so this polls until the key is stored.
        TestSupport.waitUntil(() -> !SharedUtils.get(SharedString.MYGST_KEY).isEmpty());

        assertEquals(api, SharedUtils.get(SharedString.MYGST_API));
        assertEquals("https://service.example/", App.getKotlinAuther_API());
    }

    @Test
    public void storedValuesStayAndAFailedFetchOrDecryptChangesNothing() throws Exception {
        // With the API already stored and the key blank, one fetch must keep the API and fill in
        // only the key.
        App app = serveConfig("remote-api", "remote-key");
        SharedUtils.set(SharedString.MYGST_API, "kept");
        SharedUtils.set(SharedString.MYGST_KEY, "");
        app.fetchRemoteConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kept", SharedUtils.get(SharedString.MYGST_API));
        assertEquals("remote-key", SharedUtils.get(SharedString.MYGST_KEY));

        SharedUtils.set(SharedString.MYGST_API, "");
        // A path to a file that does not exist makes the fetch fail, and the blank API must stay
        // blank.
        System.setProperty("remoteconfig.file", new File(folder.getRoot(), "missing").getPath());
        app.fetchRemoteConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SharedUtils.get(SharedString.MYGST_API));

        SharedUtils.set(SharedString.MYGST_API, AESCrypt.encrypt("remote-key", "first"));
        assertEquals("first", App.getKotlinAuther_API());
        // A key that cannot decrypt the stored API must leave the getter returning the last value
        // it decrypted.
        SharedUtils.set(SharedString.MYGST_KEY, "wrong-key");
        assertEquals("first", App.getKotlinAuther_API());
    }
}
