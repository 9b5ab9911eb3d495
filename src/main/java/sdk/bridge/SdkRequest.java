/*
 * Base request data: the Android context and request code given at construction, plus a type field
 * that stays 0 until something sets it.
 */
package sdk.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 请求基类: 发起请求的context和请求码
 */
public class SdkRequest {
    public Context context;
    public int requestCode;
    /**
     * 请求类型, 由setType设置
     */
    public int type;

    public SdkRequest(@NonNull Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
