/*
 * Checks the holiday list. It is reached from the home screen's menu and binds 72 rows, each a
 * dated holiday, with an AppLovin view in its banner container. Offline, that container is hidden.
 * Rows are read by creating and binding a view holder directly, so the checks don't depend on
 * which rows the RecyclerView has laid out.
 */
package com.renvitec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The holiday list. */
@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    /**
     * Creates a fresh holder with view type 0 and binds the given position, so any row can be
     * read, not only those on screen; the cast fails if the list's adapter is of another type.
     */
    static void assertRow(RecyclerView list, int position, String date, String holiday) {
        EventActivity.MyAdapter adapter = (EventActivity.MyAdapter) list.getAdapter();
        EventActivity.MyAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, position);
        assertEquals(date, row.txt_date.getText().toString());
        assertEquals(holiday, row.txt_holly.getText().toString());
    }

    @Test
    public void holidaysMenuListsAll72DatedHolidays() {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.clickMenu(main, R.id.holly);
        Intent intent = MainActivityTest.nextStarted(main);
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());

        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_event);
        assertEquals(72, list.getAdapter().getItemCount());
        assertRow(list, 0, "01 January 2021, Friday", "New Year's");
        assertRow(list, 41, "15 August 2021, Sunday", "Independence Day");
        assertRow(list, 71, "31 December 2021, Friday", "New Year's Eve");
        FrameLayout banner = activity.findViewById(R.id.event_banner);
        // Only index 1 of the banner container is checked here, and it must be the AppLovin view.
        assertTrue(banner.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void offlineTheListHasNoBanner() {
        MainActivityTest.goOffline();
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.event_banner).getVisibility());
    }
}
