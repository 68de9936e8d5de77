/*
 * Supplies GLSurfaceView with window surfaces created through EGL10 and destroys them on request.
 * Creation is guarded so that missing inputs or an exception from EGL leave the result null.
 */
package app.render;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
    @Override
    public EGLSurface createWindowSurface(EGL10 eglParm, EGLDisplay display, EGLConfig config, Object nativeWindow) {

        EGLSurface result = null;
        // Failures are logged and reported as a null surface instead of being thrown
        if (display != null && config != null && nativeWindow != null) {
            try {
                // Passing null as the attribute list asks EGL for default surface attributes.
                result = eglParm.eglCreateWindowSurface(display, config, nativeWindow, null);
            } catch (Exception ex) {
                Log.e("EGLWindowSurfaceFactory", "eglCreateWindowSurface", ex);
            }
        }

        return result;
    }

    @Override
    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
