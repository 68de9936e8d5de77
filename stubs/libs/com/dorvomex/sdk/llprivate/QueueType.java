// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a kind of queue at a venue (security, for one) and its subtypes.
package com.dorvomex.sdk.llprivate;

import java.util.List;

public class QueueType {
    private final String id;
    private final List<QueueSubtype> queueSubtypes;

    public QueueType(String id, List<QueueSubtype> queueSubtypes) {
        this.id = id;
        this.queueSubtypes = queueSubtypes;
    }

    public String getId() {
        return id;
    }

    public List<QueueSubtype> getQueueSubtypes() {
        return queueSubtypes;
    }

    @Override
    public String toString() {
        return id;
    }
}
