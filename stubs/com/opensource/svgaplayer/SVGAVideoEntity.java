// Stand-in for the SVGA player (SVGAPlayer-Android 2.6 API; no registry here serves it): a renderer that is not rebuilt,
// so every parsed video is this empty entity with no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
