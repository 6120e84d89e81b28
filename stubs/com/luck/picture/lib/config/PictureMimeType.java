// Stand-in for PictureSelector's PictureMimeType: media kind from a file name, and a video's length.
package com.luck.picture.lib.config;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class PictureMimeType {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_AUDIO = 3;

    /** 1 picture, 2 video, 3 audio, by the file's extension (unknown ones count as pictures). */
    public static int fileToType(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "mp4": case "3gp": case "avi": case "mkv": case "mov": case "webm": case "ts": case "flv":
                return TYPE_VIDEO;
            case "mp3": case "amr": case "aac": case "wav": case "m4a": case "ogg":
                return TYPE_AUDIO;
            default:
                return TYPE_IMAGE;
        }
    }

    public static boolean isPicture(int type) {
        return type == TYPE_IMAGE;
    }

    public static boolean isVideo(int type) {
        return type == TYPE_VIDEO;
    }

    /** Length in milliseconds, 0 when it cannot be read. */
    public static long getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
