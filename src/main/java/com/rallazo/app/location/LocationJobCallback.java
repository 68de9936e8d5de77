/*
 * A callback with one method, onCompleted, that takes no arguments.
 */
package com.rallazo.app.location;

public interface LocationJobCallback {
    void onCompleted();
}
