package api.service;

import app.model.issuer.Issuer;
import pn.u_2;

public interface ConfigSource {
    /**
     * No parameters. The configuration is returned as an Issuer.
     */
    u_2<Issuer> fetchConfig();
}
