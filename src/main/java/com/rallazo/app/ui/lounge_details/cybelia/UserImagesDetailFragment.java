/*
 * Shows a swipeable gallery of the images passed in through fragment arguments, with a one-based
 * counter and analytics for viewing, swiping and closing. newInstance puts the image list and
 * starting index into a Bundle. onViewCreated reads them back, builds a pager adapter from each
 * image's original URL, selects the starting page and registers a page listener. That listener
 * refreshes the counter and tracks a view on each selected page, and each settling scroll records
 * a swipe whose direction comes from comparing the pager's item with currentPosition. currentImage
 * reads the pager's item, so the tracking calls rely on onViewCreated having set images and the
 * pager first.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.ImageSwipeEvent;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.util.StringUtils;
import com.rallazo.app.util.mvp.presenter.DetailPresenter;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.events.CybeliaEvents;
import app.cybelia.CybeliaImage;
import analytics.EventTracker;
import com.rallazo3.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserImagesDetailFragment extends BaseFragment {

    @BindView(R.id.userImagesPager)
    protected ViewPager viewPager;

    @BindView(R.id.userImagesCounter)
    protected TextView textViewNumberOfImages;

    @BindView(R.id.closeButton)
    protected ImageView arrowBackButton;

    @Inject
    EventTracker analytics;

    private List<CybeliaImage> images;
    /**
     * The starting index from the arguments; currentPosition instead follows the page last
     * recorded by a swipe.
     */
    private int position;
    private int imageCount;

    /**
     * The page index at the previous swipe; getSwipeEvent compares against it to choose next or
     * previous.
     */
    private int currentPosition;


    protected Unbinder unbinder;

    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The list is stored as a Serializable, so the list implementation passed in must be
     * serializable or the cast fails.
     */
    public static Fragment newInstance(List<CybeliaImage> cybeliaImages, int position) {
        Fragment fragment = new UserImagesDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("cybelia_data", (Serializable) cybeliaImages);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void sendAnalytics() {
        // Reports the image on screen at closing time together with the total number of images.
        analytics.track(CybeliaEvents.galleryClosed(currentImage(), images.size()));
    }

    private void readArguments() {
        Bundle args = getArguments();
        images = (List<CybeliaImage>) args.getSerializable("cybelia_data");
        position = args.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cybelia_detail_image_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected DetailPresenter newPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Releases the binding made in onCreateView before binding again, so only one binding
        // holds the views and the single unbind in onDestroyView clears it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        // The arguments must be read before setupViewPager, which builds the URLs from images.
        readArguments();
        setupViewPager();
        // Set after the pager is configured, so the first swipe is compared with the starting
        // page.
        currentPosition = position;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Analytics.track(AnalyticsEvent.SINGLE_IMAGE_GALLERY);
        // images and the pager are set in onViewCreated, which runs before onResume, so
        // currentImage has data here.
        analytics.track(CybeliaEvents.imageViewed(currentImage(), images.size()));
        super.onResume();
    }

    /**
     * Indexes by the page the pager currently shows, which must lie within
     * 0..images.size()-1.
     */
    private CybeliaImage currentImage() {
        return images.get(viewPager.getCurrentItem());
    }

    private void setupViewPager() {
        ArrayList<String> cybeliaImages = getImageUrls();
        UserImagesPagerAdapter cybeliaImagePagerAdapter = new UserImagesPagerAdapter(cybeliaImages, getContext());
        setImageCount(cybeliaImages);
        // The counter is one-based: starting position 0 with 5 images passes 1 and 5 to the format
        // string.
        updateImageCount(position, imageCount);

        configureViewPager(cybeliaImagePagerAdapter, position);
    }

    private void configureViewPager(UserImagesPagerAdapter adapter, int startingPosition) {
        viewPager.setAdapter(adapter);
        // The adapter is set first so the pager has pages to select. The listener is added only
        // after setCurrentItem, so this initial selection is not reported through onPageSelected.
        viewPager.setCurrentItem(startingPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateImageCount(position, imageCount);
                analytics.track(CybeliaEvents.imageViewed(currentImage(), images.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A swipe is tracked once, when a scroll starts settling toward a page, not on
                // every change of scroll offset.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    trackSwipeEvent();
                }
            }
        });
    }

    private void trackSwipeEvent() {
        // Example: with currentPosition 2 and pager item 3 this records swipe-to-next, then
        // currentPosition becomes 3. An item of 1, or an equal index of 2, records
        // swipe-to-previous.
        int currentItem = viewPager.getCurrentItem();
        String swipeEvent = getSwipeEvent(currentItem);
        String imageUrl = getImageUrl(currentItem);
        currentPosition = currentItem;

        Analytics.track(new ImageSwipeEvent(imageUrl, swipeEvent));
        analytics.track(CybeliaEvents.imageSwiped(currentImage(), images.size()));
    }

    private String getImageUrl(int position) {
        // Rebuilds the whole URL list on each call and indexes into it, so position must lie
        // within images.
        return getImageUrls().get(position);
    }

    private String getSwipeEvent(int position) {
        return position > currentPosition ?
                "single_image_gallery_swipe_to_next_image" :
                "single_image_gallery_swipe_to_previous_image";
    }

    private void updateImageCount(int position, int imageCount) {
        String photoOf = StringUtils.format(getString(R.string.user_images_count), position + 1, imageCount);
        textViewNumberOfImages.setText(photoOf);
    }

    private void setImageCount(List<String> cybeliaImages) {
        imageCount = cybeliaImages.size();
    }

    @OnClick(R.id.closeButton)
    public void clickOnNavigationArrow() {
        // Close analytics are sent before the host activity finishes, while images and the pager
        // are still available.
        sendAnalytics();
        getActivity().finish();
    }

    private ArrayList<String> getImageUrls() {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (CybeliaImage image : images) {
            imageUrls.add(image.getOriginalUrl().toString());
        }
        return imageUrls;
    }
}
