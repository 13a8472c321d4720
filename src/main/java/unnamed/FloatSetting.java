/*
 * Declares a mi1 type whose float value can be read and replaced.
 */
package unnamed;

public interface FloatSetting extends mi1 {

	void setValue(float value);

	float getValue();
}
