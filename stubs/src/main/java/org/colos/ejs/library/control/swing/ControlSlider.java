/*
 * Stand-in for the simulation runtime's slider element: a JSliderDouble over its variable. The
 * user's press runs "pressaction"; each move changes the variable and, while dragging, runs
 * "dragaction"; the release runs "action". A "format" shows the value as the slider's title.
 * Values pushed from the model move the slider without running any action.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private DecimalFormat format;
  private double value;
  private boolean pushing, pressed;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (pushing) return;
      boolean adjusting = slider.getValueIsAdjusting();
      if (adjusting && !pressed) {
        pressed = true;
        control.action(this, "pressaction");
      }
      if (slider.getDoubleValue() != value) {
        value = slider.getDoubleValue();
        showFormat();
        control.variableChanged(this, value);
        if (adjusting) control.action(this, "dragaction");
      }
      if (!adjusting) {
        pressed = false;
        control.action(this, "action");
      }
    });
  }

  @Override public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = toDouble(newValue); push(slider.getDoubleMinimum(), slider.getDoubleMaximum()); break;
      case "minimum": push(toDouble(newValue), slider.getDoubleMaximum()); break;
      case "maximum": push(slider.getDoubleMinimum(), toDouble(newValue)); break;
      case "orientation": slider.setOrientation("VERTICAL".equalsIgnoreCase(newValue.toString()) ? JSliderDouble.VERTICAL : JSliderDouble.HORIZONTAL); break;
      case "format": format = new DecimalFormat(newValue.toString()); showFormat(); break;
      default: super.set(property, newValue);
    }
  }

  private void push(double minimum, double maximum) {
    pushing = true;
    try { slider.setDoubleRange(minimum, maximum, value); }
    finally { pushing = false; }
    showFormat();
  }

  private void showFormat() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(format.format(value)));
  }
}
