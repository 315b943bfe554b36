package com.peltanex.littlewaronline.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the device's OpenGL ES 2.0 (libGDX's GL20) since there is no GPU here: it draws
 * nothing, answers yes to shader compile, program link and framebuffer status queries, and hands
 * out fresh ids for textures, buffers, shaders and programs.
 */
public final class NoopGL20 {
    private NoopGL20() { }

    public static GL20 create() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "glGetShaderiv": case "glGetProgramiv": {
                    int pname = (Integer) args[1];
                    IntBuffer b = (IntBuffer) args[2];
                    // Every shader compiles and every program links here; any other parameter
                    // asked, such as an info log's length, reads 0 instead of the device's value.
                    b.put(b.position(), (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) ? 1 : 0);
                    return null;
                }
                case "glGetIntegerv": {
                    int pname = (Integer) args[0];
                    IntBuffer b = (IntBuffer) args[1];
                    // The max texture size is fixed at 4096 whatever a device allows, and every
                    // other integer query reads 0.
                    b.put(b.position(), pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                    return null;
                }
                case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers": {
                    int count = (Integer) args[0];
                    IntBuffer b = (IntBuffer) args[1];
                    for (int i = 0; i < count; i++) b.put(b.position() + i, ids.incrementAndGet());
                    return null;
                }
                case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
                case "glGenFramebuffer": case "glGenRenderbuffer":
                    return ids.incrementAndGet();
                // Framebuffers always report complete, whatever is attached.
                case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
                case "glGetString": return ((Integer) args[0]) == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
                case "glGetShaderInfoLog": case "glGetProgramInfoLog": return "";
            }
            return answer(proxy, m, args);
        });
    }

    /** What both GL stand-ins answer to every other call: the proxy's own identity, else a default value. */
    static Object answer(Object proxy, Method m, Object[] args) {
        switch (m.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return "GL stand-in";
        }
        Class<?> r = m.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        return null;
    }
}
