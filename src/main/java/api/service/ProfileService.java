package api.service;

import app.faq.FaqWrapper;
import pn.u_2;

public interface ProfileService {
    /**
     * Takes a profile id string. The result type is FaqWrapper.
     */
    u_2<FaqWrapper> fetchProfile(String profileId);
}
