/*
 * Joins Offer mutation with the BenefitQuery lookups in one type.
 */
package repository;

import app.booking.Offer;
import storage.MutableRepository;

public interface BenefitRepository extends MutableRepository<Offer>, BenefitQuery{
}
