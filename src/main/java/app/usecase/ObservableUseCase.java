/*
 * A Kotlin zero-argument function type returning a Completable, so implementations are called
 * through invoke().
 */
package app.usecase;

import kotlin.jvm.functions.Function0;

import io.reactivex.Completable;

public interface ObservableUseCase extends Function0<Completable> {
}
