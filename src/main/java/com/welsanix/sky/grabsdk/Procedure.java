package com.welsanix.sky.grabsdk;

/** A call-back that receives one result. */
public interface Procedure<T> {
    void execute(T result);
}
