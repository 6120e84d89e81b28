package com.elrolia.basic.bean;

import java.io.Serializable;

/** Sign-in answer: the session token, whether the account has signed in before, and its user. */
public class LoginBean implements Serializable {
    private String token;
    private boolean hasLogin;
    private String mobile;
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getHasLogin() {
        return hasLogin;
    }

    public String getMobile() {
        return mobile;
    }

    public User getUser() {
        return user;
    }

    public static class User implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
