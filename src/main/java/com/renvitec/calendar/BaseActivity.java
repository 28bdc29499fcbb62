/*
 * Shows native ads in a given container, using a Google Mobile Ads native ad kept in a static
 * cache when one is there and an AppLovin MAX native ad when the cache is empty. onCreate starts
 * filling the cache when online. Each loadNativeAds call shows an ad and, on every refresh-th
 * call, asks loadNativeAdsList for a new one. The cache and the call counter are static, so every
 * activity of this type shares them. shownNativeAd and cachedAdmobNativeAd together decide when an
 * ad is destroyed. showExitDialog builds a dialog that asks before finishing and carries such an
 * ad.
 */
package com.renvitec.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdView;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static so a cached ad outlives the activity that loaded it. It is replaced only in the
     * loadNativeAdsList callback, which destroys the previous ad first unless this activity shows it.
     */
    public static NativeAd cachedAdmobNativeAd;
    /** The cached ad this activity shows; once replaced, it is destroyed when it is no longer shown. */
    private NativeAd shownNativeAd;
    /**
     * The AppLovin ad now shown through nativeAdLoader, kept so it can be destroyed before a
     * replacement arrives or when the activity is torn down.
     */
    private MaxAd loadedNativeAd;
    /**
     * Number of loadNativeAds calls between fresh AdMob loads; with 1, every call starts a new
     * load.
     */
    public static int refresh = 1;
    /**
     * Calls since the last reload; being static, calls from all activities add to the same count.
     */
    public static int nativeRefreshCount = 0;

    //applovin
    private MaxNativeAdLoader nativeAdLoader;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Fetches only when online and the cache is empty, so an ad already cached by an earlier
        // activity is reused rather than requested again.
        if (Constant.isConnected(this)){
            if (cachedAdmobNativeAd == null) {
                loadNativeAdsList();
            }

        }
    }

    public void showExitDialog() {

        final Dialog dialogCustomExit = new Dialog(this);
        dialogCustomExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCustomExit.setContentView(R.layout.custom_dialog);
        // Back presses and outside touches cannot close the dialog, so only one of the two buttons
        // dismisses it.
        dialogCustomExit.setCancelable(false);
        dialogCustomExit.setCanceledOnTouchOutside(false);
        dialogCustomExit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogCustomExit.show();

        TextView txtTileDialog = dialogCustomExit.findViewById(R.id.txtTileDialog);
        TextView txtMessageDialog = dialogCustomExit.findViewById(R.id.txtMessageDialog);
        Button btnNegative = dialogCustomExit.findViewById(R.id.btnNegative);
        Button btnPositive = dialogCustomExit.findViewById(R.id.btnPositive);

        FrameLayout linearAdsBanner = dialogCustomExit.findViewById(R.id.linearAdsBanner);

        // Offline the ad container is hidden, so the dialog shrinks around its text and buttons.
        if (Constant.isConnected(this)) {
            loadNativeAds(linearAdsBanner, this);
        } else {
            linearAdsBanner.setVisibility(View.GONE);
        }


        txtTileDialog.setText(getResources().getString(R.string.exit));
        txtMessageDialog.setText(getResources().getString(R.string.exit_content));

        btnPositive.setText("Yes");
        btnNegative.setText("No");

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish() so it is not left showing on the window
                // of a finishing activity.
                dialogCustomExit.dismiss();
                finish();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCustomExit.dismiss();
            }
        });
    }

    /**
     * Loads an AppLovin native ad into the given container. Each call creates a new loader, after
     * destroying the previous one and its ad.
     */
    public void showApplovinNativeAds(FrameLayout linearAdsBanner) {

        // Tears down the previous loader and its ad first, so repeated calls do not leave earlier
        // loaders or ads alive.
        destroyNativeAdLoader();
        nativeAdLoader = new MaxNativeAdLoader(Constant.NATIVEMAX, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (loadedNativeAd != null) {
                    nativeAdLoader.destroy(loadedNativeAd);
                }

                // Save ad for cleanup.
                loadedNativeAd = ad;

                // Add ad view to view.
                linearAdsBanner.removeAllViews();
                linearAdsBanner.addView(nativeAdView);
            }

            // A failure changes nothing, so the container keeps whatever it held before.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Native ad clicked
            }
        });

        // Each load gets a fresh view from createNativeAdView; the listener receives it filled and
        // swaps it into the container.
        nativeAdLoader.loadAd(createNativeAdView());

    }

    /**
     * Destroys the shown ad before the loader that produced it, and clears loadedNativeAd so a
     * later onNativeAdLoaded does not destroy it a second time.
     */
    private void destroyNativeAdLoader() {
        if (nativeAdLoader != null) {
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
                loadedNativeAd = null;
            }
            nativeAdLoader.destroy();
        }
    }

    private MaxNativeAdView createNativeAdView()
    {
        // Maps view ids in max_native_ad to asset roles, so the SDK knows which view gets the
        // title, icon, media and so on.
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_native_ad )
                .setTitleTextViewId( R.id.native_title )
                .setBodyTextViewId( R.id.native_text )
                .setAdvertiserTextViewId( R.id.native_sponsored_text_view )
                .setIconImageViewId( R.id.native_icon_image )
                .setMediaContentViewGroupId( R.id.native_main_image )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.btnCTA )
                .build();
        return new MaxNativeAdView( binder, this );
    }

    public void loadNativeAds(FrameLayout admobnative, Context context) {
        // Counted before the branch, so AppLovin fallbacks also move the reload cycle forward.
        nativeRefreshCount++;
        if (cachedAdmobNativeAd != null) {
            try {
                // A fresh layout is inflated on each call, and the holder registers its asset
                // views on the NativeAdView before population.
                View adView = LayoutInflater.from(context).inflate(R.layout.admob_calendar_ad_unified, null);
                AdmobUnifiedNativeAdViewHolder holder = new AdmobUnifiedNativeAdViewHolder(adView);
                populateNativeAdView(cachedAdmobNativeAd, holder.getAdView());
                admobnative.removeAllViews();
                admobnative.addView(adView);
                // The previous ad is released only after the new one is in place. If the same
                // cached ad is shown again, it is not destroyed, because it still equals the
                // cache.
                releaseShownNativeAd();
                shownNativeAd = cachedAdmobNativeAd;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showApplovinNativeAds(admobnative);
        }


        // With refresh = 1, the counter goes from 0 to 1, matches, resets to 0 and reloads. With
        // refresh = 3, calls one and two reuse the cache and the third reloads. The load is
        // asynchronous, so its ad first appears on a later call.
        if (nativeRefreshCount == refresh) {
            nativeRefreshCount = 0;
            loadNativeAdsList();
        }
    }




    public void loadNativeAdsList() {

        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, Constant.NativeAdmob)
                    .forNativeAd(new OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            if (BaseActivity.cachedAdmobNativeAd != null && BaseActivity.cachedAdmobNativeAd != shownNativeAd) {
                                BaseActivity.cachedAdmobNativeAd.destroy();
                                BaseActivity.cachedAdmobNativeAd = null;
                            }
                            BaseActivity.cachedAdmobNativeAd = nativeAd;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // A click requests another ad for the cache.
                            loadNativeAdsList();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failure is only logged. The cache keeps its previous ad, or stays
                            // null so the next loadNativeAds falls back to AppLovin.
                            Log.e("AAA", "Load Applovin Native Ads");

                        }
                    });

            AdRequest adRequest = new AdRequest.Builder().build();
            AdLoader adLoader = builder.build();
            adLoader.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Text assets are set only when non-null, so a missing one keeps the layout's text. Optional
     * assets are hidden with INVISIBLE, which keeps their space so the layout does not shift.
     */
    public void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                     com.google.android.gms.ads.nativead.NativeAdView adView) {
        // Set other ad assets.

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        TextView price = adView.findViewById(R.id.ad_price);
        TextView storename = adView.findViewById(R.id.ad_store);
        RatingBar starRating = adView.findViewById(R.id.ad_stars);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);


        if (nativeAd.getHeadline() != null) {
            headline.setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() != null) {
            body.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() != null) {
            callToAction.setText(nativeAd.getCallToAction());
        }

        com.google.android.gms.ads.nativead.NativeAd.Image icomImage = nativeAd.getIcon();
        if (icomImage == null) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setImageDrawable(icomImage.getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            price.setVisibility(View.INVISIBLE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            storename.setVisibility(View.INVISIBLE);
        } else {
            storename.setVisibility(View.VISIBLE);
            storename.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            starRating.setVisibility(View.INVISIBLE);
        } else {
            // The star rating arrives as a Double and is narrowed to float for the RatingBar.
            starRating.setRating(nativeAd.getStarRating().floatValue());
            starRating.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiser.setVisibility(View.INVISIBLE);
        } else {
            advertiser.setText(nativeAd.getAdvertiser());
            advertiser.setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is filled, so the view is registered with the ad and
        // its final content.
        adView.setNativeAd(nativeAd);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A shown ad that is still the cached one survives this activity, so the next activity can
        // show it.
        releaseShownNativeAd();
        destroyNativeAdLoader();
    }

    /** Stops showing shownNativeAd, destroying it if a load has replaced it in the cache. */
    private void releaseShownNativeAd() {
        // An ad still held in the cache is left alive, since another activity may show it.
        if (shownNativeAd != null && shownNativeAd != cachedAdmobNativeAd) {
            shownNativeAd.destroy();
        }
        shownNativeAd = null;
    }
}
