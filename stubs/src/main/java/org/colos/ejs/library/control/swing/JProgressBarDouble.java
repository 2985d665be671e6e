/*
 * Stand-in for the simulation runtime's double progress bar: a JProgressBar over a range of
 * doubles that shows its value in a DecimalFormat pattern.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;

  public JProgressBarDouble() { super(0, JSliderDouble.TICKS); }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue(JSliderDouble.tick(minimum, maximum, value));
    if (format != null) setString(format.format(value));
  }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; setDoubleValue(value); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; setDoubleValue(value); }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    setStringPainted(true);
    setDoubleValue(value);
  }
}
