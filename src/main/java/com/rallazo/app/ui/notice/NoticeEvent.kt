/*
 * One-off signals from NoticeViewModel to NoticeFragment; Dismissed is the only case.
 */
package com.rallazo.app.ui.notice

sealed class NoticeEvent {
    object Dismissed : NoticeEvent()
}
