package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for android-all's com.google.android.gles_jni.EGLContextImpl on Robolectric.
 * javax.microedition.khronos.egl.EGL10's static initializer does EGL_NO_CONTEXT = new
 * EGLContextImpl(0), and the original constructor creates a GLImpl, whose static initializer calls
 * a native method that a plain JVM lacks. Same public API, without the GLImpl.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) { mEGLContext = ctx; }

    @Override public GL getGL() { return null; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return mEGLContext == ((EGLContextImpl) o).mEGLContext;
    }

    @Override public int hashCode() { return Long.hashCode(mEGLContext); }
}
