/*
 * Tag cache offering a full list, bulk add, lookup by code and clear.
 */
package repository;

import java.util.List;

import app.inventory.Tag;

public interface ServiceCache {
    List<Tag> getAll();

    boolean addAll(List<Tag> tags);

    Tag findByCode(String uuid);

    boolean clear();

}
