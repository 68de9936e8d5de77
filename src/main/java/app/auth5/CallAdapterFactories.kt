package app.auth5

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The call adapter factory of the API clients: the interfaces return RxJava 2 Single, Maybe,
 * Completable and Observable, subscribed on the caller's scheduler.
 */
object CallAdapterFactories {

    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
