/*
 * Checks the request builders' defaults and setters. An AuthBuilder and a ShareBuilder are made as
 * anonymous subclasses whose overridden methods do nothing. Only the fields inherited from
 * SdkRequest and the builders' own fields are exercised. Each setter is expected to return the
 * same builder so that calls chain.
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void authBuilderDescribesAuthorizationRequest() {
        AuthBuilder auth = new AuthBuilder(context) {
            @Override
            public void start(Activity activity) {
            }
        };
        // Progress display is on by default.
        assertTrue(auth.showProgress);

        // assertSame on the result of the chain shows that every setter returns this, not a new
        // builder.
        assertSame(auth, auth.setType(2).setScope("snsapi_userinfo").setShowProgress(false));
        assertSame(context, auth.context);
        // The auth builder is expected to fix its own request code, 143, since the test passes
        // none.
        assertEquals(143, auth.requestCode);
        assertEquals(2, auth.type);
        assertEquals("snsapi_userinfo", auth.scope);
        assertFalse(auth.showProgress);
    }

    @Test
    public void shareBuilderDescribesShareRequest() {
        ShareBuilder share = new ShareBuilder(context) {
            @Override
            public ShareListener startShare(Activity activity) {
                return null;
            }

            @Override
            public ShareBuilder build() {
                return this;
            }

            @Override
            public ShareBuilder copy() {
                return this;
            }
        };
        // A 1x1 bitmap suffices because only its identity is checked.
        Bitmap thumbnail = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        assertSame(share, share.setType(3).setTitle("标题").setThumbnail(thumbnail).setLinkUrl("http://link")
                .setMiniProgramId("gh_1").setMiniProgramPath("pages/index").setChannel("wechat"));
        assertSame(context, share.context);
        // The share builder likewise fixes its request code, 141.
        assertEquals(141, share.requestCode);
        assertEquals(3, share.type);
        // platform is never set in this test, so -100 is its default.
        assertEquals(-100, share.platform);
        assertEquals("标题", share.title);
        assertSame(thumbnail, share.thumbnail);
        assertEquals("http://link", share.linkUrl);
        assertEquals("gh_1", share.miniProgramId);
        assertEquals("pages/index", share.miniProgramPath);
        assertEquals("wechat", share.channel);
        // description is left unset, so it stays null; unset string fields here default to null,
        // not "".
        assertNull(share.description);
    }
}
