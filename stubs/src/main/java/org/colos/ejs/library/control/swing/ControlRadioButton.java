/*
 * Stand-in for the simulation runtime's radio button element: the radio buttons of one parent form
 * a group, and the user's selection of one runs its "actionon". A literal "variable" binds nothing:
 * "selected" sets the selection.
 */
package org.colos.ejs.library.control.swing;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private static final Map<ControlElement, ButtonGroup> groups = new WeakHashMap<ControlElement, ButtonGroup>();
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(event -> {
      if (button.isSelected()) control.action(this, "actionon");
    });
  }

  @Override public Object getObject() { return button; }

  @Override
  protected void setParent(ControlElement parent) {
    super.setParent(parent);
    ButtonGroup group = groups.get(parent);
    if (group == null) groups.put(parent, group = new ButtonGroup());
    group.add(button);
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": button.setText(String.valueOf(value)); break;
      case "selected": button.setSelected(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }
}
