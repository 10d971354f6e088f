/*
 * Gson model of the login reply: the status code and message, plus data holding the token,
 * nickname, avatar, mobile, type and id. It has getters only, so values come from deserialization
 * alone; with default Gson naming, each JSON key must match its field name.
 */
package com.rentalio.ywyd.module.login.bean;

public class LoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when the reply has no data or no token key.
         */
        private String token;
        private String nickName;
        private String avatar;
        private String mobile;
        private int type;
        private int id;

        public String getToken() {
            return token;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
