/*
 * Empty type with no fields or methods; an instance carries no data.
 */
package io.rong.imkit.event;

public class ShowGiftListEvent {
}
