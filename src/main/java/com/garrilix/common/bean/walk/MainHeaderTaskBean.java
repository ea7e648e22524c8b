/*
 * Holds the home header's random withdraw as parsed. Only bind_zfb and the captcha and phone flags
 * have setters, so they are the only fields that can change after parsing.
 */
package com.garrilix.common.bean.walk;

/** The home header's random withdraw: its amount and rule, and the checks it asks for. */
public class MainHeaderTaskBean {
    private String money;
    private String type;
    /**
     * Boxed, unlike the flags: it is null when the JSON leaves it out, so unboxing it to an int
     * needs a check first.
     */
    private Integer withdraw_id;
    private String captcha_id;
    private String verify_mode;
    private boolean is_verify_captcha;
    private boolean bind_zfb;
    private boolean is_verify_phone;

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public Integer getWithdraw_id() {
        return withdraw_id;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    /**
     * Accessor names follow the keys, not the isX and getX bean pattern.
     */
    public boolean is_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean is_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }
}
