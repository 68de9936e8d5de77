package viewmodel;

/**
 * Listed among the interfaces AppSubcomponent2 implements; no base class casts to it, so it has no method.
 */
public interface ActivityViewModelEntryPoint {
}
