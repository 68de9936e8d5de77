/*
 * Callback that delivers three strings in one result call.
 */
package app.callback;

public interface StringTripleCallback {

    void onResult(String val1, String val2, String val3);

}
