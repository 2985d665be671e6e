/*
 * Stand-in for the simulation runtime's number field element: a JTextField showing its variable in
 * the "format" given. Enter parses the text: a number sets the variable and runs the action; text
 * that is not a number leaves the variable as it was and shows it again.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format;
  private double value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      try {
        value = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException exc) {
        show();
        return;
      }
      control.variableChanged(this, value);
      control.action(this, "action");
    });
  }

  @Override public Object getObject() { return field; }

  @Override
  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = toDouble(newValue); show(); break;
      case "format": format = new DecimalFormat(newValue.toString()); show(); break;
      case "columns": field.setColumns((int) toDouble(newValue)); break;
      case "editable": field.setEditable(toBoolean(newValue)); break;
      default: super.set(property, newValue);
    }
  }

  private void show() { field.setText(format == null ? String.valueOf(value) : format.format(value)); }
}
