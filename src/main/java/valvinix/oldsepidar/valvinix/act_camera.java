package valvinix.oldsepidar.valvinix;

/**
 * Only the type of the unused _act_camera fields of the generated modules; nothing starts or calls
 * it, so it has no members.
 */
public class act_camera {
}
