package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class NineLotteryGoldDialogInvoker extends AroundClosure {

    public NineLotteryGoldDialogInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor's args, not run's; they must be fragment, view, join point or
        // the casts fail.
        NineLotteryGoldDialogFragment.handleClick((NineLotteryGoldDialogFragment) this.state[0],(View) this.state[1],(JoinPoint) this.state[2]);
        return null;
    }
}
