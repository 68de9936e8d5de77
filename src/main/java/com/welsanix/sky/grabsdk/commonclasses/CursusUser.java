package com.welsanix.sky.grabsdk.commonclasses;

/** The ordering customer. */
public class CursusUser {
}
