package com.zalsavio.zalsavio.data.model;

/**
 * The two passwords of a change-password request: the one in use and the one replacing it.
 * Confirming the new password is left to the screen.
 */
public class ChangePasswordModel {

    String currentPassword;
    String newPassword;

    public ChangePasswordModel() {

    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
