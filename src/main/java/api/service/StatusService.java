package api.service;

import java.util.List;

import app.inventory.VisitHistory;
import pn.j_2;

public interface StatusService {

    /**
     * The only operation. The whole history comes back as one list.
     */
    j_2<List<VisitHistory>> listStatuses();
}
