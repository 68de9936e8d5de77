/*
 * Shows a membership card with a front and a back face, driven by an injected presenter. Views are
 * bound in onCreateView, and the presenter is attached and subscribed in onActivityCreated. Each
 * update it emits chooses the valid or expired state and fills the names, numbers, dates and QR
 * image. Presenter actions open card scanning or the scan tutorial. A flip controller switches
 * faces and reports when a flip starts and ends; this toggles the flip buttons and locks the
 * screen only while the front is visible. onDestroyView tears this down in reverse: it releases
 * the controller, unbinds the views and disposes the subscriptions.
 */
package com.rallazo.app.ui.dmc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.config.ConfigRepository;
import com.rallazo.app.ui.admc_card_scanning.view.CardScanningActivity;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.FeatureFlags;
import com.rallazo.app.ui.scan_tutorial.ScanTutorialActivity;
import com.rallazo.app.util.screen.ScreenLockController;
import com.rallazo.app.util.livedata.EventBinder;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.Unit;

import net.glxn.qrgen.android.QRCode;
import view.util.ViewExtensionsKt;

public class DMCFragment extends BaseFragment implements CardFlipController.CardFlipListener {

    protected @BindView(R.id.card_layout) View cardLayout;
    protected @BindView(R.id.card_main) LinearLayout frontCardView;
    protected @BindView(R.id.card_detail) LinearLayout backCardView;
    protected @BindView(R.id.img_flip_main) ImageView frontFlipButton;
    protected @BindView(R.id.img_flip_detail) ImageView backFlipButton;
    protected @BindView(R.id.ll_dmc_expired) LinearLayout linearLayoutDMCExpired;
    protected @BindView(R.id.img_logo) ImageView imageViewLogo;
    protected @BindView(R.id.tv_dmc_main_member_name) TextView textViewMemberNameMain;
    protected @BindView(R.id.tv_dmc_main_member_no) TextView textViewMemberNoMain;
    protected @BindView(R.id.tv_dmc_detail_member_name) TextView textViewMemberNameDetail;
    protected @BindView(R.id.tv_dmc_detail_member_no) TextView textViewMemberNoDetail;
    protected @BindView(R.id.tv_dmc_detail_creation_date) TextView textViewCreationDate;
    protected @BindView(R.id.tv_dmc_detail_expiry_date) TextView textViewExpiryDateDetail;
    protected @BindView(R.id.img_qr_code) ImageView imageViewQRCode;

    protected @BindView(R.id.tv_expired_link) TextView textViewExpiredLink;

    protected @BindView(R.id.toolbar) Toolbar toolbar;

    protected @BindView(R.id.navbarTitle) TextView navbarTitle;

    protected @BindView(R.id.ll_dmc_member_name) LinearLayout memberNameLayout;
    protected @BindView(R.id.ll_dmc_member_no) LinearLayout memberNumberLayout;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the view fields.
     */
    private Unbinder unbinder;

    /**
     * Created with the fragment but only usable after setup in onCreateView, and released in
     * onDestroyView.
     */
    private CardFlipController cardFlipController = new CardFlipController();

    @Inject
    DMCPresenter presenter;

    /**
     * Hands the injected presenter to the base fragment, so injection must already have set the
     * field when this is called.
     */
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    public static DMCFragment newInstance() {
        return new DMCFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onOptionsItemSelected to receive the toolbar's up button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before every following step, because each of them reads view fields
        // that are null until now.
        unbinder = ButterKnife.bind(this, rootView);

        // Start with the logo, name and number hidden until the first update picks the valid or
        // expired state.
        hideCardContent();

        cardFlipController.setup(getContext(), frontCardView, backCardView, this);
        cardFlipController.prepare();

        // The flip buttons stay hidden until an update shows the valid state.
        updateFlipButtons(false);

        setupToolbar();
        configureSystemWindows();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewExtensionsKt.setLightStatusBar(view);
        // The listener reruns whenever insets change. requestApplyInsets asks for an initial
        // dispatch so the padding is set without waiting for a change.
        ViewExtensionsKt.doOnApplyWindowInsets(view, (v, insets) -> applyInsetsPadding(v, insets));
        view.requestApplyInsets();

    }

    /**
     * Pads the card by the top system inset. For example, a 63px status bar gives a top padding of
     * 63px. Returns Unit.INSTANCE because the Kotlin callback expects Unit.
     */
    private Unit applyInsetsPadding(View v, WindowInsetsCompat insets) {
        int systemBarHeight = insets.getSystemWindowInsetTop();
        cardLayout.setPadding(0, systemBarHeight, 0, 0);

        return Unit.INSTANCE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attach before subscribing so the update stream is read from an attached presenter.
        attachPresenter();
        subscribeToPresenter();

        frontFlipButton.setOnClickListener((View.OnClickListener) view -> onFrontFlipClick(view));
        backFlipButton.setOnClickListener((View.OnClickListener) view -> onBackFlipClick(view));

        EventBinder.observe(presenter.getActions(), this, action -> onActionEvent(action));
    }

