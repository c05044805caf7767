package kotlin.lazy

/**
 * 类型转换异常
 */
open class ClassCastFailure(message:String?): ClassCastException(message)
