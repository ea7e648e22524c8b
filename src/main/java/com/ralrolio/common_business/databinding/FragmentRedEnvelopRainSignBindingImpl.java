/*
 * Concrete binding for the fragment_red_envelop_rain_sign layout: mapBindings gathers twenty-three
 * view slots, the constructor passes slots 1 to 22 to the parent and keeps the root
 * ConstraintLayout (slot 0) in mboundView0, then clears tags and schedules a first rebind. A
 * dirty-flag word guarded by synchronized(this) drives the rest. invalidateAll sets bit 0 and
 * requests a rebind, hasPendingBindings reports any nonzero flag, and executeBindings takes and
 * clears the flags, then styles four views through ViewStyleHelper when bit 0 was set.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

import unnamed.ViewStyleHelper;

public class FragmentRedEnvelopRainSignBindingImpl extends FragmentRedEnvelopRainSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 22 are views found by id. Slot 0 is the root, and slots 1 to 4 (tvSignHint,
        // ivSignBg, ivFlag, tvUnit) are filled by mapBindings from binding tags, so they have no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_first_layout, 5);
        sViewsWithIds.put(R.id.bg_iv, 6);
        sViewsWithIds.put(R.id.avatar_iv, 7);
        sViewsWithIds.put(R.id.flag_iv, 8);
        sViewsWithIds.put(R.id.tag_iv, 9);
        sViewsWithIds.put(R.id.money_tv, 10);
        sViewsWithIds.put(R.id.unit_tv, 11);
        sViewsWithIds.put(R.id.sign_second_layout, 12);
        sViewsWithIds.put(R.id.result_avatar_iv, 13);
        sViewsWithIds.put(R.id.close_iv, 14);
        sViewsWithIds.put(R.id.result_tag_iv, 15);
        sViewsWithIds.put(R.id.result_test_money_tv, 16);
        sViewsWithIds.put(R.id.result_money_tv, 17);
        sViewsWithIds.put(R.id.result_unit_tv, 18);
        sViewsWithIds.put(R.id.result_right_money_tv, 19);
        sViewsWithIds.put(R.id.result_right_unit_tv, 20);
        sViewsWithIds.put(R.id.ensure_tv, 21);
        sViewsWithIds.put(R.id.tt_ad_container, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedEnvelopRainSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one past the highest slot, 22, which holds tt_ad_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent by parameter position, not index: slot 2 becomes ivSignBg and
        // slot 3 becomes ivFlag, while slot 8 (flag_iv) goes to the flagIv parameter. The leading
        // 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.garrilix.common.widget.RoundedImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (com.ralrolio.common_business.redenveloprain.view.NumberFlipView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            );
        // The parent has no field for the root, so this class keeps slot 0 itself in order to
        // clear its binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four tag-mapped views carry binding tags, so only they are reset.
        // Views found by id keep their own tags.
        this.ivSignBg.setTag(null);
        this.ivFlag.setTag(null);
        this.tvUnit.setTag(null);
        this.tvSignHint.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first pass, so the four style calls run on the next frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Assigning 0x1 also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it inside the lock keeps a concurrent invalidateAll from
            // being lost: it sets the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // At construction bit 0 is set (0xffffffffffffffff & 0x1 is 1), so the first pass always
        // styles. Later passes style only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // setStyleShort takes one integer fewer than setStyle. All these integer values are
            // passed through unchanged.
            ViewStyleHelper.setStyleShort(this.ivSignBg, 0, 317, 0);
            ViewStyleHelper.setStyle(this.ivFlag, 35, 0, 0, 0);
            ViewStyleHelper.setStyle(this.tvUnit, 42, 0, 0, 0);
            ViewStyleHelper.setStyle(this.tvSignHint, 0, 273, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
