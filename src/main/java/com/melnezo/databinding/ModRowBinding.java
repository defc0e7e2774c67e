/*
 * Abstract binding for the mod_row layout. It exposes the row's isFavourite CheckBox and two
 * bindable variables: a ModsViewModel and the Mod shown in the row. The setters are abstract; the
 * subclass stores the value and triggers a rebind, and the getters return the stored field. The
 * static inflate and bind factories use this layout's id, and the overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.melnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnezo.R;
import com.melnezo.models.Mod;
import com.melnezo.ui.mods.ModsViewModel;

public abstract class ModRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox isFavourite;

  @Bindable
  protected ModsViewModel mViewmodel;

  /**
   * The row's model. It is null until setMod is called, and getMod returns it as stored.
   */
  @Bindable
  protected Mod mMod;

  /**
   * The CheckBox arrives already located in the inflated row; _localFieldCount sizes the base
   * class's observable slots.
   */
  protected ModRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox isFavourite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFavourite = isFavourite;
  }

  public abstract void setViewmodel(@Nullable ModsViewModel viewmodel);

  @Nullable
  public ModsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations store the mod in mMod and request a rebind so the row's image and texts
   * refresh.
   */
  public abstract void setMod(@Nullable Mod mod);

  @Nullable
  public Mod getMod() {
    return mMod;
  }

  @NonNull
  public static ModRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModRowBinding>inflateInternal(inflater, R.layout.mod_row, root, attachToRoot, component);
  }

  @NonNull
  public static ModRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller, for example a list adapter, places
    // the row itself.
    return ViewDataBinding.<ModRowBinding>inflateInternal(inflater, R.layout.mod_row, null, false, component);
  }

  public static ModRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with mod_row's id and casts the result.
    return (ModRowBinding)bind(component, view, R.layout.mod_row);
  }
}
