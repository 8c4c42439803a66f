// Stand-in for the vendor SDK's entry point: hands out the one event bus.
package com.tuya.smart.sdk;

import de.greenrobot.event.EventBus;

public final class TuyaSdk {

    private TuyaSdk() {
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
