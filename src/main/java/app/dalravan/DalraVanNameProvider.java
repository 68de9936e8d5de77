package app.dalravan;

import javax.inject.Provider;

import util.StringUtils;

/**
 * Delegates to the static module method and checks the result for null.
 */
public final class DalraVanNameProvider implements Provider<String> {

    public static String provideName() {
        return StringUtils.checkNotNull(DalraVanNameModule.provideName());
    }

    @Override
    public String get() {
        return provideName();
    }
}
