package app.login;

import javax.inject.Inject;

import app.auth4.AllocationRepository;
import app.inventory.Allocation;
import pn.p_2;

public class ContentLoader {

    private final AllocationRepository repository;

    @Inject
    public ContentLoader(AllocationRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns repository.observe() as is. No scheduler is applied here.
     */
    public p_2<Allocation> getContent() {
        return repository.observe();
    }
}
