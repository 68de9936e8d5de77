/*
 * One shared PageElement; the private constructor prevents any other instance.
 */
package app.quarovan.di;

import app.list.PageElement;

public final class QuaroVanSingleton extends PageElement {
    private QuaroVanSingleton() {
    }

    public static final QuaroVanSingleton INSTANCE = new QuaroVanSingleton();
}
