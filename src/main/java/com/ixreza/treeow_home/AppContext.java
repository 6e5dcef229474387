package com.ixreza.treeow_home;

import android.content.Context;

/**
 * 全局的context单例
 */
public class AppContext {

    /**
     * Null until init is called.
     */
    private Context mContext;

    /**
     * Holder class defers creating the instance until first getInstance call.
     */
    private static class AppContextHolder {
        private static AppContext instance = new AppContext();
    }

    public static AppContext getInstance() {
        return AppContextHolder.instance;
    }

    private AppContext(){
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getApplicationContext() {
        return mContext;
    }
}
