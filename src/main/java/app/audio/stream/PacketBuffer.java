/*
 * Reusable byte holder for one audio packet, read through getData and getLength; copyFrom sizes
 * the array, then copies the bytes into it.
 */
package app.audio.stream;

import packetprovider.PacketData;

public class PacketBuffer implements PacketData {

    public byte[] data;
    public int length;

    public PacketBuffer() {
        ensureCapacity(512);
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public int getLength() {
        return length;
    }


    public void copyFrom(byte[] sourceData, int dataLength) {
        ensureCapacity(dataLength);
        System.arraycopy(sourceData, 0, this.data, 0, dataLength);
    }

    /**
     * Grows the array only when it is too small. Length is set to the requested size either way,
     * so getLength follows the last copy.
     */
    public void ensureCapacity(int requiredCapacity) {
        if (data == null || data.length < requiredCapacity) {
            data = new byte[requiredCapacity];
        }
        this.length = requiredCapacity;
    }
}
