/*
 * A Kotlin one-argument function from Context to Unit, called through invoke(context).
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ContextCallback extends Function1<Context, Unit> {
}
