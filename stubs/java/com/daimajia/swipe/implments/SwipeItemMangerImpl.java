// Replacement for AndroidSwipeLayout (com.daimajia.swipe): keeps which rows of a list are open, for an adapter
// that implements SwipeAdapterInterface.
package com.daimajia.swipe.implments;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    private final SwipeAdapterInterface swipeAdapterInterface;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    /**
     * Nothing in this stub ever adds to this set, so closeAllExcept, closeAllItems and
     * getOpenLayouts only work on an empty set. The library fills it as rows are bound.
     */
    private final Set<SwipeLayout> mShownLayouts = new LinkedHashSet<>();

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        swipeAdapterInterface.notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        swipeAdapterInterface.notifyDatasetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : new ArrayList<>(mShownLayouts)) {
            if (s != layout) {
                s.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout s : new ArrayList<>(mShownLayouts)) {
            s.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(mShownLayouts);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        swipeAdapterInterface.notifyDatasetChanged();
    }
}
