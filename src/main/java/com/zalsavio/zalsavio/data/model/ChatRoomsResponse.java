/*
 * Read-only model of a chat room list response, made of a success flag and a data object holding
 * the rooms and their paging info. No field has a setter, so values are filled only by reflection
 * or stay at their defaults of false and null. ChatRoom defines value equality over all eight of
 * its fields, so rooms can be compared or placed in hash-based collections.
 */
package com.zalsavio.zalsavio.data.model;

import java.util.List;
import java.util.Objects;

public class ChatRoomsResponse {

    private boolean isSuccess;
    private ChatRoomsData data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public ChatRoomsData getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so creating it with new requires an enclosing
     * ChatRoomsResponse instance.
     */
    public class ChatRoomsData {
        private List<ChatRoom> chatRooms;
        private PagingModel paging;

        public List<ChatRoom> getChatRooms() {
            return chatRooms;
        }

        public PagingModel getPaging() {
            return paging;
        }
    }

    /**
     * Like ChatRoomsData, this inner class is tied to an enclosing response instance.
     */
    public class ChatRoom {
        private String chatRoomID;
        private String lastMessage;
        private String lastMessageTime;
        private String lastMessageDate;
        private boolean lastMessageIsSeenByMe;
        private boolean lastMessageIsMe;
        private boolean lastMessageIsToday;
        private boolean haveNewMessage;

        public String getChatRoomID() {
            return chatRoomID;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public String getLastMessageTime() {
            return lastMessageTime;
        }

        public String getLastMessageDate() {
            return lastMessageDate;
        }

        public boolean isLastMessageIsSeenByMe() {
            return lastMessageIsSeenByMe;
        }

        public boolean isLastMessageIsMe() {
            return lastMessageIsMe;
        }

        public boolean isLastMessageIsToday() {
            return lastMessageIsToday;
        }

        public boolean isHaveNewMessage() {
            return haveNewMessage;
        }

        /**
         * Two rooms are equal only when all eight fields match; for example, the same chatRoomID
         * with a different lastMessage gives false. Because getClass is used rather than
         * instanceof, a subclass instance never equals a ChatRoom.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChatRoom chatRoom = (ChatRoom) o;
            return lastMessageIsSeenByMe == chatRoom.lastMessageIsSeenByMe &&
                    lastMessageIsMe == chatRoom.lastMessageIsMe &&
                    lastMessageIsToday == chatRoom.lastMessageIsToday &&
                    haveNewMessage == chatRoom.haveNewMessage &&
                    Objects.equals(chatRoomID, chatRoom.chatRoomID) &&
                    Objects.equals(lastMessage, chatRoom.lastMessage) &&
                    Objects.equals(lastMessageTime, chatRoom.lastMessageTime) &&
                    Objects.equals(lastMessageDate, chatRoom.lastMessageDate);
        }

        /**
         * Hashes the same eight fields that equals compares, so equal rooms always share a hash
         * code; the booleans are boxed for Objects.hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(chatRoomID, lastMessage, lastMessageTime, lastMessageDate, lastMessageIsSeenByMe, lastMessageIsMe, lastMessageIsToday, haveNewMessage);
        }
    }
}
