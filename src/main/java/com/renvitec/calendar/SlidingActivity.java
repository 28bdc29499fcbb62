package com.renvitec.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Month pager: one page a month of R.array.month, opened at the 0-based month in the extra "POS".
 * Each page shows its month of the calendar's year as a grid of days under weekday headings.
 */
public class SlidingActivity extends AppCompatActivity {

    /** The calendar's year, that of the holiday list and of the share text. */
    static final int YEAR = 2021;

    String week[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        String[] month = getResources().getStringArray(R.array.month);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MonthPagerAdapter(month));
        pager.setCurrentItem(getIntent().getIntExtra("POS", 0));
    }

    /**
     * The grid's cells for a 0-based month: the weekday headings, a blank for each day of the week
     * before the 1st, then the days 1 to the month's last.
     */
    ArrayList<String> monthCells(int month) {
        ArrayList<String> cells = new ArrayList<>(Arrays.asList(week));
        Calendar calendar = new GregorianCalendar(YEAR, month, 1);
        for (int day = Calendar.SUNDAY; day < calendar.get(Calendar.DAY_OF_WEEK); day++) {
            cells.add("");
        }
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            cells.add(String.valueOf(day));
        }
        return cells;
    }

    class MonthPagerAdapter extends PagerAdapter {
        private final String[] month;

        MonthPagerAdapter(String[] month) {
            this.month = month;
        }

        @Override
        public int getCount() {
            return month.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.month_page, container, false);
            TextView title = page.findViewById(R.id.txt_title);
            title.setText(month[position] + " " + YEAR);
            GridView grid = page.findViewById(R.id.grid_days);
            grid.setAdapter(new ArrayAdapter<>(container.getContext(), R.layout.calendar_cell, monthCells(position)));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
