/*
 * Declares the wallpaper detail layout's views and variables for a subclass to fill in. The
 * constructor receives the three id'd views already found in the inflated tree, and the subclass
 * supplies setVm and setClick, deciding how each variable leads to a rebind. Callers get an
 * instance through inflate, which picks the layout and the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;
import com.hjq.bar.TitleBar;

/**
 * Binding for fragment_wallpaper_detail: the pages' container, under a title bar that hides when
 * the pictures fill the screen.
 */
public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
    @NonNull
    public final View flTranslucent;

    @NonNull
    public final ViewGroup flContent;

    @NonNull
    public final TitleBar titleBar;

    @Bindable
    protected WallpaperDetailViewModel mVm;

    @Bindable
    protected WallpaperDetailFragment.ClickProxy mClick;

    protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View flTranslucent, ViewGroup flContent, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.flContent = flContent;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable WallpaperDetailViewModel vm);

    @Nullable
    public WallpaperDetailFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable WallpaperDetailFragment.ClickProxy click);

    @NonNull
    public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root itself, while root still
        // supplies the layout params.
        return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
