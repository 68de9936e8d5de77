// Stand-in for the app's own REST API, which cannot be had here: the data this local server keeps
// (the seed file plus what the app posts, in memory) and the rules each answer is computed by.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** Ends a request with an HTTP status and a short error text. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String error) {
            super(error);
            this.status = status;
        }
    }

    static final class Member {
        String email, password, consumerNumber;
        JsonObject profile;
        JsonArray subscriptions, favourites;
        JsonObject allocation; // null: the member has no visit allocation
        JsonArray visits;
    }

    private static final class Token {
        final String value;
        final Member member; // null for a client-credentials token
        long expiresAt;

        Token(String value, Member member, long expiresAt) {
            this.value = value;
            this.member = member;
            this.expiresAt = expiresAt;
        }
    }

    private static final Pattern CLAUSE = Pattern.compile("\\s*([\\w./]+)\\s+eq\\s+('(?:[^']|'')*'|[^\\s']+)\\s*");
    private static final DateTimeFormatter LOCAL_SECONDS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    private final Set<String> clientKeys = new HashSet<>();
    private final long tokenSeconds;
    private final Map<String, Member> members = new LinkedHashMap<>(); // by lower-case e-mail
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> exchanged = new HashMap<>(); // exchanged token to "client member-email"
    private final JsonArray products, locations, faqPages;
    private final JsonObject reviewQuestions;
    private final int offerTokensPerDevice;
    private final Map<String, JsonArray> deviceTokens = new HashMap<>(); // by consumer number and device id
    private final Set<String> offerCodes = new HashSet<>(); // offer codes redeemed, by consumer number
    private int nextTokenId = 1;
    private final SecureRandom random = new SecureRandom();
    private int nextFavouriteId = 1;
    private final String photoApiKey;
    private final JsonArray photoStreams; // visitor photos, one stream per lounge code (tag)
    private final List<String> trackingCalls = new ArrayList<>();
    private final JsonArray venues; // indoor maps: each venue's account, id, asset version and asset files
    private final int eventHubMaxMessageBytes; // the largest batch of analytics events that an event hub takes
    private final Map<String, String> eventHubKeys = new HashMap<>(); // issued key to "account environment"
    private final Map<String, List<String>> analyticsEvents = new HashMap<>(); // received events by account

    Store(JsonObject seed) {
        seed.getAsJsonArray("clientKeys").forEach(k -> clientKeys.add(k.getAsString()));
        tokenSeconds = seed.has("tokenSeconds") ? seed.get("tokenSeconds").getAsLong() : 3600;
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.email = o.get("email").getAsString();
            m.password = o.get("password").getAsString();
            m.consumerNumber = o.get("consumerNumber").getAsString();
            m.profile = o.getAsJsonObject("profile");
            m.subscriptions = o.has("subscriptions") ? o.getAsJsonArray("subscriptions") : new JsonArray();
            m.favourites = o.has("favourites") ? o.getAsJsonArray("favourites") : new JsonArray();
            m.allocation = o.has("allocation") ? o.getAsJsonObject("allocation") : null;
            m.visits = o.has("visits") ? o.getAsJsonArray("visits") : new JsonArray();
            for (JsonElement f : m.favourites)
                nextFavouriteId = Math.max(nextFavouriteId, f.getAsJsonObject().get("FavouriteId").getAsInt() + 1);
            members.put(m.email.toLowerCase(Locale.ROOT), m);
        }
        products = seed.getAsJsonArray("products");
        locations = seed.getAsJsonArray("locations");
        faqPages = seed.has("faqPages") ? seed.getAsJsonArray("faqPages") : new JsonArray();
        reviewQuestions = seed.getAsJsonObject("reviewQuestions");
        offerTokensPerDevice = seed.has("offerTokensPerDevice") ? seed.get("offerTokensPerDevice").getAsInt() : 10;
        photoApiKey = seed.has("photoApiKey") ? seed.get("photoApiKey").getAsString() : null;
        photoStreams = seed.has("photoStreams") ? seed.getAsJsonArray("photoStreams") : new JsonArray();
        venues = seed.has("venues") ? seed.getAsJsonArray("venues") : new JsonArray();
        eventHubMaxMessageBytes = seed.has("eventHubMaxMessageBytes") ? seed.get("eventHubMaxMessageBytes").getAsInt() : 262144;
    }

    synchronized String password(String email) {
        Member m = members.get(email.toLowerCase(Locale.ROOT));
        return m == null ? null : m.password;
    }

    /** The member's favourites as the API lists them (JSON). */
    synchronized String favourites(String email) {
        return members.get(email.toLowerCase(Locale.ROOT)).favourites.toString();
    }

    /** The offer codes that the member's devices have sent (device transactions), sorted. */
    synchronized List<String> offerCodes(String email) {
        String prefix = members.get(email.toLowerCase(Locale.ROOT)).consumerNumber + "/";
        return offerCodes.stream().filter(c -> c.startsWith(prefix)).map(c -> c.substring(prefix.length())).sorted().toList();
    }

    synchronized String profile(String email) {
        return profile(members.get(email.toLowerCase(Locale.ROOT))).toString();
    }

    synchronized void expireTokens() {
        tokens.values().forEach(t -> t.expiresAt = 0);
    }

    // --- tokens

    synchronized void requireClient(String basicKey) {
        if (basicKey == null || !clientKeys.contains(basicKey)) throw new Fail(401, "invalid_client");
    }

    synchronized JsonObject clientToken() {
        return issue(null);
    }

    /** The app sends the password as the upper-case hex SHA-256 of the member's password. */
    synchronized JsonObject userToken(String username, String passwordHash) {
        Member m = username == null ? null : members.get(username.trim().toLowerCase(Locale.ROOT));
        if (m == null || passwordHash == null || !passwordHash.equals(sha256(m.password).toUpperCase(Locale.ROOT)))
            throw new Fail(401, "invalid_grant");
        return issue(m);
    }

    private JsonObject issue(Member m) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder value = new StringBuilder();
        for (byte b : bytes) value.append(String.format("%02x", b));
        long expiresAt = System.currentTimeMillis() + tokenSeconds * 1000;
        tokens.put(value.toString(), new Token(value.toString(), m, expiresAt));
        JsonObject dto = new JsonObject();
        dto.addProperty("access_token", value.toString());
        dto.addProperty("token_type", "Bearer");
        dto.addProperty("expires_in", tokenSeconds);
        dto.addProperty(".expires", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(expiresAt).atZone(ZoneOffset.UTC)));
        if (m != null) dto.addProperty("consumerNumber", m.consumerNumber);
        return dto;
    }

    /** A new token of the member's, issued for a partner link (the pre-book page). */
    synchronized JsonObject linkAccountToken(Member m) {
        JsonObject dto = new JsonObject();
        dto.addProperty("accessToken", issue(m).get("access_token").getAsString());
        return dto;
    }

    /**
     * Token exchange, as the app posts it (JSON, grant "token-exchange"): the member's live token (the
     * subject) for a new token of hers, issued for the partner client named and recorded as exchanged.
     */
    synchronized JsonObject exchangeToken(JsonObject request) {
        if (!"token-exchange".equals(text(request, "GrantType")) || !"access_token".equals(text(request, "SubjectTokenType")))
            throw new Fail(400, "unsupported_grant_type");
        String client = text(request, "ClientId");
        if (client.isEmpty()) throw new Fail(401, "invalid_client");
        Member m = member(text(request, "SubjectToken"));
        JsonObject dto = issue(m);
        exchanged.put(dto.get("access_token").getAsString(), client + " " + m.email);
        return dto;
    }

    /** "client member-email" of a token that a token exchange issued, or null. */
    synchronized String exchangedFor(String token) {
        return exchanged.get(token);
    }

    synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** Any live token, a member's or the client's. */
    synchronized void requireToken(String bearer) {
        live(bearer);
    }

    /**
     * The member a live user token belongs to. The client's own token is valid but lacks a member's
     * scope: 403 insufficient_scope (RFC 6750), not 401, which tells the app its session ended.
     */
    synchronized Member member(String bearer) {
        Token t = live(bearer);
        if (t.member == null) throw new Fail(403, "insufficient_scope");
        return t.member;
    }

    private Token live(String bearer) {
        Token t = bearer == null ? null : tokens.get(bearer);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) throw new Fail(401, "invalid_token");
        return t;
    }

    // --- the site's pages (the app's web view)

    private static final java.util.Set<String> WEB_PAGES = java.util.Set.of("terms-of-use", "privacy-notice",
            "conditions-of-use", "forgot-details", "activate-your-account", "join", "login", "activating-your-dmc-faq",
            "dashboard/my-details", "mobile-app-edit-personal-page", "mobile-app-edit-email-account-page",
            "mobile-app-edit-password-account-page", "mobile-app-edit-delivery-page");

    static boolean isWebPage(String page) {
        return WEB_PAGES.contains(page);
    }

    /** A page of the site, titled after its path; a member's own pages need her live token and consumer number. */
    synchronized String webPage(String page, String bearer, String consumerNumber) {
        String title = Character.toUpperCase(page.charAt(0)) + page.substring(1).replaceAll("[-/]", " ");
        String text = "This page is served by the API stand-in.";
        if (page.startsWith("mobile-app-edit-") || page.startsWith("dashboard/")) {
            Member m = member(bearer);
            if (!m.consumerNumber.equals(consumerNumber)) throw new Fail(403, "not the token's consumer number: " + consumerNumber);
            text = "Signed in as " + m.profile.get("Forename").getAsString() + " " + m.profile.get("Surname").getAsString()
                    + ", " + m.consumerNumber + ".";
        }
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    // --- members

    synchronized JsonObject profile(Member m) {
        JsonObject p = m.profile.deepCopy();
        p.addProperty("Username", m.email);
        JsonObject security = p.has("ConsumerSecurity") ? p.getAsJsonObject("ConsumerSecurity") : new JsonObject();
        security.addProperty("Email", m.email);
        p.add("ConsumerSecurity", security);
        return p;
    }

    /**
     * The member's visit allocation: the seed's groups, each member and guest count with its remaining visits worked
     * out (an "INFINITE" entitlement stays so), and the default group referenced for lounge visits.
     */
    synchronized JsonObject allocation(Member m) {
        if (m.allocation == null) throw new Fail(404, "no_allocation");
        int defaultGroup = m.allocation.get("defaultGroupId").getAsInt();
        JsonArray groups = new JsonArray();
        JsonArray references = new JsonArray();
        for (JsonElement e : m.allocation.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            for (String who : new String[] {"Member", "Guest"}) {
                JsonObject count = group.getAsJsonObject(who);
                String entitlement = count.get("Entitlement").getAsString();
                count.addProperty("Remaining", entitlement.equalsIgnoreCase("INFINITE") ? entitlement : String.valueOf(
                        Math.max(0, Integer.parseInt(entitlement) - count.get("Used").getAsInt() - count.get("Pending").getAsInt())));
            }
            groups.add(group);
            JsonObject reference = new JsonObject();
            reference.add("AllocationGroupId", group.get("AllocationGroupId"));
            reference.add("AllocationGroup", group.get("AllocationGroup"));
            reference.addProperty("IsDefault", group.get("AllocationGroupId").getAsInt() == defaultGroup);
            references.add(reference);
        }
        JsonObject loungeVisit = new JsonObject();
        loungeVisit.add("AllocationReferences", references);
        JsonObject assignments = new JsonObject();
        assignments.add("LOUNGE_VISIT", loungeVisit);
        JsonObject balance = new JsonObject();
        balance.add("Allocations", groups);
        balance.add("Assignments", assignments);
        JsonObject out = new JsonObject();
        out.add("Balance", balance);
        out.addProperty("ValidAsOf", LOCAL_SECONDS.format(Instant.now()));
        return out;
    }

    /**
     * The member's lounge visits as the visits API lists them: each seed visit dated its "DaysAgo" days before
     * today at its "Time", and created an hour after it.
     */
    synchronized JsonArray visits(Member m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.visits) {
            JsonObject visit = e.getAsJsonObject().deepCopy();
            Instant date = visitDate(visit);
            visit.remove("DaysAgo");
            visit.remove("Time");
            visit.addProperty("VisitDate", LOCAL_SECONDS.format(date));
            visit.addProperty("CreationDate", LOCAL_SECONDS.format(date.plusSeconds(3600)));
            visit.remove("Review");
            out.add(visit);
        }
        return out;
    }

    private static Instant visitDate(JsonObject visit) {
        return java.time.LocalDate.now(ZoneOffset.UTC).minusDays(visit.get("DaysAgo").getAsLong())
                .atTime(java.time.LocalTime.parse(visit.get("Time").getAsString())).toInstant(ZoneOffset.UTC);
    }

    /** The questions a visit's review answers. */
    synchronized JsonObject reviewQuestions() {
        return reviewQuestions;
    }

    private JsonObject visit(Member m, String visitReference) {
        for (JsonElement e : m.visits)
            if (e.getAsJsonObject().get("VisitReference").getAsString().equals(visitReference)) return e.getAsJsonObject();
        throw new Fail(404, "no_such_visit");
    }

    /** A reviewed visit's review: each answered question with its text and scale, in the questions' order. */
    synchronized JsonObject review(Member m, String visitReference) {
        JsonObject visit = visit(m, visitReference);
        if (!visit.has("Review")) throw new Fail(404, "not_reviewed");
        JsonObject review = visit.getAsJsonObject("Review");
        JsonObject answers = review.getAsJsonObject("Answers");
        JsonArray questions = new JsonArray();
        for (JsonElement e : reviewQuestions.getAsJsonArray("Questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!answers.has(q.get("Code").getAsString())) continue;
            JsonObject answer = new JsonObject();
            for (String k : new String[] {"Code", "Text", "RatingMinValue", "RatingMaxValue", "DisplayOrder"}) answer.add(k, q.get(k));
            answer.add("Rating", answers.get(q.get("Code").getAsString()));
            questions.add(answer);
        }
        JsonObject out = new JsonObject();
        out.add("LoungeCode", visit.get("LoungeCode"));
        out.add("VisitReference", visit.get("VisitReference"));
        out.addProperty("VisitDate", LOCAL_SECONDS.format(visitDate(visit)));
        out.add("CommentText", review.get("CommentText"));
        out.add("Questions", questions);
        return out;
    }

    /**
     * Stores the member's review of a visit not yet reviewed: 404 for a visit not hers, 409 for one reviewed or not to
     * be reviewed, 400 when a mandatory question is unanswered or an answer is off its question's scale.
     */
    synchronized void postReview(Member m, JsonObject body) {
        JsonObject visit = visit(m, body.get("VisitReference").getAsString());
        if (!visit.get("LoungeReviewStatus").getAsString().equals("notReviewed")) throw new Fail(409, "not_reviewable");
        JsonObject answers = new JsonObject();
        for (JsonElement e : body.getAsJsonArray("Questions"))
            answers.add(e.getAsJsonObject().get("Code").getAsString(), e.getAsJsonObject().get("Rating"));
        for (JsonElement e : reviewQuestions.getAsJsonArray("Questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement rating = answers.get(q.get("Code").getAsString());
            if (rating == null && q.get("Mandatory").getAsBoolean()) throw new Fail(400, "unanswered_mandatory_question");
            if (rating != null && (rating.getAsInt() < q.get("RatingMinValue").getAsInt()
                    || rating.getAsInt() > q.get("RatingMaxValue").getAsInt())) throw new Fail(400, "rating_out_of_range");
        }
        JsonObject review = new JsonObject();
        review.addProperty("CommentText", body.has("CommentText") ? body.get("CommentText").getAsString() : "");
        review.add("Answers", answers);
        visit.add("Review", review);
        visit.addProperty("LoungeReviewStatus", "reviewed");
    }

    /** Stores a communication-consent update; a null consent section leaves the stored one as it was. */
    synchronized JsonObject updateConsent(Member m, JsonObject body) {
        JsonObject consent = body.has("ConsumerConsent") && body.get("ConsumerConsent").isJsonObject()
                ? body.getAsJsonObject("ConsumerConsent") : null;
        if (consent == null) throw new Fail(400, "ConsumerConsent required");
        JsonObject comm = m.profile.has("ConsumerCommunication") ? m.profile.getAsJsonObject("ConsumerCommunication") : new JsonObject();
        for (String k : new String[] {"PreferredISOLanguageCode", "ProductOffers", "GroupOffers", "PhysicalDirectory"})
            if (body.has(k) && !body.get(k).isJsonNull()) comm.add(k, body.get(k));
        JsonObject stored = comm.has("ConsumerConsent") ? comm.getAsJsonObject("ConsumerConsent") : new JsonObject();
        consent.entrySet().stream().filter(e -> !e.getValue().isJsonNull()).forEach(e -> stored.add(e.getKey(), e.getValue()));
        comm.add("ConsumerConsent", stored);
        m.profile.add("ConsumerCommunication", comm);
        JsonObject prefs = m.profile.has("MarketingPreferences") ? m.profile.getAsJsonObject("MarketingPreferences") : new JsonObject();
        if (stored.has("MarketingConsent")) {
            boolean any = stored.getAsJsonObject("MarketingConsent").entrySet().stream().anyMatch(e -> e.getValue().getAsBoolean());
            prefs.addProperty("MarketingConsent", any);
        }
        if (stored.has("ProfilingAndTracking"))
            prefs.add("ProfilingAndTracking", stored.getAsJsonObject("ProfilingAndTracking").get("Status"));
        m.profile.add("MarketingPreferences", prefs);
        return comm.deepCopy();
    }

    /**
     * Stores the posted card as the member's lounge-visit payment card. A 400 names the first field that
     * fails, as the card service does: a name of letters (and - . ' and spaces), a number of 12 to 19
     * digits (spaces apart) passing the Luhn check, an expiry MM/YY not before this month; the number of a card
     * on file marked unverified is refused as not verified.
     */
    synchronized void saveCard(Member m, JsonObject body) {
        String name = text(body, "name_on_card").trim(), number = text(body, "card_number").replace(" ", "");
        Matcher expiry = Pattern.compile("(\\d{2})\\s*/\\s*(\\d{2})").matcher(text(body, "expiry_date").trim());
        if (!name.matches("[A-Za-z][-A-Za-z.' ]*")) throw new Fail(400, "invalid_name_on_card");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Fail(400, "invalid_card_number");
        java.time.YearMonth now = java.time.YearMonth.now(ZoneOffset.UTC);
        if (!expiry.matches() || Integer.parseInt(expiry.group(1)) < 1 || Integer.parseInt(expiry.group(1)) > 12
                || java.time.YearMonth.of(2000 + Integer.parseInt(expiry.group(2)), Integer.parseInt(expiry.group(1))).isBefore(now))
            throw new Fail(400, "invalid_expiry_date");
        JsonObject cards = m.profile.has("PaymentCards") ? m.profile.getAsJsonObject("PaymentCards") : new JsonObject();
        JsonObject onFile = cards.has("LOUNGE_VISIT") ? cards.getAsJsonObject("LOUNGE_VISIT") : null;
        // The card on file that its issuer could not verify cannot be verified when sent again either.
        if (onFile != null && onFile.has("Unverified") && onFile.get("Unverified").getAsBoolean()
                && text(onFile, "CardNumber").replace(" ", "").equals(number))
            throw new Fail(400, "card_not_verified");
        JsonObject card = new JsonObject();
        card.addProperty("CardType", "LOUNGE_VISIT");
        card.addProperty("CardNumber", number.replaceAll("(\\d{4})(?=\\d)", "$1 "));
        card.addProperty("CardExpiry", expiry.group(1) + "/" + expiry.group(2));
        card.addProperty("CardHolderName", name.toUpperCase(Locale.ROOT));
        card.addProperty("Unverified", false);
        card.addProperty("Expired", false);
        cards.add("LOUNGE_VISIT", card);
        m.profile.add("PaymentCards", cards);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    synchronized void deleteMember(Member m, String consumerNumber) {
        if (!m.consumerNumber.equals(consumerNumber)) {
            boolean known = members.values().stream().anyMatch(o -> o.consumerNumber.equals(consumerNumber));
            throw known ? new Fail(403, "not_your_member") : new Fail(404, "unknown_member");
        }
        members.values().remove(m);
        tokens.values().removeIf(t -> t.member == m);
    }

    // --- subscriptions and products

    /** The member's subscriptions matching an OData filter of {@code field eq value} clauses joined by {@code and}. */
    synchronized JsonArray subscriptions(Member m, String filter) {
        Map<String, String> clauses = new LinkedHashMap<>();
        if (filter != null && !filter.isBlank()) {
            for (String clause : filter.split("(?i)\\s+and\\s+")) {
                Matcher c = CLAUSE.matcher(clause);
                if (!c.matches()) throw new Fail(400, "unsupported $filter: " + clause.trim());
                clauses.put(c.group(1), c.group(2));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : m.subscriptions) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("consumerId", m.consumerNumber);
            if (clauses.entrySet().stream().allMatch(c -> equalsLiteral(at(s, c.getKey()), c.getValue()))) out.add(s);
        }
        return out;
    }

    private static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("/")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        return e;
    }

    private static boolean equalsLiteral(JsonElement value, String literal) {
        if (literal.equals("null")) return value == null || value.isJsonNull();
        if (value == null || !value.isJsonPrimitive()) return false;
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (literal.startsWith("'")) return p.isString() && p.getAsString().equals(literal.substring(1, literal.length() - 1).replace("''", "'"));
        if (p.isBoolean()) return literal.equalsIgnoreCase(String.valueOf(p.getAsBoolean()));
        if (p.isNumber()) {
            try {
                return p.getAsBigDecimal().compareTo(new java.math.BigDecimal(literal)) == 0;
            } catch (NumberFormatException notANumber) {
                return false;
            }
        }
        return false;
    }

    /** Products whose fields (top level, then extendedData) equal every non-null field of the search body. */
    synchronized JsonArray searchProducts(JsonObject body) {
        JsonArray out = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            boolean match = body.entrySet().stream().filter(b -> !b.getValue().isJsonNull()).allMatch(b -> {
                JsonElement v = p.has(b.getKey()) ? p.get(b.getKey())
                        : p.has("extendedData") ? p.getAsJsonObject("extendedData").get(b.getKey()) : null;
                return b.getValue().equals(v);
            });
            if (match) {
                JsonObject copy = p.deepCopy();
                copy.remove("_type");
                out.add(copy);
            }
        }
        return out;
    }

    /** The location tree with only the inventory items the product gives access to. */
    synchronized JsonObject product(long productId) {
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("id").getAsLong() == productId) {
                JsonObject copy = p.getAsJsonObject().deepCopy();
                copy.remove("clients"); // only on request: see productWithClients
                return copy;
            }
        }
        throw new Fail(404, "unknown product " + productId);
    }

    synchronized JsonArray locations(long productId) {
        product(productId);
        JsonArray tree = locations.deepCopy();
        tree.forEach(l -> keepItems(l.getAsJsonObject(), productId));
        return tree;
    }

    /**
     * The seed locations of the body's locationType with coordinates, by great-circle distance from its latitude and
     * longitude, at most its limit; a location with a radiusKm (a city's area) only when the point lies within it.
     */
    synchronized JsonArray nearest(JsonObject body) {
        double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
        int limit = body.has("limit") ? body.get("limit").getAsInt() : Integer.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        collect(locations, body.get("locationType").getAsString(), found);
        found.removeIf(l -> l.has("radiusKm")
                && distanceKm(lat, lng, l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()) > l.get("radiusKm").getAsDouble());
        found.sort(Comparator.comparingDouble(l -> distanceKm(lat, lng, l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        found.stream().limit(limit).forEach(l -> {
            JsonObject copy = l.deepCopy();
            copy.remove("childLocations");
            out.add(copy);
        });
        return out;
    }

    private static void collect(JsonArray tree, String type, List<JsonObject> found) {
        for (JsonElement e : tree) {
            JsonObject l = e.getAsJsonObject();
            if (type.equalsIgnoreCase(l.get("type").getAsString()) && l.has("latitude") && l.has("longitude")) found.add(l);
            if (l.has("childLocations")) collect(l.getAsJsonArray("childLocations"), type, found);
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static void keepItems(JsonObject location, long productId) {
        if (location.has("inventoryItems")) {
            for (Iterator<JsonElement> it = location.getAsJsonArray("inventoryItems").iterator(); it.hasNext(); ) {
                JsonObject item = it.next().getAsJsonObject();
                JsonElement ids = item.remove("productIds");
                if (ids != null && !ids.getAsJsonArray().contains(new JsonPrimitive(productId))) it.remove();
            }
        }
        if (location.has("childLocations"))
            location.getAsJsonArray("childLocations").forEach(c -> keepItems(c.getAsJsonObject(), productId));
    }

    // --- home page: a product's clients and their logos

    /** The product with its clients; a logo URL relative to this server is made absolute on {@code baseUrl}. */
    synchronized JsonObject productWithClients(long productId, String baseUrl) {
        JsonObject copy = product(productId);
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("id").getAsLong() != productId || !p.getAsJsonObject().has("clients")) continue;
            JsonArray clients = p.getAsJsonObject().getAsJsonArray("clients").deepCopy();
            for (JsonElement c : clients) {
                JsonObject collateral = c.getAsJsonObject().getAsJsonObject("collateral");
                String logo = collateral == null || !collateral.has("logoUrl") ? null : collateral.get("logoUrl").getAsString();
                if (logo != null && !logo.contains("://")) collateral.addProperty("logoUrl", baseUrl + logo);
            }
            copy.add("clients", clients);
        }
        return copy;
    }

    /** An SVG logo for the client whose logoUrl is this path: its name on its background colour, in black or white, whichever reads. */
    synchronized String clientLogo(String path) {
        for (JsonElement p : products) {
            JsonArray clients = p.getAsJsonObject().getAsJsonArray("clients");
            for (JsonElement c : clients == null ? new JsonArray() : clients) {
                JsonObject client = c.getAsJsonObject(), collateral = client.getAsJsonObject("collateral");
                if (collateral == null || !path.equals(collateral.get("logoUrl").getAsString())) continue;
                String name = client.get("name").getAsString(), background = collateral.get("backgroundColour").getAsString();
                int rgb = Integer.parseInt(background.substring(1), 16);
                double luminance = 0.299 * (rgb >> 16) + 0.587 * (rgb >> 8 & 0xFF) + 0.114 * (rgb & 0xFF);
                int width = 16 + 9 * name.length();
                return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + width + "\" height=\"32\">"
                        + "<rect width=\"" + width + "\" height=\"32\" rx=\"4\" fill=\"" + background + "\"/>"
                        + "<text x=\"8\" y=\"21\" font-family=\"sans-serif\" font-size=\"15\" fill=\""
                        + (luminance > 140 ? "#000000" : "#FFFFFF") + "\">" + name + "</text></svg>";
            }
        }
        throw new Fail(404, "no logo at " + path);
    }

    // --- FAQs, offer tokens and offer codes

    /** The FAQ page of the seed with this title (a locale tag) and content item id; 404 for none. */
    synchronized JsonObject faqs(String title, String itemId) {
        for (JsonElement e : faqPages) {
            JsonObject page = e.getAsJsonObject();
            if (page.get("title").getAsString().equals(title) && page.get("itemId").getAsString().equals(itemId)) {
                JsonObject faqs = new JsonObject();
                faqs.add("TopFaq", page.get("topFaq").deepCopy());
                faqs.add("Faq", page.get("faq").deepCopy());
                JsonObject wrapper = new JsonObject();
                wrapper.add("Faqs", faqs);
                return wrapper;
            }
        }
        throw new Fail(404, "no FAQ page titled " + title);
    }

    /** The member's offer tokens on a device: issued on the first ask, valid for a year from then. */
    synchronized JsonArray offerTokens(Member m, String deviceId) {
        JsonArray tokens = deviceTokens.computeIfAbsent(m.consumerNumber + "/" + deviceId, key -> {
            JsonArray issued = new JsonArray();
            Instant now = Instant.now();
            for (int i = 0; i < offerTokensPerDevice; i++) {
                JsonObject token = new JsonObject();
                token.addProperty("TokenId", nextTokenId++);
                token.addProperty("ValidFrom", LOCAL_SECONDS.format(now));
                token.addProperty("ValidTo", LOCAL_SECONDS.format(now.plusSeconds(365L * 24 * 3600)));
                issued.add(token);
            }
            return issued;
        });
        return tokens.deepCopy();
    }

    /** Records an offer code redeemed on a device; 400 without code or device, 409 for a code sent before. */
    synchronized void deviceTransaction(Member m, JsonObject body) {
        String code = body.has("OfferCode") && !body.get("OfferCode").isJsonNull() ? body.get("OfferCode").getAsString() : "";
        String device = body.has("DeviceId") && !body.get("DeviceId").isJsonNull() ? body.get("DeviceId").getAsString() : "";
        if (code.isBlank() || device.isBlank()) throw new Fail(400, "OfferCode and DeviceId required");
        if (!offerCodes.add(m.consumerNumber + "/" + code)) throw new Fail(409, "offer code already redeemed");
    }

    // --- favourites

    synchronized JsonArray favourites(Member m) {
        return m.favourites.deepCopy();
    }

    /** A lounge favourite carries LoungeCode, an offer favourite OfferOutletId. */
    synchronized JsonObject addFavourite(Member m, JsonObject body) {
        JsonObject f = new JsonObject();
        f.addProperty("FavouriteId", nextFavouriteId++);
        if (body.has("LoungeCode") && !body.get("LoungeCode").isJsonNull()) {
            f.add("Id", body.get("LoungeCode"));
            f.addProperty("Type", "Lounge");
        } else if (body.has("OfferOutletId") && !body.get("OfferOutletId").isJsonNull()) {
            f.add("Id", body.get("OfferOutletId"));
            f.addProperty("Type", "Offer");
        } else {
            throw new Fail(400, "LoungeCode or OfferOutletId required");
        }
        f.addProperty("CreationDate", LOCAL_SECONDS.format(Instant.now()));
        m.favourites.add(f);
        JsonObject reply = new JsonObject();
        reply.add("FavouriteId", f.get("FavouriteId"));
        return reply;
    }

    synchronized void deleteFavourite(Member m, int id) {
        for (Iterator<JsonElement> it = m.favourites.iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("FavouriteId").getAsInt() == id) {
                it.remove();
                return;
            }
        }
        throw new Fail(404, "unknown favourite " + id);
    }

    // --- visitor photo streams and their tracking calls

    private JsonObject photoStream(String key, String value, String authToken) {
        if (photoApiKey == null || !photoApiKey.equals(authToken)) throw new Fail(401, "invalid auth_token");
        for (JsonElement s : photoStreams)
            if (s.getAsJsonObject().get(key).getAsString().equals(value)) return s.getAsJsonObject();
        throw new Fail(404, "no photo stream with " + key + " " + value);
    }

    /** {"data": {"id": ...}}: the stream of the photos tagged with a lounge code. */
    synchronized JsonObject photoStreamByTag(String tag, String authToken) {
        JsonObject data = new JsonObject();
        data.add("id", photoStream("tag", tag, authToken).get("id"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** {"data": {"_embedded": {"media": [...]}}}: each photo of the stream with its two image URLs. */
    synchronized JsonObject photoStreamMedia(String streamId, String authToken, String base) {
        JsonArray media = new JsonArray();
        for (JsonElement p : photoStream("id", streamId, authToken).getAsJsonArray("photos")) {
            String id = p.getAsJsonObject().get("id").getAsString();
            JsonObject images = new JsonObject(), analytics = new JsonObject(), item = new JsonObject();
            images.addProperty("mobile", base + "images/photos/" + id + "-mobile.png");
            images.addProperty("original", base + "images/photos/" + id + "-original.png");
            analytics.addProperty("oid", id);
            item.add("images", images);
            item.add("_analytics", analytics);
            media.add(item);
        }
        JsonObject embedded = new JsonObject(), data = new JsonObject(), out = new JsonObject();
        embedded.add("media", media);
        data.add("_embedded", embedded);
        out.add("data", data);
        return out;
    }

    /** A placeholder PNG in the photo's seed colour: 160x120 (mobile) or 640x480 (original). */
    synchronized byte[] photo(String mediaId, boolean original) throws java.io.IOException {
        for (JsonElement s : photoStreams)
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("photos")) {
                if (!p.getAsJsonObject().get("id").getAsString().equals(mediaId)) continue;
                int rgb = Integer.parseInt(p.getAsJsonObject().get("colour").getAsString().substring(1), 16);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(
                        original ? 640 : 160, original ? 480 : 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < image.getHeight(); y++)
                    for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", png);
                return png.toByteArray();
            }
        throw new Fail(404, "no photo " + mediaId);
    }

    /** Records a tracking call ("view 2201/880101 pics=3") on a known stream. */
    synchronized void track(String streamId, String mediaId, String action, String authToken, String pics) {
        photoStream("id", streamId, authToken);
        trackingCalls.add(action + " " + streamId + (mediaId == null ? "" : "/" + mediaId) + " pics=" + pics);
    }

    synchronized List<String> trackingCalls() {
        return new ArrayList<>(trackingCalls);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[] VENUE_ASSETS = {"venueData", "poi", "nav"};

    /** The account's venue list: {venue id: {"version": asset version, "files": {"id-key": URL under base}}}. */
    synchronized JsonObject venueList(String account, String base) {
        JsonObject list = new JsonObject();
        for (JsonElement e : venues) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("account").getAsString().equals(account)) continue;
            String id = v.get("id").getAsString(), version = v.get("version").getAsString();
            JsonObject files = new JsonObject();
            for (String key : VENUE_ASSETS) files.addProperty(id + "-" + key, base + id + "/" + version + "/" + id + "-" + key + ".json");
            JsonObject entry = new JsonObject();
            entry.addProperty("version", version);
            entry.add("files", files);
            list.add(id, entry);
        }
        return list;
    }

    /** A venue's asset file ("id-venueData", "id-poi" or "id-nav") at its asset version. */
    synchronized JsonElement venueAsset(String id, String version, String key) {
        String asset = key.startsWith(id + "-") ? key.substring(id.length() + 1) : null;
        for (JsonElement e : venues) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("id").getAsString().equals(id) && v.get("version").getAsString().equals(version) && asset != null && v.has(asset))
                return v.get(asset);
        }
        throw new Fail(404, "no such venue asset: " + id + "/" + version + "/" + key);
    }

    /**
     * Where an account's analytics events for an environment go: an account that has venues posts to its event hub
     * under base, with a new key as its Authorization header. Only the "production" environment has event hubs.
     */
    synchronized JsonObject eventHubsConfig(String account, String environment, String base) {
        boolean known = false;
        for (JsonElement e : venues) known |= e.getAsJsonObject().get("account").getAsString().equals(account);
        if (!known) throw new Fail(404, "no such account: " + account);
        if (!"production".equals(environment)) throw new Fail(404, "no event hub for the environment " + environment);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String key = sha256(account + new java.math.BigInteger(1, bytes)).substring(0, 32);
        eventHubKeys.put(key, account + " " + environment);
        JsonObject headers = new JsonObject();
        headers.addProperty("Authorization", "SharedAccessSignature sr=" + account + "&sig=" + key);
        JsonObject config = new JsonObject();
        config.addProperty("url", base + account + "/" + environment + "/messages");
        config.add("headers", headers);
        config.addProperty("maxMessageLengthBytes", eventHubMaxMessageBytes);
        return config;
    }

    /**
     * An event hub's batch: a JSON array of {"Body": the event's JSON text, "UserProperties": {"accountId"}}, posted
     * with a key issued for the account and environment (else 401), no larger than the largest message (else 413),
     * each event the account's, with its type and id (else 400). The batch's events are recorded together.
     */
    synchronized void postAnalyticsEvents(String account, String environment, String authorization, String batch) {
        String key = authorization == null ? null : authorization.replaceFirst("^SharedAccessSignature sr=[^&]*&sig=", "");
        if (key == null || !(account + " " + environment).equals(eventHubKeys.get(key)))
            throw new Fail(401, "unauthorized");
        if (batch.getBytes(StandardCharsets.UTF_8).length > eventHubMaxMessageBytes)
            throw new Fail(413, "message larger than " + eventHubMaxMessageBytes + " bytes");
        List<String> received = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(batch).getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject event = JsonParser.parseString(entry.get("Body").getAsString()).getAsJsonObject();
            if (!account.equals(entry.getAsJsonObject("UserProperties").get("accountId").getAsString())
                    || !event.has("_eventType") || !event.has("_eventId"))
                throw new Fail(400, "not an event of " + account + ": " + event);
            received.add(event.toString());
        }
        analyticsEvents.computeIfAbsent(account, a -> new ArrayList<>()).addAll(received);
        System.out.println("Event hub " + account + "/" + environment + " received " + received.size() + " events: "
                + received.stream().map(r -> JsonParser.parseString(r).getAsJsonObject().get("_eventType").getAsString()).toList());
    }

    synchronized List<String> analyticsEvents(String account) {
        return new ArrayList<>(analyticsEvents.getOrDefault(account, List.of()));
    }
}
