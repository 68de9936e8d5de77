/*
 * VisitHistory store with a List-returning getAll, lookup by outlet code and an existence check.
 */
package repository;

import java.util.List;

import app.inventory.VisitHistory;
import storage.ReadOnlyRepository;

public interface ParkingRepository extends Repository<VisitHistory>, ReadOnlyRepository<VisitHistory> {
    @Override
    List<VisitHistory> getAll();

    VisitHistory findByCode(String outletCode);

    boolean exists(VisitHistory service);

}
