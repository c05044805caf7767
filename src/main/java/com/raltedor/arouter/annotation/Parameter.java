/*
 * Field-only annotation kept in class files but hidden from run-time reflection, so ParameterLoad
 * code, not the annotation, assigns the field.
 */
package com.raltedor.arouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 目标参数注解，由宿主类的 $$Parameter 类（ParameterLoad）赋值；name 为空时取字段名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Parameter {

    String name() default "";
}
