/*
 * Hilt view-model-level child component that collects the binding modules of the app's screens and
 * features into one graph. Its builder extends ViewModelComponentBuilder, and
 * FeatureSubcomponentModule binds that builder under the generic type, so Hilt's view model
 * machinery can create instances without naming this class. Implementing
 * ViewModelFactoriesEntryPoint lets Hilt's view model factory read the view model providers these
 * modules contribute, and HiltWrapper_HiltViewModelFactory_ViewModelModule declares the
 * multibinding those providers feed. Dependencies a module needs but does not bind are resolved
 * from ancestor components.
 */
package com.rallazo.app;

import dagger.Subcomponent;

import app.di3.PageElementModule;

import app.inventory.ui.VisitRatingsBindingModule;
import app.inventory.ui.VisitChargeBindingModule;
import app.inventory.ui.InventoryDetailsBindingModule;

/**
 * Dagger installs every module listed here into this component, and their order has no effect. A
 * key may be bound only once across these modules and the ancestor components, so adding a module
 * that rebinds an existing key fails the build rather than overriding the earlier binding. The
 * annotation names no scope, so a binding in any of these modules that carries a scope annotation
 * also fails the build, while unscoped bindings yield a new instance per request. A module left
 * out of this list contributes nothing to this component, even if it compiles.
 */
@Subcomponent(
        modules = {
                com.rallazo.app.ui.dmc.DmcUiModule.class,
                com.rallazo.app.ui.account_deletion.AccountDeletionBindingModule.class,
                app.account.di.AccountSessionBindingModule.class,
                common.CommonBindingModule.class,
                app.account.di.AccountBindingModule.class,
                app.offercard.ActiveOfferListViewModelModule.class,
                com.rallazo.app.ui.airport_maps_list.AirportMapListModule.class,
                app.cyrivio.delegate.CyriVioBindingModule.class,
                com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenModule.class,
                com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverViewModule.class,
                com.rallazo.widget.button.ButtonModule.class,
                database.CheckInFeatureSwitch.CheckInModule.class,
                com.rallazo.feature.checkin.CheckInViewModelBindingModule.class,
                app.dalravan.DalraVanModule.class,
                com.rallazo.app.ui.confirm_credentials.ConfirmCredentialsModule.class,
                app.hilt.FragmentModule.class,
                com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverModule.class,
                com.rallazo.app.ui.help.ContactUsBindingModule.class,
                com.rallazo.app.ui.faq.FaqBindingModule.class,
                com.rallazo.app.ui.dmc.DmcBindingModule.class,
                com.rallazo.feature.diners.presentation.diners_hub.DinersHubBindingModule.class,
                com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeModule.class,
                app.cardedit.AppModule.class,
                com.rallazo.app.ui.admc_card_scanning.CardScanningBindingModule.class,
                app.inventory.ui.EntitlementBindingModule.class,
                app.home2.SubscriptionInventoryRepository.SubscriptionInventoryModule.class,
                com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverModule.class,
                explore.ExploreModule.class,
                com.rallazo.app.ui.favourites.view.FavouritesBindingModule.class,
                com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceModule.class,
                com.rallazo.feature.forceupgrade.ui.ForceUpgradeBindingModule.class,
                app.alert.di.AlertModule.class,
                dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                flights.FlightsModule.class,
                app.visithistory.details.ViewModelModule.class,
                com.rallazo.app.ui.ica.solmerix.ICASolmeRixModule.class,
                InventoryDetailsBindingModule.class,
                app.search.di.LoadDataViewModelBindingModule.class,
                com.rallazo.feature.nearby.NearbyModule.class,
                app.di.login.LoginModule.class,
                PageElementModule.class,
                com.rallazo.feature.inventory.presentation.loungelist.LoungeListModule.class,
                com.rallazo.app.ui.lounge_review.LoungeReviewBindingModule.class,
                com.rallazo.app.ui.more.MoreModule.class,
                messages.MessagesModule.class,
                app.homepage2.UiBindingsModule.class,
                com.rallazo.app.ui.notice.NoticeModule.class,
                com.rallazo.app.ui.offer_code.OfferCodeConfigModules.KeyModule.class,
                com.rallazo.app.ui.offer_code.OfferCodeModule.class,
                offerdetails.di.OfferDetailsModule.class,
                app.offercard.OffersListByCategoryViewModelModule.class,
                app.profile3.ProfileDetailsModule.class,
                rewards.RewardsModule.class,
                app.analytics2.RedemptionBaseModule.class,
                app.search.di.SearchViewModelBindingModule.class,
                scanner.ScannerModule.class,
                com.rallazo.app.ui.splash.SplashModule.class,
                com.rallazo.app.ui.terminal_details.TerminalDetailsModule.class,
                com.rallazo.app.ui.select_terminal.view.SelectTerminalModule2.class,
                app.quarovan.di.QuaroVanModule.class,
                com.rallazo.app.ui.lounge_details.cybelia.UserImagesBindingModule.class,
                com.rallazo.app.ui.lounge_review_view.ViewRatingBindingModule.class,
                VisitChargeBindingModule.class,
                visithistory.VisitHistoryModule.class, app.visithistory.VisitHistoryModule.class,
                com.rallazo.app.ui.visithistory.VisitHistoryBindingModule.class,
                VisitRatingsBindingModule.class,
                app.hilt.FragmentModule.class,
                com.rallazo.app.ui.welcome.view.WelcomeModule.class,
                content.ContentModule.class
        }
)
public abstract class FeatureSubcomponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // Extending ViewModelComponentBuilder lets FeatureSubcomponentModule bind this builder with
    // @Binds, so code that asks for the generic builder gets one that creates this component. The
    // builder adds no methods of its own.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
}
