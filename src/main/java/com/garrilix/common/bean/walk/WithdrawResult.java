/*
 * Holds a finished withdraw for its popup. money has no setter and no constructor sets it, so only
 * field reflection, as a JSON parser does, fills it. withdrawType and btnType have setters and
 * start at 0.
 */
package com.garrilix.common.bean.walk;

/** A withdraw that went through, as the success popup shows it: its amount, channel and button. */
public class WithdrawResult {
    private String money;
    private int withdrawType;
    private int btnType;

    public String getMoney() {
        return money;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }
}
