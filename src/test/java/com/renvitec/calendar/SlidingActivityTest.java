/*
 * Checks the month pager: the page opened from POS, its grid of weekday headings, leading blanks
 * and day numbers, and a swipe to the next month. Pages are found by their title text, since the
 * pager also keeps neighbouring pages as children and a child's index doesn't give its position.
 */
package com.renvitec.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The month pager. */
@RunWith(RobolectricTestRunner.class)
public class SlidingActivityTest {

    static ViewPager openMonth(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidingActivity.class).putExtra("POS", position);
        return Robolectric.buildActivity(SlidingActivity.class, intent).setup().get().findViewById(R.id.pager);
    }

    /** The grid of the page titled so; each page's title names its month. */
    static ListAdapter days(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.txt_title)).getText().toString())) {
                return ((GridView) page.findViewById(R.id.grid_days)).getAdapter();
            }
        }
        // Only pages the pager has instantiated are children, so a month outside that range fails
        // here.
        throw new AssertionError("no page " + title);
    }

    @Test
    public void showsTheMonthOfPosUnderWeekdayHeadings() {
        ViewPager pager = openMonth(1);
        assertEquals(1, pager.getCurrentItem());
        ListAdapter february = days(pager, "February 2021");
        assertEquals("Sun", february.getItem(0));
        assertEquals("Sat", february.getItem(6));
        // 1 February 2021 was a Monday: one blank, then 28 days.
        assertEquals("", february.getItem(7));
        assertEquals("1", february.getItem(8));
        assertEquals(7 + 1 + 28, february.getCount());
        assertEquals("28", february.getItem(february.getCount() - 1));
    }

    @Test
    public void decemberHasThreeBlanksAndThirtyOneDays() {
        ListAdapter december = days(openMonth(11), "December 2021");
        // December 2021 began on a Wednesday: seven headings, blanks at 7 to 9, day 1 at 10.
        assertEquals("", december.getItem(9));
        assertEquals("1", december.getItem(10));
        assertEquals(7 + 3 + 31, december.getCount());
    }

    @Test
    public void swipingLeftShowsTheNextMonth() {
        ViewPager pager = openMonth(1);
        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes half a page, so ending the drag settles on the
        // next page.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        assertEquals(2, pager.getCurrentItem());
        // March 2021 began on a Monday: index 7 + 1 + 30 is its 31st day, the last cell.
        assertEquals("31", days(pager, "March 2021").getItem(7 + 1 + 30));
    }
}
