package sdk.bridge;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Only onError is abstract, so every subclass must handle errors while the other hooks default to
 * doing nothing. onStatus is final, so subclasses cannot override it to observe status.
 */
public abstract class SdkCallback {
    /**
     * 当错误时调用
     *
     * @param code 错误码
     */
    public abstract void onError(@NonNull int code, @NonNull String message);

    /**
     * 取消时调用
     */
    public void onCancel() {

    }

    /**
     * 平台运行状态
     *
     * @param status1 第一状态说明
     * @param status2 第二状态说明
     */
    public final void onStatus(int status1, int status2) {

    }

    /**
     * 获取用户信息，需授权
     *
     * @param userInfo 用户信息
     */
    public void onUserInfo(@NonNull UserInfo userInfo) {

    }

    /**
     * 拉起小程序调用
     *
     * @param res 拉起结果
     */
    public void onLaunchResponse(WXLaunchMiniProgram.Resp res) {

    }


    /**
     * 获取code或open_id回调
     *
     * @param tokenOrOpenId unionId或者open_id
     * @param type          授权类别
     */
    public void onAuthResult(@NonNull String tokenOrOpenId, @NonNull String type) {

    }

    /**
     * 分享弹窗消失
     */
    public void onDismiss() {

    }


    /**
     * 分享结果
     *
     * @param channel 分享渠道
     * @param result  分享结果
     */
    public void onShareResult(@NonNull String channel, @NonNull String result) {

    }


    /**
     * sdk初始化或登录回调
     */
    public void onComplete() {

    }

}
