/*
 * Stand-in for the simulation runtime's view control, which no registry serves. It holds a view's
 * variables and elements: setValue stores a variable and pushes it to every element property bound
 * to it; a user's edit of an element stores the new value, has the view read it into the model
 * when the variable is listened to, then runs the element's action and its "_ejs_SecondAction_".
 * The value given to setProperty is
 *  - for "action", "pressaction", "dragaction", "actionon", "onClosing" and "_ejs_SecondAction_":
 *    a call "target.method()" on a target of addTarget ("_simulation" when none is named);
 *  - "%name%", a variable's name, or for "variable" any name that is not a literal: a binding;
 *  - "%target.method()%": a property computed by that method at each update of the view;
 *  - else a literal: a number, true/false, a colour, a font, a size, a layout...
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;

public abstract class EjsControl {
  private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList(
      "action", "pressaction", "dragaction", "actionon", "onClosing", "_ejs_SecondAction_"));
  private static final String LITERAL = "-?[0-9.]+|true|false";
  private static int defaultScreen = -1;

  private final Simulation simulation;
  private final String windowName;
  private final Frame ownerFrame;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<Binding>> bindings = new HashMap<String, List<Binding>>();
  private final List<Binding> computed = new ArrayList<Binding>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listened = new HashSet<String>();
  private boolean updateSimulation = true, resetting;
  private URL userCodebase;

  private static final class Binding {
    final ControlElement element;
    final String property, source;
    Object last;

    Binding(ControlElement element, String property, String source) {
      this.element = element;
      this.property = property;
      this.source = source;
    }
  }

  public static final class Value {
    private final Object object;

    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /** With an owner frame, the window named windowName is never shown: the owner shows its content. */
  public EjsControl(Simulation simulation, String windowName, Frame ownerFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.ownerFrame = ownerFrame;
  }

  /** Copies the value of a variable that the user changed into the model. */
  public abstract void read(String name);
  /** Pushes the model's variables with setValue. */
  public abstract void propagateValues();
  /** Keeps propagateValues from overwriting a variable that the user is changing. */
  public abstract void blockVariable(String name);

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Where the windows' locations start: the default screen's corner, when that screen exists. */
  public static Point screenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length
        ? screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation() : new Point();
  }

  public boolean isCaptured(String name) { return ownerFrame != null && name.equals(windowName); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Starts anew, with no variables, elements or listeners. */
  public void initialize() {
    values.clear();
    bindings.clear();
    computed.clear();
    elements.clear();
    listened.clear();
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void addListener(String name) { listened.add(name); }

  /** The stand-in's elements have no options menu, so there are no entries to add. */
  public void addElementsMenuEntries() {
  }

  /** On the Swing thread, as every change of the elements. */
  public void update() {
    if (!SwingUtilities.isEventDispatchThread()) {
      onSwing(this::update);
      return;
    }
    propagateValues();
    for (Binding binding : computed) {
      Object value = invoke(binding.source);
      if (resetting || !Objects.equals(value, binding.last)) binding.element.set(binding.property, binding.last = value);
    }
    resetting = false;
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** The next update pushes every value again, and the elements drop their history. */
  public void reset() {
    resetting = true;
    for (ControlElement element : elements.values()) element.reset();
  }

  public void setValue(String name, Object value) {
    if (!resetting && values.containsKey(name) && Objects.equals(values.get(name), value)) return;
    values.put(name, value);
    for (Binding binding : bound(name)) binding.element.set(binding.property, value);
  }

  public Value getValue(String name) { return new Value(values.get(name)); }
  public Object getObject(String name) { return values.get(name); }
  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }
  public int getInt(String name) { return (int) Math.round(getDouble(name)); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(values.get(name)); }
  public String getString(String name) {
    Object value = values.get(name);
    return value == null ? null : value.toString();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  /** The element's content: for a window, its content pane. */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }
  public Container getContainer(String name) { return (Container) elements.get(name).getObject(); }

  /** A modal message dialog over the element's window, or over none for a name that no element has. */
  public void alert(String element, String title, String message) {
    ControlElement owner = elements.get(element);
    JOptionPane.showMessageDialog(owner == null ? null : owner.getComponent(), message, title, JOptionPane.WARNING_MESSAGE);
  }

  void setProperty(ControlElement element, String property, String value) {
    if (ACTIONS.contains(property)) element.actions.put(property, value);
    else if ("parent".equals(property)) element.setParent(elements.get(value));
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      String source = value.substring(1, value.length() - 1);
      if (source.endsWith(")")) computed.add(new Binding(element, property, source));
      else bind(element, property, source);
    }
    else if (values.containsKey(value) || "variable".equals(property) && !value.matches(LITERAL)) bind(element, property, value);
    else element.set(property, value);
  }

  private void bind(ControlElement element, String property, String name) {
    if ("variable".equals(property)) element.variable = name;
    List<Binding> list = bindings.get(name);
    if (list == null) bindings.put(name, list = new ArrayList<Binding>());
    list.add(new Binding(element, property, name));
    if (values.containsKey(name)) element.set(property, values.get(name));
  }

  private List<Binding> bound(String name) {
    List<Binding> list = bindings.get(name);
    return list == null ? Collections.<Binding>emptyList() : list;
  }

  /** The user changed the element's variable: its other elements follow, and the model reads it. */
  public void variableChanged(ControlElement element, Object value) {
    String name = element.variable;
    if (name == null) return;
    values.put(name, value);
    for (Binding binding : bound(name)) if (binding.element != element) binding.element.set(binding.property, value);
    if (updateSimulation && listened.contains(name)) {
      blockVariable(name);
      read(name);
    }
  }

  /** Runs the element's action of that kind, if it has one, then its second action. */
  public void action(ControlElement element, String action) {
    if (element.actions.containsKey(action)) invoke(element.actions.get(action));
    if (element.actions.containsKey("_ejs_SecondAction_")) invoke(element.actions.get("_ejs_SecondAction_"));
  }

  /** A window with "exit" closed: the model frees its memory, then the program ends (in launcher mode only the window goes). */
  public void exit(Window window) {
    simulation.getModel()._freeMemory();
    if (OSPRuntime.isLauncherMode()) window.dispose();
    else System.exit(0);
  }

  /** Runs the job on the Swing thread and waits for it. */
  public static void onSwing(Runnable job) {
    if (SwingUtilities.isEventDispatchThread()) job.run();
    else try { SwingUtilities.invokeAndWait(job); }
    catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
    catch (InvocationTargetException exc) { exc.getCause().printStackTrace(); }
  }

  private Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1, call.indexOf('('))).invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
    return null;
  }
}
