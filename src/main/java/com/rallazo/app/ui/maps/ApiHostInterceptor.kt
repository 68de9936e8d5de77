package com.rallazo.app.ui.maps

/**
 * A failure of the indoor-maps SDK while loading the venue list. MapActivity shows the wayfinding
 * error message for it, and the generic one for any other error.
 */
class ApiHostInterceptor(cause: Throwable) : Exception(cause)
