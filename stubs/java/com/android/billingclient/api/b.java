/*
 * Stand-in for the Play Billing client (not the real library, and no store). The store holds the
 * products its caller adds with addProduct. A purchase answers unpaid (user cancelled) unless the
 * caller's own setPaying(true) asks for paid purchases; a paid purchase issues a new order id and
 * token, which consuming once accepts.
 */
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class b {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, k> PRODUCTS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Set<String> UNCONSUMED = Collections.synchronizedSet(new HashSet<>());
    private static final AtomicInteger ORDERS = new AtomicInteger();
    private static volatile boolean paying;

    private final j purchasesListener;
    private boolean ready;

    private b(j purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Puts a product in the store. */
    public static void addProduct(String id, double price, String title) {
        PRODUCTS.put(id, new k(id, price, title));
    }

    /** Whether purchases are paid from now on; they are not until this says so. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static a a(Activity activity) {
        return new a();
    }

    /** True once connected. */
    public boolean a() {
        return ready;
    }

    /** Connects and reports OK. */
    public void a(d listener) {
        ready = true;
        listener.onBillingSetupFinished(new f(OK));
    }

    /** Answers the asked products that the store holds. */
    public void a(l query, m listener) {
        List<k> found = new ArrayList<>();
        for (String id : query.ids) {
            k product = PRODUCTS.get(id);
            if (product != null) {
                found.add(product);
            }
        }
        listener.onSkuDetailsResponse(new f(OK), found);
    }

    /** Runs the purchase flow and reports its outcome to the purchases listener. */
    public f a(Activity activity, e params) {
        if (!paying) {
            purchasesListener.onPurchasesUpdated(new f(USER_CANCELED), null);
            return new f(OK);
        }
        String token = UUID.randomUUID().toString();
        UNCONSUMED.add(token);
        String orderId = String.format("GPA.%04d", ORDERS.incrementAndGet());
        i purchase = new i(orderId, activity.getPackageName(), params.product.a(), token, new com.android.billingclient.api.a(params.accountId));
        purchasesListener.onPurchasesUpdated(new f(OK), Collections.singletonList(purchase));
        return new f(OK);
    }

    /** Consumes a purchase: OK for a token issued and not yet consumed, an error otherwise. */
    public void a(g params, h listener) {
        boolean consumed = UNCONSUMED.remove(params.purchaseToken);
        listener.onConsumeResponse(new f(consumed ? OK : ITEM_NOT_OWNED), params.purchaseToken);
    }

    /** The client's builder. */
    public static class a {

        private j listener;

        public a a(j listener) {
            this.listener = listener;
            return this;
        }

        /** Accepts pending purchases. */
        public a a() {
            return this;
        }

        public b b() {
            return new b(listener);
        }
    }
}
