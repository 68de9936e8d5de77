package com.welsanix.sky.grabsdk;

/** The answer of one call to the ordering service: its body, or the error that stopped it. */
public class HttpGenericResponse<T> {

    public T ResponseObject;
    public Exception Error;

    public HttpGenericResponse(T responseObject, Exception error) {
        ResponseObject = responseObject;
        Error = error;
    }
}
