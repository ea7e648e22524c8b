/*
 * Builds and drives a profile-style tab: a RecyclerView list fed by a MultiTypeAdapter, with a
 * pull-to-refresh layout, an empty view and a loading bar. The presenter loads pages, and the
 * results come back through showItems or showError, which stop the refresh spinner and choose
 * between the list and the empty view. Before display, feature rows are split out of the shared
 * items list into featureList, which openUserSettings passes to the settings screen. EventBus
 * events either update the gold value in the first row or mark a pending refresh that
 * refreshIfNeeded runs. initView must run first, because it creates the views, the adapter and
 * featureList, and registers for events.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.EventId;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.ImageTaskBinder;
import com.garrilix.walk.home.view.binder.BannerBinder;
import com.garrilix.walk.home.view.binder.CompanyBinder;
import com.garrilix.walk.home.view.binder.DividerBinder;
import com.garrilix.walk.home.view.binder.ImageAdTaskBinder;
import com.garrilix.walk.home.view.binder.UserInfoBinder;
import com.garrilix.walk.home.view.binder.FeatureBinder;
import com.garrilix.walk.home.view.binder.TaskBinder;
import com.garrilix.walk.utils.SignRmbFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AdviceRuntime;
import unnamed.HomeMeCallback;
import unnamed.EventTracker;
import unnamed.AppLogger;
import unnamed.KvStorage;

/**
 * The class is the refresh listener of its own pull-to-refresh layout, so a user pull and a
 * programmatic refresh both run onRefresh.
 */
public class HomeMeView implements PullRefreshLayout.OnRefreshListener {
    private static final String LOG_TAG = "\u13ae";

    private View rootView;

    private Context context;

    private HomeMePresenter presenter;

    /**
     * A WeChat sync event sets this flag and refreshIfNeeded clears it, so one pending refresh
     * runs at most once however many events arrive.
     */
    private boolean needRefresh;

    private HomeMeCallback callback;

    private MultiTypeAdapter adapter;

    private RecyclerView recyclerView;

    private XLinearLayoutManager layoutManager;

    private TextView emptyView;

    private ProgressBar loadingBar;

    private PullRefreshLayout pullRefreshLayout;

    /**
     * This list is the one handed to the adapter. showItems replaces its contents in place and
     * splitFeatureItems removes entries from it, so the adapter sees both changes without a new
     * list.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Holds the next page to load. onRefresh resets it to 1 and each non-empty result adds one, so
     * a refresh followed by one result leaves it at 2.
     */
    private int page = 1;

    private RelativeLayout gamesCenterView;

    /**
     * Holds the feature rows moved out of items. It is null until initView creates it.
     */
    private List<HomeMeFeatures.DataBean.ListBean> featureList;

