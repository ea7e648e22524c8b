/*
 * Plain data holder for one withdrawal, with getters for every field and setters only for the
 * channel and the user's money.
 */
package com.common.withdraw.tixian;

/** A lottery prize to withdraw: its amount and rule, the channel (2: Alipay), and the user's money. */
public class WithdrawInfoBean {
    private String money;
    private String withdraw_id;
    private Integer pay_type;
    private String user_money;

    public String getMoney() {
        return money;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    /**
     * Returns null until a value is set or parsed, since the field is a boxed Integer while
     * setPay_type takes an int.
     */
    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
