/*
 * RuntimeException with an optional message; @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package kotlin.lazy

class InternalFailure @JvmOverloads constructor(message:String?=null):RuntimeException(message)
