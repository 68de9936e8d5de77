/*
 * Maps an element to a view type, then creates a typed view holder for a view of that type.
 */
package app.list;

import android.view.View;

public interface PageElementAdapter2 {
    Integer getViewType(PageElement pageElement);

    <Model extends PageElement> PageElementViewHolder<Model> createViewHolder(View view, int viewType);
}
