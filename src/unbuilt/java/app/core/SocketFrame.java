/*
 * WebSocket frame of a given FrameType carrying a byte array, with all behavior inherited from
 * FrameBase.
 */
package app.core;

import io.ktor.websocket.FrameType;

public final class SocketFrame extends FrameBase {
    public SocketFrame(FrameType frameType,
                       byte[] bytes) {
        super(frameType, bytes);
    }
}
