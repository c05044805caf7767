/*
 * Empty marker class: with no fields, instances differ only by identity.
 */
package com.melnovel.common.event

class FreshConversationEvent {
}
