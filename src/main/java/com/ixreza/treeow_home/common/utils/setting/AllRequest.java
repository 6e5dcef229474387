/*
 * Implements SettingRequest by building a RuntimeSettingPage with the stored context and calling
 * its start method each time.
 */
package com.ixreza.treeow_home.common.utils.setting;

import android.content.Context;

public class AllRequest implements SettingRequest {

    private final Context mContext;

    public AllRequest(Context context) {
        this.mContext = context;
    }

    @Override
    public void start() {
        new RuntimeSettingPage(mContext).start();
    }

}
