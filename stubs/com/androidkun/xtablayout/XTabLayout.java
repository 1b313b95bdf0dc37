// Stand-in for XTabLayout of the XTabLayout library (com.androidkun): a tab strip kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    /**
     * Text colours are fixed here, and the AttributeSet is only handed to HorizontalScrollView.
     * The library's XTabLayout reads tab colours, text size and its selection indicator from its
     * own styled attributes and draws that indicator, which this stub never does.
     */
    private static final int SELECTED_TEXT_COLOR = 0xFF222222;
    private static final int NORMAL_TEXT_COLOR = 0xFF999999;

    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(adapter.getPageTitle(i));
            }
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (selectedTab == null || selectedTab.position != position) {
                    selectTab(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        selectTab(viewPager.getCurrentItem());
    }

    private void addTab(CharSequence title) {
        final Tab tab = new Tab(tabs.size(), new TextView(getContext()));
        tab.view.setText(title);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.view.setPadding(padding, 0, padding, 0);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.position);
            }
        });
        tab.setSelected(false);
        tabs.add(tab);
        tabStrip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        if (tab == selectedTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
        } else {
            Tab oldTab = selectedTab;
            selectedTab = tab;
            if (oldTab != null) {
                oldTab.setSelected(false);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabUnselected(oldTab);
                }
            }
            tab.setSelected(true);
            smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(tab);
            }
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public static class Tab {
        private final int position;
        private final TextView view;

        private Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        private void setSelected(boolean selected) {
            view.setSelected(selected);
            view.setTextColor(selected ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
