package com.tellelia.utils;

/**
 * An event posted on {@link RxBus}: the code says what happened, the other fields carry its payload.
 * data is the payload object (the first argument unless another one is given), text the first
 * text and extra the second text.
 */
public class EventMessage {
    public int code;
    public Object data;
    public String text;
    public String extra;
    public Object extraData;
    public int position;
    public int lastPosition;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
        if (data instanceof String) {
            this.text = (String) data;
        }
    }

    public EventMessage(int code, Object data, String text) {
        this.code = code;
        this.data = data;
        this.text = text;
    }

    public EventMessage(int code, String text, String extra) {
        this.code = code;
        this.text = text;
        this.extra = extra;
    }

    public EventMessage(int code, String text, int position) {
        this(code, text);
        this.position = position;
    }

    public EventMessage(int code, String text, String extra, Object data) {
        this.code = code;
        this.text = text;
        this.extra = extra;
        this.data = data;
    }

    public EventMessage(int code, String text, String extra, Object data, int position) {
        this(code, text, extra, data);
        this.position = position;
    }

    public EventMessage(int code, String text, int lastPosition, int position, String extra) {
        this(code, text, extra);
        this.data = text;
        this.lastPosition = lastPosition;
        this.position = position;
    }
}
