/*
 * Injectable class with no members beyond its empty constructor.
 */
package app.mapper;

import javax.inject.Inject;

public class PlainMapper {

    @Inject
    public PlainMapper() {
    }
}
