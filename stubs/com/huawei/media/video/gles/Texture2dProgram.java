// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; it keeps the kind of texture it draws.
package com.huawei.media.video.gles;

public class Texture2dProgram {
    public enum ProgramType {
        TEXTURE_EXT
    }

    private final ProgramType programType;

    public Texture2dProgram(ProgramType programType) {
        this.programType = programType;
    }

}
