/*
 * Binds the wallpaper detail layout. The constructor maps the tagged views into a five-slot array,
 * hands slots 2 to 4 to the parent, keeps slot 1 and schedules the first pass. Each pass, run by
 * executeBindings, observes the view model's full-screen LiveData and sets slot 1's visibility
 * from it. Both setVm and a change of that LiveData mark the binding dirty and ask for another
 * pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;

/**
 * Binding for fragment_wallpaper_detail: the bar above the pages (slot 1) shows unless the view
 * model's full-screen flag is set.
 */
public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    private final View mboundView1;

    private boolean mDirty = true;

    public FragmentWallpaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWallpaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the full-screen LiveData, registered under id 0 in executeBindings, so
        // the id must stay below this count.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (android.view.ViewGroup) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[4]
            );
        this.mboundView1 = (View) bindings[1];
        // Clears the tags used for the lookup; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void setVm(@Nullable WallpaperDetailViewModel Vm) {
        this.mVm = Vm;
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable WallpaperDetailFragment.ClickProxy Click) {
        // Only stored: executeBindings never reads mClick, so no rebind is requested.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a new pass.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // With no view model the pass changes nothing, and slot 1 keeps its current visibility.
        if (mVm != null) {
            updateLiveDataRegistration(0, mVm.getShowAllScreen());
            // Boolean.TRUE.equals treats a null value like false, so true gives GONE, while false
            // or a value not yet set gives VISIBLE.
            mboundView1.setVisibility(Boolean.TRUE.equals(mVm.getShowAllScreen().getValue()) ? View.GONE : View.VISIBLE);
        }
    }
}
