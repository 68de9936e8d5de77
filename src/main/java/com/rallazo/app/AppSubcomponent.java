/*
 * Declares a Dagger subcomponent that gathers the listed modules into one graph. Through
 * @ActivityRetainedScoped, any binding with that scope is kept as a single instance for the life
 * of each subcomponent instance. Because it implements ActivityRetainedComponent and Hilt's entry
 * point interfaces, Hilt's internal managers can use it as the activity-retained component and
 * reach activity component builders and the retained lifecycle through it. Dagger generates the
 * concrete class and checks the graph at compile time. A binding supplied twice, or one that no
 * module or parent provides, fails the build. The order of the module list has no effect.
 */
package com.rallazo.app;

import dagger.Subcomponent;

import app.inventory.ui.EntitlementModule;
import app.inventory.ui.InventoryDetailsModule;
import app.inventory.ui.VisitChargeModule;
import app.inventory.ui.VisitRatingsModule;

import app.account.di.AccountSessionViewModelKeyModule;
import app.account.di.AccountViewModelKeyModule;
import accountstate.AccountStateViewModelModule;
import app.alert.di.AlertViewModelNameModule;
import app.cyrivio.delegate.CyriVioViewModelModule;
import app.cardedit.CardScanningViewModelModule;
import app.dalravan.DalraVanNameModule;
import com.rallazo.app.ui.account_deletion.AccountDeletionViewModelModule;
import com.rallazo.app.ui.airport_maps_list.AirportMapListViewModelNameModule;
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenViewModelNameModule;
import com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsViewModelKeyModule;
import com.rallazo.app.ui.dmc.AdmcTakeoverInfoViewModelKeyModule;
import com.rallazo.app.ui.dmc.DmcViewModelKeyModule;
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverViewModelModule;
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverViewModelModule;
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverModule;
import com.rallazo.app.ui.favourites.view.FavouritesViewModelModule;
import com.rallazo.app.ui.help.ContactUsViewModelModule;
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixViewModelNameModule;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesModule;
import com.rallazo.app.ui.lounge_review.LoungeReviewViewModelNameModule;
import com.rallazo.app.ui.lounge_review_view.ViewRatingViewModelNameModule;
import com.rallazo.app.ui.more.MoreViewModelKeyModule;
import com.rallazo.app.ui.notice.NoticeViewModelKeyModule;
import com.rallazo.app.ui.offer_code.OfferCodeViewModelKeyModule;
import com.rallazo.app.ui.select_terminal.view.TerminalListViewModelKeyModule;
import com.rallazo.app.ui.splash.SplashViewModelKeyModule;
import com.rallazo.app.ui.terminal_details.TerminalDetailsViewModelKeyModule;
import com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeViewModelModule;
import com.rallazo.app.ui.visithistory.VisitHistoryListViewModelModule;
import com.rallazo.app.ui.welcome.view.WelcomeViewModelKeyModule;
import com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceViewModelModule;
import com.rallazo.feature.checkin.CheckInViewModelModule;
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubViewModelNameModule;
import com.rallazo.feature.forceupgrade.ui.ForceUpgradeViewModelNameModule;
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListViewModelKeyModule;
import com.rallazo.feature.nearby.NearbyViewModelKeyModule;
import com.rallazo.widget.button.ButtonViewModelModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import faq.FaqViewModelModule;
import dagger.hilt.internal.GeneratedComponent;
import helpcenter.HelpViewModelModule;
import app.homepage2.HomeViewModelModule;
import app.visithistory.details.ViewModelClassNameModule;
import app.di.login.LoginViewModelModule;
import membership.MembershipViewModelModule;
import offerdetails.di.OfferDetailsViewModelNameModule;
import app.offercard.ActiveOfferListViewModelNameModule;
import app.offercard.OffersListByCategoryViewModelNameModule;
import app.profile3.ProfileDetailsNameModule;
import app.dalnolin.DalnoLinModule;
import app.analytics2.RedemptionViewModelModule;
import app.search.di.LoadDataViewModelKeyModule;
import app.search.di.SearchViewModelKeyModule;
import settings.SettingsViewModelModule;
import app.quarovan.di.QuaroVanViewModelModule;
import visithistory.VisitHistoryViewModelModule;
import vouchers.VouchersViewModelModule;
import walkthrough.WalkthroughViewModelModule;

