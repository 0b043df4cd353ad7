/*
 * Stand-in for a device's GPU, for tests under Robolectric only: the GL10 that Android's GL thread
 * hands to the renderer, and the GL20 that libGDX draws with. Robolectric's GLES20 natives do
 * nothing, so shaders never report compiled. Here every object gets a fresh name, shaders compile,
 * programs link with no attributes or uniforms, and every other call draws nothing and answers
 * zero. Reading pixels back leaves the buffer as it is (a black screen).
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class Gpu {
    private static final AtomicInteger names = new AtomicInteger();

    private Gpu() {
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(Gpu.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? string((Integer) args[0]) : zero(method));
    }

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(Gpu.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glGenTexture":
                        case "glGenBuffer":
                        case "glCreateShader":
                        case "glCreateProgram":
                            return names.incrementAndGet();
                        case "glGetShaderiv":
                        case "glGetProgramiv":
                            int status = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        case "glGetIntegerv":
                            ((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                            return null;
                        default:
                            return zero(method);
                    }
                });
    }

    private static String string(int name) {
        return name == GL20.GL_VERSION ? "OpenGL ES 2.0 (no GPU)" : "";
    }

    private static Object zero(Method method) {
        Class<?> type = method.getReturnType();
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        return null;
    }
}