    private void onFrontFlipClick(View view) {
        // Disabling the tapped button at once blocks a second tap before the controller reports
        // the flip start.
        view.setEnabled(false);
        cardFlipController.flipFromFront();
    }

    private void onBackFlipClick(View view) {
        view.setEnabled(false);
        cardFlipController.flipFromBack();
    }

    private Unit onActionEvent(DMCPresenter.Action action) {
        handleAction(action);
        return null;
    }

    private void handleAction(DMCPresenter.Action action) {
        // Any action other than these two is ignored.
        switch (action) {
            case START_CARD_SCAN:
                openCardScanning();
                break;
            case START_SCAN_TUTORIAL:
                openScanTutorial();
                break;
        }
    }

    private void openCardScanning() {
        startActivity(CardScanningActivity.createIntent(requireContext(), false));
    }

    private void openScanTutorial() {
        ScanTutorialActivity.Companion.start(requireContext(), false);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateScreenLock();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the screen lock whenever the fragment is paused, and onResume re-applies it
        // from the visible face.
        ScreenLockController.unlock(this);
    }

    @Override
    public void onDestroyView() {
        // Release the controller and unbind before the base teardown. Disposing the subscriptions
        // means no later update can reach renderUpdate and touch the view fields that are now
        // null.
        cardFlipController.release();
        unbinder.unbind();

        clearDisposables();

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing the host activity is the up button's behaviour. The method returns true for
        // every item, so no item is passed on to other handlers.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().finish();
        }

