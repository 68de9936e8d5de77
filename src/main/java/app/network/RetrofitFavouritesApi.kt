package app.network

/**
 * The favourites API; its repository makes no calls through it yet.
 */
interface RetrofitFavouritesApi
