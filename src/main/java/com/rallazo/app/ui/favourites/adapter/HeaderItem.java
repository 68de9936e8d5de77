package com.rallazo.app.ui.favourites.adapter;

/**
 * The favourites list's header row: only a title.
 */
public class HeaderItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
