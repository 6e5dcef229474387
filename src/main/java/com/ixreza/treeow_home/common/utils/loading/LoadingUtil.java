/*
 * Keeps one app-wide loading dialog: a lazily created singleton holds weak references to the last
 * WaitDialog it built and the Activity behind it. showLoading dismisses a dialog that is still
 * showing before it builds a new one through WaitDialog.setDialog. dismissLoading and
 * isShowingLoading act on the stored dialog and treat a cleared reference as nothing on screen.
 */
package com.ixreza.treeow_home.common.utils.loading;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class LoadingUtil {
    private WeakReference<WaitDialog> waitDialog;
    private WeakReference<Context> mThreadActivityRef;

    /**
     * The JVM initialises this holder only on the first getInstance call, so the instance is
     * created once and lazily, under class-initialisation locking.
     */
    private static class LoadingUtilHolder {
        private static LoadingUtil instance = new LoadingUtil();
    }

    public static LoadingUtil getInstance() {
        return LoadingUtilHolder.instance;
    }

    private LoadingUtil() {
    }

    public void showLoading(Activity mThreadActivity, String message, boolean isCanCancel) {
        if (waitDialog != null && waitDialog.get() != null && waitDialog.get().isShowing()) {
            waitDialog.get().dismiss();
        }
        // A null or finishing Activity ends the call here with no dialog, since any earlier one
        // was already dismissed above.
        if (mThreadActivity != null) {
            if (!mThreadActivity.isFinishing()) {
                // 创建弱引用，防止内存泄漏
                mThreadActivityRef = new WeakReference<>(mThreadActivity);
                // The arguments 0, 0 and 1 select the default background, the default text colour
                // and, since 1 is not 2, the default spinner. setDialog has already shown the
                // dialog, so the settings below apply only when that show worked.
                waitDialog = new WeakReference<>(
                        WaitDialog.setDialog(mThreadActivityRef.get(), message, 0, 0, 1, null));
                if (waitDialog.get() != null && waitDialog.get().isShowing()) {
                    waitDialog.get().setCanceledOnTouchOutside(false);
                    waitDialog.get().setCancelable(isCanCancel);
                    waitDialog.get().show();
                }
            }
        }
    }

    public void showLoading(Activity mThreadActivity, String message, int colour, int textColor, int type, boolean isCanCancel) {
        if (waitDialog != null && waitDialog.get() != null && waitDialog.get().isShowing()) {
            waitDialog.get().dismiss();
        }
        if (mThreadActivity != null) {
            if (!mThreadActivity.isFinishing()) {
                mThreadActivityRef = new WeakReference<>(mThreadActivity);
                waitDialog = new WeakReference<>(
                        WaitDialog.setDialog(mThreadActivityRef.get(), message, colour, textColor, type, null));
                if (waitDialog.get() != null && waitDialog.get().isShowing()) {
                    waitDialog.get().setCanceledOnTouchOutside(false);
                    waitDialog.get().setCancelable(isCanCancel);
                    waitDialog.get().show();
                }
            }
        }
    }

    public void dismissLoading() {
        // 关闭加载弹窗
        if (waitDialog != null && waitDialog.get() != null && waitDialog.get().isShowing()) {
            waitDialog.get().dismiss();
        }
    }

    public boolean isShowingLoading() {
        if (waitDialog != null && waitDialog.get() != null) {
            return waitDialog.get().isShowing();
        }
        return false;
    }

}
