/*
 * Serves files from the game resource cache directory over a local HTTP server. Each request path
 * is resolved to a canonical file and checked to lie under that directory. A match is streamed
 * with a MIME type guessed from its extension, and anything else falls through to the base
 * server's serve.
 */
package app.web

import app.download2.H5CacheDir
import httpserver.HttpServer
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class FileHandler(port: Int) : HttpServer(port) {

    override fun serve(session: HttpServer.Session?): HttpServer.Response? {
        var uri = session!!.getUri()
        // The root path serves index.html. The leading slash is then dropped so the path resolves
        // relative to the directory.
        if ("/" == uri) uri = "/index.html"
        val path = uri.substring(1)
        try {
            val baseDir = File(H5CacheDir.getGameResDir(), "").canonicalFile
            val file = File(H5CacheDir.getGameResDir(), path).canonicalFile
            if (isWithin(baseDir, file) && file.exists() && file.isFile) {
                val fileInputStream = FileInputStream(file)
                val mimeType: String = guessMimeType(path)
                return HttpServer.newStreamResponse(HttpServer.Response.Status.OK, mimeType, fileInputStream, fileInputStream.available().toLong())
            }
            return super.serve(session)
        } catch (e: IOException) {
            return HttpServer.newTextResponse("File not found")
        }
    }

    /**
     * Walks the canonical file's parents up to the filesystem root. For example, "/../x"
     * canonicalizes to a path outside the base, never meets it, and returns false.
     */
    private fun isWithin(baseDir: File, file: File): Boolean {
        var current: File? = file
        while (current != null) {
            if (current == baseDir) return true
            current = current.parentFile
        }
        return false
    }

    private fun guessMimeType(uri: String): String {
        return when {
            uri.endsWith(".html") -> "text/html"
            uri.endsWith(".css") -> "text/css"
            uri.endsWith(".js") -> "application/javascript"
            uri.endsWith(".png") -> "image/png"
            uri.endsWith(".jpg") || uri.endsWith(".jpeg") -> "image/jpeg"
            uri.endsWith(".gif") -> "image/gif"
            uri.endsWith(".ico") -> "image/x-icon"
            uri.endsWith(".json") -> "application/json"
            else -> "text/plain"
        }
    }
}
