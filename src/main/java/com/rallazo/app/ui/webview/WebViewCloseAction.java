/*
 * Close actions for a web-view screen, each carrying an integer code; CLOSE has code 1.
 */
package com.rallazo.app.ui.webview;

public enum WebViewCloseAction {

    CLOSE(1);

    private final int code;

    WebViewCloseAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
