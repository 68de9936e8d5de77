package com.rallazo.app.ui.lounge_details.cybelia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.rallazo3.R;

import imageloader.ImageListener;
import imageloader.ImageLoader;

import java.util.List;

/**
 * ViewPager Adapter for showing a list of user-generated images in full screen.
 */
public class UserImagesPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and read live by getCount and instantiateItem, so changes to the list show
     * only after notifyDataSetChanged.
     */
    private List<String> pageUrls;
    private Context context;
    private final ImageLoader imageLoader;

    /**
     * Create a new instance of the UserImagesPagerAdapter.
     *
     * @param pageUrls - list of URLs for the pages in the adapter
     * @param context - view context to be used for the adapter
     */
    UserImagesPagerAdapter(List<String> pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
        imageLoader = ImageLoader.Factory.create(context);
    }

    /**
     * The options for loading a particular image using Glide.
     *
     * @return instance of RequestOptions with the relevant settings for the images.
     */
    private RequestOptions buildRequestOptions() {
        // Memory and disk caching are both off, so each page reloads its image from the URL
        // whenever it is re-instantiated. A failed load shows the crossed-camera placeholder.
        return RequestOptions.fitCenterTransform()
                .skipMemoryCache(true)
                .error(R.drawable.error_placeholder_crossed_camera_lounge_details)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Create the page for the given position.  The adapter is responsible for adding the view to the
     * container given here, although it only must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container - the containing view in which the page will be shown
     * @param position - the page position to be instantiated
     * @return Returns an Object representing the new page. This does not need to be a view, but
     * can be some other container of the page.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent and added below; -1, -1 means MATCH_PARENT for both width
        // and height.
        View pagerItem = View.inflate(context, R.layout.user_image_detail, null);
        PhotoView photoView = pagerItem.findViewById(R.id.user_image_detail_photoView);
        ProgressBar pagerItemProgressBar = pagerItem.findViewById(R.id.user_image_detail_progressBar);
        // The spinner is shown before loading, and both the success and failure callbacks hide it.
        pagerItemProgressBar.setVisibility(View.VISIBLE);
        // Throws IndexOutOfBoundsException if position is outside the list; the pager keeps
        // positions below getCount.
        String url = pageUrls.get(position);
        container.addView(pagerItem, -1, -1);
        loadImage(photoView, pagerItemProgressBar, url);
        return pagerItem;
    }

    private void loadImage(PhotoView photoView, ProgressBar pagerItemProgressBar, String url) {
        imageLoader.loadUrlWithListener(url, photoView, buildRequestOptions(), new ImageListener() {
            @Override
            public boolean handleLoadFailed() {
                pagerItemProgressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean handleResourceReady(Drawable resource, Target<Drawable> target) {
                pagerItemProgressBar.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Remove a page for the given position.  The adapter is responsible for removing the view from
     * its container, although it only must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container - the containing view from which the page will be removed.
     * @param position - the page position to be removed.
     * @param object - the same object that was returned by instantiateItem(View, int).
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it is cast back and removed
        // directly.
        container.removeView((View) object);
    }

    /**
     * Get the number of pages that will be shown
     *
     * @return number of pages that will be shown
     */
    @Override
    public int getCount() {
        return pageUrls.size();
    }

    /**
     * Determines whether a page View is associated with a specific key object as the returned by
     * instantiateItem(ViewGroup, int). This method is required for a viewPager.
     *
     * @param view - Page View to check for association with object
     * @param object - Object to check for association with view
     * @return true if view is associated with the key object object
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }
}
