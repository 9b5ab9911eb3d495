package sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class ShareBuilder extends SdkRequest {
    /**
     * @hide this
     */
    public interface ShareListener {
        /**
         * 分享成功
         */
        void onShareSuccess();

        /**
         * 分享取消
         */
        void onShareCancel();
    }

    /**
     * @hide this
     */
    public ShareBuilder(@NonNull Context context) {
        super(context, 141);
    }

    /**
     * Starts at -100. No method in this class assigns it.
     */
    public int platform = -100;
    /**
     * These fields are public, so they can also be set directly without the setters. Any field
     * left unset stays null.
     */
    public String title;
    public String description;
    public Bitmap thumbnail;
    public String linkUrl;
    public String imageUrl;
    public String extras;
    public String openId;
    public String miniProgramId;
    public String miniProgramPath;
    public String channel;
    public String appName;
    public String scheme;
    public String packageName;



    /**
     * 设置分享类型,选填
     *
     * @param type 分享类型
     * @return 返回分享builder自身用于连贯编码
     */
    public ShareBuilder setType(int type) {
        // Writes the inherited type field. Unlike the other setters, its return is not annotated
        // @NonNull.
        this.type = type;
        return this;
    }

    /**
     * 设置分享url,选填
     *
     * @param linkUrl 分享地址
     * @return 返回分享builder自身用于连贯编码
     */
    public @NonNull
    ShareBuilder setLinkUrl(@NonNull String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    /**
     * 设置分享出去的图片url,选填
     *
     * @param imageUrl url
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setImageUrl(@NonNull String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * 设置小程序id
     *
     * @param miniProgramId 小程序ID
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setMiniProgramId(@NonNull String miniProgramId) {
        this.miniProgramId = miniProgramId;
        return this;
    }

    /**
     * 设置小程序 path
     *
     * @param miniProgramPath 小程序页面路径
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setMiniProgramPath(@NonNull String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
        return this;
    }

    /**
     * 设置应用名称
     *
     * @param appName 应用名称
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setAppName(@NonNull String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * 设置应用包名
     *
     * @param packageName 应用包名
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * 设置openId
     *
     * @param openId 分享用户的id
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setOpenId(@NonNull String openId) {
        this.openId = openId;
        return this;
    }

    /**
     * 设置分享渠道
     *
     * @param channel 渠道
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setChannel(@NonNull String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 设置缩略图,选填
     *
     * @param bitmap 要分享的图像的bitmap
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setThumbnail(@NonNull Bitmap bitmap) {
        this.thumbnail = bitmap;
        return this;
    }

    /**
     * 设置分享的Scheme,选填
     *
     * @param scheme scheme
     * @return 分享builder
     */
    public @NonNull
    ShareBuilder setScheme(@NonNull String scheme) {
        this.scheme = scheme;
        return this;
    }

    /**
     * 设置分享的title,选填
     *
     * @param title 显示的title
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置分享的description,选填
     *
     * @param description 填写显示的描述
     * @return 分享 builder
     */
    public @NonNull
    ShareBuilder setDescription(@NonNull String description) {
        this.description = description;
        return this;
    }

    /**
     * 开始分享
     *
     * @param activity activity
     * @return 分享监听
     */
    public abstract ShareListener startShare(@NonNull Activity activity);

    /**
     * 构建分享builder
     *
     * @return 分享 builder
     */
    public abstract ShareBuilder build();

    /**
     * 复制当前builder
     *
     * @return 被复制的shareBuilder
     */
    public abstract ShareBuilder copy();
}
