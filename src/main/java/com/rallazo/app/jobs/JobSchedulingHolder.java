/*
 * Empty final class; it declares no members and holds no state.
 */
package com.rallazo.app.jobs;

public final class JobSchedulingHolder {

}
