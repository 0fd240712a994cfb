/*
 * Stand-in for the Facebook SDK's per-session event store (not the real library): counts the
 * events added for one identity.
 */
package com.facebook.a;

import java.util.ArrayList;
import java.util.List;

class o {

    private final com.facebook.internal.a_2 identifiers;
    private final String deviceId;
    private final List<c_2> events = new ArrayList<>();

    o(com.facebook.internal.a_2 identifiers, String deviceId) {
        this.identifiers = identifiers;
        this.deviceId = deviceId;
    }

    synchronized void a(c_2 event) {
        events.add(event);
    }

    synchronized int a() {
        return events.size();
    }
}
