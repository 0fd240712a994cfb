package com.norvimex.sdk;

import android.app.Activity;

import com.android.billingclient.api.b;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.service.PayService;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import sdkserver.SdkServerStandIn;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying a Google Play product after a Google login. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private SdkServerStandIn server;
    private Game game;

    @Before
    public void logIn() throws Exception {
        server = SdkServerStandIn.start(0, PUBLIC_KEY, PRIVATE_KEY);
        EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server.url());
        game = Game.listen();
        Activity activity = Game.activity();
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", true, false, false);
        game.expect("initSuccess");
        game.logInWithGoogle("google-5", "loginSuccess 10001 player10001");
        // The billing stub keeps products in a static map, so this product stays stocked for later
        // tests in the same JVM too.
        b.addProduct("gem_100", 0.99, "100 Gems");
    }

    @After
    public void tearDown() {
        // paying is a static flag in the billing stub, so resetting it stops a paid test from
        // making later tests' purchases pay.
        b.setPaying(false);
        server.stop();
    }

    @Test
    public void paidPurchaseIsConfirmedOnTheServerAndConsumed() throws Exception {
        // Without this, the stub answers every purchase as cancelled by the user.
        b.setPaying(true);
        PayService.me().googlePay("ORDER-1", "gem_100");
        game.expect("consumeSuccess", "paidSuccess");

        // Only a confirmed purchase reaches the server, so exactly one order with the product's
        // title and a purchase token must be recorded.
        List<Map<String, String>> orders = server.orders();
        assertEquals(1, orders.size());
        assertEquals("ORDER-1", orders.get(0).get("OrderNo"));
        assertEquals("100 Gems", orders.get(0).get("ProductName"));
        assertTrue(orders.get(0).containsKey("PurchaseToken"));
    }

    @Test
    public void unpaidPurchaseIsCancelledByTheUser() throws Exception {
        // The paying flag is still off here, so the stub reports USER_CANCELED with no purchases.
        PayService.me().googlePay("ORDER-2", "gem_100", "payload", "developer-payload");
        game.expect("userCanceled");
    }

    @Test
    public void confirmationTheServerRefusesFailsWith40002() throws Exception {
        ConfirmOrderVo unknown = new ConfirmOrderVo();
        unknown.setPaidNo("P99999999");
        unknown.setPayCommand(1);
        unknown.setProductID("gem_100");
        unknown.setPurchaseToken("token");
        PayPluginManager.me().confirmOrder(unknown);
        game.expect("paidFail 40002 Payment failed");
    }

    @Test
    public void blankOrderNumberOnlyToasts() throws Exception {
        assertTrue(EgmSDK.me().isEnableToast());
        PayService.me().googlePay("", "gem_100");
        // The blank order number is stopped before billing is reached: a toast appears and no
        // listener callback follows.
        assertEquals("订单编号不允许为空，请检查重试", ShadowToast.getTextOfLatestToast());
        game.expectNothing();
    }
}
