/*
 * Keeps a CurrentModViewModel's mod title and description, the download and install buttons' click
 * listeners, and those buttons' visibility in step with the view. Setting the view model, or a
 * change in either observed LiveData (downloaded or mod), ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set. Bits: 0x1 downloaded changed, 0x2 mod changed, 0x4 view model
 * replaced, 0x8 full invalidate. Local slot 0 holds the downloaded registration and slot 1 the mod
 * registration. Two reusable listener objects forward button clicks to the view model.
 */
package com.melnezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnezo.R;

public class CurrentModFragmentBindingImpl extends CurrentModFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 10 of the bindings array. Slots 0 to 4 hold the private
        // bound views below, which mapBindings finds without these IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.asfd, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.sliderDots, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Both listeners are created on first use in executeBindings and then reused. A later rebind
     * only swaps the view model they forward to.
     */
    private OnClickListenerImpl mViewmodelDownloadModAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelInstallModAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CurrentModFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CurrentModFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for downloaded and 1 for mod, matching the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings update every view instead of waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests: 0xc (0x4|0x8), 0xd
                // (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8). All branches therefore run, so assigning
                // instead of OR-ing loses nothing.
                mDirtyFlags = 0x8L;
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
        // 2 is the only variable id this binding accepts. Any other id returns false so the caller
        // knows the value was not taken.
        if (2 == variableId) {
            setViewmodel((com.melnezo.ui.current_mod.CurrentModViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melnezo.ui.current_mod.CurrentModViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is inside 0xc, 0xd and 0xe, so replacing the view model refreshes listeners,
            // visibility and texts together.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change observers of this binding that the view model variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // binding dirty so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMod((androidx.lifecycle.LiveData<com.melnezo.models.Mod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelDownloaded, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, dirties the binding; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMod(androidx.lifecycle.LiveData<com.melnezo.models.Mod> ViewmodelMod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelModTitle = null;
        com.melnezo.ui.current_mod.CurrentModViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelModDescription = null;
        androidx.lifecycle.LiveData<com.melnezo.models.Mod> viewmodelMod = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelDownloaded = null;
        com.melnezo.models.Mod viewmodelModValue = null;
        boolean viewmodelDownloadedValue = false;
        android.view.View.OnClickListener viewmodelDownloadModAndroidViewViewOnClickListenerAndViewmodel = null;
        android.view.View.OnClickListener viewmodelInstallModAndroidViewViewOnClickListenerAndViewmodel = null;

        // 0xf covers all four input bits; nothing is read or computed unless at least one is set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    // With a null view model both listener locals stay null, so the buttons end up
                    // with no click listener.
                    if (viewmodel != null) {
                        // read viewmodel::downloadMod
                        viewmodelDownloadModAndroidViewViewOnClickListenerAndViewmodel = (((mViewmodelDownloadModAndroidViewViewOnClickListener == null) ? (mViewmodelDownloadModAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelDownloadModAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::installMod
                        viewmodelInstallModAndroidViewViewOnClickListenerAndViewmodel = (((mViewmodelInstallModAndroidViewViewOnClickListener == null) ? (mViewmodelInstallModAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelInstallModAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.downloaded
                        viewmodelDownloaded = viewmodel.getDownloaded();
                    }
                    // Runs even when viewmodelDownloaded is null, so slot 0 always follows the
                    // current view model's LiveData and not a replaced one.
                    updateLiveDataRegistration(0, viewmodelDownloaded);


                    if (viewmodelDownloaded != null) {
                        // read viewmodel.downloaded.getValue()
                        viewmodelDownloadedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDownloaded.getValue());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelDownloadedValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.downloaded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDownloadedValue)? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.downloaded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDownloadedValue)? android.view.View.GONE : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.mod
                        viewmodelMod = viewmodel.getMod();
                    }
                    // Slot 1 is re-pointed the same way for the mod LiveData, so later mod changes
                    // arrive through onFieldChange(1, ...).
                    updateLiveDataRegistration(1, viewmodelMod);


                    if (viewmodelMod != null) {
                        // read viewmodel.mod.getValue()
                        viewmodelModValue = viewmodelMod.getValue();
                    }


                    // A null mod, or one with no value yet, leaves both strings null, and setText
                    // then shows empty text.
                    if (viewmodelModValue != null) {
                        // read viewmodel.mod.getValue().getTitle()
                        viewmodelModTitle = viewmodelModValue.getTitle();
                        // read viewmodel.mod.getValue().getDescription()
                        viewmodelModDescription = viewmodelModValue.getDescription();
                    }
            }
        }
        // Texts are rewritten when the mod changed (0x2), the view model was replaced (0x4) or
        // everything was invalidated (0x8), but not on a downloaded-only change.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelModTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelModDescription);
        }
        // Listeners depend only on the view model, so only bits 0x4 and 0x8 reattach them.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setOnClickListener(viewmodelDownloadModAndroidViewViewOnClickListenerAndViewmodel);
            this.mboundView4.setOnClickListener(viewmodelInstallModAndroidViewViewOnClickListenerAndViewmodel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: downloaded true hides the download button (mboundView3) and shows the
            // install button (mboundView4); false or null does the reverse.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelDownloadedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melnezo.ui.current_mod.CurrentModViewModel value;
        /**
         * Returns null for a null model, so the button receives no listener at all; otherwise it
         * returns this, ready to pass to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melnezo.ui.current_mod.CurrentModViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's downloadMod.
            this.value.downloadMod(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melnezo.ui.current_mod.CurrentModViewModel value;
        public OnClickListenerImpl1 setValue(com.melnezo.ui.current_mod.CurrentModViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's installMod.
            this.value.installMod(arg0);
        }
    }
}
