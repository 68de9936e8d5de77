/*
 * Each helper turns a plain lambda into an RxJava source whose lambda runs at subscription time.
 */
package kotlinx.jvm.functions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun completable(useCase: () -> Unit): Completable = Completable.fromCallable(useCase)

/**
 * A null result makes the Maybe complete empty instead of emitting.
 */
fun <Result> maybe(useCase: () -> Result?): Maybe<Result> = Maybe.fromCallable(useCase)

fun <Result> observable(useCase: () -> Result): Observable<Result> = Observable.fromCallable(useCase)

fun <Result> single(useCase: () -> Result): Single<Result> = Single.fromCallable(useCase)
