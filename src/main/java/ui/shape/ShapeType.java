package ui.shape;

import android.graphics.drawable.GradientDrawable;

import com.urbanairship.json.JsonException;

import java.util.Locale;

public enum ShapeType {

    RECTANGLE("rectangle", GradientDrawable.RECTANGLE),
    ELLIPSE("ellipse", GradientDrawable.OVAL);

    private final String typeName;
    private final int code;

    ShapeType(String typeName, int code) {
        this.typeName = typeName;
        this.code = code;
    }

    /**
     *  Converts a string to a
     *  {@link ShapeType}.
     * @param string - The string as a shape type
     * @return The shape type as a
     *  {@link ShapeType}.
     *
     * @throws JsonException if the value is in an invalid shape type.
     */
    public static ShapeType fromString(String string) throws JsonException {
        // Matching is case-insensitive and uses locale-independent lower-casing. A null string
        // throws NullPointerException, not JsonException.
        for (ShapeType shapeType : ShapeType.values()) {
            if (shapeType.typeName.equals(string.toLowerCase(Locale.ROOT))) {
                return shapeType;
            }
        }

        throw new JsonException("Unknown ShapeType value: " + string);
    }

    /**
     * Gets the shape's code.
     * @return The shape type as a
     * code.
     * @see GradientDrawable
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return this.name().toLowerCase(Locale.ROOT);
    }

}
