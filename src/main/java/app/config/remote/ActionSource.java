package app.config.remote;

import pn.b_2;

/**
 * Exposes a single action object; implementations decide where it comes from.
 */
public interface ActionSource {

    b_2 getAction();
}
