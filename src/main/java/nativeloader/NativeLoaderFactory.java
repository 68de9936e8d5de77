/*
 * Gives the Mapbox SDK a library loader that loads each requested native library by name.
 */
package nativeloader;

public class NativeLoaderFactory implements com.mapbox.mapboxsdk.LibraryLoaderProvider {
    @Override
    public com.mapbox.mapboxsdk.LibraryLoader getDefaultLibraryLoader() {
        return new LibraryLoader();
    }

    private static class LibraryLoader extends com.mapbox.mapboxsdk.LibraryLoader {
        @Override
        public void load(String name) {
            // The platform maps the name to a file, for example "foo" to libfoo.so on Android, and
            // throws UnsatisfiedLinkError if it cannot be found.
            System.loadLibrary(name);
        }
    }
}
