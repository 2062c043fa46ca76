package androidx.databinding;

/**
 * The mapper DataBindingUtil uses. The data-binding build step normally generates it for the app;
 * it joins the app's own mapper (and, through it, the mappers that one depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvafen.app.DataBinderMapperImpl());
    }
}
