/*
 * Stand-in for the simulation runtime's bar element: a JProgressBarDouble showing its variable.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  @Override public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": bar.setDoubleValue(toDouble(value)); break;
      case "minimum": bar.setDoubleMinimum(toDouble(value)); break;
      case "maximum": bar.setDoubleMaximum(toDouble(value)); break;
      case "format": bar.setFormat(value.toString()); break;
      default: super.set(property, value);
    }
  }
}
