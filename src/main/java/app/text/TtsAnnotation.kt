/*
 * Sealed base for text-to-speech annotations, so its subclasses are limited to this package and
 * module.
 */
package app.text

sealed class TtsAnnotation
