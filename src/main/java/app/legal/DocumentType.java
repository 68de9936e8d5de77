/*
 * Enumerates three legal document kinds. Each carries a Screen built from a display name and a
 * null second argument, and getLabel exposes it.
 */
package app.legal;

import app.prompt.Screen;

public enum DocumentType {

      ACCOUNT(new Screen("ACCOUNT", null)),

    TERMS_OF_USE(new Screen("TERMS OF USE", null)),

    CONDITIONS_OF_USE(new Screen("CONDITIONS OF USE", null));

    public final Screen getLabel() {
        return label;
    }

    private final Screen label;

    DocumentType(Screen label) {
        this.label = label;
    }
}
