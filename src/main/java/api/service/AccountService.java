package api.service;

import app.inventory.Review;
import app.review.ReviewQuestions;
import app.review.VisitReview;
import pn.b_2;
import pn.j_2;

public interface AccountService {
    /**
     * listAccounts yields ReviewQuestions. findAccount yields a VisitReview for an id.
     */
    j_2<ReviewQuestions> listAccounts();

    j_2<VisitReview> findAccount(String accountId);

    b_2 transfer(Review review);
}
