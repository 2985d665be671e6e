/*
 * Stand-in for the simulation runtime's label element: a JLabel showing its text.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override public Object getObject() { return label; }

  @Override
  protected void set(String property, Object value) {
    if ("text".equals(property)) label.setText(String.valueOf(value));
    else super.set(property, value);
  }
}
