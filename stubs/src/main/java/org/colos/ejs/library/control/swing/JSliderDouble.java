/*
 * Stand-in for the simulation runtime's double slider: a JSlider whose ticks span a range of
 * doubles from minimum (at tick 0) to maximum (at the last tick); the minimum may exceed the maximum.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  public static final int TICKS = 10000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, TICKS, 0); }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / TICKS; }

  public void setDoubleValue(double value) { setValue(tick(minimum, maximum, value)); }

  /** The tick of value in the range from minimum to maximum. */
  static int tick(double minimum, double maximum, double value) {
    return maximum == minimum ? 0 : (int) Math.round((value - minimum) / (maximum - minimum) * TICKS);
  }

  /** A new range keeps the slider at value. */
  public void setDoubleRange(double minimum, double maximum, double value) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public double getDoubleMinimum() { return minimum; }
  public double getDoubleMaximum() { return maximum; }
}
