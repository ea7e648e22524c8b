package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtils;

import org.aspectj.lang.JoinPoint;

import unnamed.AdviceRuntime;
import unnamed.AspectFactory;

/**
 * Click listener for the empty view. The click body runs in handleClick, reached through the
 * advice runtime.
 */
class HomeMeView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    final HomeMeView homeMeView;

    static {
        // The join point static part is built once, at class load.
        createStaticPart();
    }

    HomeMeView$1(HomeMeView homeMeView) {
        this.homeMeView = homeMeView;
    }

    static final void handleClick(final HomeMeView$1 that, View view, final JoinPoint jp) {
        // The refresh runs only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            that.homeMeView.onRefresh();
        }
    }

    private static void createStaticPart() {
        AspectFactory factory = new AspectFactory("HomeMeView.java", HomeMeView$1.class);
        staticPart = factory.makeStaticPart( "method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeMeView$1", "android.view.View", "v", "", "void") ,137);
    }

    // the click body runs through the around advice
    @Override
    public void onClick(View v) {
        JoinPoint jp = AspectFactory.makeJP(staticPart, this, this, v);
        AdviceRuntime runtime = AdviceRuntime.getInstance();
        Object[] args = {this, v, jp};
        runtime.aroundClick(new ClickAdviceTwo(args).proceed(69648));
    }

}
