/*
 * Shows that a game can subclass SdkCallback and override only the results it wants. onCancel and
 * onStatus run SdkCallback's own bodies, which cannot reach the local builder, so the test only
 * shows they can be called without overriding.
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackTest {

    @Test
    public void gameSubclassReceivesResults() {
        final StringBuilder received = new StringBuilder();
        SdkCallback callback = new SdkCallback() {
            @Override
            public void onError(int code, String message) {
                received.append(code).append(message);
            }

            @Override
            public void onLaunchResponse(WXLaunchMiniProgram.Resp res) {
                received.append(res.extMsg).append(';');
            }
        };
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "mini";

        callback.onLaunchResponse(resp);
        callback.onCancel();
        callback.onStatus(1, 2);
        callback.onError(-2, "canceled");

        // "mini;" comes from onLaunchResponse and "-2canceled" from onError, in call order.
        assertEquals("mini;-2canceled", received.toString());
    }
}
