/*
 * Holds one message as mutable text, date and sender-name strings, plus a flag for whether it
 * belongs to the current user. Every field has a getter and a setter, and toString prints all four
 * fields for logging.
 */
package com.zalsavio.zalsavio.ui.viewmodel;

public class Message {
    private String text;
    private String date;
    private String userName;
    private boolean belongsToCurrentUser;

    /**
     * Arguments come in the order text, userName, date, flag, which is not the field order. A
     * caller that passes the date second would swap the name and the date.
     */
    public Message(String text, String userName, String date, boolean belongsToCurrentUser) {
        this.text = text;
        this.date = date;
        this.userName = userName;
        this.belongsToCurrentUser = belongsToCurrentUser;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBelongsToCurrentUser(boolean belongsToCurrentUser) {
        this.belongsToCurrentUser = belongsToCurrentUser;
    }

    public String getText() {
        return text;
    }

    public boolean isBelongsToCurrentUser() {
        return belongsToCurrentUser;
    }

    @Override
    public String toString() {
        return "Message{" +
                "text='" + text + '\'' +
                ", userName='" + userName + '\'' +
                ", date='" + date + '\'' +
                ", belongsToCurrentUser=" + belongsToCurrentUser +
                '}';
    }
}
