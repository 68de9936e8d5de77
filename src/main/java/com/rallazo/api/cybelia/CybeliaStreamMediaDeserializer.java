/*
 * Builds a list of CybeliaImage objects from a JSON response whose items sit in the array
 * data._embedded.media. deserialize walks that array in order. For each item it reads two image
 * URLs through parseUrl and an id through parseId, then appends one image. The helpers keep no
 * state between calls.
 */
package com.rallazo.api.cybelia;

import app.cybelia.CybeliaImage;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializes a Json element to a {@link CybeliaImage}.
 * Use with {@link com.google.gson.GsonBuilder#registerTypeAdapter(Type, Object)}.
 */
public class CybeliaStreamMediaDeserializer implements JsonDeserializer<List<CybeliaImage>> {

    /**
     * Reads the "oid" string from an item's "_analytics" object and returns it as the image id.
     */
    private String parseId(final JsonObject analytics) {
        try {
            return analytics.get("oid").getAsString();
        } catch (final NumberFormatException e) {
            throw new JsonParseException("failed to parse image id", e);
        }
    }

    /**
     * Looks up imgQualifier in the item's "images" object and builds a URL from its string. A
     * malformed value is rethrown as JsonParseException with the original cause kept.
     */
    private URL parseUrl(final JsonObject images, final String imgQualifier) {

        try {
             return new URL(images.get(imgQualifier).getAsString());
        } catch (final MalformedURLException e) {
            throw new JsonParseException("failed to parse url for image", e);
        }
    }

    @Override
    public List<CybeliaImage> deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
            throws JsonParseException {

        final JsonArray media = json.getAsJsonObject()
                .getAsJsonObject("data")
                .getAsJsonObject("_embedded")
                .getAsJsonArray("media");

        // The list is sized to the array length because exactly one image is added per media
        // element, in array order. An empty array gives an empty list.
        final List<CybeliaImage> images = new ArrayList<>(media.size());

        for (JsonElement mediaElement : media) {

            final JsonObject item = mediaElement.getAsJsonObject();

            final JsonObject imgsContainer = item.getAsJsonObject("images");

            final URL mobileImage =   parseUrl(imgsContainer, "mobile");
            final URL originalImage = parseUrl(imgsContainer, "original");

            // The id comes from the item's "_analytics" object, apart from the image URLs under
            // "images".
            final String id = parseId(item.getAsJsonObject("_analytics"));

            final CybeliaImage image = new CybeliaImage(mobileImage, originalImage, id);

            images.add(image);
        }

        return images;

}
}
