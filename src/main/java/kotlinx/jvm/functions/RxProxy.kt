package kotlinx.jvm.functions

import reactive.Rx
import rx.Completable
import rx.Maybe
import rx.Observable
import rx.Single

fun completable(useCase: () -> Unit): Completable = Rx.completable(useCase)

/**
 * A null result from useCase completes the Maybe empty instead of emitting a value.
 */
fun <Result> maybe(useCase: () -> Result?): Maybe<Result> = Maybe.fromCallable(useCase)

fun <Result> observable(useCase: () -> Result): Observable<Result> = Observable.fromCallable(useCase)

fun <Result> single(useCase: () -> Result): Single<Result> = Single.fromCallable(useCase)
