/*
 * Maps the user profile response: a nested data object with phone, email, header image and
 * nickname strings, each read through a getter and null when unset.
 */
package com.ixreza.treeow_home.common.bean;

/**
 * 用户信息
 */
public class UserDataBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String phone;
        private String email;
        private String headerImage;
        private String nickName;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
