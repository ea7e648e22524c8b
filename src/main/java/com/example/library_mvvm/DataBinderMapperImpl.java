package com.example.library_mvvm;

/**
 * This module's data-binding mapper; it has no layouts of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
