/*
 * Stand-in for the simulation runtime's trace element: an InteractiveTrace that takes the current
 * (x, y) at each update of the view, keeping the last maxpoints, and drops them at the view's reset.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  @Override public Object getObject() { return trace; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.setMaximumPoints((int) toDouble(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setColor(toColor(value)); break;
      case "stroke": trace.setStroke((float) toDouble(value)); break;
      case "visible": trace.setVisible(toBoolean(value)); break;
      default: // what the stand-in does not use, such as "norepeat" or "style", is left aside
    }
  }

  @Override protected void refresh() { trace.addPoint(x, y); }
  @Override protected void reset() { trace.clear(); }
}
