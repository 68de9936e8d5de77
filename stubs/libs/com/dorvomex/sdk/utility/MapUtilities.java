// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): MapUtilities, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapUtilities {

    private MapUtilities() {
    }

    /**
     * Walks down the nested maps from root along the path, removing each part it walks through,
     * and returns the map that holds the last part, which is left alone in the list. A missing
     * or non-map node on the way is replaced by a new empty map.
     */
    @SuppressWarnings("unchecked")
    public static Object findNode(List<String> path, Map<String, Object> root) {
        Map<String, Object> node = root;
        while (path.size() > 1) {
            final String key = path.remove(0);
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        return node;
    }
}
