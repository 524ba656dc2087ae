/*
 * Holds the single-login check's entries, each a numeric code with a message. The outer class has
 * no fields of its own.
 */
package com.beldatia.techapp.bean;

/**
 * The single-login check: each entry of its data array.
 */
public class SingleOnlineBean {

    public static class SingleOnlineDataBean {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
