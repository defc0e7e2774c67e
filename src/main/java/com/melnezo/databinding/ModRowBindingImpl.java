/*
 * Shows a mod's image, title and description in a row and sends a click on the row's root to the
 * view model's openModInfo with the mod's file name. It observes no LiveData (zero local slots,
 * and onFieldChange always returns false), so views refresh only when setMod, setViewmodel or
 * invalidateAll set bits. Bits: 0x1 mod set, 0x2 view model set, 0x4 full invalidate. One
 * listener, built in the constructor, calls back into _internalCallbackOnClick. That method reads
 * mMod and mViewmodel at click time, so a new view model takes effect without reattaching the
 * listener.
 */
package com.melnezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnezo.R;

public class ModRowBindingImpl extends ModRowBinding implements com.melnezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // isFavourite takes slot 4; slots 0 to 3 hold the private bound views.
        sViewsWithIds.put(R.id.isFavourite, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ModRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots: nothing in this row is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melnezo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full invalidate rebinds content and attaches
                // the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects the mod and id 2 the view model; any other id returns false.
        if (1 == variableId) {
            setMod((com.melnezo.models.Mod) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melnezo.ui.mods.ModsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMod(@Nullable com.melnezo.models.Mod Mod) {
        this.mMod = Mod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melnezo.ui.mods.ModsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so setting only the view model changes no
            // view; clicks still see the new model because the callback reads the field when it
            // runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modTitle = null;
        com.melnezo.models.Mod mod = mMod;
        java.lang.String modDescription = null;
        com.melnezo.ui.mods.ModsViewModel viewmodel = mViewmodel;

        // 0x5 means the mod was set or everything was invalidated. A null mod leaves both strings
        // null, and the texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {


             if (mod != null) {
                    // read mod.title
                    modTitle = mod.getTitle();
                    // read mod.description
                    modDescription = mod.getDescription();
             }

        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate; the listener itself never needs replacing.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the whole Mod, which may be null.
            com.melnezo.utils.AppUtilKt.setImage(this.mboundView1, mod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnezo.models.Mod mod = mMod;
        boolean androidxDatabindingViewDataBindingSafeUnboxModNull = false;
        com.melnezo.ui.mods.ModsViewModel viewmodel = mViewmodel;
        boolean viewmodelNull = false;

        // Despite its name, viewmodelNull is true when a view model is present, and the flag below
        // is likewise true when a mod is present.
        viewmodelNull = (viewmodel) != (null);
        androidxDatabindingViewDataBindingSafeUnboxModNull = (mod) != (null);


        // A click does nothing unless both the view model and the mod are set; for example, a row
        // clicked before setMod is ignored. sourceId is not checked because this binding has only
        // one callback.
        if (viewmodelNull) {
            if (androidxDatabindingViewDataBindingSafeUnboxModNull) {


                viewmodel.openModInfo(mod.getFileName());
            }
        }
    }
}
