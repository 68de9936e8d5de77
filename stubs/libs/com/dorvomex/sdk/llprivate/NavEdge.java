// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a directed edge of a venue's navigation graph: whether a wheelchair
// can take it, and the queue type and subtype (security lane) it passes through, if any.
package com.dorvomex.sdk.llprivate;

public class NavEdge {
    private final NavNode originNavNode;
    private final NavNode destinationNavNode;
    private final boolean accessible;
    private final String queueTypeId;
    private final String queueSubtypeId;

    public NavEdge(NavNode originNavNode, NavNode destinationNavNode, boolean accessible, String queueTypeId,
            String queueSubtypeId) {
        this.originNavNode = originNavNode;
        this.destinationNavNode = destinationNavNode;
        this.accessible = accessible;
        this.queueTypeId = queueTypeId;
        this.queueSubtypeId = queueSubtypeId;
    }

    public NavNode getOriginNavNode() {
        return originNavNode;
    }

    public NavNode getDestinationNavNode() {
        return destinationNavNode;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public String getQueueTypeId() {
        return queueTypeId;
    }

    public String getQueueSubtypeId() {
        return queueSubtypeId;
    }

    @Override
    public String toString() {
        return "NavEdge(" + originNavNode + " -> " + destinationNavNode + ")";
    }
}
