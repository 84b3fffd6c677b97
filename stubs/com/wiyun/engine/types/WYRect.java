/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. A rectangle of a texture; nothing reads it. */
package com.wiyun.engine.types;

public class WYRect {
}
