/*
 * Binds the tool home screen's views to a ToolHomeViewModel and a ChargeNavigator click handler.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates just the texts
 * whose inputs changed. Each of the view model's three LiveData values is watched through a
 * numbered slot (0 charging, 1 temperature text, 2 battery level), and onFieldChange maps that
 * slot back to a dirty bit. Two OnClickCallback listeners route clicks into handleClick, which
 * forwards them to whatever click handler is set at click time.
 */
package com.garrilix.dgcd.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.cdbjz.ui.fragment.ToolHomeFragment;
import com.garrilix.cdbjz.viewModel.ToolHomeViewModel;
import com.garrilix.dgcd.BR;
import com.garrilix.dgcd.R;

import unnamed.OnClickCallback;

/**
 * Bit layout of mDirtyFlags: 0x1 charging value, 0x2 temperature text, 0x4 battery level, 0x8 view
 * model, 0x10 click handler, 0x20 full invalidate.
 */
public class FragmentToolHomeBindingImpl extends FragmentToolHomeBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image view with no id, kept here only so a click listener can be attached to it.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Both callbacks are built once in the constructor; their ids 2 and 1 come back as sourceId in
     * handleClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    // Bits of the bindings that still have to be run; -1 marks all of them.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 6 to 15; slots 0 to 5 hold
        // the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 6);
        sViewsWithIds.put(R.id.clBatteryStatus, 7);
        sViewsWithIds.put(R.id.tvBatteryStatusTitle, 8);
        sViewsWithIds.put(R.id.v_gap_line_two, 9);
        sViewsWithIds.put(R.id.clBatteryVoltage, 10);
        sViewsWithIds.put(R.id.tvBatteryVoltageTitle, 11);
        sViewsWithIds.put(R.id.tvBatteryVoltageContent, 12);
        sViewsWithIds.put(R.id.v_gap_line_three, 13);
        sViewsWithIds.put(R.id.clBatteryTemperature, 14);
        sViewsWithIds.put(R.id.tvBatteryTemperatureTitle, 15);
    }


    public FragmentToolHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest index 15 used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentToolHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[13]
            , (View) bindings[9]
            );
        this.analysisIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText.setTag(null);
        this.temperatureText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll so the first executeBindings can attach them.
        mCallback2 = new OnClickCallback(this, 2);
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask in executeBindings, so this bit
                // alone makes the next pass refresh all three texts and reattach the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x10 from setClickHandler, which
            // executeBindings only clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare leave variableSet false, so the caller learns the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ToolHomeViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ToolHomeFragment.ChargeNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBatteryText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeBatteryNum((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryStatus(MutableLiveData<Boolean> BatteryStatus, int fieldId) {
        // Only a whole-value change (fieldId _all) marks the slot dirty. Other field ids return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryText(MutableLiveData<String> BatteryText, int fieldId) {
        // Bit 0x2 falls inside the 0x2a mask, so the next pass rereads and shows the temperature
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryNum(MutableLiveData<Integer> BatteryNum, int fieldId) {
        // Bit 0x4 falls inside the 0x2c mask, so the next pass rebuilds the level text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ToolHomeFragment.ChargeNavigator ClickHandler) {
        // No text depends on the handler: handleClick reads mClickHandler when a click arrives, so
        // a new handler takes effect without reattaching listeners.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolHomeViewModel ViewModel) {
        // Bit 0x8 is in all three text masks, so a new view model re-registers every LiveData slot
        // and refreshes every text, while the click listeners are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together means a change arriving during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolHomeViewModel viewModel = mViewModel;
        String chargeStatusText = null;
        String viewModelBatteryText = null;
        Spanned batteryNumText = null;

        // 0x2f is the union of the three text masks. Example: after setViewModel only 0x8 is set;
        // 0x8 & 0x2f is non-zero and each inner mask also holds 0x8, so all three values are read.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Boolean> viewModelHomeChargeStatus = null;
                if (viewModel != null) {
                    viewModelHomeChargeStatus = viewModel.getCharging();
                }
                // With no view model, null is registered for slot 0, so no charging LiveData is
                // watched.
                updateLiveDataRegistration(0, viewModelHomeChargeStatus);

                // safeUnbox turns a missing view model or a null value into false, so the status
                // falls back to the not-charging string.
                boolean charging = ViewDataBinding.safeUnbox(viewModelHomeChargeStatus != null ? viewModelHomeChargeStatus.getValue() : null);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (charging) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                chargeStatusText = charging ? "\u5145\u7535\u4e2d" : "\u653e\u7535\u4e2d";
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<String> viewModelBatteryTextData = null;
                if (viewModel != null) {
                    viewModelBatteryTextData = viewModel.getTemperatureText();
                }
                updateLiveDataRegistration(1, viewModelBatteryTextData);

                // Without a view model or a value the text stays null and temperatureText is set
                // to null.
                if (viewModelBatteryTextData != null) {
                    viewModelBatteryText = viewModelBatteryTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Integer> viewModelBatteryNum = null;
                if (viewModel != null) {
                    viewModelBatteryNum = viewModel.getBatteryLevel();
                }
                updateLiveDataRegistration(2, viewModelBatteryNum);

                // batteryNum stays null when there is no view model or no value yet, and is still
                // passed on as the format argument.
                Integer batteryNum = viewModelBatteryNum != null ? viewModelBatteryNum.getValue() : null;
                // The string resource is read through levelText's resources, and the result is
                // parsed as HTML before it is shown.
                batteryNumText = Html.fromHtml(levelText.getResources().getString(R.string.home_battery_num, batteryNum));
            }
        }
        // Only a full invalidate reattaches the listeners; the same callback objects are reused
        // each time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.analysisIcon.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, chargeStatusText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.temperatureText, viewModelBatteryText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.levelText, batteryNumText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // sourceId 1 comes from analysisIcon and 2 from mboundView5; with no click handler set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                ToolHomeFragment.ChargeNavigator clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openChargeAnalysis();
                }
                break;
            }
            case 2: {
                ToolHomeFragment.ChargeNavigator clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openChargeStatus();
                }
                break;
            }
        }
    }
}
