package com.ixreza.treeow_home.common.utils.setting;

/**
 * A request that opens a settings page when started.
 */
public interface SettingRequest {

    /**
     * Start a request to setting page.
     */
    void start();

}
