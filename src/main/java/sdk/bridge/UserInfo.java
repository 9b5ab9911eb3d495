/*
 * Holds user profile fields filled from a login platform's JSON reply, and every field starts as
 * an empty string. Each parser fills this object in place and returns it, or returns null when the
 * reply is not a success.
 */
package sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息类
 */
public class UserInfo {
    public String unionId = "";
    public String openId = "";
    public String nickname = "";
    public String headImgUrl = "";
    public String sex = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public String rawJson = "";

    public UserInfo fromWechatJson(String json) throws JSONException {
        JSONObject jo = new JSONObject(json);
        int code = jo.optInt("code", -1);
        // The reply is accepted only when code is 0 and data holds a non-empty openid. A missing
        // code defaults to -1 and is rejected.
        if (code==0&& jo.optJSONObject("data")!=null&&(!jo.optJSONObject("data").optString("openid","").equals(""))) {
            JSONObject info = jo.getJSONObject("data");
            nickname = info.optString("nickname");
            unionId = info.optString("unionid");
            openId = info.optString("openid");
            headImgUrl = info.optString("headimgurl");
            sex = info.optString("sex");
            country = info.optString("country");
            province = info.optString("province");
            city = info.optString("city");
            // rawJson keeps only the data object, not the outer reply.
            rawJson = info.toString();
            return this;
        }
        return null;
    }

    public UserInfo fromQqJson(JSONObject json,String qqOpenId){
        // Success means ret equals 0, and a missing ret gives -1. openId comes from the caller,
        // not the JSON, and unionId and the location fields keep their defaults.
        int ret = json.optInt("ret", -1);
        if(ret==0){
            nickname = json.optString("nickname");
            openId =  qqOpenId;
            headImgUrl = json.optString("figureurl_2");
            rawJson = json.toString();
            return this;
        }
        return null;
    }
}
