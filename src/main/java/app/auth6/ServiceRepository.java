/*
 * Implements the favourites service on top of an injected favourites API client, a header factory
 * and a user token storage. The constructor sets each of these once into a final field.
 */
package app.auth6;

import com.rallazo.api.service.FavouritesService;
import app.auth2.AuthHeaderFactory;
import app.auth4.UserTokenStorage;
import app.network.RetrofitFavouritesApi;

import javax.inject.Inject;

/**
 * A repository backed by the favourites api
 */
public class ServiceRepository implements FavouritesService {

  private final RetrofitFavouritesApi service;
  private final AuthHeaderFactory headerProvider;
  private final UserTokenStorage scheduler;

  @Inject
  public ServiceRepository(RetrofitFavouritesApi service,
                           AuthHeaderFactory headerProvider,
                           UserTokenStorage scheduler) {
    this.service = service;
    this.headerProvider = headerProvider;
    this.scheduler = scheduler;
  }
}
