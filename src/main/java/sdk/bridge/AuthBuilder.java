package sdk.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Setters return this so calls can be chained before start(Activity).
 */
public abstract class AuthBuilder extends SdkRequest {


    /**
     * Authorization shows the loading dialog unless setShowProgress(false) is called.
     */
    public boolean showProgress = true;
    public String scope;
    public String state;

    /**
     * @hide this
     */
    public AuthBuilder(@NonNull Context context) {
        super(context, 143);
    }

    /**
     * 授权平台,选填,默认无此属性
     *
     * @param type 授权平台
     * @return this
     */
    public @NonNull
    AuthBuilder setType(int type) {
        // Writes the inherited type field, not scope. Use setScope for the scope string.
        this.type = type;
        return this;
    }


    /**
     * scope 授权作用域
     *
     * @param scope String
     * @return this
     */
    public @NonNull
    AuthBuilder setScope(@NonNull String scope) {
        this.scope = scope;
        return this;
    }

    /**
     * 设置授权时是否显示LoadingDialog
     *
     * @param showProgress 显示或隐藏loadingDialog
     * @return this
     */
    public @NonNull
    AuthBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    /**
     * 执行授权
     *
     * @param context activity
     */
    public abstract void start(@NonNull Activity context);
}
