package maps;

/**
 * Listed among the interfaces ViewSubcomponent implements; no base class casts to it, so it has no method.
 */
public interface MapFragmentInjector {
}
