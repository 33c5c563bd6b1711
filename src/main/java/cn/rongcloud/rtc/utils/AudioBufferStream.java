/*
 * Carries 16-bit PCM audio from a writer to a reader through a fixed pool of ten direct 48000-byte
 * buffers that cycle between two bounded deques. write takes an empty buffer from
 * inputBufferQueue, fills it with the data after doubling or halving its channel layout, and
 * appends it to outputBufferQueue. read drains filled buffers: a partly used buffer goes back to
 * the front of outputBufferQueue, and a fully drained one returns to inputBufferQueue. Blocking
 * waits poll in one-second steps and stop once release sets the released flag. The static mix
 * helpers average a sample array into a target buffer.
 */
package cn.rongcloud.rtc.utils;

import android.media.AudioFormat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class AudioBufferStream {
    /* audio cache size */
    private static final int BUFFER_CAPACITY = 48000;

    /* encode queue max length */
    private static final int MAX_BUFFER_SIZE = 10;
    /**
     * The two-argument mix uses this, so the incoming samples keep their level.
     */
    private static final float DEFAULT_VOL = 1.0f;
    private static final int PCM_TYPE_DEFAULT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * read copies the current mode into StreamInfo.mode; this class itself only stores it.
     */
    public static final int MODE_MIX = 1;
    public static final int MODE_REPLACE = 1 << 1;

    private LinkedBlockingDeque<ByteBuffer> inputBufferQueue;
    private LinkedBlockingDeque<ByteBuffer> outputBufferQueue;

    /**
     * Running total, in milliseconds, of audio handed out by read(int); it is passed to the
     * listener.
     */
    private long currentSampleTime = 0;
    private int inChannelCount;
    private int outChannelCount;
    private int inSampleRate;
    private int outSampleRate;
    private int pcmType = PCM_TYPE_DEFAULT;

    private OnAudioReadListener mOnAudioReadListener = null;
    private StreamInfo streamInfo = new StreamInfo();

    @AudioMode
    private int audioMode = MODE_MIX;

    private boolean released = false;

    /**
     * The output queue starts empty, so read returns null until the first write.
     */
    public AudioBufferStream(int inSampleRate, int inChannelCount, int outSampleRate, int outChannelCount) {
        this.inputBufferQueue = new LinkedBlockingDeque<>(MAX_BUFFER_SIZE);
        this.outputBufferQueue = new LinkedBlockingDeque<>(MAX_BUFFER_SIZE);

        this.inSampleRate = inSampleRate;
        this.inChannelCount = inChannelCount;
        this.outSampleRate = outSampleRate;
        this.outChannelCount = outChannelCount;

        for (int i = 0; i < MAX_BUFFER_SIZE; i++) {
            this.inputBufferQueue.add(ByteBuffer.allocateDirect(BUFFER_CAPACITY));
        }
    }

    /**
     * Retries every second until the deque has room. After release it returns without enqueuing,
     * and the buffer is dropped from the pool.
     */
    private void enqueueBufferFirst(LinkedBlockingDeque<ByteBuffer> queue, ByteBuffer buffer) throws InterruptedException {
        while (!queue.offerFirst(buffer, 1000, TimeUnit.MILLISECONDS)) {
            if (released) return;
        }
    }

    private void enqueueBufferLast(LinkedBlockingDeque<ByteBuffer> queue, ByteBuffer buffer) throws InterruptedException {
        while (!queue.offer(buffer, 1000, TimeUnit.MILLISECONDS)) {
            if (released) return;
        }
    }

    private byte[] fillChannel(ByteBuffer buffer) {
        // Turns one 16-bit channel into two by copying each 2-byte sample into the first half of a
        // 4-byte frame and leaving the second half zero. For example, a limit of 4 gives 8 bytes,
        // where source bytes 0,1 land at 0,1, bytes 2,3 land at 4,5, and bytes 2,3,6,7 stay zero.
        byte[] temp = new byte[buffer.limit() << 1];
        for (int i = 0, j = 0; i < buffer.limit(); i += 2, j += 4) {
            temp[j] = buffer.get(i);
            temp[j + 1] = buffer.get(i + 1);
        }
        return temp;
    }

    /**
     * Returns null only after release; before that it keeps waiting.
     */
    private ByteBuffer obtainBuffer(LinkedBlockingDeque<ByteBuffer> queue) throws InterruptedException {
        ByteBuffer buffer = null;
        while (buffer == null) {
            buffer = queue.poll(1000, TimeUnit.MILLISECONDS);
            if (buffer == null && released) return null;
        }
        return buffer;
    }

    private byte[] splitChannel(ByteBuffer buffer) {
        // Keeps the first 2 bytes of every 4-byte frame, so 8 bytes of two-channel audio become 4
        // bytes of the first channel.
        byte[] temp = new byte[buffer.limit() >> 1];
        for (int i = 0, j = 0; i < buffer.limit(); i += 4, j += 2) {
            temp[j] = buffer.get(i);
            temp[j + 1] = buffer.get(i + 1);
        }
        return temp;
    }

    public StreamInfo read(int size) {
        // size is counted in samples per channel. The method returns null at once when no filled
        // buffer is queued, and returns the same StreamInfo object each time, overwritten by the
        // next read.
        if (outputBufferQueue.isEmpty()) return null;

        byte[] data = read(size, true);
        if (data == null) return null;

        streamInfo.data = data;
        streamInfo.mode = audioMode;
        return streamInfo;
    }

    public void release() {
        released = true;
    }

    public void setAudioMode(@AudioMode int audioMode) {
        this.audioMode = audioMode;
    }

    public void setOnAudioReadListener(OnAudioReadListener callback) {
        this.mOnAudioReadListener = callback;
    }

    public void write(byte[] data) {
        try {
            ByteBuffer buffer = obtainBuffer(inputBufferQueue);
            if (buffer == null) return;

            ((Buffer) buffer).clear();

            byte[] temp;
            // The conversion only doubles or halves the byte length by 2-byte samples, whatever
            // the actual channel counts are.
            if (outChannelCount > inChannelCount) {
                temp = fillChannel(data);
            } else if (outChannelCount < inChannelCount) {
                temp = splitChannel(data);
            } else {
                temp = data;
            }
            // After conversion the data must fit the 48000-byte capacity, or put throws
            // BufferOverflowException.
            buffer.put(temp);
            ((Buffer) buffer).flip();

            // flip has made exactly the written bytes readable, and appending keeps the chunks in
            // write order.
            enqueueBufferLast(outputBufferQueue, buffer);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    public static void mix(byte[] data, ByteBuffer buffer) {
        mix(DEFAULT_VOL, data, buffer);
    }

    public static void mix(float vol, byte[] data, ByteBuffer target) {
        ((Buffer) target).position(0);
        ((Buffer) target).limit(target.capacity());
        // order() changes the target buffer's own byte order to native order. The ShortBuffer view
        // reads the target's existing samples.
        ShortBuffer buffer = target.order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0; i < data.length; i += 2) {
            // Each data sample is scaled by vol and cast to short, so values outside the short
            // range wrap. The sum below is computed as int, and the result is the mean. For
            // example, 1000 and 3000 give 2000. The target must hold at least data.length bytes.
            short right = (short) (ByteBuffer.wrap(data, i, 2).order(ByteOrder.nativeOrder()).getShort() * vol);
            short left = buffer.get(i / 2);
            short temp = (short) ((right + left) / 2);
            // Only the first two bytes of this array are written back.
            byte[] bin = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder()).putShort(temp).array();
            target.put(i, bin[0]);
            target.put(i + 1, bin[1]);
        }
    }

    private byte[] fillChannel(byte[] data) {
        byte[] temp = new byte[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i += 2, j += 4) {
            temp[j] = data[i];
            temp[j + 1] = data[i + 1];
        }
        return temp;
    }

    /**
     * The output array holds sample × outChannelCount × 2 bytes. If the front buffer has more
     * bytes than that, the method copies what it needs and pushes the buffer back to the front.
     * Otherwise it takes all the remaining bytes, recycles the buffer and recursively reads the
     * rest. For example, with two channels, 480 samples need 1920 bytes; a buffer with 1000 left
     * supplies those bytes, then 920/4 = 230 more samples are read.
     */
    private byte[] read(int sample, boolean notifyTimeStamp) {
        byte[] data = new byte[sample * outChannelCount * 2];
        try {
            ByteBuffer buffer = obtainBuffer(outputBufferQueue);
            if (buffer == null) return null;

            // The test is strictly greater, so a buffer with exactly enough bytes is recycled and
            // nextSample becomes 0.
            if (buffer.remaining() > data.length) {
                buffer.get(data, 0, data.length);
                enqueueBufferFirst(outputBufferQueue, buffer);
            } else {
                int size = buffer.remaining();
                buffer.get(data, 0, size);
                enqueueBufferLast(inputBufferQueue, buffer);

                int nextSample = (data.length - size) / (outChannelCount * 2);
                // The recursive call blocks in obtainBuffer until the writer supplies more audio,
                // because unlike read(int) it does not check for an empty queue first.
                byte[] temp = nextSample > 0 ? read(nextSample, false) : new byte[0];
                if (temp == null) return null;

                // If temp is shorter than the gap, the missing bytes stay zero.
                System.arraycopy(temp, 0, data, size, temp.length);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        if (notifyTimeStamp && mOnAudioReadListener != null) {
            // Integer milliseconds. For example, 480 samples at 48000 Hz add 10, and 100 samples
            // add 2 (100000/48000 truncated). Only the top-level call adds time, and it adds the
            // full requested count.
            int sleep = sample * 1000 / outSampleRate;
            currentSampleTime += sleep;
            mOnAudioReadListener.onAudioRead(currentSampleTime);
        }
        return data;
    }

    private byte[] splitChannel(byte[] data) {
        byte[] temp = new byte[data.length >> 1];
        for (int i = 0, j = 0; i < data.length; i += 4, j += 2) {
            temp[j] = data[i];
            temp[j + 1] = data[i + 1];
        }
        return temp;
    }

    public interface OnAudioReadListener {
        void onAudioRead(long timeStamp);
    }

    /**
     * Source-only marker for int values meant to be MODE_MIX or MODE_REPLACE; it lists no allowed
     * values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioMode {
    }

    /**
     * A single instance is reused by every read(int) call.
     */
    public static class StreamInfo {
        public byte[] data;
        public int mode;
    }
}
