/*
 * Declares two lookups that may complete empty, one giving ReviewQuestions and one giving a
 * VisitReview for an account id, and a transfer that only signals completion.
 */
package api.service;

import app.inventory.Review;
import app.review.ReviewQuestions;
import app.review.VisitReview;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface AccountService {
    Maybe<ReviewQuestions> listAccounts();

    Maybe<VisitReview> findAccount(String accountId);

    Completable transfer(Review review);
}
