// Replacement for Fragmentation (me.yokeyword.fragmentation): the fragment type that SupportActivity and SupportFragment navigate between.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /**
     * The fragment became the one the user sees (resumed and not hidden).
     */
    void onSupportVisible();

    /**
     * The fragment stopped being the one the user sees.
     */
    void onSupportInvisible();
}
