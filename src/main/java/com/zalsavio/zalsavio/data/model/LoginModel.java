package com.zalsavio.zalsavio.data.model;

/**
 * Credentials for the login request. email holds either the typed e-mail/username or, on the
 * mobile tab, the dial code followed by the number. rememberMe is never set by the login screen,
 * so it stays false.
 */
public class LoginModel {

    String email;
    String password;
    boolean rememberMe = false;

    public LoginModel() {

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }
}
