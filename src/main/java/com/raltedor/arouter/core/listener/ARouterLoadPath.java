/*
 * Supplies the route table of one group, mapping each path to its RouterBean.
 */
package com.raltedor.arouter.core.listener;

import com.raltedor.arouter.annotation.model.RouterBean;

import java.util.Map;

/**
 * 路由表加载：路由地址 -> RouterBean
 */
public interface ARouterLoadPath {

    Map<String, RouterBean> loadPath();
}
