package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name; it merges the app module's mapper,
 * which adds the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zy.gamapp.DataBinderMapperImpl());
    addMapper(new com.zy.gamapp.ExtraDataBinderMapper());
    // By package, as a feature: the home tab's mapper joins once its page is in the build.
  }
}
