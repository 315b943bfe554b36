package com.peltanex.littlewaronline.stubs;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the device's GL10 that GLSurfaceView hands to the renderer callbacks. libGDX only
 * reads the version string from it ("OpenGL ES 2.0"); every other call does nothing.
 */
public final class NoopGL10 {
    private NoopGL10() { }

    public static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "glGetString":
                    int name = (Integer) args[0];
                    if (name == GL10.GL_VERSION) return "OpenGL ES 2.0 stand-in";
                    if (name == GL10.GL_VENDOR) return "stand-in";
                    if (name == GL10.GL_RENDERER) return "no-op";
                    return "";
            }
            return NoopGL20.answer(proxy, m, args);
        });
    }
}
