/*
 * Connects an OfferDetailsFragment to its layout. It looks up each required view in the given root
 * and assigns it to the fragment's field, then adds a page change listener to the images_pager
 * ViewPager that forwards only page selections to onPageSelected. unbind nulls those fields and
 * removes that listener, and it may be called only once.
 */
package com.rallazo.app.ui.offer_details.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rallazo.app.ui.base.carousel.SlidingImageView;
import com.rallazo3.R;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
    private OfferDetailsFragment target;

    /**
     * Kept together with pageChangeListener so unbind removes the very same listener from the same
     * pager.
     */
    private View imagesPagerView;

    public OfferDetailsFragment_ViewBinding(final OfferDetailsFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.imageCarousel = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.carousel_detail, "field 'imageCarousel'", SlidingImageView.class);
        target.navbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.scroll_view_offer_details, "field 'scrollView'", ScrollView.class);
        target.textViewOfferShortDesc = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_offer_desc, "field 'textViewOfferShortDesc'", TextView.class);
        target.textViewOutletName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_outlet_name, "field 'textViewOutletName'", TextView.class);
        target.buttonRedeemOffer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_offer_redeem, "field 'buttonRedeemOffer'", Button.class);
        target.ll_offer_details = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_offer_details, "field 'll_offer_details'", LinearLayout.class);
        // Found as a plain View and cast to ViewPager below, so images_pager must be a ViewPager.
        View pagerView = butterknife.internal.Utils.findRequiredView(view, R.id.images_pager, "method 'onPageSelected'");
        imagesPagerView = pagerView;
        // The scroll and scroll-state callbacks are left empty, and a selection passes its
        // zero-based position straight to the fragment.
        pageChangeListener = new ViewPager.OnPageChangeListener ()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                target.onPageSelected(i);
            }
        };
       ((ViewPager) pagerView).addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void unbind() {
        OfferDetailsFragment target = this.target;
        // A second unbind throws here, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCarousel = null;
        target.navbarTitle = null;
        target.toolbar = null;
        target.scrollView = null;
        target.textViewOfferShortDesc = null;
        target.textViewOutletName = null;
        target.buttonRedeemOffer = null;
        target.ll_offer_details = null;

        ((ViewPager) imagesPagerView).removeOnPageChangeListener( pageChangeListener);
        // Dropping the listener and the pager releases the last references this binding holds to
        // the old view.
        pageChangeListener = null;
        imagesPagerView = null;
    }
}
