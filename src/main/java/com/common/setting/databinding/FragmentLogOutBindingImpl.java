/*
 * Concrete binding for the log-out page that keeps three views in step with two LiveData values of
 * the view model and forwards two clicks to the proxy. Setters and LiveData changes only raise
 * bits in mDirtyFlags and request a rebind. executeBindings reads the flags once and re-registers
 * observers for the LiveData those bits touch. It then updates only the views those bits cover.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.setting.BR;
import com.common.setting.R;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;

import unnamed.OnClickCallback;

/**
 * The agreement view (binding_2) shows agreementChecked as its selected state and toggles it; the
 * confirm view (binding_3) is enabled by agreementChecked and asks to clear the user; the loading
 * text (binding_4) shows until pageLoaded.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // 0x1 agreementChecked, 0x2 pageLoaded, 0x4 viewModel, 0x8 proxy, 0x10 everything.
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 the root, 1 the included title bar, 2 to 4 the tagged views and 5 the web
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 5);
    }

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds agreementChecked and slot 1 holds pageLoaded, as
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (LayoutTitleBarBinding) bindings[1]
            , (com.garrilix.common.webview.CommonWebView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included title bar's binding as contained in this one, so it runs as part
        // of this binding's passes.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Source ids 1 and 2 tell handleClick whether the agreement view or the confirm view was
        // clicked.
        mCallback1 = new OnClickCallback(this, 1);
        mCallback2 = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for everything, because every test in executeBindings includes
                // that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LogOutViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((ToolLogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, 0x15 and 0x16, so a new view model makes the next pass
            // re-register and reread both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable ToolLogOutFragment.ProxyClick Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes, reported under BR._all, mark anything dirty here.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Local field 0 maps to the agreementChecked bit 0x1 and any other to the pageLoaded
            // bit 0x2; for example, a pageLoaded change sets 0x2 and the next pass redoes only the
            // 0x16 blocks.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogOutViewModel viewModel = mViewModel;
        // These defaults apply when the view model or its LiveData is null: the agreement reads as
        // unchecked and the loading text stays visible.
        boolean agreementChecked = false;
        boolean pageLoaded = false;

        // 0x15 is 0x1, 0x4 and 0x10 together, so agreementChecked is redone when its value
        // changed, the view model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> viewModelAgreementChecked = viewModel != null ? viewModel.getAgreementChecked() : null;
            // Registering on every such pass moves the observer to the current LiveData, or drops
            // it when that is null.
            updateLiveDataRegistration(0, viewModelAgreementChecked);
            // safeUnbox turns a null Boolean into false.
            agreementChecked = ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
        }
        // 0x16 is 0x2, 0x4 and 0x10 together, the same rule applied to pageLoaded.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> viewModelPageLoaded = viewModel != null ? viewModel.getPageLoaded() : null;
            updateLiveDataRegistration(1, viewModelPageLoaded);
            pageLoaded = ViewDataBinding.safeUnbox(viewModelPageLoaded != null ? viewModelPageLoaded.getValue() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on a full invalidation; the proxy they reach is read at click
            // time.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The confirm view stays disabled until the agreement is checked, and the same value
            // drives the agreement view's selected state.
            this.mboundView2.setSelected(agreementChecked);
            this.mboundView3.setEnabled(agreementChecked);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The loading text is hidden once pageLoaded is true and shown while it is false or
            // unset.
            this.mboundView4.setVisibility(pageLoaded ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        ToolLogOutFragment.ProxyClick proxy = mProxy;
        if (proxy == null) {
            return;
        }
        // Source 1 is the agreement view; any other id, here only 2, is the confirm view.
        if (sourceId == 1) {
            proxy.toggleAgreement();
        } else {
            proxy.toClearUser();
        }
    }
}
