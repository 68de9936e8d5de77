/*
 * Declares the Dagger subcomponent that Hilt uses at Activity scope, drawing its bindings from the
 * thirteen modules listed in the annotation. Each injector and entry-point interface it implements
 * puts that interface's methods on this component, so Dagger generates one implementation that can
 * serve all of them. Because it also extends Hilt's ActivityComponent and the fragment-builder,
 * view-builder and default ViewModel-factory entry points, Hilt can reach child component builders
 * and default factories from an activity's component. Instances come from the nested Builder,
 * which AppSubcomponentsModule binds to Hilt's ActivityComponentBuilder type, so a request for
 * that builder type yields this subcomponent.
 */
package com.rallazo.app;

import com.rallazo.app.location.GeofenceLifecycleObserver;
import com.rallazo.app.ui.account.view.AccountActivityInjector;
import com.rallazo.app.ui.account_deletion.AccountDeletionActivityInjector;
import com.rallazo.app.ui.add_visitor_photos.view.AddVisitorPhotosActivityInjector;
import com.rallazo.app.ui.airport_maps_list.VelnoNoListActivityInjector;
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenInjector;
import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsActivityInjector;
import com.rallazo.app.ui.dmc.AdmcTakeoverActivityInjector;
import com.rallazo.app.ui.dmc.DmcActivityInjector;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsComponent;
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverComponent;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverComponent;
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverActivityInjector;
import com.rallazo.app.ui.faq.FaqDetailsActivityInjector;
import com.rallazo.app.ui.favourites.view.FavouritesActivityInjector;
import com.rallazo.app.ui.history_details.view.HistoryDetailsActivityInjector;
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryListActivityInjector;
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixActivityInjector;
import com.rallazo.app.ui.login.view.LoginActivityInjector;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesDetailActivityInjector;
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivityInjector;
import com.rallazo.app.ui.lounge_review.LoungeReviewActivityInjector;
import com.rallazo.app.ui.lounge_review_view.ViewRatingActivityInjector;
import com.rallazo.app.ui.maps.MapActivityInjector;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivityInjector;
import com.rallazo.app.ui.more.HelpActivityInjector;
import com.rallazo.app.ui.notice.NoticeActivityInjector;
import com.rallazo.app.ui.offer_code.OfferCodeActivityInjector;
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivityInjector;
import com.rallazo.app.ui.offers.view.OffersListByCategoryInjector;
import com.rallazo.app.ui.profile_details.view.ProfileDetailsActivityInjector;
import com.rallazo.app.ui.root.view.RootActivityInjector;
import com.rallazo.app.ui.search.view.LoadDataActivityInjector;
import com.rallazo.app.ui.search.view.SearchActivityInjector;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivityInjector;
import com.rallazo.app.ui.splash.SplashActivityInjector;
import com.rallazo.app.ui.terminal_details.TerminalDetailsActivityInjector;
import com.rallazo.app.ui.quarovan.QuaroVanActivityInjector;
import com.rallazo.app.ui.quarovan.TravelServicesActivityInjector;
import com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeDetailsActivityInjector;
import com.rallazo.app.ui.visithistory.VisitHistoryActivityInjector;
import com.rallazo.app.ui.visithistory.VisitHistoryNavigator;
import com.rallazo.app.ui.visitor_photos.view.VisitorPhotosActivityInjector;
import com.rallazo.app.ui.webview.AuthenticatedWebViewActivityInjector;
import com.rallazo.app.ui.webview.WebViewActivityNewInjector;
import com.rallazo.app.ui.webview.WebViewActivityInjector;
import com.rallazo.app.ui.welcome.view.WelcomeActivityInjector;
import com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceActivityInjector;
import com.rallazo.feature.checkin.CheckInActivityInjector;
import com.rallazo.feature.checkin.CheckInNavigator;
import com.rallazo.feature.checkin.CheckInNetworkModule;
import com.rallazo.feature.diners.presentation.access_lounge.AccessLoungeActivityInjector;
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubActivityInjector;
import com.rallazo.feature.forceupgrade.ui.ForceUpgradeActivityInjector;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListActivityInjector;
import com.rallazo.feature.nearby.AllLocationPermissionsActivityInjector;
import com.rallazo.feature.nearby.LocationPermissionActivityModule;
import app.di3.ApiModule;
import app.di3.DmcModule;
import di.AppModule;
import viewmodel.ActivityViewModelEntryPoint;
import viewmodel.ActivityViewModelFactoryModule;
import viewmodel.ActivityViewModelModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Subcomponent attached to Android Activities.
 */
@Subcomponent(
    modules = {
        dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        AppModule.class,
        ApiModule.class,
        ActivityViewModelFactoryModule.class,
        ActivityViewModelModule.class,
        InventoryStatus.class,
        DmcModule.class,
        AccountSubcomponentModule.class,
        LocationPermissionActivityModule.class,
        CheckInNavigator.CheckInModule.class,
        CheckInNetworkModule.class,
        VisitHistoryNavigator.VisitHistoryModule.class
    }
)
public abstract class AppSubcomponent2 implements
    GeofenceLifecycleObserver.EntryPoint,
    AccountActivityInjector,
    AccountDeletionActivityInjector,
    AddVisitorPhotosActivityInjector,
    VelnoNoListActivityInjector,
    CyriVioWelcomeScreenInjector,
    ConfirmCredentialsActivityInjector,
    AdmcTakeoverActivityInjector,
    DmcActivityInjector,
    EditCardDetailsComponent,
    com.rallazo.app.ui.admc_card_scanning.view.CardScanningActivityInjector,
    CongratulationsTakeoverComponent,
    ExpiredDmcTakeoverComponent,
    CardNotVerifiedTakeoverActivityInjector,
    FaqDetailsActivityInjector,
    FavouritesActivityInjector,
    HistoryDetailsActivityInjector,
    ICAInventoryListActivityInjector,
    ICASolmeRixActivityInjector,
    LoginActivityInjector,
    UserImagesDetailActivityInjector,
    LoungeDetailsActivityInjector,
    LoungeReviewActivityInjector,
    ViewRatingActivityInjector,
    MapActivityInjector,
    MarketingPreferencesActivityInjector,
    HelpActivityInjector,
    NoticeActivityInjector,
    OfferCodeActivityInjector,
    OfferDetailsActivityInjector,
    OffersListByCategoryInjector,
    ProfileDetailsActivityInjector,
    RootActivityInjector,
    LoadDataActivityInjector,
    SearchActivityInjector,
    SelectTerminalActivityInjector,
    SplashActivityInjector,
    TerminalDetailsActivityInjector,
    QuaroVanActivityInjector,
    TravelServicesActivityInjector,
    DutyFreeDetailsActivityInjector,
    VisitHistoryActivityInjector,
    VisitorPhotosActivityInjector,
    AuthenticatedWebViewActivityInjector,
    WebViewActivityNewInjector,
    WebViewActivityInjector,
    WelcomeActivityInjector,
    FindAWorkspaceActivityInjector,
    CheckInActivityInjector,
    AccessLoungeActivityInjector,
    DinersHubActivityInjector,
    ForceUpgradeActivityInjector,
    LoungeListActivityInjector,
    AllLocationPermissionsActivityInjector,
    ActivityViewModelEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
    // Dagger generates the implementation of this builder. Extending Hilt's
    // ActivityComponentBuilder gives it the setters and build method that type declares, and no
    // members are added here. AppSubcomponentsModule binds it to that Hilt type, so code that
    // holds only the Hilt builder type still creates this subcomponent.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
}
