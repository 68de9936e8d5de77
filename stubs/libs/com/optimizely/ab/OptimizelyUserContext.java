// Stand-in for the Optimizely SDK's OptimizelyUserContext: the user a flag is decided for. The
// code only carries it inside decisions (no flag is decided here), so it has no members of its own.
package com.optimizely.ab;

public class OptimizelyUserContext {
}
