package androidx.databinding;

/**
 * The mapper that DataBindingUtil asks for every layout, as the data-binding compiler would write
 * it: it merges the app's mapper, which it loads by name the first time a layout is not found, and
 * through it the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.rallazo.app");
  }
}
