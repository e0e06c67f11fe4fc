/*
 * Describes a live CDN task: a stream id, a task mode that pushes, records or does both, and video
 * and audio encoding options. The video side also carries a canvas, a layout template, a
 * speaker-view corner and per-user layout boxes. Lombok generates the accessors. The nested
 * annotation types hold the allowed int constants and also mark the setters that take them.
 */
package com.huawei.cloudservice.mediasdk.capability.entry;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class LiveCdnViewParam {

    private MsVideoOption videoOption;
    private MsAudioOption audioOption;
    private String streamId;
    private int taskMode = LiveCdnTaskMode.LIVE_CDN_TASK_MODE_PUSH;

    /**
     * Lombok does not generate a setter where one is already written, so this method replaces it.
     * The annotation only marks the intended constants, and any int is stored unchanged.
     */
    public void setTaskMode(@LiveCdnTaskMode int mode) {
        this.taskMode = mode;
    }

    @Getter
    @Setter
    public static class MsVideoOption {
        private int frameRate = 20;
        private int bitrate = 1440;
        private String codecProfile = "high";
        private String seiExtraInfo;
        private MsCanvas canvas;
        private int liveTemplate = LiveCdnTemplate.LIVE_TEMPLATE_CUSTOM;
        private int speakerViewLocation = SpeakerViewLocation.LOCATION_RIGHT_BOTTOM;
        private List<MsTranscodingUser> users;

        public void setLiveTemplate(@LiveCdnTemplate int liveTemplate) {
            this.liveTemplate = liveTemplate;
        }

        public void setSpeakerViewLocation(@SpeakerViewLocation int speakerViewLocation) {
            this.speakerViewLocation = speakerViewLocation;
        }
    }

    @Getter
    @Setter
    public static class MsAudioOption {
        private int sampleRate = 48000;

        private int bitrate = 128;

        private String codecProfile = "HE-AAC";

        private int audioMixMode = AudioMixMode.MERGE_MODE;

        public void setAudioMixMode(@AudioMixMode int audioMixMode) {
            this.audioMixMode = audioMixMode;
        }
    }

    @Setter
    @Getter
    public static class MsCanvas {
        private int width;
        private int height;
        private int color;

    }

    @Setter
    @Getter
    public static class MsTranscodingUser {
        private String combineId;
        private String backgroundImage;
        /**
         * Lombok names this boolean's accessors isScreenShare() and setScreenShare(), dropping the
         * is prefix for the setter.
         */
        private boolean isScreenShare = false;
        /**
         * A user box left unconfigured is 200 wide by 300 high at the canvas origin, with alpha
         * 100 and RENDER_MODE_FIT (value 2).
         */
        private int height = 300;
        private int width = 200;
        private int x = 0;
        private int y = 0;
        private int zOrder = 0;
        private int backgroundColor = 0x0;
        private int renderMode = RenderModeType.RENDER_MODE_FIT;
        private int alpha = 100;
    }

    public @interface LiveCdnTaskMode {
        int LIVE_CDN_TASK_MODE_PUSH = 0;
        int LIVE_CDN_TASK_MODE_RECORD = 1;
        int LIVE_CDN_TASK_MODE_PUSH_AND_RECORD = 2;
    }

    public @interface LiveCdnTemplate {
        int LIVE_TEMPLATE_UNKNOWN = -1;
        int LIVE_TEMPLATE_SUSPEND = 0;
        int LIVE_TEMPLATE_DIVIDE = 1;
        int LIVE_TEMPLATE_SHARE = 2;
        int LIVE_TEMPLATE_SPEAKER = 3;
        int LIVE_TEMPLATE_LIST = 4;
        int LIVE_TEMPLATE_CUSTOM = 99;
        int LIVE_TEMPLATE_COUNT = 100;
    }

    public @interface SpeakerViewLocation {
        int NOT_DISPLAY = 0;
        int LOCATION_LEFT_TOP = 1;
        int LOCATION_RIGHT_TOP = 2;
        int LOCATION_LEFT_BOTTOM = 3;
        int LOCATION_RIGHT_BOTTOM = 4;
    }

    /**
     * The values are not in declaration order: FIT is 2, HIDDEN 1 and FILL 4. Code must compare
     * against these constants rather than positions.
     */
    public @interface RenderModeType {
        int RENDER_MODE_FIT = 2;
        int RENDER_MODE_HIDDEN = 1;
        int RENDER_MODE_FILL = 4;
    }

    public @interface AudioMixMode {
        int SINGLE_MODE = 0;
        int MERGE_MODE = 1;
        int TOPN = 2;
    }
}
