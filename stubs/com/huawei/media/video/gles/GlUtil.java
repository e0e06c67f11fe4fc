// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; the identity matrix is built as GL's Matrix.setIdentityM would.
package com.huawei.media.video.gles;

public class GlUtil {
    private GlUtil() {
    }

    public static float[] getIdEntityMatrix() {
        float[] matrix = new float[16];
        for (int i = 0; i < 4; i++) {
            matrix[i * 5] = 1f;
        }
        return matrix;
    }
}
