/*
 * Wraps the three token strings returned by account calls inside one nested data object, exposed
 * only through getters, with nothing in this class that sets them.
 */
package com.ixreza.treeow_home.common.bean;

/**
 * 登录、注册、刷新token返回数据
 */
public class AccountSuccessBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String accessToken;
        private String openAccessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getOpenAccessToken() {
            return openAccessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
