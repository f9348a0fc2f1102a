// Stand-in for EasyPhotos (ImageEngine): the engine the album would draw pictures with; the stand-in album draws none.
package com.huantansheng.easyphotos.engine;

/**
 * Declares no methods, unlike the library's interface, which declares the image-loading calls the
 * album makes.
 */
public interface ImageEngine {
}
