package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.rallazo.app.util.LogoutHandler;
import com.rallazo3.R;

import di.Injector;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    /** The colour of a page's text, and of text on a filled button (the page's background colour). */
    public static final int Color = R.color.text_page_text;
    public static final int ColorBackground = R.color.text_page_background;

    /**
     * Starts this fragment's logout handler (LogoutFragmentCallbacks leaves BaseFragments to it);
     * null while the fragment is not injected.
     */
    @Inject
    LogoutHandler.Factory logoutHandlerFactory;

    /**
     * True where a logout event means nothing (nobody is signed in on the screen): the event is
     * consumed without logging out.
     */
    protected boolean consumesLogoutImmediately() {
        return false;
    }

    /**
     * Layout that onCreateView inflates; 0 leaves the view to the subclass.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * A fragment without a Hilt base is injected here, where the application's component has an
     * inject method for its class (di.Injector).
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (logoutHandlerFactory != null) {
            logoutHandlerFactory.start(this, consumesLogoutImmediately());
        }
    }

    /**
     * The presenter that attachPresenter attaches this fragment to; null when there is none.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Attaches this fragment as the presenter's view when it is one; onDestroyView detaches it.
     */
    @SuppressWarnings("unchecked")
    protected void attachPresenter() {
        BasePresenter presenter = getPresenter();
        if (presenter != null && this instanceof BasePresenter.View2) {
            presenter.attachView((BasePresenter.View2) this);
        }
    }

    /**
     * True where the fragment asks to be injected; onAttach injects every fragment that the
     * application's component has an inject method for, so nothing reads it.
     */
    protected boolean shouldInject() {
        return false;
    }

    /**
     * Sets up a subclass's views once its activity is created; this class has none.
     */
    protected void setUpViews() {
    }

    /**
     * True hides the status bar while the fragment is resumed.
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFullScreen()) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFullScreen()) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BasePresenter presenter = getPresenter();
        if (presenter != null && presenter.view == this) {
            presenter.detachView();
        }
    }

    /**
     * Clears the views a subclass keeps by id; this class keeps none.
     */
    public void clearViewCache() {
    }
}
