/*
 * Holds a media item's URL, MIME type, title and description, fixed by the builder and read as
 * public final fields.
 */
package com.connectsdk.core;

/**
 * Stand-in for the casting library's MediaInfo: what a TV is sent to play.
 */
public final class MediaInfo {
    public final String url;
    public final String mimeType;
    public final String title;
    public final String description;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
    }

    public static final class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
