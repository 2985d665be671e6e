/*
 * Stand-in for the simulation runtime's check box element: a JCheckBox showing its boolean
 * variable; the user's tick changes it and runs the action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      control.variableChanged(this, box.isSelected());
      control.action(this, "action");
    });
  }

  @Override public Object getObject() { return box; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": box.setText(String.valueOf(value)); break;
      case "selected": case "variable": box.setSelected(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }
}
