package pool;

/**
 * Pool of byte arrays that image header parsers may borrow buffers from while reading an
 * orientation.
 */
public interface Options {
}
