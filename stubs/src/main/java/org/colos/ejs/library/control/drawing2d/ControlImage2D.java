/*
 * Stand-in for the simulation runtime's 2D image element: an ElementImage, sizeX by sizeY world
 * units, drawn by its parent drawing panel while visible.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage();
  private double sizeX = 1, sizeY = 1;

  @Override public Object getObject() { return image; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "sizeX": image.setSizeXY(sizeX = toDouble(value), sizeY); break;
      case "sizeY": image.setSizeXY(sizeX, sizeY = toDouble(value)); break;
      case "visible": image.setVisible(toBoolean(value)); break;
      default: // what the stand-in does not use, such as "enabledPosition", is left aside
    }
  }
}
