/*
 * Opens the membership screen without signing in and waits for the two offers from the server. It
 * checks the second offer's label, picks it and pays. The server must record exactly one order for
 * config 12, and the payment answer must come back as a failure toast. A local until polls by
 * advancing the main looper in 50 ms steps for up to ten seconds of real time.
 */
package com.zy.gamapp.ui.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Membership offers from the server; paying orders one and Alipay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest extends ServerTest {

    @Test
    public void payOrdersTheOfferAndStaysUnpaid() {
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        ViewGroup offers = vip.findViewById(R.id.ll_offers);
        // The offer rows are added to the container only after the response arrives, so the count
        // is polled.
        until(() -> offers.getChildCount() == 2);
        assertEquals("3个月会员    ¥78", ((TextView) offers.getChildAt(1)).getText().toString());
        offers.getChildAt(1).performClick();
        vip.findViewById(R.id.btn_pay).performClick();
        until(() -> server.rechargeOrders().size() == 1);
        // The second row was tapped, so the recorded order must carry that offer's config id, 12.
        assertEquals(12, server.rechargeOrders().get(0).get("rechargeConfigId").getAsInt());
        until(() -> ShadowToast.shownToastCount() > 0); // Alipay's PayTask answered: not paid
        // The toast's text is read from the message TextView inside its own view.
        assertEquals("支付失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    private static void until(BooleanSupplier condition) {
        // The deadline runs on wall-clock time, while each loop advances the looper's clock by 50
        // ms, so delayed posts still run although little real time passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
