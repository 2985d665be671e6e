/*
 * Stand-in for the simulation runtime's plotting panel element: a PlottingPanel2D with a title,
 * drawing its traces.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void set(String property, Object value) {
    if ("title".equals(property)) ((PlottingPanel2D) panel).setTitle(value.toString());
    else super.set(property, value);
  }
}
