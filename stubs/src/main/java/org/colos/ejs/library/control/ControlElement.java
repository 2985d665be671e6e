/*
 * Stand-in for the simulation runtime's view element, which no registry serves: a named piece of
 * a view whose properties are set from strings (see EjsControl) or from the values of the
 * variables bound to them. This base class applies what every Swing element shares: place in the
 * parent, visibility, colours, font, size, layout and border.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  /** The variable named by the "variable" property: the user's edits of the element change it. */
  protected String variable;
  protected ControlElement parent;
  final Map<String, String> actions = new HashMap<String, String>();
  private String position, borderType = "LINE";
  private Color borderColor;

  public ControlElement setProperty(String property, String value) {
    control.setProperty(this, property, value);
    return this;
  }

  public abstract Object getObject();

  /** What stands in the parent's container. */
  public Component getComponent() { return (Component) getObject(); }

  /** Where the children go. */
  protected Container getContainer() { return (Container) getComponent(); }

  protected void setParent(ControlElement parent) {
    this.parent = parent;
    parent.addChild(this);
  }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    String place = child.position == null ? "center" : child.position;
    container.add(child.getComponent(), container.getLayout() instanceof BorderLayout
        ? Character.toUpperCase(place.charAt(0)) + place.substring(1).toLowerCase() : null);
    container.revalidate();
  }

  /** Applies a literal string or a bound variable's value to a property. */
  protected void set(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "visible":
        component.setVisible(toBoolean(value));
        if (component.getParent() != null) component.getParent().revalidate();
        break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "font": component.setFont(toFont(value.toString())); break;
      case "size":
        int[] size = toInts(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "position":
        position = value.toString();
        if (parent != null) parent.addChild(this);
        break;
      case "layout": getContainer().setLayout(toLayout(value.toString(), getContainer())); break;
      case "borderType": borderType = value.toString(); ((JComponent) component).setBorder(border()); break;
      case "borderColor": borderColor = toColor(value); ((JComponent) component).setBorder(border()); break;
      default: // what the stand-in does not draw, such as "waitForReset" or "aliasing", is left aside
    }
  }

  /** After each update of the view. */
  protected void refresh() {
  }

  /** At the view's reset: an element with a history (a trace) drops it. */
  protected void reset() {
  }

  private Border border() {
    // BevelBorder and EtchedBorder give LOWERED and RAISED the same two values
    int lowered = borderType.startsWith("LOWERED") ? BevelBorder.LOWERED : BevelBorder.RAISED;
    if (borderType.endsWith("BEVEL")) return borderColor == null ? BorderFactory.createBevelBorder(lowered)
        : BorderFactory.createBevelBorder(lowered, borderColor, borderColor.darker());
    if (borderType.endsWith("ETCHED")) return borderColor == null ? BorderFactory.createEtchedBorder(lowered)
        : BorderFactory.createEtchedBorder(lowered, borderColor, borderColor.darker());
    if (borderType.equals("EMPTY")) return BorderFactory.createEmptyBorder();
    return BorderFactory.createLineBorder(borderColor == null ? Color.BLACK : borderColor);
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  public static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = (int) Math.round(Double.parseDouble(parts[i].trim()));
    return numbers;
  }

  /** A colour by the name of a constant of java.awt.Color in any case ("LIGHTGRAY" too), or "r,g,b". */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String name = value.toString().trim().replace("_", "");
    try {
      for (Field field : Color.class.getFields())
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(name))
          return (Color) field.get(null);
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    int[] rgb = toInts(name);
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  /** "Name,STYLE,size", such as "Arial,BOLD,11". */
  public static Font toFont(String value) {
    String[] parts = value.split(",");
    int style = (parts[1].contains("BOLD") ? Font.BOLD : 0) | (parts[1].contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }

  /** BORDER:h,v, FLOW:align,h,v, GRID:rows,columns,h,v, HBOX or VBOX, in any case. */
  static LayoutManager toLayout(String value, Container target) {
    String[] parts = value.split(":");
    String kind = parts[0].trim().toUpperCase();
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    switch (kind) {
      case "HBOX": return new BoxLayout(target, BoxLayout.X_AXIS);
      case "VBOX": return new BoxLayout(target, BoxLayout.Y_AXIS);
      case "FLOW":
        if (args.length < 3) return new FlowLayout();
        String align = args[0].trim().toLowerCase();
        return new FlowLayout(align.equals("left") ? FlowLayout.LEFT : align.equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER,
            Integer.parseInt(args[1].trim()), Integer.parseInt(args[2].trim()));
      case "GRID":
        int[] grid = toInts(parts[1]);
        return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
      default:
        int[] gaps = args.length == 2 ? toInts(parts[1]) : new int[2];
        return new BorderLayout(gaps[0], gaps[1]);
    }
  }
}