/**
 * Subcomponent that wires the view model modules.
 */
@Subcomponent(modules = {
    AdmcTakeoverInfoViewModelKeyModule.class,
    AccountDeletionViewModelModule.class,
    AccountSessionViewModelKeyModule.class,
    AccountStateViewModelModule.class,
    AccountViewModelKeyModule.class,
    ActiveOfferListViewModelNameModule.class,
    AirportMapListViewModelNameModule.class,
    CyriVioViewModelModule.class,
    CyriVioWelcomeScreenViewModelNameModule.class,
    CardNotVerifiedTakeoverModule.class,
    ButtonViewModelModule.class,
    CheckInViewModelModule.class,
    DalraVanNameModule.class,
    ConfirmCredentialsViewModelKeyModule.class,
    app.hilt.ViewModelNameModule.class,
    CongratulationsTakeoverViewModelModule.class,
    ContactUsViewModelModule.class,
    DmcViewModelKeyModule.class,
    DinersHubViewModelNameModule.class,
    DutyFreeViewModelModule.class,
    CardScanningViewModelModule.class,
    com.rallazo.app.ui.admc_card_scanning.CardScanningViewModelKeyModule.class,
    EntitlementModule.class,
    ExpiredDmcTakeoverViewModelModule.class,
    FaqViewModelModule.class,
    FavouritesViewModelModule.class,
    FindAWorkspaceViewModelModule.class,
    ForceUpgradeViewModelNameModule.class,
    AlertViewModelNameModule.class,
    dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    HelpViewModelModule.class,
    ViewModelClassNameModule.class,
    ICASolmeRixViewModelNameModule.class,
    InventoryDetailsModule.class,
    LoadDataViewModelKeyModule.class,
    NearbyViewModelKeyModule.class,
    LoginViewModelModule.class,
    LoungeListViewModelKeyModule.class,
    LoungeReviewViewModelNameModule.class,
    MoreViewModelKeyModule.class,
    MembershipViewModelModule.class,
    HomeViewModelModule.class,
    NoticeViewModelKeyModule.class,
    OfferCodeViewModelKeyModule.class,
    OfferDetailsViewModelNameModule.class,
    OffersListByCategoryViewModelNameModule.class,

    AppSubcomponentsModule.class,
    FeatureSubcomponentModule.class,
    ProfileDetailsNameModule.class,
    DalnoLinModule.class,
    RedemptionViewModelModule.class,
    SearchViewModelKeyModule.class,
    SettingsViewModelModule.class,

    SplashViewModelKeyModule.class,
    TerminalDetailsViewModelKeyModule.class,
    TerminalListViewModelKeyModule.class,
    QuaroVanViewModelModule.class,

    UserImagesModule.class,
    ViewRatingViewModelNameModule.class,
    VisitChargeModule.class,
    VisitHistoryViewModelModule.class,

    VisitHistoryListViewModelModule.class,
    VisitRatingsModule.class,

    VouchersViewModelModule.class,
    WelcomeViewModelKeyModule.class,
    WalkthroughViewModelModule.class

})
@dagger.hilt.android.scopes.ActivityRetainedScoped
public abstract class AppSubcomponent implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    // Dagger builder for this subcomponent. Because it extends Hilt's
    // ActivityRetainedComponentBuilder, it can be bound to that type, as AppSubcomponentModule
    // does, so code that asks for the Hilt builder receives one that builds this subcomponent.
    // None of its methods are declared here; all come from that inherited interface.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
}
