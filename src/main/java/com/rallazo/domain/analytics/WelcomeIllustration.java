package com.rallazo.domain.analytics;

/**
 * The illustration a welcome slide reports to analytics; WelcomePage only carries it.
 */
public final class WelcomeIllustration {
}
