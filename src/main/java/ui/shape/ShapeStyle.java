package ui.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.urbanairship.android.layout.widget.ShapeDrawableWrapper;
import com.urbanairship.json.JsonException;

import java.util.List;

import ui.property.BorderStyle;
import ui.property.ColorSpec;
import ui.property.ImageSpec;

import strings.ColorTransforms;
import strings.DimensionConverter;

import json.JsonDictionary;

/**
 * ShapeStyle is a model object that describes the style of a shape. Shapes are
 * {@link ShapeDrawableWrapper} drawables that wrap a {@link GradientDrawable}.
 *
 * The fully resolved attributes of the shape are described by:
 *
 * <ul>
 *     <li>{@link ShapeStyle#shape} - The type of shape: either rectangle or ellipse.</li>
 *     <li>{@link ShapeStyle#aspectRatio} - The shape's aspect ratio.</li>
 *     <li>{@link ShapeStyle#scale} - The shape's scale.</li>
 *     <li>{@link ShapeStyle#border} - The shape's border style, with an optional radius.</li>
 *     <li>{@link ShapeStyle#color} - The shape's fill color as a
 *     {@link ColorSpec}.</li>
 * </ul>
 */
public class ShapeStyle {

    /**
     * All fields are final. Border and color may be null and are checked before use.
     */
    private final ShapeType shape;
    private final float scale;
    private final float aspectRatio;
    private final BorderStyle border;
    private final ColorSpec color;

    /**
     * @param shape - The type of shape: either rectangle or ellipse.
     * @param aspectRatio - The shape's aspect ratio.
     * @param scale - The shape's scale.
     * @param border - The shape's border style, with an optional radius.
     * @param color - The shape's fill color as a {@link ColorSpec}.
     */
    public ShapeStyle(
            ShapeType shape,
            float aspectRatio,
            float scale,
            BorderStyle border,
            ColorSpec color)
    {
        this.shape = shape;
        this.aspectRatio = aspectRatio;
        this.scale = scale;
        this.border = border;
        this.color = color;
    }

    /**
     * A negative attribute id means that state must be absent, so -state_enabled matches only
     * disabled views.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] DISABLED_CHECKED_STATE =
            {-android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] DISABLED_UNCHECKED_STATE =
            {-android.R.attr.state_enabled, -android.R.attr.state_checked};
    /**
     * StateSet.NOTHING matches any state, so this entry works as the fallback.
     */
    private static final int[] EMPTY_STATE = StateSet.NOTHING;

    /**
     * Stacks the shapes in list order with the check mark, when present, as the top layer. An
     * empty list with no mark gives an empty LayerDrawable.
     */
    private static LayerDrawable buildLayers(
            Context context,
            List<ShapeStyle> checkedShapes,
            ImageSpec.IconSpec checkMark,
            boolean enabled)
    {
        // One slot per shape plus one for the mark. For example, 2 shapes and a mark give 3
        // layers.
        int nLayers = checkedShapes.size() + (checkMark != null ? 1 : 0);
        Drawable[] layers = new Drawable[nLayers];
        for (int i = 0; i < checkedShapes.size(); i++) {
            layers[i] = checkedShapes.get(i).createDrawable(context, enabled);
        }
        if (checkMark != null) {
            layers[nLayers - 1] = checkMark.getDrawable(context, enabled);
        }
        return new LayerDrawable(layers);
    }

    /**
     * Creates a state drawable.
     */
    public static StateListDrawable createStateDrawable(
            Context context,
            List<ShapeStyle> checkedShapes,
            List<ShapeStyle> disabledShapes,
            ImageSpec.IconSpec checkMark,
            ImageSpec.IconSpec disabledCheckMark)
    {
        // The enabled flag passed to buildLayers chooses between normal and disabled colours for
        // every layer in that variant.
        Drawable checked = buildLayers(context,
                checkedShapes, checkMark, true);
        Drawable uncheckedEnabled = buildLayers(context,
                checkedShapes, checkMark, false);
        Drawable disabledChecked = buildLayers(context,
                disabledShapes, disabledCheckMark, true);
        Drawable disabledUnchecked = buildLayers(context,
                disabledShapes, disabledCheckMark, false);
        // StateListDrawable uses the first entry whose states match, so the order of addState
        // calls matters. The empty-state entry matches anything and must stay last.
        StateListDrawable result = new StateListDrawable();
        result.addState(DISABLED_CHECKED_STATE, uncheckedEnabled);
        result.addState(DISABLED_UNCHECKED_STATE, disabledUnchecked);
        result.addState(CHECKED_STATE, checked);
        result.addState(EMPTY_STATE, disabledChecked);
        return result;
    }

    /**
     * Parses a shape style from JSON.
     *
     * @param json the json value.
     * @return a shape style.
     * @throws JsonException if the JSON could not be parsed.
     */
    public static ShapeStyle fromJson(JsonDictionary json) throws JsonException {
        // An unrecognised type name throws JsonException.
        ShapeType shapeType = ShapeType.fromString(json.opt("type").getString());
        // aspect_ratio and scale fall back to 1.0 when they are not given.
        float aspectRatio = json.opt("aspect_ratio").getFloat(1.0f);
        float scale = json.opt("scale").getFloat(1.0f);

        BorderStyle border = BorderStyle.fromJson(json.opt("border").getMap());
        ColorSpec color = ColorSpec.fromJsonField(json, "color");

        return new ShapeStyle(shapeType, aspectRatio, scale, border, color);
    }

    /**
     * A missing color, stroke width, stroke color or radius each falls back to zero.
     */
    public Drawable createDrawable(Context context, boolean enabled) {
        // Convert the color to int
        int colorValue = 0;
        if (color != null) {
            colorValue = color.resolve(context);
        }

        int strokeWidth = 0;
        if (border != null && border.getStrokeWidth() != null) {
            // The cast truncates, so a converted width of 2.75 px becomes a 2 px stroke.
            strokeWidth = (int) DimensionConverter.dpToPx(context, border.getStrokeWidth());
        }

        int strokeColor = 0;
        if (border != null && border.getStrokeColor() != null) {
            strokeColor = border.getStrokeColor().resolve(context);
        }

        float radius = 0f;
        if (border != null && border.getRadius() != null) {
            radius = DimensionConverter.dpToPx(context, border.getRadius());
        }

        GradientDrawable shape = new GradientDrawable();
        // The enum code is a GradientDrawable shape constant and is passed straight through.
        shape.setShape(this.shape.getCode());
        // When disabled, fill and stroke go through the same disabled-colour transform, even when
        // their value is the zero default.
        shape.setColor(enabled ? colorValue : ColorTransforms.disabledColor(colorValue));
        shape.setStroke(strokeWidth, enabled ? strokeColor : ColorTransforms.disabledColor(strokeColor));
        shape.setCornerRadius(radius);

        return new ShapeDrawableWrapper(shape, aspectRatio, scale);
    }

}
