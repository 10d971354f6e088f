/*
 * Bundles an EventMessageCode with an optional text message and an optional Intent, so one object
 * can carry an event kind together with its payload. The four constructors differ only in which
 * payload fields they fill. Any field a constructor leaves out stays null, and the setters can
 * replace all three fields later.
 */
package com.rentalio.ywyd.core.manager;

import android.content.Intent;

import java.io.Serializable;

public class EventMessage implements Serializable {

    private EventMessageCode code;

    private String message;

    /**
     * Extra payload. It is null unless the constructor that takes an Intent, or setData, supplied
     * one.
     */
    private Intent data;

    public EventMessage(EventMessageCode code) {
        this.code = code;
    }

    public EventMessage(EventMessageCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(EventMessageCode code, Intent data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(EventMessageCode code, String message, Intent data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public EventMessageCode getCode() {
        return code;
    }

    public void setCode(EventMessageCode code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }

}
