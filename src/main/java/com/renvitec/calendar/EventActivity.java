/*
 * Shows a scrolling list of holidays. Each row pairs a date string from the Date resource array
 * with the label at the same position in day. Butter Knife binds the list and the banner
 * container. The banner slot gets an AdMob adaptive banner, is swapped for an AppLovin MAX banner
 * if the AdMob load fails, and is hidden when offline. The AdMob banner is paused and resumed with
 * the activity, and both ad views are destroyed with it.
 */
package com.renvitec.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Arrays;

public class EventActivity extends AppCompatActivity {

    @BindView(R.id.rv_event)
    RecyclerView rv_event;
    /**
     * Date strings from R.array.Date; their count sets the number of rows.
     */
    ArrayList<String> list;
    @BindView(R.id.event_banner)
    FrameLayout event_banner;
    //Applovin
    private MaxAdView adView;
    AdView mAdViewAdmob;

    /**
     * Holiday labels, read by row position so they line up with R.array.Date. There are 72
     * entries, so the date array must not be longer, or onBindViewHolder runs past the end.
     */
    String day[] = {
            "New Year's", "Lohri", "Pongal",
            "Makar Sankranti", "Guru Govind Singh Jayanti", "Republic Day",
            "Chinese New Year", "Valentine's Day", "Vasant Panchami",
            "Shivaji Jayanti", "Hazarat Ali's Birthday", "Guru Ravidas Jayanti",
            "Maharishi Dayanand Saraswati Jayanti", "Maha Shivaratri/Shivaratri", "March Equinox",
            "First day of Passover", "Holika Dahana", "Holi",
            "Maundy Thursday", "Good Friday", "Easter Day",
            "Chaitra Sukhladi", "Vaisakhi", "Mesadi",
            "Ambedkar Jayanti", "Bahag Bihu/Vaisakhadi", "Rama Navami",
            "Mahavir Jayanti", "May Day", "Jamat Ul-Vida",
            "Mother's Day", "Birthday of Ravindranath", "Ramzan Id/Eid-ul-Fitar",
            "Ramzan Id/Eid-ul-Fitar", "Buddha Purnima/Vesak", "Father's Day",
            "June Solstice", "Rath Yatra", "Bakr Id/Eid ul-Adha (Tentative Date)",
            "Guru Purnima", "Friendship Day", "Independence Day",
            "Parsi New Year", "Muharram/Ashura (Tentative Date)", "Onam",
            "Raksha Bandhan (Rakhi)", "Janmashtami", "Janmashtami (Smarta)",
            "Ganesh Chaturthi/Vinayaka Chaturthi", "September Equinox", "Mahatma Gandhi Jayanti",
            "Maha Saptami", "Maha Ashtami", "Maha Navami",
            "Dussehra", "Milad un-Nabi/Id-e-Milad (Tentative Date)", "Maharishi Valmiki Jayanti",
            "Karaka Chaturthi (Karva Chauth)", "Halloween", "Naraka Chaturdasi",
            "Diwali/Deepavali", "Govardhan Puja", "Bhai Duj",
            "Chhat Puja (Pratihar Sashthi/Surya Sashthi)", "Guru Nanak Jayanti", "Guru Tegh Bahadur's Martyrdom Day",
            "First Day of Hanukkah", "Last day of Hanukkah", "December Solstice",
            "Christmas Eve", "Christmas", "New Year's Eve",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        list = new ArrayList<>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.Date)));
        // Binding needs the layout set by setContentView, and it must come before event_banner is
        // used below.
        ButterKnife.bind(this);

        if (Constant.isConnected(this)) {
            addBannnerAdsAdmob();
        } else {
            event_banner.setVisibility(View.GONE);
        }

        rv_event.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        MyAdapter adapter = new MyAdapter(this,list);
        rv_event.setAdapter(adapter);
    }

    /**
     * The connectivity check is repeated so that a direct call also does nothing while offline.
     */
    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            // Clears the container so a repeated call does not stack banners.
            this.event_banner.removeAllViews();
            this.mAdViewAdmob = new AdView(this);
            this.mAdViewAdmob.setAdSize(Constant.getAdSize(this));
            this.mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The view is added before loading, and the listener is set before loadAd so a failure
            // reaches it.
            this.event_banner.addView(this.mAdViewAdmob);
            this.mAdViewAdmob.setAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.d("TEST",""+adError);
                    // Any AdMob failure replaces the slot's content with an AppLovin banner.
                    ApplovinBanner();
                }
            });
            this.mAdViewAdmob.loadAd(adRequest);
        }
    }

    void ApplovinBanner() {
        // Removes and destroys an earlier MAX view, so repeated failures leave only one banner.
        if (this.adView != null) {
            this.event_banner.removeView(this.adView);
            this.adView.destroy();
        }
        this.adView = new MaxAdView(Constant.BANNERMAX, this);
        // The adaptive banner height is given in dp and converted to px. The width fills the
        // container.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
        this.adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        // Asks the SDK for an adaptive banner, matching the adaptive height used for the layout
        // params.
        this.adView.setExtraParameter("adaptive_banner", "true");
        this.adView.setBackgroundColor(Color.WHITE);
        this.event_banner.addView(this.adView);
        this.adView.loadAd();
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.mAdViewAdmob != null) {
            this.mAdViewAdmob.destroy();
        }
    }

    /**
     * Only the AdMob banner is paused here and resumed below; the MAX view is left as is.
     */
    public void onPause() {
        super.onPause();
        if (this.mAdViewAdmob != null) {
            this.mAdViewAdmob.pause();
        }
    }


    public void onResume() {
        super.onResume();
        if (this.mAdViewAdmob != null) {
            this.mAdViewAdmob.resume();
        }
    }



    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private final LayoutInflater inflater;
        ArrayList<String> list;

        MyAdapter(Context context, ArrayList<String> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_design, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        // binds the data to the TextViews in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
                // The same position indexes both the date list and day.
                String date = list.get(position);
                holder.txt_date.setText(date);
                holder.txt_holly.setText(day[position]);
        }

        @Override
        public int getItemCount() {
            // The row count comes from the date list, not from day.
            return list.size();
        }

        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder  {
            TextView txt_holly;
            TextView txt_date;

            ViewHolder(View itemView) {
                super(itemView);
            // The views are looked up only for non-AdView rows; for an AdView row, both fields
            // stay null.
            if(!(itemView instanceof AdView)){
                txt_holly = itemView.findViewById(R.id.txt_holly);
                txt_date = itemView.findViewById(R.id.txt_date);
            }
            }
        }
    }


}
