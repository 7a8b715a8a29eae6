/*
 * Main screen that fetches a category strip and a video grid from a remote JSON API, and hosts
 * banner and interstitial ads from the Google and Facebook ad SDKs. onCreate starts the
 * interstitials before setting the layout, then looks up views and attaches the banners, and
 * starts the two network requests only when a connection is present. getCategory fills the
 * horizontal category list and stores the first category in the static selectedCat. getVideos
 * rebuilds the video list, with an empty ad slot between each group of five videos, and installs a
 * fresh adapter each time. Several views and the selection are static fields, so every instance of
 * this activity shares them and each onCreate overwrites them.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.gson.JsonObject;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.APIClientSwag;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.CategoryResponse;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.Category_Img;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.SwCategory_Model;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model;
import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoResponce;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwagMainActivity extends AppCompatActivity {

    public LinearLayout linearLayout;
    /**
     * Static, so the asynchronous callbacks reach this view through the class. A later onCreate
     * replaces it with that instance's view.
     */
    public static LinearLayout no_data;
    public static RecyclerView all_videos;
    public static RecyclerView all_category;
    public static RecyclerView sub_category;

    /**
     * getVideos resets this to "1", but the request body it sends carries only app and cat.
     */
    public String page = "1";

    public boolean isLoading;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable.
     */
    public boolean backPressedOnce = false;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public ArrayList<VideoData_Model> videoList;
    public SwVideo_Adapter videoAdapter;
    /**
     * Holds "13" until a successful getCategory response replaces it with the first category
     * returned.
     */
    public static String selectedCat = "13";
    public static String selectedAds, googleBanner;

    public static ArrayList<SwCategory_Model> swCategory_models;
    public static ArrayList<Category_Img> category_imgs;


    /**
     * Static; each loadinterstialAd call replaces it with a new instance.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    public ImageView instaIcon, morePopIcon;
    com.google.android.gms.ads.AdView mAdView;

    public static InterstitialAd fInterstitialAd;
    public LottieAnimationView lottieAnimationView;
    public AdView adView;
    public FrameLayout frameLayout;

    /**
     * Gates the Facebook ad loads in onCreate: an app whose installer is missing or unlisted
     * creates the ad objects but never requests ads.
     */
    boolean verifyInstallerId(Context context) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }


    /**
     * Copies an asset into the cache directory under the same name, replacing any earlier copy, in
     * 1024-byte chunks. Every exception is swallowed, so callers cannot tell whether the copy
     * happened; both streams are closed either way.
     */
    private void copyFile(String filename) {
        String outFileName = getCacheDir() + "/" + filename;
        try (InputStream in = getAssets().open(filename);
             FileOutputStream out = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitials need no views, so they are created before setContentView.
        loadinterstialAd();
        interstialNew = new Base_am_interstial_new(this);

        // The object always exists, but it only starts loading when the installer check passes.
        fInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intrestritial));
        if (verifyInstallerId(this)) {
            fInterstitialAd.loadAd();
        }

        // The findViewById calls below depend on this layout being set first.
        setContentView(R.layout.main_activity);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        this.frameLayout = findViewById(R.id.frame_loading);
        ProgressBar progressBar = findViewById(R.id.progress_load_more);

        // The Facebook banner is created in code and always added to banner_container, even when
        // the installer check then skips loading it.
        adView = new AdView(SwagMainActivity.this, this.getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("855abad1-056a-463c-a3c1-36bb0643a036");
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        if (verifyInstallerId(this)) {
            adView.loadAd();
        }

        SwAdmob_Utils.LoadFbIntrestitialAds(SwagMainActivity.this, getResources().getString(R.string.fb_intrestritial));
        PermissionUtils.checkPermissionsGranted(this);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Runs on every onCreate and overwrites the cached copy each time.
        copyFile("blankimage.jpg");

        this.instaIcon = findViewById(R.id.iv_insta);
        this.instaIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no installed app handles the VIEW intent, the exception is caught and the tap
                // does nothing.
                try {
                    SwagMainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.profile/")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        morePopIcon = findViewById(R.id.more_pop);
        morePopIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(SwagMainActivity.this, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Every known item returns true even when starting the intent throws, so
                        // the menu treats the click as handled. Unknown ids return false.
                        switch (menuItem.getItemId()) {
                            case R.id.privacy:
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy.html")));
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                }
                            case R.id.rate_app:
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                    return true;
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    return true;
                                }
                            case R.id.share_app:
                                try {
                                    // Shares plain text (a subject line plus the store link for
                                    // this package) through the system chooser.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("text/plain");
                                    i.putExtra(Intent.EXTRA_SUBJECT, "I’ve use this Application. Download on Google Play..\n\n");
                                    i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + SwagMainActivity.this.getPackageName());
                                    startActivity(Intent.createChooser(i, "Share App..."));
                                } catch (Exception e22) {
                                    e22.printStackTrace();
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // The click listener is attached before the menu resource is inflated and shown.
                popupMenu.inflate(R.menu.more_pro);
                popupMenu.show();
            }
        });


        this.lottieAnimationView = findViewById(R.id.animationView);
        this.linearLayout = findViewById(R.id.progreee);
        this.no_data = findViewById(R.id.no_data);
        all_videos = findViewById(R.id.all_videos);

        all_category = findViewById(R.id.all_category);

        // Two vertical spans. With no gap handling, gaps left by uneven item heights are not
        // rebalanced.
        this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        all_videos.setLayoutManager(this.staggeredGridLayoutManager);
        all_videos.setHasFixedSize(false);

        // When offline, nothing is requested and nothing here retries later; only the animation
        // is shown.
        if (isConnectingToInternet()) {
            this.lottieAnimationView.setVisibility(View.GONE);
            getCategory();
            getVideos("Latest");
        } else {
            this.lottieAnimationView.setVisibility(View.VISIBLE);
        }

        // Looked up after the requests are enqueued; the callbacks in this class use all_category
        // and all_videos, not this list.
        this.sub_category = findViewById(R.id.sub_category);

    }

    /**
     * Builds a new interstitial, replacing the static one, sets its unit id from resources, and
     * issues load requests. It does not show the ad.
     */
    public void loadinterstialAd() {
        this.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_init));
        this.mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("519B9F5D6B5EF1066B196E9D780CAD99").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA6A84BD72156920C1097A8901E6C712").addTestDevice("519B9F5D6B5EF1066B196E9D780CAD99").addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").build());
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.getAdUnitId();
    }

    private void getCategory() {
        // The body names this app's package and the category "Latest"; the server's reply decides
        // the categories.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app", "com.talnodex.status.effects.maker.mvmaster");
        jsonObject.addProperty("cat", "Latest");
        APIClientSwag.getInterface().get_all_Category(jsonObject).enqueue(new Callback<CategoryResponse>() {
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                CategoryResponse data = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors, a missing list
                // and an empty list all end in the no-data view.
                if (data == null || data.getMsg() == null || data.getMsg().size() == 0) {
                    SwagMainActivity.no_data.setVisibility(View.VISIBLE);
                    return;
                }
                SwagMainActivity.no_data.setVisibility(View.GONE);
                SwSubCategory_Adapter categoryAdapter = new SwSubCategory_Adapter(SwagMainActivity.this, response.body().getMsg());

                // A one-row horizontal grid, so categories scroll sideways.
                all_category.setLayoutManager(
                        new GridLayoutManager(SwagMainActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
                all_category.setAdapter(categoryAdapter);
                // With a reply listing categories A then B, selectedCat becomes A's category; the
                // selected category always follows the server's order.
                selectedCat = response.body().getMsg().get(0).getCategory();
            }

            // A network failure only shows a toast; no_data and the list keep their current
            // visibility.
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                Toast.makeText(SwagMainActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Base_am_interstial_new interstialNew;
    public TextView fbAdErrorText;


    /**
     * Shows the progress layout, posts the category as JSON, and in the callback either shows the
     * no-data view or replaces the grid's list, adapter and layout manager.
     */
    public void getVideos(String category) {
        this.page = "1";
        this.linearLayout.setVisibility(View.VISIBLE);
        JsonObject object = new JsonObject();
        object.addProperty("app", "com.talnodex.status.effects.maker.mvmaster");
        object.addProperty("cat", category);
        try {
            APIClientSwag.getInterface().getCat_Video(object).enqueue(new Callback<VideoResponce>() {
                public void onResponse(Call<VideoResponce> call, Response<VideoResponce> response) {
                    try {
                        VideoResponce data = response.body();
                        // A null body throws a NullPointerException here, and the catch below
                        // turns it into the same no-data state as a non-"200" code.
                        if (data.getCode() == null || !data.getCode().equals("200")) {
                            SwagMainActivity.no_data.setVisibility(View.VISIBLE);
                            SwagMainActivity.all_videos.setVisibility(View.GONE);
                            SwagMainActivity.this.linearLayout.setVisibility(View.GONE);
                            return;
                        }
                        SwagMainActivity.no_data.setVisibility(View.GONE);
                        SwagMainActivity.this.linearLayout.setVisibility(View.GONE);
                        SwagMainActivity.all_videos.setVisibility(View.VISIBLE);
                        SwagMainActivity.this.videoList = new ArrayList<>();
                        int i = 0;
                        // Example: with 12 videos, nulls go before indexes 5 and 10, giving 14
                        // entries: v0–v4, null, v5–v9, null, v10, v11. With 5 or fewer videos, no
                        // null is added.
                        while (i < data.getMsg().size()) {
                            // Every fifth item is preceded by an empty slot for an ad
                            if (i % 5 == 0 && i != 0) {
                                SwagMainActivity.this.videoList.add(null);
                            }
                            SwagMainActivity.this.videoList.add(data.getMsg().get(i));
                            i++;
                        }
                        // Each call replaces the adapter and the layout manager, so the grid
                        // returns to the top and the earlier list is dropped.
                        SwagMainActivity.this.videoAdapter = new SwVideo_Adapter(SwagMainActivity.this, SwagMainActivity.this.videoList);
                        SwagMainActivity.this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        SwagMainActivity.all_videos.setLayoutManager(SwagMainActivity.this.staggeredGridLayoutManager);
                        SwagMainActivity.all_videos.setAdapter(SwagMainActivity.this.videoAdapter);
                    } catch (Exception e) {
                        SwagMainActivity.this.linearLayout.setVisibility(View.GONE);
                        SwagMainActivity.no_data.setVisibility(View.VISIBLE);
                        SwagMainActivity.all_videos.setVisibility(View.GONE);
                    }
                }

                public void onFailure(Call<VideoResponce> call, Throwable t) {
                    SwagMainActivity.this.linearLayout.setVisibility(View.GONE);
                    SwagMainActivity.no_data.setVisibility(View.VISIBLE);
                    SwagMainActivity.all_videos.setVisibility(View.GONE);
                    Toast.makeText(SwagMainActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts the screen width to dp for the adaptive banner. For example, 1080 px at density 3.0
     * gives a 360 dp wide anchored banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) outMetrics.widthPixels) / outMetrics.density));
    }


    /**
     * Requests a fresh default ad into the layout banner mAdView.
     */
    private void load_banner(String banner) {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * Loads into whichever AdMob view is passed, using a request that registers one test device.
     */
    private void loadBanner(com.google.android.gms.ads.AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("519B9F5D6B5EF1066B196E9D780CAD99").build();

        adView.loadAd(adRequest);
    }


    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnected();
    }

    /**
     * First press: sets the flag, shows a toast, and schedules a reset. A second press within 2000
     * ms reaches super and leaves the screen. A press after the reset starts the cycle over.
     */
    public void onBackPressed() {

        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Runs on the UI thread, so the Handler posts to the main looper and the reset happens on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SwagMainActivity.this.backPressedOnce = false;
            }
        }, 2000);

    }

    private void showRateDialog() {
        // Builds and shows a rating dialog that points to a fixed store address. Submitting the
        // feedback form runs an empty callback.
        new RatingDialog.Builder(this).title("Like Swag!! Then Rate Us").positiveButtonTextColor(R.color.grey_500).negativeButtonTextColor(R.color.grey_500).playstoreUrl("https://play.google.com/store/apps/details?id=videomaster.swagvideo.effectmaster").onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            public void onFormSubmitted(String s) {
            }
        }).build().show();
    }

    /**
     * Both banners are released before the activity is torn down. They are assigned early in
     * onCreate, so neither is null here after a normal create.
     */
    public void onDestroy() {
        adView.destroy();
        mAdView.destroy();
        super.onDestroy();
    }


    /**
     * Adds a new Facebook banner to the given container and shows the container once an ad
     * arrives. Both callbacks touch fbAdErrorText, so it must be assigned before the ad loads or
     * fails.
     */
    public void ShowFbBannerAd(Context context, final RelativeLayout frameLayout) {
        AdView adView = new AdView(context, context.getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                String errorMessage = adError.getErrorMessage();
                int errorCode = adError.getErrorCode();
                SwagMainActivity.this.fbAdErrorText.setVisibility(View.VISIBLE);
            }

            public void onAdLoaded(Ad ad) {
                frameLayout.setVisibility(View.VISIBLE);
                SwagMainActivity.this.fbAdErrorText.setVisibility(View.GONE);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // The test device is registered immediately before the load request.
        SwAdmob_Utils.addTestDevide();
        adView.loadAd();
    }

    public void onResume() {
        super.onResume();
        // Resets the shared App.Click flag every time this screen comes to the foreground.
        App.Click = false;

    }
}
