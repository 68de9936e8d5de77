package com.rallazo.app.start;

import org.robolectric.annotation.GraphicsMode;

/** {@link StartRun} with Robolectric's native graphics, so the screen is also written as a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunScreenshot extends StartRun {

    @Override
    protected boolean writesPng() {
        return true;
    }
}
