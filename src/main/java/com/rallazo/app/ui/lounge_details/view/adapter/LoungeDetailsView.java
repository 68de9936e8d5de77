package com.rallazo.app.ui.lounge_details.view.adapter;

/**
 * The title and message a header of the lounge's user images shows.
 */
public interface LoungeDetailsView {

    String getTitle();

    String getSubTitle();
}
