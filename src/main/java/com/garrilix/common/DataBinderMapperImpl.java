package com.garrilix.common;

/**
 * This module's data-binding mapper; none of its layouts is bound yet.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
