// Stand-in for Airship's ActionRunRequest: a request to run the action registered under a name.
// The code only creates requests; no actions are registered or run here.
package com.urbanairship.actions;

public class ActionRunRequest {
    private final String actionName;

    private ActionRunRequest(String actionName) {
        this.actionName = actionName;
    }

    public static ActionRunRequest createRequest(String actionName) {
        return new ActionRunRequest(actionName);
    }

    @Override
    public String toString() {
        return "ActionRunRequest{actionName='" + actionName + "'}";
    }
}
