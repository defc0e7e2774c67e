/*
 * Abstract binding for the current_mod_fragment layout. It holds the six ID-bearing views of that
 * layout and the bound CurrentModViewModel, and offers static factories that inflate or bind the
 * layout through ViewDataBinding. Subclasses implement setViewmodel, and getViewmodel returns
 * whatever was last stored. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads that take one explicitly.
 */
package com.melnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melnezo.R;
import com.melnezo.ui.current_mod.CurrentModViewModel;

public abstract class CurrentModFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView asfd;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final LinearLayout sliderDots;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled in by the subclass's setViewmodel; stays null until a view model is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected CurrentModViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding may register. The
   * six views arrive already found in the inflated hierarchy, and the fields below only store
   * them.
   */
  protected CurrentModFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView asfd, ImageView back, RelativeLayout cardView, LinearLayout relativeLayout,
      LinearLayout sliderDots, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asfd = asfd;
    this.back = back;
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
    this.sliderDots = sliderDots;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model in mViewmodel and request a rebind so the views pick up its
   * data.
   */
  public abstract void setViewmodel(@Nullable CurrentModViewModel viewmodel);

  @Nullable
  public CurrentModViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CurrentModFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentModFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<CurrentModFragmentBinding>inflateInternal(inflater, R.layout.current_mod_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CurrentModFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentModFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view has no parent until the caller adds
    // it somewhere.
    return ViewDataBinding.<CurrentModFragmentBinding>inflateInternal(inflater, R.layout.current_mod_fragment, null, false, component);
  }

  public static CurrentModFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentModFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this binding
    // type.
    return (CurrentModFragmentBinding)bind(component, view, R.layout.current_mod_fragment);
  }
}
