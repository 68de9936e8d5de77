/*
 * Read-only ContactUs store that exposes a default location.
 */
package repository;

import app.inventory.ContactUs;
import storage.ReadOnlyRepository;

public interface LocationQuery extends ReadOnlyRepository<ContactUs> {
    ContactUs getDefaultLocation();
}
