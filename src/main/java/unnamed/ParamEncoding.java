/*
 * Runtime-retained annotation for parameters that carries a required string value and an encode
 * flag defaulting to true.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ParamEncoding {
    public boolean encode() default true;

    public String value();
}
