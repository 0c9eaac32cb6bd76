/*
 * A lifecycle owner that also supplies the dispatcher for back-press callbacks.
 */
package app.nav;

import androidx.activity.OnBackPressedDispatcher;

import app.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
  OnBackPressedDispatcher getBackPressedDispatcher();
}
