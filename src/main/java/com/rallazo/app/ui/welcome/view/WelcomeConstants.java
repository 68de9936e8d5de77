/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallazo.app.ui.welcome.view;

public final class WelcomeConstants {
}
