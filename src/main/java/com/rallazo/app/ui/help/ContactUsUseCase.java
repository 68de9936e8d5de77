package com.rallazo.app.ui.help;

import app.inventory.ContactUs;

/**
 * ContactUs is exposed only through execute(), wrapped in io.reactivex.Maybe.
 */
public interface ContactUsUseCase {

  io.reactivex.Maybe<ContactUs> execute();
}
