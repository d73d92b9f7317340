package capture;

import processing.ImagePacket;

/** Stand-in for CameraX's Image2JpegBytes.In under the name the code uses: a frame packet and the JPEG quality to encode it at. */
public final class PacketRequest {
    public final ImagePacket packet;
    public final int jpegQuality;

    public PacketRequest(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
