/*
 * Declares config options under camerax.core.target keys for a target's name and class, read
 * through ReadableConfig.
 */
package unnamed;

public interface TargetConfig<T> extends ReadableConfig {
    Config.Option<String> TARGET_NAME = Config.Option.create(
            "camerax.core.target.name",
            String.class);


    Config.Option<Class<?>> TARGET_CLASS = Config.Option.create(
            "camerax.core.target.class", Class.class);

}
