/*
 * Holds one attached view and the subscriptions a presenter adds. Detaching drops the view and
 * clears those subscriptions, after which a new view may attach.
 */
package app.ui2;

public abstract class BasePresenter<V extends BasePresenter.View2> {

    protected V view;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void attachView(V view) {
        if (this.view != null) {
            throw new IllegalStateException("View is already attached");
        }
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // clear disposes the current subscriptions but leaves the container usable, so
        // addDisposable keeps working after a later attach.
        this.disposables.clear();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    public interface View2 {
        // This is a marker interface
    }
}
