package com.fenlarix.et_iov.newBase.eventBus;

/**
 * EventBus event carrying one text message.
 */
public class MessageWrap {
    public final String message;

    public MessageWrap(String message) {
        this.message = message;
    }
}
