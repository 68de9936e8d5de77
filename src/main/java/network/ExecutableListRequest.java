/*
 * Contract whose execute() emits one list of Subscription objects, or an error, as an RxJava
 * Single.
 */
package network;

import java.util.List;

import app.subscription.Subscription;
import io.reactivex.Single;

public interface ExecutableListRequest {
    Single<List<Subscription>> execute();
}
