/*
 * Tests UserInfo's two parsers. fromWechatJson takes the whole server answer and is expected to
 * accept it only when code is 0 and data holds a non-empty openid; it then returns the same object
 * with fields filled. fromQqJson takes an already parsed answer plus an open id and accepts only
 * ret 0. A refused answer gives null and leaves the fields at their "" defaults.
 */
package sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void readsWechatUser() throws JSONException {
        UserInfo user = new UserInfo();
        String json = "{\"code\":0,\"data\":{\"openid\":\"o1\",\"unionid\":\"u1\",\"nickname\":\"小明\","
                + "\"headimgurl\":\"http://img/1\",\"sex\":\"1\",\"country\":\"CN\",\"province\":\"GD\",\"city\":\"SZ\"}}";

        assertSame(user, user.fromWechatJson(json));
        assertEquals("o1", user.openId);
        assertEquals("u1", user.unionId);
        assertEquals("小明", user.nickname);
        assertEquals("http://img/1", user.headImgUrl);
        assertEquals("SZ", user.city);
        // rawJson keeps only the inner data object, not the envelope, so it has openid but no
        // code.
        assertEquals("o1", new JSONObject(user.rawJson).getString("openid"));
        assertEquals(false, new JSONObject(user.rawJson).has("code"));
    }

    @Test
    public void refusesWechatAnswersWithoutUser() throws JSONException {
        // Each case fails a different rule: a nonzero code, no data object, and an empty openid.
        String[] refused = {
                "{\"code\":40001,\"data\":{\"openid\":\"o1\"}}",
                "{\"code\":0}",
                "{\"code\":0,\"data\":{\"openid\":\"\"}}",
        };
        for (String json : refused) {
            UserInfo user = new UserInfo();
            // The JSON text is the assertion message, so a failure names which case broke.
            assertNull(json, user.fromWechatJson(json));
            assertEquals(json, "", user.openId);
            assertEquals(json, "", user.rawJson);
        }
        // Text that is not JSON is expected to throw rather than return null.
        assertThrows(JSONException.class, () -> new UserInfo().fromWechatJson("not json"));
    }

    @Test
    public void readsQqUser() throws JSONException {
        UserInfo user = new UserInfo();
        JSONObject json = new JSONObject("{\"ret\":0,\"nickname\":\"QQ友\",\"figureurl_2\":\"http://qq/100\"}");

        assertSame(user, user.fromQqJson(json, "qq-open-1"));
        assertEquals("QQ友", user.nickname);
        // The QQ open id comes from the argument, not from the JSON.
        assertEquals("qq-open-1", user.openId);
        // The avatar is read from figureurl_2.
        assertEquals("http://qq/100", user.headImgUrl);
        // QQ answers carry no union id, so it stays "".
        assertEquals("", user.unionId);
        // For QQ, rawJson is the text of the whole object passed in.
        assertEquals(json.toString(), user.rawJson);
    }

    @Test
    public void refusesQqAnswerWithNonZeroRet() throws JSONException {
        UserInfo user = new UserInfo();
        assertNull(user.fromQqJson(new JSONObject("{\"ret\":100030,\"nickname\":\"x\"}"), "qq-open-1"));
        // Fields stay "" on refusal, so a refused parse leaves no partly filled user.
        assertEquals("", user.nickname);
        assertEquals("", user.openId);
    }
}
