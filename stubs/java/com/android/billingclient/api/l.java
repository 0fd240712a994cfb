/*
 * Stand-in for Play Billing's product query (not the real library).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds product ids and a type for b's lookup, which reads only the ids.
 */
public class l {

    final List<String> ids;
    final String type;

    private l(List<String> ids, String type) {
        this.ids = ids;
        this.type = type;
    }

    public static a d() {
        return new a();
    }

    /** The query's builder. */
    public static class a {

        private List<String> ids = new ArrayList<>();
        private String type;

        public a a(List<String> ids) {
            this.ids = new ArrayList<>(ids);
            return this;
        }

        public a a(String type) {
            this.type = type;
            return this;
        }

        public l a() {
            return new l(ids, type);
        }
    }
}
