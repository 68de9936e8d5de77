/*
 * Fetches the FAQ content for the signed-in user and maps it to a FaqWrapper. fetchProfile takes
 * the first session token and calls the FAQ API with the title from the injected LabeledItem. If
 * that call fails with NotFoundException, it calls again once with the subtitle. Any other error,
 * and any failure of the second call, reaches the caller unchanged.
 */
package app.auth6;

import com.rallazo.api.dto.faq.TopFaqWrapper;
import api.service.ProfileService;
import app.auth2.AuthHeaderFactory;
import app.auth2.SessionProvider;
import app.faq.FaqWrapper;
import app.network.RetrofitPpFaqApi;
import app.profile4.AuthToken;
import app.time.LabeledItem;
import app.visit.FaqMapper;
import com.rallazo.domain.NotFoundException;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Repository for fetching Faq services.
 */
public class FaqRepository implements ProfileService {

  private final RetrofitPpFaqApi api;
  private final AuthHeaderFactory headerProvider;
  private final SessionProvider cacheStore;
  private final LabeledItem retryPolicy;

  /**
   * Applied to every successful response in fetchProfile. It is created here instead of being
   * injected.
   */
  private final FaqMapper errorConverter =
      new FaqMapper();

  @Inject
  public FaqRepository(RetrofitPpFaqApi api,
                       AuthHeaderFactory headerProvider,
                       SessionProvider cacheStore,
                       LabeledItem retryPolicy) {
    this.api = api;
    this.headerProvider = headerProvider;
    this.cacheStore = cacheStore;
    this.retryPolicy = retryPolicy;
  }

  @Override
  public Single<FaqWrapper> fetchProfile(String id) {
    // take(1) keeps only the first session token, so singleOrError cannot fail on a second one. If
    // the session stream completes with no token, the Single fails with NoSuchElementException.
    return cacheStore.observeSession()
        .take(1L)
        .singleOrError()
        .flatMap(this::fetchFaqs)
        .map(errorConverter::map);
  }

  private SingleSource<TopFaqWrapper> fetchFaqs(AuthToken authToken) throws Exception {
    // onErrorResumeNext replaces any error with the source from recoverFromError. firstOrError
    // turns the first response into the Single, and fails with NoSuchElementException if the
    // stream completes empty.
    return callApi(authToken, retryPolicy.getTitle())
        .onErrorResumeNext(errorHandlerFor(authToken))
        .firstOrError();
  }

  private ObservableSource recoverFromError(AuthToken authToken, Throwable error) throws Exception {
    // Only NotFoundException gets a second attempt. The retry source has no error handler of its
    // own, so a second NotFoundException goes straight to the caller.
    if (error instanceof NotFoundException) {
      return callApi(authToken, retryPolicy.getSubtitle());
    } else {
      return Observable.error(error);
    }
  }

  private Observable<TopFaqWrapper> callApi(AuthToken authToken, String portalLayoutLandingTitle) {
    // Every FAQ request sends the bearer header built from the token, the chosen layout title, and
    // the same fixed string as the third argument.
    return api.getFaqs(
        headerProvider.bearerAuth(authToken.getAccessToken()),
        portalLayoutLandingTitle,
        "{EFF2395C-A2B3-4A15-B0E4-39AAB6F040FC}");
  }

  private io.reactivex.functions.Function<Throwable, ObservableSource<? extends TopFaqWrapper>> errorHandlerFor(AuthToken token) {
    // Adapts recoverFromError to the RxJava Function type, capturing the token, so that
    // onErrorResumeNext can call it.
    return error -> recoverFromError(token, error);
  }
}
