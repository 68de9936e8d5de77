/*
 * Pass-through exposing AllocationRepository's observe stream unchanged, with no scheduler or
 * mapping, so callers get the repository's own threading and emissions.
 */
package app.login;

import javax.inject.Inject;

import app.auth4.AllocationRepository;
import app.inventory.Allocation;
import io.reactivex.Observable;

public class ContentLoader {

    private final AllocationRepository repository;

    @Inject
    public ContentLoader(AllocationRepository repository) {
        this.repository = repository;
    }

    public Observable<Allocation> getContent() {
        return repository.observe();
    }
}
