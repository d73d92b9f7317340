package androidx.databinding;

/**
 * The app's root mapper, the one DataBindingUtil asks. The app module's mapper brings in the
 * mappers of every module it depends on through collectDependencies; the multimedia module's
 * mapper is listed by none of them, so it is added here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.dortavel.cec.app.DataBinderMapperImpl());
    addMapper(new in.dortavel.diagno.ui.multimedia.DataBinderMapperImpl());
  }
}
