package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Status: a result code and its message. */
public class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
