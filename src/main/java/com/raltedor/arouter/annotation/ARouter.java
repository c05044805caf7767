/*
 * Applies only to types. With CLASS retention it stays in the class file but cannot be read by
 * reflection at run time.
 */
package com.raltedor.arouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由地址注解，如：@ARouter(path = "/app/MainActivity")；该类列入所在组的 ARouter$$Path$$组名 路由表
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ARouter {

    String path();
}
