package com.rallazo.app.ui.lounge_details.view.adapter;

/**
 * The screen y below which a view may be placed.
 */
interface TopBoundary {

    int topBoundary();
}
