/*
 * Loads drawables and avatar URLs into image views through Glide, skipping the load when the
 * context can no longer take a request.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Glide 加载图片
 * 页面已销毁时（Glide 会抛异常）不加载。
 */
public class GlideUtil {

    /**
     * 加载本地图片（设备图标等）
     */
    public static void showPic(Context context, Drawable drawable, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no options, Glide sizes the drawable to the view and uses its default caching.
        Glide.with(context)
                .load(drawable)
                .into(imageView);
    }

    /**
     * 加载本地大图（配网引导图），不做缓存和过渡动画
     */
    public static void showPic3(Context context, Drawable drawable, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // DiskCacheStrategy.NONE keeps the image out of the disk cache, and dontAnimate shows it
        // without a fade.
        Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate())
                .into(imageView);
    }

    /**
     * 加载网络头像，裁成圆形
     */
    public static void showHead(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // circleCropTransform crops the image to a circle before it is shown.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
