/*
 * Subscribes a fragment to its view model's navigation commands and launches each received
 * destination from the hosting activity on the main thread.
 */
package app.ui2;

import app.navigation.Destination;
import app.common.livedata.NavigationViewModel;

abstract public class BaseViewModelFragment<ViewModel extends NavigationViewModel> extends BaseFragment {
    private io.reactivex.disposables.Disposable disposable = null;

    protected abstract ViewModel createViewModel();

    protected void subscribeToViewModel() {
        ViewModel viewModel = createViewModel();
        // A repeated call disposes the previous subscription first, so only one stream delivers
        // navigation at a time.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = viewModel.getNavigationCommands()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops navigation events from launching against a fragment whose view is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void handleEvent(Destination event) throws Exception {
        event.launch(getActivity());
    }
}
