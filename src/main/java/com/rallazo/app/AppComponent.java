package com.rallazo.app;

import dagger.Component;

import javax.inject.Singleton;

import app.auth6.ProductRepositoryImpl;
import app.auth6.ReviewRepositoryImpl;
import app.auth6.TokenRepositoryImpl;

import app.di3.MixpanelModule;
import app.homepage.StorageModule;
import app.di3.SharedPreferencesModule;
import app.di3.ApiModule;
import app.di3.RepositoryModule;
import app.di3.FirestoreModule;
import app.homepage.WorkerModule;
import app.di3.LocaleModule;
import app.di3.LocationModule;
import app.di3.LoungeReviewModule;
import app.di3.AnalyticsModule;
import app.di3.BindingModule;
import app.di3.ConfigModule;
import app.di3.ClientModule;
import app.di3.CacheModule;
import app.di3.ServicesModule;
import app.di3.NavigationModule;
import app.di3.ViewModelBindingModule;
import app.di3.DataModule;
import app.di3.NetworkModule3;
import app.di3.DatabaseModule;
import app.di3.NetworkModule4;

/**
 * Root component: Singleton-scoped bindings here live as long as this component instance does. The
 * order of modules has no effect in Dagger. A key may be bound only once across this list, so
 * adding a module that binds a key another module here already binds fails the build.
 * ActivitySubcomponentModule and CheckInSubcomponentModule declare child subcomponents, so
 * children can resolve everything bound here. Implementing RallaZoAppInjector is required
 * because HiltApplicationBase casts this component to that interface before injecting the
 * application.
 */
@Singleton
@Component(modules = {
        navigation.NavigationModules.KeyModule.class,
        startup.StartupModule.class,
        settings.SettingsModule.class,
        app.di3.AppServicesModule.class,
        di.GsonModule.class,
        app.homepage.HttpModule.class,
        dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        app.concurrent.SchedulerProvider.SchedulerModule.class,
        onboarding.OnboardingModules.KeyModule.class,
        NetworkModule3.class,
        ApiModule.class,
        RepositoryModule.class,
        DatabaseModule.class,
        navigation.DeepLinkModules.KeyModule.class,
        home.HomeModules.KeyModule.class,
        MixpanelModule.class,
        app.auth6.OffersRepository.OffersModule.class,
        user.UserModule.class,
        user.UserDataModule.class,
        user.UserSessionModule.class,
        notifications.NotificationsModule.class,
        FirestoreModule.class,
        LocationModule.class,
        AnalyticsModule.class,
        tracking.TrackingModule.class,
        persistence.PersistenceModule.class,
        ClientModule.class,
        com.rallazo.app.ui.login.view.LoginViewModule.class,
        ServicesModule.class,
        lounges.LoungesModule.class,
        airports.AirportsModule.class,
        membership.MembershipModule.class,
        support.SupportModules.KeyModule.class,
        navigation.RoutingModules.KeyModule.class,
        com.rallazo.app.ui.select_terminal.view.SelectTerminalModule.class,
        app.di.map.MapInventoryModule.class,
        connectivity.ConnectivityModule.class,
        images.ImagesModule.class,
        visits.VisitModules.KeyModule.class,
        web.WebModule.class,
        NavigationModule.class,
        NetworkModule4.class,
        travel.TravelModule.class,
        AppSubcomponentModule.class,
        CheckInSubcomponentModule.class,
        filters.FilterModules.BindsModule.class,
        home.HomeScreenModules.KeyModule.class,
        LoungeReviewModule.class,
        BindingModule.class,
        ConfigModule.class,
        auth.AccountRepositoryImpl.BindsModule.class,
        entitlements.EntitlementModules.KeyModule.class,
        app.network.CardRepositoryImpl.CardRepositoryModule.class,
        consent.ConsentModules.KeyModule.class,
        auth.ProfileRepositoryImpl.BindsModule.class,
        ProductRepositoryImpl.ProductModule.class,
        ReviewRepositoryImpl.ReviewModule.class,
        TokenRepositoryImpl.TokenModule.class,
        benefits.BenefitModules.KeyModule.class,
        CacheModule.class,
        ViewModelBindingModule.class,
        DataModule.class,
        StorageModule.class,
        vouchers.VouchersModule.class,
        SharedPreferencesModule.class,
        realm.RealmModule.class,
        WorkerModule.class,
        realm.RealmMigrationModule.class,
        LocaleModule.class,
        app.di3.AppModule.class,
        app.di3.RepositoryProvider.class,
        app.data.LoungeRepositoryModule.class,
        app.di3.RepositoryFactory.class,
        app.di3.MigrationModule.class,
        app.newfeatures.NewFeatureModule.class,
        app.di2.LocaleProfileModule.class,
        di.NetworkModule.class,
        database.RealmConnectionFactoryImpl.RealmModule2.class,
        app.subscriptions.di.SubscriptionsModule.class
})
public abstract class AppComponent implements
        RallaZoAppInjector,
        com.rallazo.app.ui.foundation.detail.SavedTheChildrenActivityInjector,
        com.rallazo.app.ui.dmc.membership_card.MembershipCardActivityInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
