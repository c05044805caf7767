package com.raltedor.arouter.core.listener;

/**
 * 可经路由返回实例（RouterBean.Type.CALL）的接口的共同父接口
 */
public interface Call {
}
