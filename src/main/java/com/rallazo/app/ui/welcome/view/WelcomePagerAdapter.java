/*
 * Feeds a ViewPager from a list of page factories. Each position's view is built when instantiated
 * and added to the container, and that view itself serves as the page key, so isViewFromObject
 * compares by identity and destroyItem removes the same view.
 */
package com.rallazo.app.ui.welcome.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Collections;
import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {

    /**
     * Starts empty so that getCount is 0 before setPages.
     */
    private List<WelcomePageFactory> pages = Collections.emptyList();

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        WelcomePageFactory widget = pages.get(position);
        View view = widget.createView(container.getContext());
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setPages(List<WelcomePageFactory> pages) {
        // The given list is stored as is, not copied; notifyDataSetChanged makes the pager rebuild
        // its pages from it.
        this.pages = pages;
        notifyDataSetChanged();
    }

    public List<WelcomePageFactory> getPages() {
        return pages;
    }
}
