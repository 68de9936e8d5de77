/*
 * Shows the list of FAQ categories and opens the details of the one tapped. onAttach creates the
 * view model from the injected factory, onCreateView binds views and shows the progress bar,
 * onViewCreated builds the adapter and toolbar, and onActivityCreated subscribes to the category
 * stream, so the adapter exists before results arrive. Results replace the progress bar with the
 * list, or with a "no connection" text when the list is empty under the redesign flag; errors show
 * a toast. The same flag picks the layout and whether a tap opens a back-stack fragment or a
 * separate activity. onDestroyView unbinds views and disposes the subscription.
 */
package com.rallazo.app.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarExtensionsKt;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.FaqCategorySelectedEvent;
import com.rallazo.app.ui.FeatureFlags;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.faq.model.FaqCategory;
import com.rallazo.app.ui.faq.viewmodel.FaqViewModel;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FaqCategoriesListFragment extends BaseFragment {

    protected @BindView(R.id.no_connection)
    TextView noConnectionTextView;
    /**
     * onAttach reads this factory, so it must be injected by then or that call throws
     * NullPointerException.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    FaqViewModel viewModel;
    private FaqCategoryAdapter adapter;
    private Unbinder unbinder;
    /**
     * Holds the current category subscription; it is replaced on each load and disposed in
     * onDestroyView.
     */
    private CompositeDisposable disposables;
    /**
     * Created once in the constructor and handed to the adapter made in setupRecyclerView.
     */
    private FaqCategoriesListFragment.OnFaqClickListener itemClickListener;
    @BindView(R.id.faqlist_rv)
    protected RecyclerView faqRecyclerView;
    @BindView(R.id.faqProgressBar)
    protected ProgressBar faqProgressBar;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public FaqCategoriesListFragment() {
        super();
        this.disposables = new CompositeDisposable();
        this.itemClickListener = (OnFaqClickListener) ( (category, view) -> FaqCategoriesListFragment.this.onCategoryClicked(category, view) );
    }

    @Override
    protected BasePresenter getBaseViewModel() {
        // Returns viewModel, which stays null until onAttach has run.
        return this.getViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.viewModel = viewModelFactory.create(FaqViewModel.class);
    }

    private void onCategoryClicked(FaqCategory category, View view) {
        // Every tap logs a FaqCategorySelectedEvent with the category's tracking name before
        // navigating.
        this.trackScreen(category.getTrackingName());

        if (FeatureFlags.INSTANCE.isRedesignEnabled()) {
            FragmentManager fragmentManager = this.getFragmentManager();
            // When the fragment is detached there is no manager, and the tap is only tracked.
            if (fragmentManager != null) {
                // The details fragment is added rather than replacing the list, and the back stack
                // entry lets Back pop it.
                fragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, FaqDetailsFragment.newInstance(category))
                        .addToBackStack((String) null)
                        .commit();
            }
        } else {
            Intent categoryIntent = FaqDetailsActivity.createIntent(this.getContext(), category);
            // The tapped row must have a transition name or requireNonNull throws; the name
            // identifies the shared element for the scene transition.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity(), view, (String) Objects.requireNonNull(ViewCompat.getTransitionName(view)));

            startActivity(categoryIntent, options.toBundle());
        }
    }

    public static Fragment newInstance() {
        return new FaqCategoriesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // findRequiredViewAsType throws if the inflated layout lacks any of the four bound ids, so
        // both layouts from getLayoutId need them.
        this.unbinder = ButterKnife.bind(this, view);
        // The loading state is shown before any data arrive.
        this.showLoading();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(AnalyticsEvent.FAQ);
    }

    @Override
    protected int getLayoutId() {
        return FeatureFlags.INSTANCE.isRedesignEnabled() ? R.layout.fragment_faq_new : R.layout.fragment_faq;
    }

    protected FaqViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindViewModel();
        // The load starts after onViewCreated has created the adapter that showCategories fills.
        this.loadCategories();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        ToolbarExtensionsKt.setAsSupportActionBar(this.toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        this.disposeRequests();
    }

    private void setupRecyclerView() {
        this.adapter = new FaqCategoryAdapter(this.itemClickListener);
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
        this.faqRecyclerView.setLayoutManager(layoutManager);
        this.faqRecyclerView.setAdapter(this.adapter);
    }

    private void loadCategories() {
        // Any earlier subscription is disposed first so only one stream updates the views; a
        // disposed CompositeDisposable disposes whatever is added later, hence the new instance.
        this.disposables.dispose();
        this.disposables = new CompositeDisposable();
        this.disposables.add(this.viewModel.getFaqCategories()
                .subscribe((categories) -> FaqCategoriesListFragment.this.showCategories(categories),
                        (error) -> FaqCategoriesListFragment.this.showLoadError(error)));
    }

    private void showCategories(List<FaqCategory> categories) throws Exception {
        // Under the redesign flag an empty list shows the no-connection text instead of filling
        // the adapter, but hideLoading still shows the list view; without the flag an empty list
        // is simply passed on.
        if (categories.isEmpty() && FeatureFlags.INSTANCE.isRedesignEnabled()) {
            this.noConnectionTextView.setVisibility(View.VISIBLE);
        } else {
            this.adapter.setCategories(categories);
        }
        this.hideLoading();
    }

    private void showLoadError(Throwable it) throws Exception {
        // On error the progress bar is hidden and only a generic toast is shown, with no retry.
        this.hideLoading();
        this.showToastMessage(R.string.login_error_something_wrong);
    }

    private void disposeRequests() {
        this.disposables.dispose();
    }

    private void showLoading() {
        this.faqProgressBar.setVisibility(View.VISIBLE);
        this.faqRecyclerView.setVisibility(View.GONE);
        // The no-connection text is hidden so a new load starts without it.
        this.noConnectionTextView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        this.faqProgressBar.setVisibility(View.GONE);
        this.faqRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showToastMessage(int stringRes) {
        Toast.makeText(this.getContext(), stringRes, Toast.LENGTH_SHORT).show();
    }

    private void trackScreen(String screenName) {
        Analytics.trackEvent(new FaqCategorySelectedEvent(screenName));
    }

    /**
     * The adapter reports the tapped category and its row view, and the view becomes the shared
     * element for the details transition.
     */
    interface OnFaqClickListener {
        void onFaqClicked(FaqCategory category, View view);
    }
}