        return true;
    }

    protected DMCPresenter getPresenter() {
        return presenter;
    }

    private void subscribeToPresenter() {
        // Dispose existing subscriptions, if any
        disposables.dispose();

        // Recreate the disposable
        disposables = new CompositeDisposable();

        // Perform subscription
        disposables.add(presenter.getUpdates().subscribe(update -> renderUpdate(update)));
    }

    private void setupToolbar() {
        FragmentActivity activity = getActivity();

        // Only a DMCActivity host gets the toolbar as its action bar with an up arrow; in any
        // other host the toolbar is hidden.
        if (activity instanceof DMCActivity) {
            DMCActivity dmcActivity = (DMCActivity)activity;

            navbarTitle.setText(getString(R.string.dmc_activity_title));

            dmcActivity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = dmcActivity.getSupportActionBar();

            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    private void configureSystemWindows() {
        // Applies only when the edge-to-edge feature flag is on; otherwise the card keeps its
        // layout defaults.
        if (FeatureFlags.INSTANCE.isEdgeToEdgeEnabled()) {
            cardLayout.setFitsSystemWindows(true);
            ViewExtensionsKt.setStatusBarThemeColor(cardLayout, R.attr.colorPrimaryDark);
            ViewExtensionsKt.setLightStatusBar(cardLayout);
        }
    }

    /**
     * The expired flag of the update decides the layout and analytics event, and the details
     * decide the texts and QR image.
     */
    private void renderUpdate(DMCUpdate update) {
        setExpired(update.isExpired());
        renderDetails(update.getDetails());
    }

    private void setExpired(boolean isExpired) {
        // display Expired/Valid state
        if (isExpired) {
            showExpiredState();
            presenter.trackEvent(AnalyticsEvent.EXPIRED_DMC);
        } else {
            showValidState();
            presenter.trackEvent(AnalyticsEvent.DMC);
        }
    }

    private void renderDetails(DMCDetails details) {
        final String memberName = details.getMemberName();
        final String memberNumber = details.getMemberNumber();
        final String qrCodeString = details.getQrCode();
        final String expiryDate = details.getExpiryDate();
        final String creationDate = details.getCreationDate();
        final boolean isExpired = details.isExpired();

        // Update TextViews with values
        textViewCreationDate.setText(creationDate);
        textViewExpiryDateDetail.setText(expiryDate);
        textViewMemberNameMain.setText(memberName);
        textViewMemberNameDetail.setText(memberName);
        textViewMemberNoMain.setText(memberNumber);
        textViewMemberNoDetail.setText(memberNumber);

        // An expired card shows a warning drawable instead of a scannable code. Otherwise the
        // qrgen library encodes the string into a bitmap.
        if (isExpired) {
            imageViewQRCode.setImageResource(R.drawable.dmc_exclamation);
        } else { // Generate and display a QR Code
            QRCode qrCode = QRCode.from(qrCodeString);
            imageViewQRCode.setImageBitmap(qrCode.bitmap());
        }
    }

    private void showExpiredState() {
        // Disable flip and show the expired notice
        updateFlipButtons(false);
        showExpiredLayout();
        setLogoLayoutParams(R.dimen.dmc_logo_expired_height, R.dimen.dmc_logo_expired_width, R.dimen.dmc_margin);
        setExpiredLinkText();

        // Show logo, name and member no
        showMemberLayouts();

        cardFlipController.flipFromBack();
    }

    private void showExpiredLayout() {
        linearLayoutDMCExpired.setVisibility(View.VISIBLE);
    }

    private void hideExpiredLayout() {
        linearLayoutDMCExpired.setVisibility(View.INVISIBLE);
    }

    private void showValidState() {
        // Enable flip and show logo, name and member no
        updateFlipButtons(true);
        setLogoLayoutParams(R.dimen.dmc_logo_valid_height, R.dimen.dmc_logo_valid_width, R.dimen.dmc_margin);

        cardFlipController.flipFromFront();

        showMemberLayouts();
        hideExpiredLayout();
    }

    private void showMemberLayouts() {
        imageViewLogo.setVisibility(View.VISIBLE);
        memberNameLayout.setVisibility(View.VISIBLE);
        memberNumberLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The resource IDs are turned into pixels for the current density. For example, 48dp at
     * density 2.0 gives 96px. New params replace any set in XML, centre the logo and set only a
     * top margin.
     */
    private void setLogoLayoutParams(int heightResId, int widthResId, int marginResId) {
        int height = getResources().getDimensionPixelSize(heightResId);
        int width = getResources().getDimensionPixelSize(widthResId);
        int margin = getResources().getDimensionPixelSize(marginResId);

        // Create layout parameters with the new height/width
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, height);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.setMargins(0, margin, 0, 0);

        // Set new layout parameters of logo
        imageViewLogo.setLayoutParams(linearLayoutParams);
    }

    private void setExpiredLinkText() {
        // The underline tags render the middle phrase as a link-style hint; the real click
        // handling is in onViewClicked.
        textViewExpiredLink.setText(Html.fromHtml("Please <u>update your info</u> on our website."));
    }

    /**
     * Uses GONE, not INVISIBLE, so hidden buttons take no space in the card layout.
     */
    private void updateFlipButtons(boolean isEnabled) {
        frontFlipButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        backFlipButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        frontFlipButton.setEnabled(isEnabled);
    }

    private void hideCardContent() {
        // Hide logo, name and member no
        imageViewLogo.setVisibility(View.GONE);
        memberNameLayout.setVisibility(View.GONE);
        memberNumberLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dmc;
    }

    /**
     * Region: OnClick binding - ButterKnife
     */

    @OnClick(R.id.tv_expired_link)
    public void onViewClicked(View view) {
        // The URL comes from the config repository and opens in whatever app handles ACTION_VIEW
        // for it. The tap is then tracked as an analytics event.
        switch(view.getId()){
            case R.id.tv_expired_link:

                // Open the configured member info update URL
                Uri uri = Uri.parse(config.getUpdateMemberInfoUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                requireActivity().startActivity(intent);
                presenter.trackEvent(AnalyticsEvent.EXPIRED_DMC_LINK);
                break;
        }
    }

    /**
     * Injected, and read only when the expired link is tapped.
     */
    @Inject
    ConfigRepository config;

    /**
     * Starts as an empty container, so the first dispose in subscribeToPresenter has nothing to
     * cancel.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void clearDisposables() {
        disposables.dispose();
    }


    @Override
    public void onFlipStarted() {
        // Both buttons stay disabled for the whole flip, so a flip cannot be started while one is
        // running.
        setFlipButtonsEnabled(false);
    }

    private void setFlipButtonsEnabled(boolean isEnabled) {
        // The views are null once the bindings have been cleared.
        if (frontFlipButton == null || backFlipButton == null) {
            return;
        }

        frontFlipButton.setEnabled(isEnabled);
        backFlipButton.setEnabled(isEnabled);
    }

    @Override
    public void onFlipEnded() {
        setFlipButtonsEnabled(true);
        // The visible face may have changed, so the screen lock is re-evaluated once the flip
        // ends.
        updateScreenLock();
    }

    private void updateScreenLock() {
        // The lock is held only while the front face is visible; any other face releases it.
        if (cardFlipController.isFrontVisible()) {
            ScreenLockController.lock(this);
        } else {
            ScreenLockController.unlock(this);
        }
    }
}
