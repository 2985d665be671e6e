/*
 * Stand-in for the simulation runtime's View interface: what Simulation and the model's
 * getModelPane call on a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  /** Restores the elements' literal properties and clears their history. */
  void reset();
  /** Brings every element up to date with the model's variables. */
  void update();
  /** The content of the named element, for a caller's own window. */
  Component getComponent(String name);
}
