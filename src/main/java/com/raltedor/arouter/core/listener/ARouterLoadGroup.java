/*
 * Maps each group name to the ARouterLoadPath class that holds that group's routes.
 */
package com.raltedor.arouter.core.listener;

import java.util.Map;

/**
 * 路由组加载：组名 -> 该组的路由表类
 */
public interface ARouterLoadGroup {

    Map<String, Class<? extends ARouterLoadPath>> loadGroup();
}
