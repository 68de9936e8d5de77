/*
 * Shows a user's images in a three-column grid, filled from a presenter's stream of list items in
 * which some item types take a whole row. onActivityCreated subscribes to that stream on the main
 * thread. Each emission replaces the items in both the adapter and the span lookup, which share
 * the same list so that positions match. A load error hides the list. When the fragment becomes
 * visible to the user and items have loaded, the image items among them are reported to analytics.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.lounge_details.view.ImagesPresenter;
import com.rallazo.app.ui.lounge_details.view.ImagesView;
import com.rallazo.app.ui.lounge_details.view.SpacingItemDecoration;
import com.rallazo.app.ui.lounge_details.view.adapter.ImageItem;
import com.rallazo.app.ui.lounge_details.view.adapter.ImageListItem;
import com.rallazo.app.ui.lounge_details.view.adapter.UserImagesAdapter;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.events.CybeliaEvents;
import app.cybelia.CybeliaImage;
import analytics.EventTracker;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserImagesFragment extends BaseFragment implements ImagesView {

    @BindView(R.id.user_images_list)
    protected RecyclerView userImagesRecyclerView;

    @Inject
    ImagesPresenter viewController;
    @Inject
    EventTracker analytics;

    private List<ImageListItem> items;
    protected Unbinder unbinder;

    @Inject
    UserImagesPresenter presenter;

    /**
     * Holds the image subscription; it is cleared when the view is destroyed and disposed along
     * with the fragment.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private UserImagesAdapter adapter = new UserImagesAdapter();

    /**
     * Shares the adapter's item list, so the span for each grid position is looked up by that
     * item's type.
     */
    private ImageSpanSizeLookup spanSizeLookup = new ImageSpanSizeLookup();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    public static Fragment newInstance() {
        return new UserImagesFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    protected UserImagesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
        presenter = getPresenter();
        // Subscribes only after presenter is assigned on the line above, since the subscription
        // reads from it.
        subscribeImages();
        // setupRecyclerView runs here again after onViewCreated; the decoration check inside it
        // stops the spacing from being added twice.
        setupRecyclerView();
        viewController.attachView(this);
    }

    @Override
    public void onDestroy() {
        viewController.detachView(this);
        super.onDestroy();
        // dispose also makes any later add dispose its subscription right away, whereas clear in
        // onDestroyView leaves the container usable.
        dispose();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Analytics.track(AnalyticsEvent.USER_IMAGES);
        super.onResume();
    }

    @Override
    public void refreshList() {
        userImagesRecyclerView.getAdapter().notifyDataSetChanged();
    }

    protected void subscribeImages() {
        disposables.add(
                presenter.getImageItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                images -> showItems(images),
                                throwable -> onLoadError(throwable)

                        ));
    }

    private void onLoadError(Throwable throwable) throws Exception {
        hideRecyclerView();
    }

    private void hideRecyclerView() {
        userImagesRecyclerView.setVisibility(View.GONE);
    }

    protected void dispose() {
        disposables.dispose();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        userImagesRecyclerView.setLayoutManager(layoutManager);
        // setupRecyclerView is called from both onViewCreated and onActivityCreated; without this
        // check a second spacing decoration would double the gaps.
        if (userImagesRecyclerView.getItemDecorationCount() == 0) {
            userImagesRecyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.user_images_spacing));
        }
        userImagesRecyclerView.setAdapter(adapter);
    }

    private void showItems(List<ImageListItem> items) {
        // Kept for setUserVisibleHint, which may run before any items arrive; null means nothing
        // has loaded yet.
        this.items = items;
        // The span lookup is updated before the adapter is notified, so layout reads spans for the
        // new list.
        spanSizeLookup.setItems(items);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Tracks only when the fragment turns visible with loaded items and at least one image
        // among them; the hint is passed to super in every case.
        if (isVisibleToUser && items != null) {
            List<CybeliaImage> images = collectImages(items);
            if (!images.isEmpty()) {
                analytics.track(CybeliaEvents.imagesViewed(images));
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Keeps the items of the image type, cast to ImageItem, and skips all others, so an empty
     * result means there are no images.
     */
    private List<CybeliaImage> collectImages(List<ImageListItem> items) {
        List<CybeliaImage> images = new ArrayList<>();
        for (ImageListItem item : items) {
            // type 1 marks an image item
            if (item.getType() == 1)
                images.add(((ImageItem) item).getImage());
        }
        return images;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_images;
    }

    private static class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private List<ImageListItem> items;

        @Override
        public int getSpanSize(int position) {
            // showItems must set items before layout asks for a span; position indexes the same
            // list the adapter shows.
            int type = items.get(position).getType();

            // item types 3 and 4 fill the whole row of the three-column grid
            switch (type) {
                // Example: a type-3 item followed by four type-1 items lays out as one full row,
                // then a row of three, then a row holding one.
                case 0:
                case 1:
                case 2:
                    return 1;
                case 3:
                case 4:
                    return 3;
                default:
                    return 1;
            }
        }

        public void setItems(List<ImageListItem> items) {
            this.items = items;
        }
    }
}
