// Stand-in for Firebase App Check's interop token listener: registered to hear of new tokens.
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
}
