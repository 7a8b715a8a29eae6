/*
 * Shows a tutorial screen with a banner ad and three ways forward: the album list, the main
 * screen, and a full-screen video. Going to the main screen or the video first checks for an
 * active network connection. Without one, a toast appears and the user stays here. Both of those
 * routes finish this activity, so pressing back from the next screen does not return to the
 * tutorial. The inner ad listener also moves on to the main screen, whether the interstitial ad is
 * closed or fails to load.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedString;
import com.talnodex.status.effects.maker.mvmaster.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwTutorialActivity extends AppCompatActivity {
    private AdView mAdView;

    public TextView myvideos;
    public ImageView iv_close,iv_play;
    public ImageView iv_start;
    public TextView tv_start;
    public boolean canStart = true;

    /**
     * Returns false when the system reports no active network, for example in airplane mode.
     * Otherwise it returns that network's connected state, which reflects the link and does not
     * prove that a server can be reached.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnected();
    }


    /**
     * True only when the package manager names one of the two listed installers for this app. A
     * null installer, as for an app installed over adb, gives false.
     */
    boolean verifyInstallerId(Context context) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // The banner is requested once, as soon as the layout exists, with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iv_close = findViewById(R.id.iv_close);
        iv_play = findViewById(R.id.iv_play);
        tv_start = findViewById(R.id.tv_start);

        myvideos = findViewById(R.id.my_videos);
        // Albums open with no connectivity check and without finishing, so back returns to this
        // screen.
        myvideos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(SwTutorialActivity.this, SwAlbum_Activity.class));
            }
        });

        this.tv_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // canStart starts as true. While it is false, taps on the start text do nothing at
                // all, not even the offline toast.
                if (SwTutorialActivity.this.canStart) {
                    if (SwTutorialActivity.this.isConnectingToInternet()) {
                        SwTutorialActivity.this.startActivity(new Intent(SwTutorialActivity.this, SwagMainActivity.class));
                        // Finishing removes the tutorial from the back stack once the main screen
                        // is on top.
                        SwTutorialActivity.this.finish();
                    } else {
                        Toast.makeText(SwTutorialActivity.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Stores the remote config API values when none are saved yet
            public void taskLisner(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    String api = App.mFirebaseRemoteConfig.getString(SwTutorialActivity.this.getResources().getString(R.string.Kotlins_api));
                    String key = App.mFirebaseRemoteConfig.getString(SwTutorialActivity.this.getResources().getString(R.string.Kotlins_key));
                    // Each stored value is written only while it is empty, so a value saved
                    // earlier always wins over the freshly fetched remote value. A failed task
                    // leaves both values untouched.
                    if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_API))) {
                        SharedUtils.set(SharedString.MYGST_API, api);
                    }
                    if (TextUtils.isEmpty(SharedUtils.get(SharedString.MYGST_KEY))) {
                        SharedUtils.set(SharedString.MYGST_KEY, key);
                    }
                }
            }

            // This no-argument overload has an empty body.
            public void taskLisner() {
            }
        });

        // Behaves like the start text, except that it ignores canStart.
        this.iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SwTutorialActivity.this.isConnectingToInternet()) {
                    SwTutorialActivity.this.startActivity(new Intent(SwTutorialActivity.this, SwagMainActivity.class));
                    SwTutorialActivity.this.finish();
                    return;
                }
                Toast.makeText(SwTutorialActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
            }
        });

        this.iv_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SwTutorialActivity.this.isConnectingToInternet()) {
                    SwTutorialActivity.this.startActivity(new Intent(SwTutorialActivity.this, SwFullScreenVideoActivity.class));
                    SwTutorialActivity.this.finish();
                    return;
                }
                Toast.makeText(SwTutorialActivity.this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Holds an explicit reference to the activity. Both the close and the load-failure callbacks
     * route to the main screen, so the user gets there whether or not the ad was shown.
     */
    public class Adlistnernew extends AdListener {
        public final SwTutorialActivity swTutorialActivity;

        public Adlistnernew(SwTutorialActivity swTutorialActivity) {
            this.swTutorialActivity = swTutorialActivity;
        }

        public void onAdClosed() {
            this.swTutorialActivity.startActivity(new Intent(this.swTutorialActivity, SwagMainActivity.class));
            this.swTutorialActivity.finish();
        }

        public void onAdFailedToLoad(int i) {
            this.swTutorialActivity.startActivity(new Intent(this.swTutorialActivity, SwagMainActivity.class));
            this.swTutorialActivity.finish();
        }
    }


}
