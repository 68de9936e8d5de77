/*
 * Base header item with a fixed HeaderType and an optional ClickListener. notifyClick forwards a
 * click, with the current Activity, to the listener; when no listener is set the click is ignored.
 */
package app.search;

import android.app.Activity;

import app.device.ClickListener;

public class HeaderItem {

	public enum HeaderType {
		HEADER_SEARCH,
		AIRPORT,
		FAVOURITE,
		HEADER_FAVOURITE_LIST,
		PRICELESS_CITY
	}

	private final HeaderType type;
	private ClickListener clickListener;

	public HeaderItem(HeaderType type) {
		this.type = type;
	}

	public void notifyClick(Activity activity) {
		if (this.clickListener != null) {
			clickListener.onClick(activity);
		}
	}

	public HeaderType getType() {
		return type;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
