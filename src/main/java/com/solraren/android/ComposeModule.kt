/*
 * Lets a view-capture pipeline work with Jetpack Compose views. It recognises AndroidComposeView
 * hosts and AndroidViewsHandler containers and finds the captured node at a position. It also
 * passes the Compose root node to the injected processors to build a full snapshot or a light
 * capture. For views that are not Compose hosts it returns null or does nothing, and setup and
 * teardown do nothing.
 */
package com.solraren.android

import viewhandler.ViewTypeHandler
import capture.ComposeCapture
import capture.CapturedNode
import capture.ViewSnapshot
import viewlight.NativeViewLight
import viewnode.ViewNodeProcessor
import lightprocessor.ViewLightProcessor
import nodefinder.NodeFinder
import composeaccess.ComposeViewAccessor

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidViewsHandler
import androidx.core.view.children

internal class ComposeModule(
    private val viewNodeProcessor: ViewNodeProcessor,
    private val viewLightProcessor: ViewLightProcessor,
) : ViewTypeHandler,
    ComposeCapture {

    /**
     * The no-argument constructor creates new default processors.
     */
    constructor() : this(viewNodeProcessor = ViewNodeProcessor(), viewLightProcessor = ViewLightProcessor())

    override fun isComposeView(view: View): Boolean = view is AndroidComposeView

    /**
     * The position is converted to a Compose Offset. A ViewGroup is searched depth-first through a
     * lazy sequence of its children, and the search stops at the first non-null node, so later
     * siblings are never visited.
     */
    override fun findNode(view: View, positionFromRoot: Pair<Int, Int>?): CapturedNode? {
        return if (view is AndroidComposeView) {
            NodeFinder.findNodeAt(
                ComposeViewAccessor.getLayoutRoot(view),
                positionFromRoot?.let { Offset(it.first.toFloat(), it.second.toFloat()) },
            )
        } else if (view is ViewGroup) {
            // Search the children for the first Compose view that yields a node
            view.children.mapNotNull { findNode(it, positionFromRoot) }.firstOrNull()
        } else {
            null
        }
    }
    override fun createSnapshot(
        view: View,
        enableBitmapCapture: Boolean,
        bitmapProvider: Function1<Rect, String?>,
    ): ViewSnapshot? {
        // Unlike findNode, this does not look inside ViewGroups; only a direct Compose host
        // produces a snapshot.
        return if (view is AndroidComposeView) {
            val root = ComposeViewAccessor.getRootNode(view)
            viewNodeProcessor.process(root, enableBitmapCapture, bitmapProvider)
        } else {
            null
        }
    }

    override fun processLight(view: View, nativeViewLight: NativeViewLight, collectWebViewEvent: Boolean) {
        if (view is AndroidComposeView) {
            val root = ComposeViewAccessor.getRootNode(view)
            viewLightProcessor.process(root, nativeViewLight, collectWebViewEvent)
        }
    }

    override fun isViewsHandler(view: View): Boolean {
        return view is AndroidViewsHandler
    }

    override fun setup(context: Context) {
        // do nothing
    }

    override fun teardown(context: Context) {
        // do nothing
    }
}
