package com.bumptech.glide.load;

/** Stand-in for Glide's ImageHeaderParser; the code names only its ImageType. */
public interface ImageHeaderParser {

    /** The kinds of image a header can show. */
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }
}
