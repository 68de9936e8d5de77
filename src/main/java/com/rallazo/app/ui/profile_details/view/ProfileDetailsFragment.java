/*
 * Shows the member's profile and payment card, driven by a view model's state stream. The
 * lifecycle sets the order: onCreateView binds the views with ButterKnife, and onViewCreated sets
 * the title and scroll behaviour. onActivityCreated then installs the toolbar, calls loadData and
 * subscribes. Each state passes through render, which fills fields, hides empty rows and section
 * headers, shows the expired-card warning and tracks a screen event. onDestroyView unbinds the
 * views and disposes the subscriptions, and a later onActivityCreated subscribes again with a
 * fresh container.
 */
package com.rallazo.app.ui.profile_details.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallazo.app.analytics.event.AnalyticsEvent;
import com.rallazo.app.config.ConfigRepository;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsState;
import com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.usecase.observer.StreamObserver;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProfileDetailsFragment extends BaseFragment {

    private final String TAG = ProfileDetailsFragment.class.getSimpleName();

    @BindView(R.id.cardNumber)
    protected TextView cardNumber;

    @BindView(R.id.cardExpiry)
    protected TextView cardExpiry;

    @BindView(R.id.memberName)
    protected TextView memberName;

    @BindView(R.id.account_header_number)
    protected TextView membershipNumber;

    @BindView(R.id.username)
    protected TextView username;

    @BindView(R.id.email)
    protected TextView email;

    @BindView(R.id.phone)
    protected TextView phone;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.scroll_view)
    protected ScrollView scrollView;

    @BindView(R.id.navbarTitle)
    protected TextView navbarTitle;

    @BindView(R.id.header_profile)
    protected LinearLayout header_profile;

    @BindView(R.id.cardExpiredWarning)
    protected RelativeLayout cardExpiredWarning;

    @BindView(R.id.visit_page_warning)
    protected TextView visitPageURL;

    @BindView(R.id.memberDetailsSectionHeader)
    protected LinearLayout headerMemberDetails;

    @BindView(R.id.paymentCardSectionHeader)
    protected LinearLayout headerPaymentCard;

    @BindView(R.id.payment_card_divider)
    protected View paymentCardDivider;

    @BindView(R.id.accessOnPaymentCardHint)
    protected TextView accessOnPaymentCardHint;

    protected Unbinder unbinder;

    @Inject
    ProfileDetailsViewModel viewModel;

    @Inject
    ConfigRepository settings;

    private boolean hasLoaded = false;

    /**
     * Replaced in subscribe, because a disposed CompositeDisposable immediately disposes anything
     * added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected BasePresenter createPresenter() {
        return getViewModel();
    }

    /**
     * Calls init on every call, not just the first.
     */
    protected ProfileDetailsViewModel getViewModel() {
        viewModel.init();

        return viewModel;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cast requires ProfileDetailsActivity as host; any other activity throws
        // ClassCastException. toolbar is already bound here because onCreateView runs before
        // onActivityCreated.
        ProfileDetailsActivity profileDetailsActivity = (ProfileDetailsActivity) getActivity();

        profileDetailsActivity.setSupportActionBar(toolbar);

        if (profileDetailsActivity.getSupportActionBar() != null) {
            profileDetailsActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        super.onActivityCreated(savedInstanceState);
        loadData();

       subscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        unsubscribe();

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navbarTitle.setText(R.string.profile_details_toolbar_header);

        // The header's height at the moment this runs is passed as the listener's last argument.
        ToolbarScrollListener scroll = new ToolbarScrollListener(
                toolbar, navbarTitle, header_profile.getHeight());
        scrollView.setOnScrollChangeListener(scroll);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Disposing the old container first means a second call does not leave a duplicate state
     * subscription running.
     */
    private void subscribe() {

        disposables.dispose();

        disposables = new CompositeDisposable();

        disposables.add(viewModel.getStateStream().subscribe(state -> {
            ProfileDetailsFragment.this.render(state);
        }));

        // Values and errors from the login stream are both written to the log under TAG, and
        // nothing is rendered from them.
        disposables.add(viewModel.getLoginStream().subscribeWith(new StreamObserver() {
            @Override
            public void onNext(Object value) {
                onError((Throwable) value);
            }

            public void onError(Throwable error) {
                Log.e(TAG, "logged in stream error", error);
            }
        }));
    }

    private void unsubscribe() {
        disposables.dispose();
    }

    /**
     * Opens the configured visit-page URL in whatever app handles ACTION_VIEW, then records
     * EXPIRED_CARD_LINK.
     */
    @OnClick(R.id.visit_page_warning)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visit_page_warning:
                String url = settings.getVisitPageUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(intent);
                viewModel.trackEvent(AnalyticsEvent.EXPIRED_CARD_LINK);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onActivityCreated. It finishes the activity
        // rather than navigating up.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on every state emission, so one screen event is tracked per state. The member and card
     * sections are bound before the warning.
     */
    private void render(ProfileDetailsState state) {
        bindMemberDetails(state);
        bindPaymentCard(state);


        // Both conditions must hold. With expired true and hasCard false the result is false, so
        // the warning is GONE and PROFILE_DETAILS is tracked instead of EXPIRED_CARD.
        boolean isCardExpired = state.isExpired() && state.hasCard();

        setViewVisible(cardExpiredWarning, isCardExpired);

        if (isCardExpired) {
            showExpiredText();
            viewModel.trackEvent(AnalyticsEvent.EXPIRED_CARD);
        } else {
            viewModel.trackEvent(AnalyticsEvent.PROFILE_DETAILS);
        }
    }

    private void showExpiredText() {
        // Html.fromHtml turns the string's markup into styled text for the warning link.
        visitPageURL.setText(Html.fromHtml(getString(R.string.profile_details_card_expired_visit_website)));
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindMemberDetails(ProfileDetailsState state) {
        setFieldText(memberName, state.getMemberName());
        setFieldText(membershipNumber, state.getMembershipNumber());
        setFieldText(username, state.getUsername());
        setFieldText(email, state.getEmail());
        setFieldText(phone, state.getPhone());

        updateMemberSection();
    }

    private void bindPaymentCard(ProfileDetailsState state) {
        // Only show the Payment Card section if there are details to show
        if (state.hasCard() && state.getCardNumber() != null) {
            setFieldText(cardNumber, state.getCardNumber());
            setFieldText(cardExpiry, state.getCardExpiry());

            // By this point setFieldText has set the row visibility, and the header then follows
            // the state of the fields.
            updatePaymentSection(state.getCardNumber());
        } else {
            hidePaymentCard();
        }

        // The hint is decided apart from the card, so it can appear even when the card section is
        // hidden.
        bindAccessHint(state);
    }

    private void bindAccessHint(ProfileDetailsState state) {
        if (state.shouldShowAccessHint()) {
            accessOnPaymentCardHint.setVisibility(View.VISIBLE);
        } else {
            accessOnPaymentCardHint.setVisibility(View.GONE);
        }
    }

    private void hidePaymentCard() {
        // Hide the fields and their parent views
        hideField(cardNumber);
        hideField(cardExpiry);

        // The divider and section header go too, so no empty Payment Card heading remains.
        paymentCardDivider.setVisibility(View.GONE);
        headerPaymentCard.setVisibility(View.GONE);
    }

    private void hideField(TextView field) {
        // Hide the parent view as well as the field itself
        field.setVisibility(View.GONE);
        ((View) field.getParent()).setVisibility(View.GONE);
    }

    /**
     * Must run after the five setFieldText calls, because it reads the visibility those calls just
     * set on each parent row. For example, if only email is non-empty, its row stays VISIBLE and
     * so does the header.
     */
    private void updateMemberSection() {
        // The header hides only when the parent rows of all five fields are GONE.
        boolean isSectionHidden =
                ((View) memberName.getParent()).getVisibility() == View.GONE &&
                ((View) membershipNumber.getParent()).getVisibility() == View.GONE &&
                ((View) username.getParent()).getVisibility() == View.GONE &&
                ((View) email.getParent()).getVisibility() == View.GONE &&
                ((View) phone.getParent()).getVisibility() == View.GONE;

        if (isSectionHidden) {
            headerMemberDetails.setVisibility(View.GONE);
        } else {
            headerMemberDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the header only when at least one of the two fields is not GONE and the text is
     * non-null. Otherwise both the header and the divider are hidden. It reads the fields' own
     * visibility, which hideField sets, not the parent rows that setFieldText sets.
     */
    private void updatePaymentSection(String cardNumberText) {
        boolean isSectionHidden =
                cardNumber.getVisibility() == View.GONE &&
                cardExpiry.getVisibility() == View.GONE;

        boolean showSection = !isSectionHidden && cardNumberText != null;

        if (showSection) {
            headerPaymentCard.setVisibility(View.VISIBLE);
        } else {
            headerPaymentCard.setVisibility(View.GONE);
            paymentCardDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text of the specified target to input provided. If the input is null or empty,
     * the field's parent view is hidden.
     *
     * @param field The target field to set text to.
     * @param text The text to set on the target field.
     */
    private void setFieldText(TextView field, String text) {
        // Emptiness is checked before trimming. A value of "  " counts as non-empty, so the row
        // stays VISIBLE while the text becomes "".
        boolean isEmpty = text == null || text.isEmpty();

        field.setText(isEmpty ? "" : text.trim());
        ((View) field.getParent()).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
