/*
 * Builds a PlayInfo for one video playback from durations, bitrate, byte counts, load, transcode
 * and upload times, plus several enum and string attributes. Each numeric field treats a negative
 * value as absent, and every enum and string except direction is set as given.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.PlayInfo;
import com.zhihu.za.proto.PlayMode;
import com.zhihu.za.proto.ScreenDirection;
import com.zhihu.za.proto.UploadSource;
import com.zhihu.za.proto.VideoQulity;

public class PlayInfoFactory extends ProtoBuilder<PlayInfo.Builder> {

    @Override
    public Class getBuilderClass() {
        return PlayInfo.Builder.class;
    }

    public PlayInfo buildPlayInfo(long duration, long elapsed, ScreenDirection.Type direction,
                                  long videoBitrate, String videoResolution, long videoBytes,
                                  String playEventId, long videoLoadTime, VideoQulity.Type qualityType,
                                  PlayMode.Type playModeType, long transcodeTime, long uploadTime,
                                  UploadSource.Type uploadSourceType) {
        try {
            final PlayInfo.Builder builder = createBuilder();

            // Only the screen direction is null-checked; quality, mode, upload source, resolution
            // and event id further down are passed through unchecked.
            if (direction != null) {
                builder.screen_direction(direction);
            }

            // Each long is written when it is zero or more: duration 60000 with elapsed -1 records
            // duration only and leaves elapsed unset.
            if (duration >= 0) {
                builder.duration(duration);
            }

            if (elapsed >= 0) {
                builder.elapsed(elapsed);
            }

            if (videoBitrate >= 0) {
                builder.video_bitrate(videoBitrate);
            }

            if (videoBytes >= 0) {
                builder.video_bytes(videoBytes);
            }

            if (videoLoadTime >= 0) {
                builder.video_load_time(videoLoadTime);
            }

            if (transcodeTime >= 0) {
                builder.transcode_time(transcodeTime);
            }

            if (uploadTime >= 0) {
                builder.upload_time(uploadTime);
            }

            // These five setters each write a separate field, so running them after the numeric
            // checks does not change the result.
            builder.video_quality(qualityType).video_resolution(videoResolution)
                    .play_event_identifier(playEventId).play_mode(playModeType).upload_source(uploadSourceType);

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
