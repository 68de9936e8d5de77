/*
 * Saves a marketing preference remotely, then refreshes the locally stored profile from the
 * service.
 */
package app.usecase;

import api.service.ProductService;

import javax.inject.Inject;

import io.reactivex.Completable;

import storage.ProfileSecureStorage;

import app.inventory.MarketingPreference;

import app.profile4.Profile;

public class SaveAndRunUseCase {

    private final ProfileSecureStorage dao;
    private final ProductService api;
    private final CardOnFileUpdateDialogStorage cleaner;

    @Inject
    public SaveAndRunUseCase(
            ProfileSecureStorage profileDao,
            ProductService api,
            CardOnFileUpdateDialogStorage cleaner
    ) {
        this.dao = profileDao;
        this.api = api;
        this.cleaner = cleaner;
    }

    /**
     * The order matters: the profile is stored before the dialog storage is marked, and a failing
     * save skips the mark and errors the stream.
     */
    private void saveResult(Profile result) throws Exception {
        dao.saveProfile(result);
        cleaner.markProfileApiCalledIfDialogShown();
    }

    private Completable buildPipeline() {
        return api
                .fetchAll()
                .doOnSuccess(this::saveResult)
                .ignoreElement();
    }

    public Completable run(MarketingPreference pref) {

        // andThen subscribes to the fetch only after saveProduct completes, so a failed save never
        // stores a profile.
        return api
                .saveProduct(pref)
                .andThen(buildPipeline());
    }
}
