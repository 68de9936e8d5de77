package com.rallazo.app.ui.help;

import app.inventory.ContactUs;

/**
 * ContactUs is exposed only through execute(), wrapped in pn.j_2.
 */
public interface ContactUsUseCase {

  pn.j_2<ContactUs> execute();
}
