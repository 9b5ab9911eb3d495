/*
 * Tests payment pre-order creation end to end against the local pre-order server. Before each test
 * the server starts on a free port, the sdk.net.host property points requests at it, and a pid
 * goes into JYBI.appInfo; after each test all three are undone. Callback results go into a
 * blocking queue so the test thread can wait for the background request. Success is queued as the
 * order JSON, failure as "code message".
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jingyougz.game.sdk.auth.entity.PayOrderData;
import com.jingyougz.game.sdk.bi.JYBI;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.PreOrderServer;

@RunWith(RobolectricTestRunner.class)
public class PayOrderCreatorTest {
    private HttpServer server;
    /**
     * Thread-safe queue, because callbacks may run on a background thread while the test thread
     * polls.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final PayOrderCreator.PayCallback callback = new PayOrderCreator.PayCallback() {
        @Override
        public void onSuccess(String orderJsonInfo) {
            results.add(orderJsonInfo);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            results.add(errorCode + " " + msg);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = PreOrderServer.start(0);
        System.setProperty("sdk.net.host", "http://127.0.0.1:" + server.getAddress().getPort());
        JYBI.appInfo.put("pid", "p1");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("sdk.net.host");
        // appInfo and system properties are process-wide, so clearing them keeps one test's setup
        // from leaking into the next.
        JYBI.appInfo.clear();
    }

    private static PayOrderData order(String userId, int price) {
        PayOrderData data = new PayOrderData();
        data.setUserId(userId);
        data.setOrderId("cp-42");
        data.setPrice(price);
        // This value holds & and =, so it must be encoded to stay one form value.
        data.setExtra("room=7&v=1");
        return data;
    }

    @Test
    public void createsSignedOrderOnServer() throws Exception {
        PayOrderCreator.createOrder(1, order("u9", 600), callback);

        // poll waits up to 10 seconds and gives null on timeout, which fails the test instead of
        // hanging it.
        JSONObject data = new JSONObject(results.poll(10, TimeUnit.SECONDS)).getJSONObject("data");
        assertTrue(data.getString("order_no").startsWith("PO"));
        assertEquals("cp-42", data.getString("cp_order_no"));
        assertEquals("u9", data.getString("uid"));
        assertEquals(600, data.getInt("amount"));
        // The server answers every new order as unpaid.
        assertEquals("unpaid", data.getString("status"));
    }

    @Test
    public void rejectsOrderBeforeSending() {
        // Both rejections are expected to arrive synchronously, before any request is sent, so
        // plain poll() without a wait is enough and the queue order matches the call order.
        PayOrderCreator.createOrder(1, null, callback);
        PayOrderCreator.createOrder(1, order("", 600), callback);

        assertEquals("-1 支付实体不能为null", results.poll());
        assertEquals("-1 请检查是否已传入userId", results.poll());
    }

    @Test
    public void reportsRefusedOrderAndNoConnection() throws Exception {
        // A price of 0 fails the server's positive-amount check and gets an error status, which
        // the creator is expected to report as -1 网络错误.
        PayOrderCreator.createOrder(1, order("u9", 0), callback);
        assertEquals("-1 网络错误", results.poll(10, TimeUnit.SECONDS));

        int closedPort;
        // Binding port 0 and then closing the socket yields a port with nothing listening, so the
        // request is refused. The creator is expected to report this as -1 支付订单创建失败.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("sdk.net.host", "http://127.0.0.1:" + closedPort);
        PayOrderCreator.createOrder(1, order("u9", 600), callback);
        assertEquals("-1 支付订单创建失败", results.poll(10, TimeUnit.SECONDS));
    }
}
