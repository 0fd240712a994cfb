/*
 * Stand-in for the Facebook SDK's collection of app events by access token pair (not the real
 * library).
 */
package com.facebook.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

class n {

    private final HashMap<a_2, List<c_2>> events = new HashMap<>();

    Set<a_2> a() {
        return events.keySet();
    }

    List<c_2> a(a_2 pair) {
        List<c_2> list = events.get(pair);
        return list == null ? Collections.<c_2>emptyList() : list;
    }
}
