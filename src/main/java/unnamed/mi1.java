package unnamed;

/**
 * Base type of settings such as FloatSetting.
 */
public interface mi1 {
}
