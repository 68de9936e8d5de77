/*
 * Wraps RxJava2CallAdapterFactory so each service method's reactive type gets an error-mapping
 * step. Retrofit asks get for each service method. The wrapper takes the stock adapter, keeps its
 * response type, and in adapt replaces any error with what the shared chain returns for it.
 */
package app.auth5

import app.auth6.ErrorHandlerChain
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The call adapter factory of the API clients: the interfaces return RxJava 2 Single, Maybe,
 * Completable and Observable, subscribed on the caller's scheduler, and a failed call reaches its
 * caller as the app's own error, mapped by [ErrorHandlerChain] (a 401 as AuthenticationException).
 */
object CallAdapterFactories {

    fun create(): CallAdapter.Factory = ErrorMappingFactory(RxJava2CallAdapterFactory.create())

    private class ErrorMappingFactory(private val rxFactory: CallAdapter.Factory) : CallAdapter.Factory() {

        private val chain = ErrorHandlerChain()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val adapter = rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            return object : CallAdapter<Any, Any> {
                /**
                 * Passing the stock response type through leaves body conversion unchanged.
                 */
                override fun responseType(): Type = adapter.responseType()

                @Suppress("UNCHECKED_CAST")
                override fun adapt(call: Call<Any>): Any {
                    // Each error passes once through chain.handle and is emitted again as an error
                    // of the same reactive type. Values and completion pass through unchanged, and
                    // any other adapted type is returned as it is.
                    return when (val adapted = adapter.adapt(call)) {
                        is Single<*> -> (adapted as Single<Any>).onErrorResumeNext { e: Throwable -> Single.error(chain.handle(e)) }
                        is Maybe<*> -> (adapted as Maybe<Any>).onErrorResumeNext { e: Throwable -> Maybe.error(chain.handle(e)) }
                        is Observable<*> -> (adapted as Observable<Any>).onErrorResumeNext { e: Throwable -> Observable.error(chain.handle(e)) }
                        is Flowable<*> -> (adapted as Flowable<Any>).onErrorResumeNext { e: Throwable -> Flowable.error(chain.handle(e)) }
                        is Completable -> adapted.onErrorResumeNext { e -> Completable.error(chain.handle(e)) }
                        else -> adapted
                    }
                }
            }
        }
    }
}
