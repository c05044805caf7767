/*
 * Holds four nullable strings: key id, secret, expiration and security token.
 */
package com.melnovel.common.entity

class OSSEntity {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var expiration: String? = null
    var securityToken: String? = null
}
