// Stand-in for the androidx.databinding runtime, which no registry here serves. Generated bindings
// extend it: it maps a layout's views by their "layout/..." and "binding_N" tags and by id,
// observes LiveData fields through the lifecycle owner, and runs pending rebinds on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveData<?>[] mLiveDataFields;
    private final Observer<Object>[] mLiveDataObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    /** The default bindings' dirty mark: set until their first executeBindings. */
    private boolean mDirty = true;
    private LifecycleOwner mLifecycleOwner;
    /** Bindings of included layouts, which share this binding's lifecycle owner. */
    private final java.util.List<ViewDataBinding> mContainedBindings = new java.util.ArrayList<>();

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveDataFields = new LiveData<?>[localFieldCount];
        mLiveDataObservers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int localFieldId = i;
            mLiveDataObservers[i] = value -> {
                if (onFieldChange(localFieldId, mLiveDataFields[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed only while the owner is started; without one they are read once. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveDataFields.length; i++) {
            if (mLiveDataFields[i] != null) {
                mLiveDataFields[i].removeObserver(mLiveDataObservers[i]);
                if (lifecycleOwner != null) {
                    mLiveDataFields[i].observe(lifecycleOwner, mLiveDataObservers[i]);
                }
            }
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (ViewDataBinding contained : mContainedBindings) {
            contained.setLifecycleOwner(lifecycleOwner);
        }
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            mContainedBindings.add(binding);
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        final LiveData<?> old = mLiveDataFields[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeObserver(mLiveDataObservers[localFieldId]);
        }
        mLiveDataFields[localFieldId] = observable;
        if (observable != null && mLifecycleOwner != null) {
            @SuppressWarnings("unchecked") LiveData<Object> live = (LiveData<Object>) observable;
            live.observe(mLifecycleOwner, mLiveDataObservers[localFieldId]);
        }
        return true;
    }

    /** Schedules executeBindings on the main thread; with a lifecycle owner, not before it starts. */
    protected void requestRebind() {
        // An included binding schedules its own rebind here, unlike the library, where it hands
        // the request to the binding that contains it.
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This always posts to a main-thread Handler and rebinds even while the root is detached.
        // The library, on newer APIs, waits for the next Choreographer frame and, for a detached
        // root, for reattachment.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        // This stub has no guard against a call made while bindings are running. The library
        // instead requests another rebind rather than re-entering.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** No property callbacks are registered in this runtime, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        // The binding is stored in the plain tag, which replaces the layout tag. The library keeps
        // it under the keyed tag R.id.dataBinding and leaves the plain tag alone.
        view.setTag(this);
    }

    /*
     * Defaults for a layout that declares no variables: a rebind only clears the dirty mark.
     * Generated bindings with variables override all five.
     */
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return mDirty;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        mDirty = false;
    }

    /** Runs an included layout's pending bindings within this binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Slot 0 is the root (tag "layout/name_0"), slot N a view tagged "binding_N", other slots views
     * found by id through viewsWithIds; an included layout's root is bound with its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag() instanceof ViewDataBinding) {
            return;
        }
        final Object objTag = view.getTag();
        final String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            // Integer.parseInt throws on a root tag whose suffix is not a number. The library
            // checks the digits first and treats such a view as untagged.
            indexInIncludes = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
            isBound = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            indexInIncludes = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            isBound = true;
        }
        if (isBound) {
            if (bindings[indexInIncludes] == null) {
                bindings[indexInIncludes] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            final int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (!bindInclude(bindingComponent, child, bindings, includes, indexInIncludes)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int indexInIncludes) {
        if (includes == null || indexInIncludes < 0 || includes.layouts[indexInIncludes] == null
                || !(child.getTag() instanceof String)) {
            return false;
        }
        final String childTag = (String) child.getTag();
        // Any layout-tagged child matches by name, and only that one view is bound. The library
        // takes only tags ending in _0 and binds all the views of an included merge layout
        // together.
        if (!childTag.startsWith(LAYOUT_TAG_PREFIX) || childTag.lastIndexOf('_') <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        final String name = childTag.substring(LAYOUT_TAG_PREFIX.length(), childTag.lastIndexOf('_'));
        final String[] layouts = includes.layouts[indexInIncludes];
        for (int k = 0; k < layouts.length; k++) {
            final int index = includes.indexes[indexInIncludes][k];
            if (layouts[k].equals(name) && bindings[index] == null) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[indexInIncludes][k]);
                return true;
            }
        }
        return false;
    }

    /** The included layouts of each slot: their names, their slots and their layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
