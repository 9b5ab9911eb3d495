/*
 * Creates a payment pre-order on the server. createOrder checks the order data, builds a form
 * parameter map with a signed timestamp, sends it through HttpHelper, and passes the raw response
 * or a failure to a PayCallback. Every failure path reports code -1, and a null callback is
 * tolerated on every path.
 */
package sdk.bridge;

import android.text.TextUtils;

import com.jingyougz.game.sdk.auth.entity.PayOrderData;
import com.jingyougz.game.sdk.base.utils.LogUtils;
import com.jingyougz.game.sdk.base.utils.MD5Utils;
import com.jingyougz.game.sdk.base.utils.TimeUtils;
import com.jingyougz.game.sdk.bi.JYBI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import sdk.net.HttpHelper;

/**
 * @Description 支付订单创建类
 */
public class PayOrderCreator {

    /**
     * 支付订单创建方法
     */
    public static void createOrder(int payChannel, PayOrderData payOrderData, final PayCallback callback) {
        // The pid from the shared appInfo map is used twice: once as the pid parameter and once
        // inside the signature.
        String pid = JYBI.appInfo.get("pid");
        //支付实体不能为空
        if (null == payOrderData) {
            LogUtils.e("支付实体不能为null，请检查！");
            if (null != callback) {
                callback.onFailure(-1, "支付实体不能为null");
            }
            return;
        }

        // userId must be non-null and non-empty because it is also part of the signature; the
        // other order fields are sent as given.
        String uid = payOrderData.getUserId();
        if (TextUtils.isEmpty(uid)) {
            if (null != callback) {
                callback.onFailure(-1, "请检查是否已传入userId");
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
//        相关参数获取
        params.put("uid", uid);
        params.put("cp_order_no", payOrderData.getOrderId());
        params.put("amount", String.valueOf(payOrderData.getPrice()));
        params.put("extra", payOrderData.getExtra());
        params.put("type", String.valueOf(payChannel));
        params.put("body", payOrderData.getProductName());

//        signature generation
        long currentTimestamp = TimeUtils.getTimeStamp();
        // The signature is the MD5 of pid, a fixed text, the timestamp and uid joined with no
        // separators. For example, pid "7", time 1000 and uid "42" give "7", then the fixed text,
        // then "100042".
        String signParam = pid + "SIGN_SALT_PLACEHOLDER" + currentTimestamp + uid;
        String sign = MD5Utils.getMD5Str(signParam);
        params.put("pid", pid);
        // The same timestamp value is both signed and sent, so the signed and sent values match.
        params.put("time", String.valueOf(currentTimestamp));
        params.put("sign", sign);
        // The response body goes to onSuccess unparsed. Transport exceptions (onFailure) and error
        // responses (onError) both become code -1, each with a different message.
        HttpHelper.sendRequest("https://common-currency-api.game.example/api/v1/purchase/pre_orders", params, new HttpHelper.RequestCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("支付订单创建成功");
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }


            @Override
            public void onFailure(String url, IOException e) {
                LogUtils.e("支付订单创建失败:" + e.toString());
                if (null != callback) {
                    callback.onFailure(-1, "支付订单创建失败");
                }
            }

            @Override
            public void onError(String url, String params, String response) {
                LogUtils.e("支付订单创建:网络错误");
                if (null != callback) {
                    callback.onFailure(-1, "网络错误");
                }
            }
        });
    }

    /**
     * Callers implement this to receive either the raw order response string or code -1 with a
     * message.
     */
    public interface PayCallback {
        void onSuccess(String orderJsonInfo);

        void onFailure(int errorCode, String msg);
    }
}
