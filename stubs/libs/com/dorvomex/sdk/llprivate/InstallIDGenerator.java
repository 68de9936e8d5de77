// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): keeps the install id that the SDK's analytics events carry.
package com.dorvomex.sdk.llprivate;

public interface InstallIDGenerator {
    void maybeGenerateNewInstallID(String accountID);
}
