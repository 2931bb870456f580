// Stand-in for the SVGA player's decoded animation (see SVGAImageView); the stand-in parser never
// produces one.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
