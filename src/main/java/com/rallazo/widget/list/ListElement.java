package com.rallazo.widget.list;

/**
 * An element the older list adapters show as one row; the rows tell the kinds apart by type.
 */
public interface ListElement {
}
