/*
 * Gathers six modules' layout-to-binding mappers into one merged mapper, which data binding asks
 * when it needs a binding class for a layout id or a root tag.
 */
package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper, every module it depends on, and the feature
 * modules' own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Each mapper is registered once; the module mapper shown here answers only for its own
     * layouts and returns null or 0 for any other.
     */
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.dgcd.DataBinderMapperImpl());
        addMapper(new com.common.setting.DataBinderMapperImpl());
        addMapper(new com.common.withdraw.DataBinderMapperImpl());
        addMapper(new com.garrilix.answer.DataBinderMapperImpl());
        addMapper(new com.garrilix.walk.DataBinderMapperImpl());
        addMapper(new com.ralrolio.common_business.DataBinderMapperImpl());
    }
}
