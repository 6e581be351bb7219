package com.fenlarix.et_iov.newBase.eventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts text messages on the default EventBus.
 */
public class EventBusUtil {

    public static void pushEvent(String message) {
        EventBus.getDefault().post(new MessageWrap(message));
    }
}
