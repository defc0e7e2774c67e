/*
 * Registers the app package's mapper when built, so binding lookups through this merged mapper
 * reach the app's own layouts.
 */
package androidx.databinding;

/**
 * Stands in for the data-binding compiler's output: the mapper that DataBindingUtil creates, made
 * of the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melnezo.DataBinderMapperImpl());
    }
}
