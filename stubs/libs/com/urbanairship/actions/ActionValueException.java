// Stand-in for Airship's ActionValueException: a value that cannot be an action value.
package com.urbanairship.actions;

public class ActionValueException extends Exception {
    public ActionValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
