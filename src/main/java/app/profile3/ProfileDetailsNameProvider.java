package app.profile3;

import javax.inject.Provider;

import util.StringUtils;

/**
 * Delegates to the static module method and checks the result for null.
 */
public final class ProfileDetailsNameProvider implements Provider<String> {

    public static String provideName() {
        return StringUtils.checkNotNull(ProfileDetailsNameModule.provideName());
    }

    @Override
    public String get() {
        return provideName();
    }
}
