// Stand-in for the JetpackMvvm library's data-binding mapper: the library maps no layouts here.
package me.hgj.jetpackmvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
