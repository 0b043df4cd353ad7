/*
 * Stand-in for Android's javax.microedition.khronos.egl.EGLContext, for tests under Robolectric
 * only. The real getEGL() builds the native EGL implementation, which cannot load on a JVM. This
 * one hands out an EGL with one display and one config (the GPU of a device with no GPU), so that
 * libGDX finds OpenGL ES 2.0 and logs a config. Drawing goes through device.Gpu instead.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new Egl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    private static final class Egl implements EGL10 {
        private final EGLDisplay display = new EGLDisplay() {
        };
        private final EGLContext context = new EGLContext() {
            @Override
            public GL getGL() {
                return null;
            }
        };

        @Override
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return display;
        }

        @Override
        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            if (majorMinor != null) {
                majorMinor[0] = 1;
                majorMinor[1] = 4;
            }
            return true;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
            if (configs != null && configSize > 0)
                configs[0] = new EGLConfig() {
                };
            numConfig[0] = 1;
            return true;
        }

        @Override
        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        @Override
        public EGLContext eglGetCurrentContext() {
            return context;
        }

        /** Every attribute of the one config is unknown, so the caller keeps its default. */
        @Override
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            return false;
        }
    }
}
