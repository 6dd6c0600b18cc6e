package androidx.databinding;

/** What the data-binding compiler generates in each app: the app's mapper merged into DataBindingUtil's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hu.peltafen.tablogworker.DataBinderMapperImpl());
    }
}
