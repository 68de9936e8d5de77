// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the shortcuts its Kotlin core uses to reach the shared
// configuration and the two dependency injectors (each read anew, so a replaced singleton is seen).
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLConfiguration
import com.dorvomex.sdk.llpublic.LLDependencyInjector

fun llConfig(): LLConfiguration = LLConfiguration.singleton

fun llPrivateDI(): LLPrivateDependencyInjector = LLPrivateDependencyInjector.singleton

fun llPublicDI(): LLDependencyInjector = LLDependencyInjector.singleton
