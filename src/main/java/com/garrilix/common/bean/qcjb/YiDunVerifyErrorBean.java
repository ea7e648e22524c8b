/*
 * Holds a failed captcha's answer in Result. Both fields are null when their key is missing, so
 * captcha_verify_out needs a null check before it is unboxed to a boolean.
 */
package com.garrilix.common.bean.qcjb;

/** The backend's answer to a failed captcha: whether the user is locked out, and what to say. */
public class YiDunVerifyErrorBean {
    public static class Result {
        private Boolean captcha_verify_out;
        private String captcha_verify_out_text;

        public Boolean getCaptcha_verify_out() {
            return captcha_verify_out;
        }

        public String getCaptcha_verify_out_text() {
            return captcha_verify_out_text;
        }
    }
}
