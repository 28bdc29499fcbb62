package com.renvitec.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds one inflated native-ad layout and registers each asset view on its NativeAdView, so
 * populateNativeAdView only has to fill content before calling setNativeAd.
 */
public class AdmobUnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private NativeAdView adView;
    public NativeAdView getAdView() {
        return adView;
    }

    public AdmobUnifiedNativeAdViewHolder(View view) {
        super(view);
        // Null if the inflated layout has no ad_view, and then the next line throws.
        adView = view.findViewById(R.id.ad_view);

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


    }
}
