package com.rallazo.app.util.mvp.presenter;

import app.ui2.BasePresenter;

/**
 * The presenter of a detail screen that loads nothing itself: it holds the attached view only.
 */
public class DetailPresenter extends BasePresenter<BasePresenter.View2> {
}
