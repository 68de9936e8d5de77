// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default route finder: Dijkstra's shortest paths over the
// edges, each as long as the distance between its two nodes.
package com.dorvomex.sdk.llprivate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class LLNavPathCalculatorImpl implements NavPathCalculator {

    @Override
    public Map<NavNode, NavPath> calculateNavPaths(List<NavNode> navNodes, List<NavEdge> navEdges,
            NavNode originNavNode, List<NavNode> destinationNavNodes) {
        Map<NavNode, List<NavEdge>> edgesFrom = new HashMap<>();
        for (NavEdge navEdge : navEdges) {
            List<NavEdge> outgoing = edgesFrom.get(navEdge.getOriginNavNode());
            if (outgoing == null) {
                outgoing = new ArrayList<>();
                edgesFrom.put(navEdge.getOriginNavNode(), outgoing);
            }
            outgoing.add(navEdge);
        }

        Map<NavNode, Double> distances = new HashMap<>();
        Map<NavNode, NavEdge> arrivingEdges = new HashMap<>();
        PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        distances.put(originNavNode, 0.0);
        queue.add(new Object[]{originNavNode, 0.0});
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            NavNode navNode = (NavNode) head[0];
            double distance = (Double) head[1];
            if (distance > distances.get(navNode)) {
                continue;
            }
            List<NavEdge> outgoing = edgesFrom.get(navNode);
            if (outgoing == null) {
                continue;
            }
            for (NavEdge navEdge : outgoing) {
                NavNode next = navEdge.getDestinationNavNode();
                double nextDistance = distance + LLUtilKt.distanceInMeters(navNode.getLatLng(), next.getLatLng());
                Double known = distances.get(next);
                if (known == null || nextDistance < known) {
                    distances.put(next, nextDistance);
                    arrivingEdges.put(next, navEdge);
                    queue.add(new Object[]{next, nextDistance});
                }
            }
        }

        Map<NavNode, NavPath> navPaths = new HashMap<>();
        for (NavNode destination : destinationNavNodes) {
            Double distance = distances.get(destination);
            if (distance == null) {
                continue;
            }
            List<NavEdge> path = new ArrayList<>();
            for (NavNode at = destination; !at.equals(originNavNode); at = arrivingEdges.get(at).getOriginNavNode()) {
                path.add(arrivingEdges.get(at));
            }
            Collections.reverse(path);
            navPaths.put(destination, new NavPath(path, distance));
        }
        return navPaths;
    }
}
