package app.login;

import javax.inject.Inject;

import api.service.EntitlementRepository;
import app.faq.FaqWrapper;
import handler.ErrorHandler;
import handler.RetryHandler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import scheduler.SchedulerExecutor;

public class AccountLoader {

    private final SchedulerExecutor settings;

    private final EntitlementRepository repository;

    private final RetryHandler retryHandler;

    private final ErrorHandler errorHandler;

    @Inject
    public AccountLoader(SchedulerExecutor settings,
                         EntitlementRepository repository,
                         RetryHandler retryHandler,
                         ErrorHandler errorHandler) {
        this.settings = settings;
        this.repository = repository;
        this.retryHandler = retryHandler;
        this.errorHandler = errorHandler;
    }

    /**
     * Both error lambdas ignore the throwable. handleLoadError reads retryHandler.load(), then
     * fallbackAccount reads errorHandler.loadDefault().
     */
    public Single<FaqWrapper> loadConsumerAccount(String consumerNumber) {
        return repository.load(consumerNumber)
                .flatMap(faqWrapper -> processAccount(faqWrapper))
                .onErrorResumeNext((Throwable throwable) -> handleLoadError(throwable))
                .onErrorResumeNext((Throwable throwable) -> fallbackAccount(throwable))
                .subscribeOn(settings.computation());
    }

    /**
     * Saves through retryHandler, the same object handleLoadError later reads from.
     */
    private SingleSource processAccount(FaqWrapper faqWrapper) throws Exception {
        return retryHandler.save(faqWrapper)
                .toSingleDefault(faqWrapper);
    }

    private SingleSource handleLoadError(Throwable throwable) throws Exception {
        return retryHandler.load();
    }

    /**
     * Reached only from loadConsumerAccount. It never inspects the throwable.
     */
    private SingleSource fallbackAccount(Throwable throwable) throws Exception {
        return errorHandler.loadDefault();
    }
}
