/*
 * Declares only an injectable empty constructor and no mapping methods.
 */
package app.mapper2;

import javax.inject.Inject;

public final class EmptyMapper {

    @Inject
    public EmptyMapper() {
    }
}
