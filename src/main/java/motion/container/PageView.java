/*
 * Page view contract that takes a title, an enabled flag, carousel items and page elements.
 */
package motion.container;

import app.carousel2.CarouselItem;
import app.list.PageElement;

import java.util.List;

public interface PageView {
    void setEnabled(Boolean enabled);

    void setItems(List<? extends CarouselItem> items);

    void setElements(List<? extends PageElement> elements);

    void setTitle(CharSequence title);

}
