/*
 * Holds a note record and an address string. NoteRecord carries the other user's avatar, nickname
 * and description, the note's text and a url list. Only getters exist, so every field reads null
 * unless set by reflection.
 */
package com.zy.gamapp.model.responseBean;

import java.util.List;

/** A heart note from the blind box: the note and the page that shows it in full. */
public class NoteRecordResponse {
    private NoteRecord noteRecord;
    private String noteUrl;

    public NoteRecord getNoteRecord() {
        return noteRecord;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public static class NoteRecord {
        private String toUserHeadImg;
        private String toUserNickName;
        private String toUserDesc;
        private String content;
        /**
         * A list of strings, not one string; nothing here swaps null for an empty list.
         */
        private List<String> url;

        public String getToUserHeadImg() {
            return toUserHeadImg;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public String getToUserDesc() {
            return toUserDesc;
        }

        public String getContent() {
            return content;
        }

        public List<String> getUrl() {
            return url;
        }
    }
}
