/*
 * Converts visit entities to bookmarks and back, with list helpers that map element by element.
 * Null inputs are accepted: a null list maps to null, and a null item maps to an object built with
 * the no-argument constructor. The status is read by enum name lookup, falling back to UNKNOWN.
 */
package app.mapper;

import airport.model.VisitEntity;
import app.inventory.Bookmark;
import app.inventory.SyncState;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordMapper {
    public final List<Bookmark> toDomainList(List<? extends VisitEntity> entityList) {
        ArrayList<Bookmark> domainList;
        if (entityList != null) {
            // Presizes the list to the input's size when it is a collection, otherwise to 10.
            domainList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entityList, 10));
            Iterator<? extends VisitEntity> iterator = entityList.iterator();
            while (iterator.hasNext()) {
                domainList.add(toDomain(iterator.next()));
            }
        } else {
            domainList = null;
        }
        return domainList;
    }

    public final Bookmark toDomain(VisitEntity visitEntity) {
        // 31 marks all five constructor arguments as defaulted
        return visitEntity != null ?
                new Bookmark(
                        visitEntity.readVisitId(),
                        visitEntity.readReference(),
                        visitEntity.readGuestName(),
                        visitEntity.readVisitDate(),
                        getStatus(visitEntity))
                : new Bookmark();
    }

    // Falls back to UNKNOWN when the stored status is not a known constant
    private SyncState getStatus(VisitEntity entity) {
        // A null status is replaced by UNKNOWN's value before the lookup. valueOf throws for a
        // string that names no constant; for example "n/a" raises IllegalArgumentException, and
        // the catch returns UNKNOWN.
        try {
            String status = entity.readStatus();
            return SyncState.valueOf(status == null ? SyncState.UNKNOWN.getValue() : status);
        } catch(Exception ignored) {
            return SyncState.UNKNOWN;
        }
    }

    public final VisitEntity toEntity(Bookmark bookmark) {
        // The status is written as its getValue() string, and getStatus later passes that string
        // to valueOf.
        return bookmark != null ?
                new VisitEntity(bookmark.getBookmarkId(),
                        bookmark.getItemId(),
                        bookmark.getItemTypeName(),
                        bookmark.getCreationDate(),
                        bookmark.getStatus().getValue())
                : new VisitEntity();
    }

    public final List<VisitEntity> toEntityList(List<Bookmark> domainList) {
        ArrayList<VisitEntity> entityList;
        if (domainList != null) {
            entityList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domainList, 10));
            Iterator<Bookmark> iterator = domainList.iterator();
            while (iterator.hasNext()) {
                entityList.add(toEntity(iterator.next()));
            }
        } else {
            entityList = null;
        }
        return entityList;
    }
}
