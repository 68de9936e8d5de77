/*
 * Supplies the welcome pages and forwards the continue action to the repository. The constructor
 * builds a cold Observable that, on each subscription, reads the repository's pages and maps each
 * one, with its index, to a WelcomePageItem; the index is unused.
 */
package com.rallazo.app.ui.welcome.view;

import java.util.List;

import javax.inject.Inject;

import functional.Lists;
import app.welcome.WelcomeModel;
import io.reactivex.Observable;
import repository.WelcomePagesRepository;
import viewmodel.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {

    private final Observable<List<WelcomePageFactory>> welcomeItems;
    private final WelcomePagesRepository repository;

    @Inject
    public WelcomeViewModel(WelcomePagesRepository repository) {
        this.repository = repository;
        // The repository is not read here; a thrown exception reaches the subscriber as onError.
        this.welcomeItems = Observable.fromCallable(() -> loadItems(repository));
    }

    private static List loadItems(WelcomePagesRepository repository) throws Exception {
        return Lists.transformIndexed(repository.getPages(), WelcomeViewModel::toPageItem);
    }

    private static WelcomePageFactory toPageItem(WelcomeModel welcomeOnboardingModel, int index) {
        // The model's subtitle becomes the page's section text, and its analytics key becomes the
        // page data.
        return new WelcomePageItem(
                welcomeOnboardingModel.getDrawableResource(),
                welcomeOnboardingModel.getTitle(),
                welcomeOnboardingModel.getSubtitle(),
                welcomeOnboardingModel.getAnalyticsKey()
        );
    }

    public Observable<List<WelcomePageFactory>> getWelcomeItems() {
        return welcomeItems;
    }

    public void onContinue() {
        repository.onContinue();
    }
}
