// Stand-in for the app's own REST API, which cannot be had here: a subscription's partner content (the home
// tab's promoted locations, a location's travel hub, the content search, the partner pages its items link to)
// and the inventory items of the location tree, each answer computed from seed.json's "content" and
// "locations" and the member's subscription (its product).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Content {

    private final JsonObject promoted; // the promoted-locations section: heading, headingLabel, source, sourceName
    private final JsonArray cities; // each content city: locationId, productIds, texts, disclaimer, legal, categories
    private final JsonArray locations; // the location tree

    Content(JsonObject seed) {
        JsonObject content = seed.has("content") ? seed.getAsJsonObject("content") : new JsonObject();
        promoted = content.has("promotedLocations") ? content.getAsJsonObject("promotedLocations") : new JsonObject();
        cities = content.has("cities") ? content.getAsJsonArray("cities") : new JsonArray();
        locations = seed.getAsJsonArray("locations");
    }

    /**
     * The home tab's promoted locations near a location: the content cities of the subscription's product, the
     * nearest first; no main content when the product has none.
     */
    JsonObject start(Store.Member m, String subscriptionId, String locationId) {
        long product = product(m, subscriptionId);
        JsonObject near = location(locationId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : cities) if (has(e.getAsJsonObject(), product)) found.add(e.getAsJsonObject());
        found.sort(Comparator.comparingDouble(c -> distance(near, location(c.get("locationId").getAsString()))));
        JsonArray mainContent = new JsonArray();
        if (!found.isEmpty()) {
            JsonArray data = new JsonArray();
            for (JsonObject c : found) {
                JsonObject city = location(c.get("locationId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("type", "location");
                item.add("locationId", c.get("locationId"));
                item.add("locationType", city.get("type"));
                item.add("heading", city.get("name"));
                item.add("subheading", c.get("subheading"));
                item.add("extendedData", sourceOf(promoted));
                data.add(item);
            }
            JsonObject section = new JsonObject();
            section.addProperty("type", "promotedLocations");
            section.add("heading", promoted.get("heading"));
            section.add("headingLabel", promoted.get("headingLabel"));
            section.add("data", data);
            mainContent.add(section);
        }
        JsonObject startData = new JsonObject();
        startData.add("mainContent", mainContent);
        return wrap(startData);
    }

    /**
     * A content city's travel hub for the subscription's product: its title, disclaimer and legal links, and one
     * carousel per category of items, each item linking to its partner page on {@code base}; 404 for a location
     * with no content for the product.
     */
    JsonObject home(Store.Member m, String subscriptionId, String locationId, String base) {
        JsonObject c = city(product(m, subscriptionId), locationId);
        String name = location(locationId).get("name").getAsString();
        JsonObject title = new JsonObject();
        title.addProperty("type", "city");
        title.addProperty("heading", name);
        title.add("headingPrefix", c.get("headingPrefix"));
        title.add("description", c.get("subheading"));
        JsonObject terms = new JsonObject();
        terms.add("solmeRix", value(c.get("disclaimer")));
        terms.add("webViewItem", value(c.get("webViewDisclaimer")));
        JsonObject legal = new JsonObject();
        legal.add("legalTitle", promoted.get("legalTitle"));
        JsonArray links = new JsonArray();
        for (JsonElement l : c.getAsJsonArray("legal")) {
            JsonObject link = l.getAsJsonObject().deepCopy();
            link.addProperty("url", base + link.get("url").getAsString());
            links.add(link);
        }
        legal.add("legalText", links);
        legal.add("terms", terms);
        JsonObject collateral = new JsonObject();
        collateral.addProperty("city", name);
        collateral.add("legal", legal);
        JsonArray carousels = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement i : category.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject extendedData = new JsonObject();
                extendedData.add("externalId", item.get("id"));
                extendedData.addProperty("redemption.redemptionTypeCode", "url");
                extendedData.addProperty("redemption.url", base + "partner-pages/" + item.get("id").getAsString());
                JsonObject element = new JsonObject();
                element.addProperty("favourite", false);
                element.add("heading", item.get("heading"));
                element.add("subheading", item.get("subheading"));
                element.add("priceLabel", item.get("price"));
                element.add("typeLabel", item.get("type"));
                element.add("inventoryItemId", item.get("id"));
                element.addProperty("locationId", locationId);
                element.add("extendedData", extendedData);
                data.add(element);
            }
            JsonObject carousel = new JsonObject();
            carousel.addProperty("type", "inventory");
            carousel.add("heading", category.get("heading"));
            carousel.add("data", data);
            carousels.add(carousel);
        }
        JsonObject homeData = new JsonObject();
        homeData.add("title", title);
        homeData.add("collateral", collateral);
        homeData.add("extendedData", sourceOf(promoted));
        homeData.add("carousels", carousels);
        return wrap(homeData);
    }

    /** The content cities of the subscription's product whose name holds the query, ignoring case; none for a blank query. */
    JsonObject search(Store.Member m, String subscriptionId, String query) {
        long product = product(m, subscriptionId);
        String wanted = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            JsonObject city = location(c.get("locationId").getAsString());
            if (wanted.isEmpty() || !has(c, product) || !city.get("name").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) continue;
            JsonObject element = new JsonObject();
            element.add("locationId", c.get("locationId"));
            element.add("heading", city.get("name"));
            element.add("subheading", c.get("subheading"));
            data.add(element);
        }
        JsonArray results = new JsonArray();
        if (!data.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("type", "promotedLocations");
            group.addProperty("locationType", "city");
            group.add("heading", promoted.get("heading"));
            group.add("extendedData", sourceOf(promoted));
            group.add("data", data);
            results.add(group);
        }
        JsonObject searchData = new JsonObject();
        searchData.add("results", results);
        return wrap(searchData);
    }

    /** An inventory item of the location tree that the subscription's product gives, with its location. */
    JsonObject subscriptionItem(Store.Member m, String subscriptionId, String itemId) {
        JsonObject item = item(locations, null, product(m, subscriptionId), itemId);
        if (item == null) throw new Store.Fail(404, "no inventory item " + itemId + " for subscription " + subscriptionId);
        return item;
    }

    /** An inventory item at a location of the tree that the product gives: {"data": {"inventoryItem", "location"}}. */
    JsonObject locationItem(long productId, String locationId, String itemId) {
        JsonObject item = item(locations, null, productId, itemId);
        if (item == null || !item.get("locationId").getAsString().equals(locationId))
            throw new Store.Fail(404, "no inventory item " + itemId + " at " + locationId + " for product " + productId);
        JsonObject data = new JsonObject();
        data.add("location", item.remove("location"));
        data.add("inventoryItem", item);
        return wrap(data);
    }

    /** The partner page a content item links to: its heading, what it gives, its price and its city. */
    String partnerPage(String itemId) {
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement cat : c.getAsJsonArray("categories"))
                for (JsonElement i : cat.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (!item.get("id").getAsString().equals(itemId)) continue;
                    String heading = item.get("heading").getAsString();
                    return "<html><head><title>" + heading + "</title></head><body><h1>" + heading + "</h1><p>"
                            + item.get("subheading").getAsString() + ", " + item.get("price").getAsString() + ", in "
                            + location(c.get("locationId").getAsString()).get("name").getAsString() + ".</p></body></html>";
                }
        }
        throw new Store.Fail(404, "no partner page " + itemId);
    }

    // --- helpers

    private static long product(Store.Member m, String subscriptionId) {
        for (JsonElement s : m.subscriptions)
            if (s.getAsJsonObject().get("id").getAsString().equals(subscriptionId)) return s.getAsJsonObject().get("productId").getAsLong();
        throw new Store.Fail(404, "no subscription " + subscriptionId + " of the member's");
    }

    private static boolean has(JsonObject city, long product) {
        return city.getAsJsonArray("productIds").contains(new JsonPrimitive(product));
    }

    private JsonObject city(long product, String locationId) {
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("locationId").getAsString().equals(locationId) && has(c, product)) return c;
        }
        throw new Store.Fail(404, "no content at " + locationId + " for product " + product);
    }

    /** A location of the tree by id (with its children); 404 for none. */
    private JsonObject location(String id) {
        JsonObject found = find(locations, id);
        if (found == null) throw new Store.Fail(404, "unknown location " + id);
        return found;
    }

    private static JsonObject find(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(id)) return l;
            JsonObject inner = l.has("childLocations") ? find(l.getAsJsonArray("childLocations"), id) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Great-circle kilometres between two locations; a location without coordinates counts as farthest. */
    private static double distance(JsonObject a, JsonObject b) {
        if (!a.has("latitude") || !b.has("latitude")) return a == b ? 0 : Double.MAX_VALUE;
        return Store.distanceKm(a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble(),
                b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
    }

    /** The item (without its product ids) found under the tree, with its location and the location's parent id. */
    private static JsonObject item(JsonArray tree, String parentId, long product, String itemId) {
        for (JsonElement e : tree) {
            JsonObject l = e.getAsJsonObject();
            for (JsonElement i : l.has("inventoryItems") ? l.getAsJsonArray("inventoryItems") : new JsonArray()) {
                JsonObject item = i.getAsJsonObject();
                if (!item.get("id").getAsString().equals(itemId) || !item.getAsJsonArray("productIds").contains(new JsonPrimitive(product))) continue;
                JsonObject copy = item.deepCopy();
                copy.remove("productIds");
                JsonObject location = l.deepCopy();
                location.remove("childLocations");
                location.remove("inventoryItems");
                if (parentId != null) location.addProperty("parentId", parentId);
                copy.add("location", location);
                return copy;
            }
            JsonObject inner = l.has("childLocations") ? item(l.getAsJsonArray("childLocations"), l.get("id").getAsString(), product, itemId) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static JsonObject sourceOf(JsonObject o) {
        JsonObject extendedData = new JsonObject();
        extendedData.add("source", o.get("source"));
        extendedData.add("sourceName", o.get("sourceName"));
        return extendedData;
    }

    private static JsonObject value(JsonElement text) {
        JsonObject o = new JsonObject();
        o.add("value", text);
        return o;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
