package com.rallazo.app.ui.lounge_review;

import dagger.Module;

/**
 * Dagger module with no bindings; it adds nothing to the component.
 */
@Module
public abstract class LoungeReviewBindingModule {}
