package com.c.a;

/**
 * Stand-in for the casting library's media info under its shrunk name: what a TV is sent to play.
 */
public final class a_2 {
    public final String url;
    public final String mimeType;
    public final String title;
    public final String description;

    private a_2(a_3 builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
    }

    /** Builds the media info. */
    public static final class a_3 {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;

        public a_3(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        /** Sets the title. */
        public a_3 a(String title) {
            this.title = title;
            return this;
        }

        /** Sets the description. */
        public a_3 b(String description) {
            this.description = description;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
