package com.rallazo.app.ui.login.view;

import dagger.Module;

/**
 * The login screen's bindings: a logout starts it through LoginActivityNavigator.
 */
@Module(includes = LoginActivityNavigator.LoginModule.class)
public abstract class LoginViewModule {}
