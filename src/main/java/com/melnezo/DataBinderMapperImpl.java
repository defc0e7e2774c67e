/*
 * Resolves the app's two layouts to their binding classes in both directions. getDataBinder builds
 * a binding only when the requested layout id and the root view's tag agree, and getLayoutId maps
 * a tag back to its layout id. Anything it does not know gives null or 0, which tells the merged
 * mapper that this mapper has no answer. Multi-root layouts and BR names are never resolved here.
 */
package com.melnezo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnezo.databinding.CurrentModFragmentBindingImpl;
import com.melnezo.databinding.ModRowBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the data-binding compiler's output: maps the app's two binding layouts, by id and
 * by root tag, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Both checks must pass: a view from another layout, or one with no tag, gets no binding
        // here even when the id matches.
        if (layoutId == R.layout.mod_row && "layout/mod_row_0".equals(tag)) {
            return new ModRowBindingImpl(component, view);
        }
        if (layoutId == R.layout.current_mod_fragment && "layout/current_mod_fragment_0".equals(tag)) {
            return new CurrentModFragmentBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/mod_row_0".equals(tag)) {
            return R.layout.mod_row;
        }
        if ("layout/current_mod_fragment_0".equals(tag)) {
            return R.layout.current_mod_fragment;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(
            new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
