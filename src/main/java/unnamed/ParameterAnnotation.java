package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明一个类{@link ParameterAnnotation}注解
 * <p>该注解的 {@link RetentionPolicy} 为 {@link RetentionPolicy#RUNTIME} , 允许此注解在运行时可用
 * <p>该注解为 {@link ElementType#PARAMETER}可用(用于参数)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParameterAnnotation {
}
