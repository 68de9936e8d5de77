/*
 * Declares the Dagger subcomponent behind Hilt's fragment-level graph. It adds four modules to
 * what its parent provides and implements a long list of injector and entry point interfaces,
 * whose abstract methods Dagger implements. Implementing FragmentComponent,
 * DefaultViewModelFactories.FragmentEntryPoint and
 * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint lets Hilt's internal managers
 * treat it as the fragment component and reach view-model factories and view-with-fragment
 * builders through it. Dagger generates the concrete class and checks each inherited method at
 * compile time, so an injection that no module here or in a parent can satisfy fails the build.
 */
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
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioFragmentInjector;
import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsFragmentInjector;
import com.rallazo.app.ui.dmc.AdmcTakeoverFragmentInjector;
import com.rallazo.app.ui.dmc.DmcFragmentInjector;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsFragmentComponent;
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverFragmentComponent;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverFragmentComponent;
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverFragmentInjector;
import com.rallazo.app.ui.faq.FaqCategoryFragmentInjector;
import com.rallazo.app.ui.faq.FaqItemFragmentInjector;
import com.rallazo.app.ui.favourites.view.FavouritesListInjector;
import com.rallazo.app.ui.help.ContactUsInjector;
import com.rallazo.app.ui.help.HelpSectionInjector;
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryListFragmentInjector;
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixFragmentInjector;
import com.rallazo.app.ui.login.view.LoginFormFragmentInjector;
import com.rallazo.app.ui.login.view.LoginFragmentInjector;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesDetailFragmentInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewFragmentInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewFragmentAltInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewFragmentSecondInjector;
import com.rallazo.app.ui.lounge_review_view.ViewRatingFragmentInjector;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesFragmentInjector;
import com.rallazo.app.ui.more.MoreFragmentInjector;
import com.rallazo.app.ui.notice.NoticeFragmentInjector;
import com.rallazo.app.ui.offers.view.OffersSubFragmentInjector;
import com.rallazo.app.ui.offers.view.OffersFragmentInjector;
import com.rallazo.app.ui.profile_details.view.ProfileDetailsFragmentInjector;
import com.rallazo.app.ui.search.view.SearchFragmentInjector;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalFragmentInjector;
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
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.inventory.ui.DetailsInjector;
import lounge.LoungeFragmentInjector;
import maps.MapFragmentInjector;
import redemption.RedemptionFragment;
import settings.SettingsFragmentInjector;
import viewmodel.ViewModelFactoryComponent;
import viewmodel.FragmentViewModelFactoryModule;
import wallet.WalletCardFragmentInjector;
import wallet.WalletFragmentInjector;
import workspace.WorkspaceFragmentInjector;

/** Subcomponent that wires the fragment injectors. */
@Subcomponent(modules = {FragmentLocationPermissionModule.class, NetworkModule2.class, FragmentViewModelFactoryModule.class, MiscSubcomponentModule.class})
public abstract class ViewSubcomponent implements AccountFragmentInjector, app.account.AccountFragmentInjector,
        AccountDeletionFragmentInjector, app.ui.hilt.FragmentInjector, app.hilt.FragmentInjector,
        AddVisitorPhotosFragmentInjector, CyriVioFragmentInjector, ConfirmCredentialsFragmentInjector,
        AdmcTakeoverFragmentInjector, DmcFragmentInjector, EditCardDetailsFragmentComponent,
        CongratulationsTakeoverFragmentComponent, ExpiredDmcTakeoverFragmentComponent,
        CardNotVerifiedTakeoverFragmentInjector, FaqItemFragmentInjector, FaqCategoryFragmentInjector,
        FavouritesListInjector, ContactUsInjector, HelpSectionInjector, ICAInventoryListFragmentInjector,
        ICASolmeRixFragmentInjector, LoginFragmentInjector, LoginFormFragmentInjector, UserImagesDetailFragmentInjector,
        LoungeReviewFragmentInjector, LoungeReviewFragmentAltInjector, LoungeReviewFragmentSecondInjector,
        ViewRatingFragmentInjector, MarketingPreferencesFragmentInjector, MoreFragmentInjector,
        NoticeFragmentInjector, OffersFragmentInjector, OffersSubFragmentInjector, ProfileDetailsFragmentInjector,
        app.homepage2.FragmentInjector, AlertFragmentInjector, app.inventory.ui.FragmentInjector, DetailsInjector,
        LoungeFragmentInjector, MapFragmentInjector, RedemptionFragment.Injector, SearchFragmentInjector,
        com.rallazo.app.ui.search.view.FragmentInjector, SelectTerminalFragmentInjector,
        SplashFragmentInjector, TerminalDetailsFragmentInjector, DutyFreeFragmentInjector, app.fragment.FragmentInjector,
        VisitorPhotosFragmentInjector, WalletFragmentInjector, WalletCardFragmentInjector, WelcomeFragmentInjector,
        WorkspaceFragmentInjector, FindAWorkspaceFragmentInjector, BoardingPassFragmentInjector,
        CheckInFragmentInjector, AccessLoungeFragmentInjector, DinersHubFragmentInjector, offer.details.OfferDetailsFragmentInjector, app.fragment.DialogInjector,
        ForceUpgradeFragmentInjector, LoungeListFragmentInjector, SettingsFragmentInjector,
        PPNearbyButtonLifecycleObserver.ObserverProvider, app.visithistory.details.FragmentInjector,
        visithistory.VisitHistoryFragmentComponent,
        com.rallazo.app.ui.select_terminal.view.AirportButtonsEntryPoint,
        app.analytics2.CheckInButtonPresenter.CheckInNavigationHost, ViewModelFactoryComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, app.base.fragment.HiltComponentInjector, GeneratedComponent {
    // Builder that Hilt uses to create this subcomponent. None of its methods are declared here;
    // all come from the extended FragmentComponentBuilder. Unlike AppSubcomponent,
    // ViewSubcomponent has no scope annotation, so Dagger rejects any scoped binding declared in
    // its own modules. An injector interface only joins the graph once it is added to the
    // implements list above; importing it is not enough.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
}
