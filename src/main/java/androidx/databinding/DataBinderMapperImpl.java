package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's mapper and the course module's mapper,
 * each with the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garnetia.app.DataBinderMapperImpl());
    addMapper(new com.evriro.mycoursemodule.DataBinderMapperImpl());
  }
}
