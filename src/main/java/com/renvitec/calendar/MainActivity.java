/*
 * Shows a three-column grid of month names from a string resource, with a banner slot and a popup
 * menu, and opens a month pager or an events list on tap. A shared tap counter decides when a tap
 * first shows an interstitial; closing that ad then triggers the navigation. For both the banner
 * and the interstitial, AdMob is tried first and AppLovin is used when an AdMob load fails.
 * onCreate also runs one-time first-launch and privacy-policy steps tracked in shared preferences.
 * The lifecycle methods pause, resume and release the ad and referrer objects.
 */
package com.renvitec.calendar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends BaseActivity {

    /**
     * Taps left before the next interstitial; 0 means the next tap shows one. A tap that shows an
     * ad resets it to 3 and each later tap lowers it by 1, so while connected ads come on taps 1,
     * 5, 9 and so on. Grid cells and the holidays menu item share this counter, and offline taps
     * leave it unchanged.
     */
    int adsShowAfterClick = 0;
    @BindView(R.id.rvMonth)
    RecyclerView rv_month;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.main_banner)
    FrameLayout main_banner;

    //Google Ads
    AdView mAdViewAdmob;
    /**
     * Loaded AdMob interstitial, or null when none is loaded or the last one has been shown;
     * reloadFullAds only requests a new one while this is null.
     */
    public InterstitialAd mInterstitialAdmob;

    // Applovin Ads
    private MaxAdView adView;
    /**
     * AppLovin interstitial, created only after an AdMob interstitial fails to load, and cleared
     * once it is displayed.
     */
    private MaxInterstitialAd interstitialAd;

    /**
     * Set only on first launch, so onDestroy checks it for null before ending the connection.
     */
    InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; every bound field is used below.
        ButterKnife.bind(this);

        // Without a connection the banner slot is hidden and no interstitial is requested here, so
        // later taps find both interstitial fields null and navigate directly.
        if (Constant.isConnected(this)) {
            addBannnerAdsAdmob();
            reloadFullAds();
        } else {
            main_banner.setVisibility(View.GONE);
        }

        //First launch and whether the privacy policy was already shown
        SharedPreferences sh = getSharedPreferences("PREF", MODE_PRIVATE);
        boolean isFirst = sh.getBoolean("isFirst", true);

        SharedPreferences sh1 = getSharedPreferences("POLICY", MODE_PRIVATE);
        boolean ppisFirst = sh1.getBoolean("Policy", true);

        //Referrer First Time
        if (isFirst) {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
            // The flag is cleared as soon as the connection is started, so this block runs only
            // while the preference has never been written.
            sh.edit().putBoolean("isFirst", false).apply();
        }

        // The policy dialog and the update check never run in the same launch. Once the policy has
        // been shown, later launches start ForceUpdateAsync on the shared thread-pool executor
        // instead of the serial default. If the first launch is offline the flag stays true, so
        // the dialog is tried again next launch.
        if (!ppisFirst) {
            new ForceUpdateAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (Constant.isConnected(this)) {
                privacyPolicy(this);
                sh1.edit().putBoolean("Policy", false).apply();
            }
        }
        String[] month = getResources().getStringArray(R.array.month);

        // Three columns; the adapter's item count is the length of the month array, so the grid
        // shows as many cells as that resource holds.
        rv_month.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        MonthAdapter monthAdapter = new MonthAdapter(this, month);
        rv_month.setAdapter(monthAdapter);

        menu.setOnClickListener(view1 -> {
            // The local menu shadows the field, so the anchor is written as this.menu to mean the
            // ImageView.
            PopupMenu menu = new PopupMenu(MainActivity.this, this.menu);
            menu.getMenuInflater().inflate(R.menu.popup_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.holly:
                        if (Constant.isConnected(MainActivity.this)) {
                            // Same counter rule as a grid tap; -1 makes LoadActivity open the
                            // events list instead of the month pager.
                            if (adsShowAfterClick == 0) {
                                adsShowAfterClick = 3;
                                ShowFullscreenAds(-1);
                            } else {
                                adsShowAfterClick -= 1;
                                LoadActivity(-1);
                            }
                        } else {
                            LoadActivity(-1);
                        }
                        break;
                    case R.id.more:
                        // appIsAvailable picks the link: the first URL when that store package is
                        // installed, the second otherwise. The rate link below uses the same test.
                        String moreAppsUrl = (appIsAvailable()) ? "http://apps.samsung.com/appquery/sellerProductList.as?sellerID=SELLER_ID" : "https://play.google.com/store/apps/developer?id=Example+Developer";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl)));
                        break;
                    case R.id.share:
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The package name is appended so the shared link points at this app.
                        share.putExtra(android.content.Intent.EXTRA_TEXT, "Download Calender 2021 Application \n https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(share, "Share App Via"));
                        break;
                    case R.id.pp:
                        if (Constant.isConnected(MainActivity.this)) {
                            privacyPolicy(this);
                        } else {
                            Toast.makeText(this, "Network not found try again", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.rate:
                        String rateUrl = (appIsAvailable()) ? "http://apps.samsung.com/appquery/appDetail.as?appId=" + getApplicationContext().getPackageName() : "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl)));
                        break;
                }
                return true;
            });
            menu.show();
        });
    }

    //Privacy policy
    public static void privacyPolicy(final Context context) {
        // Static and taking any Context, so it can be called outside this activity.
        // setCancelable(false) means back and outside taps do not close it, leaving Agree as the
        // only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Privacy Policy");
        builder.setCancelable(false);

        WebView wv = new WebView(context);
        wv.loadUrl("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit?usp=sharing");
        // Both overloads load the new address in the same WebView, so links stay inside the
        // dialog; the request-based one is called from API 24 on, the string one on older
        // versions.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return false;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
        builder.setView(wv);
        builder.setPositiveButton("Agree", (d, w) -> d.dismiss());
        builder.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Returns whether the package named below is installed. getPackageInfo throws
     * NameNotFoundException when it is missing, which yields false and logs a stack trace on each
     * such check.
     */
    public boolean appIsAvailable() {
        PackageManager p = getApplicationContext().getPackageManager();
        try {
            p.getPackageInfo("com.sec.android.app.samsungapps", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    //===================================================>> Banner Ads (Google Ads)
    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            // Clearing the container first keeps repeated calls from stacking banners.
            main_banner.removeAllViews();
            mAdViewAdmob = new AdView(this);
            AdSize adSize = Constant.getAdSize(this);
            mAdViewAdmob.setAdSize(adSize);
            mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);
            AdRequest adRequest = new AdRequest.Builder().build();
            main_banner.addView(mAdViewAdmob);
            // The listener is set before loadAd so that a failure of this request reaches it.
            mAdViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TEST", loadAdError + "");
                    // On AdMob failure an AppLovin banner is added to the same container, in place
                    // of an earlier one; the AdMob view is not removed.
                    ApplovinBanner();
                }
            });
            mAdViewAdmob.loadAd(adRequest);
        }
    }

    //===================================================>> Banner Ads (Applovin Ads)
    void ApplovinBanner() {
        // A previous AppLovin banner is taken out and destroyed before a new one is made, so
        // repeated AdMob failures leave at most one in the container.
        if (adView != null) {
            main_banner.removeView(adView);
            adView.destroy();
        }
        adView = new MaxAdView(Constant.BANNERMAX, this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The adaptive banner height is given in dp and converted to pixels for the layout params;
        // the width fills the container.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.WHITE);
        main_banner.addView(adView);
        adView.loadAd();
    }

    //===================================================>> Full Screen Ads
    void reloadFullAds() {
        if (Constant.isConnected(this)) {
            try {
                // Only loads when no AdMob interstitial is held, so calling this after each
                // dismissal never replaces an unshown ad. Exceptions from starting the load are
                // logged and swallowed.
                if (mInterstitialAdmob == null) {
                    addFullscreenAdsAdmob();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //===================================================>> Full Screen Ads (Admob)
    private void addFullscreenAdsAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the field is set only in onAdLoaded, so a tap before then
        // finds it null and falls through to AppLovin or direct navigation.
        InterstitialAd.load(this, Constant.FullscreenAdmob, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAdmob = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure an AppLovin interstitial is created and loaded;
                        // ShowFullscreenAds checks isReady before showing it.
                        mInterstitialAdmob = null;
                        Log.d("TEST", loadAdError + "");
                        interstitialAd = new MaxInterstitialAd(Constant.FULLSCREENMAX, MainActivity.this);
                        interstitialAd.loadAd();
                    }
                }
        );
    }

    /**
     * pos is the month position to open after the ad, or -1 for the events list. AdMob is tried
     * first, then AppLovin. Navigation waits until the ad closes, and happens at once when no ad
     * is ready.
     */
    void ShowFullscreenAds(int pos) {
        if (mInterstitialAdmob != null) {
            mInterstitialAdmob.show(MainActivity.this);
            mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    LoadActivity(pos);
                    reloadFullAds();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing the field when the ad appears lets reloadFullAds, called on
                    // dismissal, request a fresh one.
                    mInterstitialAdmob = null;
                }
            });
        } else {
            if (interstitialAd != null) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            // A displayed AppLovin ad is dropped so it is not shown twice; a new
                            // one is created only after another AdMob load failure.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            LoadActivity(pos);
                            // This reload requests an AdMob interstitial, not an AppLovin one.
                            reloadFullAds();
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {

                        }

                        // If display fails the user still moves on, but no reload is requested.
                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            LoadActivity(pos);
                        }
                    });
                } else {
                    LoadActivity(pos);
                }
            } else {
                LoadActivity(pos);
            }
        }
    }

    //===================================================>> Opens the month pager, or the events list for a negative position
    private void LoadActivity(int pos) {
        // Position 0, the first cell, opens the pager with POS 0; any negative value opens
        // EventActivity.
        if (pos >= 0) {
            Intent intent = new Intent(this, SlidingActivity.class);
            intent.putExtra("POS", pos);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, EventActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each object is null-checked because offline or later launches never create some of them.
        if (adView != null)
            adView.destroy();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the AdMob banner is paused and resumed; the AppLovin banner is not touched here.
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }
    }

    //adapter

    public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ItemHolder> {
        /**
         * The activity serves as the Context for color lookups. Click handling reaches
         * MainActivity's counter and methods through the inner-class link.
         */
        private final MainActivity activity;
        private final String[] month;

        MonthAdapter(MainActivity activity, String[] months) {
            this.activity = activity;
            this.month = months;

        }


        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_design, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, int position) {
            // Colors repeat every seven cells: position 8 gives 8 % 7 = 1 and uses list_2, the
            // same as position 1. Each branch tints both the icon and the number.
            int colorIndex = (position % 7);
            if (colorIndex == 0) {
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_1), PorterDuff.Mode.SRC_IN);
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_1));
            } else if (colorIndex == 1) {
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_2), PorterDuff.Mode.SRC_IN);
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_2));
            } else if (colorIndex == 2) {
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_3));
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_3), PorterDuff.Mode.SRC_IN);
            } else if (colorIndex == 3) {
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_4));
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_4), PorterDuff.Mode.SRC_IN);
            } else if (colorIndex == 4) {
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_5));
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_5), PorterDuff.Mode.SRC_IN);
            } else if (colorIndex == 5) {
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_6));
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_6), PorterDuff.Mode.SRC_IN);
            } else if (colorIndex == 6) {
                holder.txt_num.setTextColor(ContextCompat.getColor(activity, R.color.list_7));
                holder.img_month.setColorFilter(ContextCompat.getColor(activity, R.color.list_7), PorterDuff.Mode.SRC_IN);
            }

            // Numbers are 1-based: position 0 shows 1 next to month[0].
            holder.txt_num.setText((position + 1) + "");
            holder.txt_name.setText(month[position]);

            // The lambda captures position at bind time, and that index is what ShowFullscreenAds
            // or LoadActivity receives.
            holder.itemView.setOnClickListener(view -> {
                if (Constant.isConnected(MainActivity.this)) {
                    if (adsShowAfterClick == 0) {
                        adsShowAfterClick = 3;
                        ShowFullscreenAds(position);
                    } else {
                        adsShowAfterClick -= 1;
                        LoadActivity(position);
                    }
                } else {
                    LoadActivity(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell per string in the month array.
            return month.length;
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;
            @BindView(R.id.txt_num)
            TextView txt_num;
            @BindView(R.id.img_month)
            ImageView img_month;

            ItemHolder(View view) {
                super(view);
                // Fills the three cell fields from this item view; a missing id throws when the
                // holder is created.
                ButterKnife.bind(this, view);
            }
        }
    }

}
