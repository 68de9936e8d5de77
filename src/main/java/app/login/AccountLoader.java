/*
 * Loads a consumer's account as a FaqWrapper. The result is fetched from ProfileService and saved
 * through FaqStorage. On failure it falls back to FaqStorage's stored copy, and if that also
 * fails, to FaqRepository. The chain is subscribed on the computation scheduler.
 */
package app.login;

import javax.inject.Inject;

import api.service.ProfileService;
import app.faq.FaqWrapper;
import app.faq.data.FaqRepository;
import app.storage.FaqStorage;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import scheduler.SchedulerExecutor;

public class AccountLoader {

    private final SchedulerExecutor settings;

    private final ProfileService repository;

    private final FaqStorage retryHandler;

    private final FaqRepository errorHandler;

    @Inject
    public AccountLoader(SchedulerExecutor settings,
                         ProfileService repository,
                         FaqStorage retryHandler,
                         FaqRepository errorHandler) {
        this.settings = settings;
        this.repository = repository;
        this.retryHandler = retryHandler;
        this.errorHandler = errorHandler;
    }

    public Single<FaqWrapper> loadConsumerAccount(String consumerNumber) {
        // The two onErrorResumeNext calls stack: the first catches a failed fetch or save and
        // reads the stored copy, and the second catches a failure of that read and loads from
        // FaqRepository.
        return repository.fetchProfile(consumerNumber)
                .flatMap(faqWrapper -> processAccount(faqWrapper))
                .onErrorResumeNext((Throwable throwable) -> handleLoadError(throwable))
                .onErrorResumeNext((Throwable throwable) -> fallbackAccount(throwable))
                .subscribeOn(settings.computation());
    }

    /**
     * The save result is turned into the same wrapper once it completes, so a failed save leads to
     * the stored-copy fallback rather than emitting the fresh data.
     */
    private SingleSource<FaqWrapper> processAccount(FaqWrapper faqWrapper) throws Exception {
        return retryHandler.save(faqWrapper)
                .toSingleDefault(faqWrapper);
    }

    /**
     * The error itself is ignored, so every failure type takes the same fallback.
     */
    private SingleSource<FaqWrapper> handleLoadError(Throwable throwable) throws Exception {
        return retryHandler.load();
    }

    private SingleSource<FaqWrapper> fallbackAccount(Throwable throwable) throws Exception {
        return errorHandler.loadFaq();
    }
}
