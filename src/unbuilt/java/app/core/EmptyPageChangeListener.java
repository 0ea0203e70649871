/*
 * Page-change callback whose scroll, selection and scroll-state hooks all have empty bodies, so
 * registering it reacts to nothing.
 */
package app.core;

public final class EmptyPageChangeListener extends OnPageChangeCallback {

  @Override
  public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

  @Override
  public final void onPageSelected(final int position) {}

  @Override
  public final void onPageScrollStateChanged(final int state) {}
}
