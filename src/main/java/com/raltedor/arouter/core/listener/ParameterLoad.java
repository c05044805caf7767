package com.raltedor.arouter.core.listener;

/**
 * 目标参数加载，由宿主类的 $$Parameter 类实现
 */
public interface ParameterLoad {

    void loadParameter(Object target);
}
