/*
 * Binds seven interfaces to implementations with Dagger's Binds, so an injection site asking for
 * an interface receives the named class. No method has a body, and the module adds no scope of its
 * own.
 */
package user;

import app.data.RealmFavouriteLoungeRepository;
import app.data.RealmOfferSetRepository;
import app.data.RealmOutletRepository;
import app.data.VisitHistoryRepository;
import app.home2.IcaHomepageRepository;
import app.login.ClearICADataUseCase;
import app.lounge.FavouriteLoungeRepository;
import app.subscriptions.SubscriptionsCleaner;
import app.usecase.CardOnFileUpdateDialogStorage;
import app.usecase.ClearCardOnFileUpdateDialogUseCase;
import dagger.Binds;
import dagger.Module;
import network.ClearRequest;
import outlet.OutletRepository;
import repository.OfferRepository;
import repository.ParkingRepository;

/**
 * The member's data kept on the device, which a logout clears.
 */
@Module
public abstract class UserDataModule {
    /**
     * The method name differs from the bound type, ParkingRepository; Dagger matches on types, so
     * the name has no effect on injection.
     */
    @Binds
    abstract ParkingRepository bindVisitHistoryRepository(VisitHistoryRepository repository);

    /**
     * ClearRequest resolves directly to SubscriptionsCleaner, with no wrapper between them.
     */
    @Binds
    abstract ClearRequest bindSubscriptionsCleaner(SubscriptionsCleaner cleaner);

    @Binds
    abstract ClearICADataUseCase bindIcaHomepageRepository(IcaHomepageRepository repository);

    @Binds
    abstract ClearCardOnFileUpdateDialogUseCase bindCardOnFileUpdateDialogStorage(CardOnFileUpdateDialogStorage storage);

    /**
     * Each implementation bound here needs an injectable constructor or a binding of its own, or
     * the graph fails to compile.
     */
    @Binds
    abstract OfferRepository bindOfferSetRepository(RealmOfferSetRepository repository);

    @Binds
    abstract OutletRepository bindOutletRepository(RealmOutletRepository repository);

    @Binds
    abstract FavouriteLoungeRepository bindFavouriteLoungeRepository(RealmFavouriteLoungeRepository repository);
}
