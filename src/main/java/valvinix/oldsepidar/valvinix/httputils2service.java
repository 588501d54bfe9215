package valvinix.oldsepidar.valvinix;

/**
 * Only the type of the unused _httputils2service fields of the generated modules;
 * no member of it is used, so it has none.
 */
public class httputils2service {
}
