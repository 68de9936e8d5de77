package com.rallazo.app;

import com.rallazo.feature.nearby.PPNearbyButtonLifecycleObserver;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di3.NetworkModule2;

import app.alert.di.AlertFragmentInjector;
import boardingpass.BoardingPassFragmentInjector;
import com.rallazo.app.ui.account.view.AccountFragmentInjector;
import com.rallazo.app.ui.account_deletion.AccountDeletionFragmentInjector;
import com.rallazo.app.ui.add_visitor_photos.view.AddVisitorPhotosFragmentInjector;
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeFragmentInjector;
import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsFragmentInjector;
import com.rallazo.app.ui.dmc.AdmcTakeoverFragmentInjector;
import com.rallazo.app.ui.dmc.DmcFragmentInjector;
import com.rallazo.app.ui.dmc.card_scanning.view.CardScanningFragmentInjector;
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverFragmentInjector;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredTakeoverFragmentInjector;
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverFragmentInjector;
import com.rallazo.app.ui.faq.FaqCategoryFragmentInjector;
import com.rallazo.app.ui.faq.FaqFragmentInjector;
import com.rallazo.app.ui.favourites.view.FavouritesFragmentInjector;
import com.rallazo.app.ui.help.ContactUsFragmentInjector;
import com.rallazo.app.ui.help.HelpFragmentInjector;
import com.rallazo.app.ui.ica.inventorylist.InventoryListFragmentInjector;
import com.rallazo.app.ui.ica.solmerix.SolmeRixFragmentInjector;
import com.rallazo.app.ui.login.view.LoginFormFragmentInjector;
import com.rallazo.app.ui.login.view.LoginFragmentInjector;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesFragmentInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewFragmentInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewRatingFragmentInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewSummaryFragmentInjector;
import com.rallazo.app.ui.lounge_review_view.ViewRatingFragmentInjector;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesFragmentInjector;
import com.rallazo.app.ui.more.MoreFragmentInjector;
import com.rallazo.app.ui.notice.NoticeFragmentInjector;
import com.rallazo.app.ui.offers.view.OfferListFragmentInjector;
import com.rallazo.app.ui.offers.view.OffersFragmentInjector;
import com.rallazo.app.ui.profile_details.view.ProfileDetailsFragmentInjector;
import com.rallazo.app.ui.search.view.SearchFragmentInjector;
import com.rallazo.app.ui.search.view.SearchResultsFragmentInjector;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalFragmentInjector;
import com.rallazo.app.ui.select_terminal.view.TerminalListFragmentInjector;
import com.rallazo.app.ui.splash.SplashFragmentInjector;
import com.rallazo.app.ui.terminal_details.TerminalDetailsFragmentInjector;
import com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeFragmentInjector;
import com.rallazo.app.ui.visitor_photos.view.VisitorPhotosFragmentInjector;
import com.rallazo.app.ui.welcome.view.WelcomeFragmentInjector;
import com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceFragmentInjector;
import com.rallazo.feature.checkin.CheckInFragmentInjector;
import com.rallazo.feature.diners.presentation.access_lounge.AccessLoungeFragmentInjector;
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubFragmentInjector;
import com.rallazo.feature.forceupgrade.ui.ForceUpgradeFragmentInjector;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListFragmentInjector;
import com.rallazo.feature.nearby.FragmentLocationPermissionModule;
import components.FragmentScopeComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import generated.GeneratedMarker;
import home.HomeFragmentInjector;
import hub.HubFragmentInjector;
import inventory.InventoryDetailsFragmentInjector;
import inventory.InventoryFragmentInjector;
import lounge.LoungeFragmentInjector;
import maps.MapFragmentInjector;
import redemption.RedemptionFragment;
import settings.SettingsFragmentInjector;
import viewmodel.ViewModelFactoryComponent;
import viewmodel.FragmentViewModelFactoryModule;
import visits.VisitDetailsFragmentInjector;
import vouchers.VouchersFragmentInjector;
import wallet.WalletCardFragmentInjector;
import wallet.WalletFragmentInjector;
import workspace.WorkspaceFragmentInjector;

/** Subcomponent that wires the fragment injectors. */
@Subcomponent(modules = {FragmentLocationPermissionModule.class, NetworkModule2.class, FragmentViewModelFactoryModule.class, MiscSubcomponentModule.class})
public abstract class ViewSubcomponent implements AccountFragmentInjector, AccountDeletionFragmentInjector,
        AddVisitorPhotosFragmentInjector, CyriVioWelcomeFragmentInjector, ConfirmCredentialsFragmentInjector,
        AdmcTakeoverFragmentInjector, DmcFragmentInjector, CardScanningFragmentInjector,
        CongratulationsTakeoverFragmentInjector, ExpiredTakeoverFragmentInjector,
        CardNotVerifiedTakeoverFragmentInjector, FaqFragmentInjector, FaqCategoryFragmentInjector,
        FavouritesFragmentInjector, ContactUsFragmentInjector, HelpFragmentInjector, InventoryListFragmentInjector,
        SolmeRixFragmentInjector, LoginFragmentInjector, LoginFormFragmentInjector, UserImagesFragmentInjector,
        LoungeReviewFragmentInjector, LoungeReviewRatingFragmentInjector, LoungeReviewSummaryFragmentInjector,
        ViewRatingFragmentInjector, MarketingPreferencesFragmentInjector, MoreFragmentInjector,
        NoticeFragmentInjector, OffersFragmentInjector, OfferListFragmentInjector, ProfileDetailsFragmentInjector,
        HomeFragmentInjector, AlertFragmentInjector, InventoryFragmentInjector, InventoryDetailsFragmentInjector,
        LoungeFragmentInjector, MapFragmentInjector, RedemptionFragment.Injector, SearchFragmentInjector,
        SearchResultsFragmentInjector, SelectTerminalFragmentInjector, TerminalListFragmentInjector,
        SplashFragmentInjector, TerminalDetailsFragmentInjector, DutyFreeFragmentInjector, VouchersFragmentInjector,
        VisitorPhotosFragmentInjector, WalletFragmentInjector, WalletCardFragmentInjector, WelcomeFragmentInjector,
        WorkspaceFragmentInjector, FindAWorkspaceFragmentInjector, BoardingPassFragmentInjector,
        CheckInFragmentInjector, AccessLoungeFragmentInjector, DinersHubFragmentInjector,
        ForceUpgradeFragmentInjector, LoungeListFragmentInjector, SettingsFragmentInjector,
        PPNearbyButtonLifecycleObserver.ObserverProvider, HubFragmentInjector, VisitDetailsFragmentInjector,
        ViewModelFactoryComponent, FragmentScopeComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.b_2, GeneratedMarker {}
