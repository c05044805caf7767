package text

import java.nio.charset.Charset

/** The charset the voice engine's stream messages and media-player metadata are encoded in. */
object CharsetUtils {
    val charset: Charset = Charsets.UTF_8
}
