package presets;

import res.DimenRes;
import res.DrawableRes;

import app.list.DividerItemDecoration;
import app.list.DividerSpec;

/**
 * The four presets are built once, when the class loads, and every getter returns that same shared
 * instance.
 */
public final class DefaultPresets {
  public static final DividerSpec defaultPreset;

  public static final DividerSpec cappedPreset;

  public static final DividerSpec roundedPreset;

  private static final DividerSpec scaledPreset;

  public static final DividerSpec getDefaultPreset() {
    return defaultPreset;
  }

  public static final DividerSpec getCappedPreset() {
    return cappedPreset;
  }

  public static final DividerSpec getRoundedPreset() {
    return roundedPreset;
  }

  public static final DividerSpec getScaledPreset() {
    return scaledPreset;
  }

  static {
    defaultPreset = new DividerSpec(DrawableRes.divider,
            DividerItemDecoration.Companion.getDefaultPaddingStrategy());
    // Uses the same padding dimension for both arguments.
    cappedPreset = new DividerSpec(DrawableRes.divider, new DividerItemDecoration.PaddingStrategy(DimenRes.dividerPadding, DimenRes.dividerPadding));
    // The rounded and scaled presets differ only in their first dimension.
    roundedPreset = new DividerSpec(DrawableRes.divider, new DividerItemDecoration.PaddingStrategy(DimenRes.dividerPadding, null));
    scaledPreset = new DividerSpec(DrawableRes.divider, new DividerItemDecoration.PaddingStrategy(DimenRes.itemPadding, null));
  }
}
