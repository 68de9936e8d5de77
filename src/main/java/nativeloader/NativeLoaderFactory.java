package nativeloader;

public class NativeLoaderFactory implements com.mapbox.mapboxsdk.b_2 {
    @Override
    public com.mapbox.mapboxsdk.a_2 a() {
        return new LibraryLoader();
    }

    private static class LibraryLoader extends com.mapbox.mapboxsdk.a_2 {
        @Override
        public void b(String name) {
            // Throws UnsatisfiedLinkError when no library of that name exists.
            System.loadLibrary(name);
        }
    }
}
