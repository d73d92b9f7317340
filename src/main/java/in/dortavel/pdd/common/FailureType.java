/*
 * Kinds of codec failure, logged by name when a CodecFailedException is constructed.
 */
package in.dortavel.pdd.common;

import androidx.annotation.Keep;

@Keep
public enum FailureType {
   ENCODE_FAILED,
   DECODE_FAILED,
   UNKNOWN;
}
