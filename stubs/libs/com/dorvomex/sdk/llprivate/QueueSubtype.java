// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one lane kind within a queue type.
package com.dorvomex.sdk.llprivate;

public class QueueSubtype {
    private final String id;

    public QueueSubtype(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