    public HomeMeView(Context context, HomeMePresenter presenter, HomeMeCallback callback) {
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
    }
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * 分拣数据
     */
    private void splitFeatureItems() {
        // With no items, featureList keeps the rows from the previous split.
        if (items == null || items.isEmpty()) {
            return;
        }
        featureList.clear();
        // The loop walks a snapshot because it removes entries from items, and removing from the
        // list being iterated would throw a ConcurrentModificationException.
        CopyOnWriteArrayList<Object> tmp = new CopyOnWriteArrayList<>(items);
        for (Object ele : tmp) {
            if (ele instanceof HomeMeFeatures.DataBean.ListBean) {
                HomeMeFeatures.DataBean.ListBean featureBean = (HomeMeFeatures.DataBean.ListBean) ele;
                //区分
                if ("用户协议".equals(featureBean.getText()) ||
                        "隐私政策".equals(featureBean.getText()) ||
                        "关于我们".equals(featureBean.getText()) ||
                        "版本更新".equals(featureBean.getText()) ||
                        "联系客服".equals(featureBean.getText())) {
                    // Rows whose text is one of the five listed titles stay in the list, and only
                    // the first title is flagged as first. All other feature rows move to
                    // featureList. For example, [user info, feature A, row with the first title]
                    // becomes [user info, row with the first title], with featureList [A].
                    if ("用户协议".equals(featureBean.getText())) {
                        featureBean.setFirst(true);
                    }
                    continue;
                }
                featureList.add(featureBean);
                items.remove(ele);
            }
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent goldUpdateEvent) {
        if (goldUpdateEvent == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }

        // The event changes something only when row 0 is a HomeMeUserInfo. The gold is read from
        // storage with "0" as the default, then formatted, and only row 0 is redrawn.
        Object ele = items.get(0);
        if (ele instanceof HomeMeUserInfo) {
            HomeMeUserInfo userInfo = (HomeMeUserInfo) ele;
            HomeMeUserInfo.DataBean dataBean = userInfo.getData();
            if (dataBean != null) {
                dataBean.setGold(SignRmbFormatter.formatGold(KvStorage.getString("KEY_USER_GOLD", "0")));
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the presenter call so that the load requests page 1.
        page = 1;
        hideLoading();
        hideEmptyView();
        if (presenter == null) {
            return;
        }
        presenter.resetState();
        presenter.loadPage(page);
        // Every refresh that gets past the null-presenter check posts this event.
        EventBus.getDefault().post(new TabConfigEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent synWeChatEvent) {
        if (synWeChatEvent == null) {
            return;
        }
        // A false sync flag is ignored. Even a true flag only marks a refresh, and nothing reloads
        // until refreshIfNeeded is called.
        if (synWeChatEvent.isSynWeChat()){
            needRefresh = true;
            AppLogger.d(LOG_TAG, "onSynWeChatEvent");
        }
    }

    //用户设置
    public void openUserSettings() {
        EventTracker.getInstance().onEvent(AppConstants.instance, "51_cdyb_mdsj");
        Intent intent = new Intent(context, UserSettingActivity.class);
        // Only the rows that splitFeatureItems moved out of items are passed, as one Serializable
        // extra.
        intent.putExtra("HomeMeFeaturesList", (Serializable) featureList);
        context.startActivity(intent);
    }

    public View getGamesCenterView() {
        return gamesCenterView;
    }

    /** The inflated list, for the host to show; null before initView. */
    public View getRootView() {
        return rootView;
    }

    public void refreshIfNeeded() {
        // The flag is cleared before refreshing, so each pending mark triggers exactly one
        // onRefresh.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }


    public void showError(String message) {
        hideLoading();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        // The empty view appears only when the adapter holds no items, so rows already shown stay
        // visible after an error.
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        AppLogger.e(LOG_TAG, message);
    }

    public void initView(Bundle savedInstanceState) {
        // Without a context nothing is created, and the null checks in the other methods then make
        // them do nothing.
        if (context == null) {
            return;
        }

        // The view is inflated without a parent; the host attaches it through getRootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);

        featureList = new ArrayList<HomeMeFeatures.DataBean.ListBean>();

        // Every item class that can appear in items needs its binder registered here.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMeUserInfo.class, new UserInfoBinder(callback));
        adapter.register(HomeBannerInfo.class, new BannerBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new TaskBinder(EventId.ITEM_CLICK, 1));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new FeatureBinder());
        adapter.register(HomeMeDivider.class, new DividerBinder());
        adapter.register(HomeMeCompany.class, new CompanyBinder());
        adapter.register(HomeImageTask.class, new ImageTaskBinder());
        adapter.register(HomeImageAdTask.class, new ImageAdTaskBinder());

        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);

        loadingBar.setVisibility(View.GONE);

        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no animator, the full and per-row notify calls redraw rows without animation.
        recyclerView.setItemAnimator(null);

        pullRefreshLayout.setOnRefreshListener(this);

        // Tapping the empty view goes through EmptyViewClickListener, which may trigger onRefresh.
        emptyView.setOnClickListener(new EmptyViewClickListener(this));

        // This registration pairs with unregisterEvents. EventBus rejects a second register of the
        // same object that was never unregistered.
        EventBus.getDefault().register(this);
    }

    public void unregisterEvents() {
        //这个监听在创建时EventBus.getDefault().register(this)
        EventBus.getDefault().unregister(this);
    }

    public void onPause() {
    }

    public void showItems(List<Object> list) {
        hideLoading();

        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }

        if (adapter == null) {
            return;
        }

        if (list == null || list.isEmpty()) {
            // An empty result keeps the rows already shown. The empty view appears only when the
            // adapter list is empty, and a null adapter list also returns here.
            if (adapter.getItems() == null || !adapter.getItems().isEmpty()) {
                return;
            }
            showEmptyView();
        } else {
            items.clear();
            items.addAll(list);
            // The split runs after the copy, so feature rows leave items before the adapter
            // receives the list.
            splitFeatureItems();
            AppConstants.instance.refreshUserInfo();
            hideEmptyView();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // Only non-empty results advance the page.
            page++;
        }
    }

    static class EmptyViewClickListener implements View.OnClickListener {

        /**
         * The static initializer builds this once, and every listener instance shares it.
         */
        private static JoinPoint.StaticPart staticPart;

        final HomeMeView homeMeView;

        static {
            createStaticPart();
        }

        EmptyViewClickListener(HomeMeView homeMeView) {
            this.homeMeView = homeMeView;
        }

        /**
         * The advice closure unpacks its state in the order listener, view, join point and passes
         * it here. The refresh runs only when ClickUtils.isFastClick() returns true, and the view
         * and join point are not used.
         */
        static final void handleClick(final EmptyViewClickListener that, View view, final JoinPoint jp) {
            if (ClickUtils.isFastClick()) {
                that.homeMeView.onRefresh();
            }
        }

        private static void createStaticPart() {
            Factory factory = new Factory("HomeMeView.java", EmptyViewClickListener.class);
            staticPart = factory.makeSJP( "method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeMeView$EmptyViewClickListener", "android.view.View", "v", "", "void") ,137);
        }

        // the click body runs through the around advice
        @Override
        public void onClick(View v) {
            JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
            AdviceRuntime runtime = AdviceRuntime.getInstance();
            Object[] args = {this, v, jp};
            // The click body does not run directly. The listener, view and join point are packed,
            // in the order handleClick expects, into an EmptyViewClickAdvice closure that is
            // handed to AdviceRuntime.aroundClick.
            runtime.aroundClick(new EmptyViewClickAdvice(args).linkClosureAndJoinPoint(69648));
        }

    }
}
