/*
 * Shows the title and detail text of a RetailInventoryItem's retail promotion in a dialog without
 * a title bar. showPromotionDetail builds the fragment with the item and shows it through the
 * activity's framework fragment manager. onCreateView fills the text and sets up the close
 * control, and onResume sizes the window to a fixed share of the display.
 */
package com.welsanix.sky.grabsdk;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;


public class PromotionDetailDialogFragment extends DialogFragment {
	
	public FragmentActivity mFragmentActivity;
	public Resources mResources;
	public RetailInventoryItem inventoryItem;
	public PromotionDetailDialogFragment(FragmentActivity fragmentActivity, RetailInventoryItem item) {
		mFragmentActivity = fragmentActivity;
		inventoryItem = item;
		mResources = mFragmentActivity.getResources();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Requesting the no-title feature must happen before the content view is set, so it comes
		// first here.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		View mView = inflater.inflate(R.layout.retail_promotion_detail_dialog, container, false);
		
		// A null or empty title or detail is shown as empty text instead of being passed to
		// setText.
		if (StringHelpers.isNullOrEmpty(inventoryItem.retailPromotionTitle)) {
			((StyledTextView)mView.findViewById(R.id.retail_promotion_detail_dialog_title)).setText("");
		}
		else {
			((StyledTextView)mView.findViewById(R.id.retail_promotion_detail_dialog_title)).setText(inventoryItem.retailPromotionTitle);
		}
		
		if (StringHelpers.isNullOrEmpty(inventoryItem.retailPromotionDetail)) {
			((StyledTextView)mView.findViewById(R.id.retail_promotion_detail_dialog_detail)).setText("");
		}
		else {
			((StyledTextView)mView.findViewById(R.id.retail_promotion_detail_dialog_detail)).setText(inventoryItem.retailPromotionDetail);
		}

		// Reuses the continue-button background color as the text color of the close control; a
		// value of 0 leaves the layout's color.
		if (Grab.getGrabStyles().getGrabContinueButtonBackgroundColor() != 0) {
			StyledTextView returnToMenuButton = mView.findViewById(R.id.retail_promotion_detail_close_textview);
			returnToMenuButton.setTextColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
		}

		mView.findViewById(R.id.retail_promotion_detail_close_textview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PromotionDetailDialogFragment.this.dismiss();
			}
		});
		return mView;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		int windowHeight = window.getWindowManager().getDefaultDisplay().getHeight();
		int windowWidth = window.getWindowManager().getDefaultDisplay().getWidth();
		// Division comes before multiplication, so a 1925-pixel-tall display gives (1925/10)*6 =
		// 192*6 = 1152, and a 1080-pixel-wide one gives 108*8 = 864, roughly 60% and 80% of the
		// display.
		int desiredHeight = (windowHeight / 10) * 6;
		window.setLayout((windowWidth / 10) * 8, desiredHeight);
		window.setGravity(Gravity.CENTER);
	}
	/**
	 * Shown with an empty tag, so the fragment manager cannot look it up by tag later.
	 */
	public static void showPromotionDetail(RetailInventoryItem item, FragmentActivity fragmentActivity) {
		PromotionDetailDialogFragment instance = new PromotionDetailDialogFragment(fragmentActivity, item);
		instance.show(fragmentActivity.getFragmentManager(), "");
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
}
