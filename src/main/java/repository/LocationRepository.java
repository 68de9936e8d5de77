/*
 * ContactUs store combining the Repository operations with LocationQuery.
 */
package repository;

import app.inventory.ContactUs;

public interface LocationRepository extends Repository<ContactUs>, LocationQuery{}
