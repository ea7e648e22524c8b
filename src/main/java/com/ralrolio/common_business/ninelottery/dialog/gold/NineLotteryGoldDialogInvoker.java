package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceInvoker;

public class NineLotteryGoldDialogInvoker extends AdviceInvoker{

    public NineLotteryGoldDialogInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        // Uses the constructor's args, not invoke's; they must be fragment, view, join point or
        // the casts fail.
        NineLotteryGoldDialogFragment.handleClick((NineLotteryGoldDialogFragment) this.args[0],(View) this.args[1],(JoinPoint) this.args[2]);
        return null;
    }
}
