package com.tortelin.trainer.listener;

/**
 * A ScrollDirectionListener gets called whenever the user scrolls down or up.
 */
public interface ScrollDirectionListener {

  public void onScrollDown();

  public void onScrollUp();

}
