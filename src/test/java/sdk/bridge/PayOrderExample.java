/*
 * Shows how a game creates one pre-order. It starts the local pre-order server, routes requests to
 * it through sdk.net.host, sets the pid, fills a PayOrderData and prints whichever callback
 * answers. Nothing is asserted. A CountDownLatch keeps the test running until either callback
 * fires or 10 seconds pass.
 */
package sdk.bridge;

import com.jingyougz.game.sdk.auth.entity.PayOrderData;
import com.jingyougz.game.sdk.bi.JYBI;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.PreOrderServer;

/**
 * Example of the game's part: creates one pre-order against the stand-in server and prints the
 * answer. Run: mvn -q test -Dtest=PayOrderExample
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderExample {

    @Test
    public void createOrder() throws Exception {
        HttpServer server = PreOrderServer.start(0);
        System.setProperty("sdk.net.host", "http://127.0.0.1:" + server.getAddress().getPort());
        JYBI.appInfo.put("pid", "demo-pid");

        PayOrderData data = new PayOrderData();
        data.setUserId("player-1001");
        data.setOrderId("game-order-20261218-1");
        // The price is in cents, so 600 means 6.00 of the currency unit.
        data.setPrice(600);
        data.setExtra("server=1");
        data.setProductName("60钻石");

        // Set to one because exactly one of the two callbacks is expected to run, and each one
        // counts down.
        final CountDownLatch done = new CountDownLatch(1);
        PayOrderCreator.createOrder(1, data, new PayOrderCreator.PayCallback() {
            @Override
            public void onSuccess(String orderJsonInfo) {
                System.out.println("order created: " + orderJsonInfo);
                done.countDown();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("order failed: " + errorCode + " " + msg);
                done.countDown();
            }
        });
        // await's boolean result is not checked, so a timeout just moves on to cleanup without
        // failing.
        done.await(10, TimeUnit.SECONDS);
        server.stop(0);
        System.clearProperty("sdk.net.host");
    }
}
