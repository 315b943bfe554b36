/*
 * Hands out FakeEGL10 from getEGL, unlike Android's native EGL implementation.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for android-all's javax.microedition.khronos.egl.EGLContext (the device's EGL) when the
 * app runs on Robolectric. Robolectric never loads javax.* into its sandbox, so the original's
 * static initializer would create com.google.android.gles_jni.EGLImpl, whose native class init
 * fails on a plain JVM. This copy comes ahead of android-all on the test class path and hands out
 * FakeEGL10. Same public API as the original: static getEGL(), abstract getGL().
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new FakeEGL10();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
