package app.network

/**
 * The digital membership card API; the card calls come with the card submission model.
 */
interface NetworkApiService
