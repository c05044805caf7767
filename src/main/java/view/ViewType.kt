/*
 * Lists the two GL view kinds that ViewConfig can select.
 */
package view

enum class ViewType {
    GL_TEXTURE_VIEW,
    GL_SURFACE_VIEW
}
