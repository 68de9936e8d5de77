package repository;

import java.util.List;

import app.welcome.WelcomeModel;

/**
 * The welcome pages a member is shown after signing in, and whether they still need showing.
 */
public interface WelcomePagesRepository {

    List<WelcomeModel> getPages();

    /** Records that the member went past the welcome pages. */
    void onContinue();

    boolean shouldShowWelcomePages();
}
