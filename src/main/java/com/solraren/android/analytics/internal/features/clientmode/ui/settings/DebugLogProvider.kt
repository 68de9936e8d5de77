/*
 * A FileProvider whose shareable paths come from the FileProviderConfig.pathsResource XML
 * resource.
 */
package com.solraren.android.analytics.internal.features.clientmode.ui.settings

import androidx.core.content.FileProvider

import fileprovider.FileProviderConfig

class DebugLogProvider : FileProvider(
    FileProviderConfig.pathsResource,
)
