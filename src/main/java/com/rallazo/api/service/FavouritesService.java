package com.rallazo.api.service;

/**
 * The favourites service; its repository offers no operations yet.
 */
public interface FavouritesService {
}
