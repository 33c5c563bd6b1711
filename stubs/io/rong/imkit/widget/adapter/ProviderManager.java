// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The row providers of a list, asked in order; the view type of a row is its provider's index. */
public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new CopyOnWriteArrayList<>();

    public ProviderManager(List<? extends IViewProvider<T>> initial) {
        providers.addAll(initial);
    }

    /** Adds ahead of the last provider, which is the fallback for anything else. */
    public void addProvider(IViewProvider<T> provider) {
        providers.add(Math.max(0, providers.size() - 1), provider);
    }

    /** Puts the provider in the place of the one of the given class (or adds it). */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        addProvider(provider);
    }

    public int getItemViewType(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return providers.size() - 1;
    }

    public IViewProvider<T> getProvider(int viewType) {
        return providers.get(viewType);
    }

    public IViewProvider<T> getProvider(T item) {
        return providers.get(getItemViewType(item));
    }
}
