/*
 * Holds one tab-separated row of media statistics for a single published or received track. Every
 * metric starts at -1 (or the string "-1"), which marks a value with no reading yet. StatHandler
 * overwrites the public fields on each stats poll and then calls createFormStr to emit the row in
 * a fixed column order. Two constructors differ only in where the map key realTrackId comes from.
 */
package cn.rongcloud.rtc.stat;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.stream.MediaType;

public class RongRtcStatForm {
    public final String mediaId;
    public final MediaType mediaType;
    public final String realTrackId;
    public final String trackId;
    public String googPlisReceived = "-1";
    public String googNacksReceived = "-1";
    public String audioLevel = "-1";
    public float bitRabte = -1;
    public float packetLostRate = -1;
    public int frameWidth = -1;
    public int frameHeight = -1;
    public int audioSample = -1;
    public int frameRate = -1;
    public int googJitterReceived = -1;
    public String codecName = "-1";
    public int googFirsReceived = -1;
    public int samepleTotalTime = -1;
    public int rtt = -1;
    public int blockInterValTime = -1;
    public String codecType = "-1";
    public int mediaState = -1;

    /**
     * The realTrackId here is the underlying media track id, and StatHandler keys its maps by it.
     * The trackId is built from mediaId and the media type description.
     */
    public RongRtcStatForm(String realTrackId,String mediaId, MediaType mediaType) {
        this.realTrackId = realTrackId;
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        // For example, mediaId "m1" gives "m1_" followed by the type's description, which is the
        // same format RongRtcStatMagr builds when it removes streams.
        this.trackId = mediaId + "_" + mediaType.getDescription();
    }

    @NonNull
    public StringBuilder createFormStr() {
        StringBuilder sb = new StringBuilder();
        sb.append(trackId).append("\t");    // TrackId
        sb.append(codecName).append("\t");    // CodecName
        sb.append(audioLevel).append("\t");    // AudioLevel

        /*
         * 音频采样帧数,音频独有
         * 视频为-1
         */
        sb.append(audioSample).append("\t");    // AudioSample
        sb.append(bitRabte).append("\t");  // BitRate

        sb.append(packetLostRate).append("\t"); // PacketLostRate

        sb.append(frameRate).append("\t");      // FrameRate

        // Video writes the size as width*height, such as 640*480. Audio keeps the column with "-1"
        // so later columns stay aligned.
        if (isVideo()) {
            sb.append(frameWidth).append("*").append(frameHeight);   // FrameSize
        } else {
            sb.append("-1");
        }
        sb.append("\t");

        sb.append(blockInterValTime).append("\t");   // BlockIntervalTime[ms]
        sb.append(googJitterReceived).append("\t");    // GoogJitterReceived

        sb.append(googNacksReceived).append("\t");    // GoogNacksReceived

        sb.append(googPlisReceived).append("\t");  //GoogPlisReceived

        sb.append(rtt).append("\t");            // RTT[ms]
        sb.append(googFirsReceived).append("\t");   //GoogFirsReceived

        sb.append(codecType).append("\t"); // CodecImplementationName

        sb.append(mediaState); // MediaState

        return sb;
    }

    public boolean isVideo() {
        return mediaType == MediaType.VIDEO;
    }

    /**
     * Used for published streams: realTrackId equals trackId, so a lookup by the
     * mediaId_description key finds the form directly.
     */
    public RongRtcStatForm(String mediaId, MediaType mediaType) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.trackId = mediaId + "_" + mediaType.getDescription();
        this.realTrackId = trackId;
    }
}
