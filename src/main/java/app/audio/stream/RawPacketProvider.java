/*
 * Receives raw audio packets and the stream's AudioConfig, and lets callers block until that
 * config arrives. onPacket copies each packet into a PacketBuffer from obtainPacket and hands it
 * to pushPacket. setAudioConfig stores the config and marks it received, which wakes every thread
 * blocked in getMimeType and then calls the listener. stop and reset wake waiters that have no
 * config, so those waiters return null. reset also clears the flag, so the next config must arrive
 * again.
 */
package app.audio.stream;

import com.tritondigital.net.streaming.proxy.decoder.AudioConfig;

import packetprovider.AudioPacketProvider;
import packetprovider.PacketData;

public class RawPacketProvider extends AudioPacketProvider {

    public final String tag = "RawPacketProvider";
    /**
     * Guarded by lock; it is read and written only inside synchronized blocks.
     */
    public boolean configReceived = false;
    public final Object lock = new Object();
    public volatile boolean running = true;
    public AudioConfig audioConfig;
    public ConfigListener listener;

    @Override
    public void onPacket(byte[] data, int dataLength, int index) {
        // The cast relies on obtainPacket handing out buffers built by createBuffer below.
        PacketBuffer pktBuffer = (PacketBuffer) obtainPacket();
        pktBuffer.copyFrom(data, dataLength);
        pushPacket(pktBuffer);
    }

    @Override
    public void setAudioConfig(AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
        this.onConfigReceived();
    }

    @Override
    public PacketData createBuffer() {
        return new PacketBuffer();
    }

    public String getMimeType() {
        synchronized (lock) {
            // Set on entry, so a stop made before this call does not end the wait; only a stop
            // during the wait does.
            running = true;
            while (running && !configReceived) {
                try {
                    logging.Logger.log(tag, "Waiting for AudioConfig to be received");
                    lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller before giving up with null.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            if (!configReceived) {
                return null;
            }
        }

        return switch (audioConfig.c()) {
            case AAC -> "audio/aac";
            case MP3 -> "audio/mpeg";
            default -> null;
        };
    }

    public boolean isConfigReceived() {
        synchronized (lock) {
            return configReceived;
        }
    }

    /**
     * notifyAll wakes every waiter blocked in getMimeType. The listener is called outside the
     * lock.
     */
    public void onConfigReceived() {
        // Releasing the lock before onReady lets the listener call isConfigReceived or getMimeType
        // without blocking on this provider.
        synchronized (lock) {
            configReceived = true;
            lock.notifyAll();
        }

        if (listener != null) {
            listener.onReady();
        }
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void stop() {
        synchronized (lock) {
            this.running = false;
            lock.notifyAll();
        }
    }

    @Override
    public void reset() {
        super.reset();
        stop();
        synchronized (lock) {
            configReceived = false;
        }
    }

    public interface ConfigListener {
        void onReady();
    }
}
